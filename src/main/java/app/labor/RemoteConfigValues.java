/*
 * Wraps Firebase Remote Config for the labor features. fetchRemoteConfig registers the XML
 * defaults and starts a fetch whose listener activates the result, and a long run of static
 * getters each reads one named parameter from the same FirebaseRemoteConfig singleton. Nothing is
 * cached here: every getter calls getInstance and reads at call time, so it returns defaults until
 * an activation lands and the activated values after that. Numbers are read as doubles, years are
 * cast to int, and PIS and PASEP dates are returned as unparsed strings. RemoteConfigApplier uses
 * the package-private getters to fill WorkScheduleConfig, and the public ones can also be reached
 * from other packages.
 */
package app.labor;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quarelia.ebeneficios.R;

/** Lê os valores do Firebase Remote Config. */
public class RemoteConfigValues {
	// Ativa os valores buscados quando a busca tiver sucesso.
	private static void onFetchComplete(final FirebaseRemoteConfig firebaseRemoteConfig, final Task<Void> task) {
		// On failure nothing is activated, so the getters keep returning the previously active
		// values or the defaults. This class makes no retry, so another fetchRemoteConfig call is
		// needed.
		if (task.isSuccessful()) {
			// activate() returns its own task, which is not observed here. Fetched values
			// therefore reach the getters only once that task completes, which may be after this
			// listener returns.
			firebaseRemoteConfig.activate();
		}
	}

	/**
	 * Busca os valores do Remote Config no Firebase.
	 */
	public static void fetchRemoteConfig() {

		// 1) Obtém a instância do Remote Config.
		FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		// 2) Define os valores padrão, usados enquanto não houver valores buscados.
		// remote_config_defaults contém os valores padrão.
		firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

		// 3) Busca os valores atuais no Firebase.
		firebaseRemoteConfig
				.fetch()
				.addOnCompleteListener(task -> onFetchComplete(firebaseRemoteConfig, task));
	}

	/**
	 * String getters return the raw parameter. A key with neither a fetched nor a default value
	 * yields the library's static string default, not null.
	 */
	public static String getWelcomeScreenMsgFirebase() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("welcome_screen_msg_firebase");
	}

	/**
	 * Read fresh on every call, so a caller that stores the result keeps a copy that later
	 * activations do not update.
	 */
	public static String getAppPackageName() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("appPackageName");
	}

	public static String getUrlConsultarRaisTrabalhador() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("Url_consultar_rais_trabalhador");
	}

	public static String getUrlCanalDeAtendimentoMtp() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("Url_canal_de_atendimento_mtp");
	}

	/**
	 * Like the other URL getters, this hands back whatever text the parameter holds, with no
	 * checking in this class.
	 */
	public static String getUrlSolicitarSd() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("Url_solicitar_sd");
	}

	static int getYear() {
		// Remote Config numbers are read as doubles, and the cast truncates toward zero, so both
		// 2022.0 and 2022.9 give 2022.
		return (int)FirebaseRemoteConfig
				.getInstance()
				.getDouble("year");
	}

	/**
	 * Public, unlike most numeric getters, so code outside app.labor can read the minimum wage
	 * directly instead of through WorkScheduleConfig.
	 */
	public static double getSalarioMinimo() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("Salario_Minimo");
	}

	/**
	 * The twelve Mes getters read keys labelled by consecutive day ranges, from 30_44 up to
	 * 345_365. By those labels the first range spans 15 days, the last 21 and each of the others
	 * 30.
	 */
	static double getMes1Days30To44() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("mes1_30_44_dias");
	}

	static double getMes2Days45To74() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("mes2_45_74_dias");
	}

	static double getMes3Days75To104() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("mes3_75_104_dias");
	}

	static double getMes4Days105To134() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("mes4_105_134_dias");
	}

	static double getMes5Days135To164() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("mes5_135_164_dias");
	}

	static double getMes6Days165To194() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("mes6_165_194_dias");
	}

	static double getMes7Days195To224() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("mes7_195_224_dias");
	}

	static double getMes8Days225To254() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("mes8_225_254_dias");
	}

	static double getMes9Days255To284() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("mes9_255_284_dias");
	}

	static double getMes10Days285To314() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("mes10_285_314_dias");
	}

	static double getMes11Days315To344() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("mes11_315_344_dias");
	}

	static double getMes12Days345To365() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("mes12_345_365_dias");
	}

	// INSS =========================================================================================
	static double getInssFxNova75() {
		// A numeric key with neither a fetched nor a default value returns the library's static
		// 0.0, so a missing INSS key reads as zero instead of raising an error.
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("INSS_fx_nova_7_5");
	}

	static double getInssFxNova9Inicio() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("INSS_fx_nova_9_ini");
	}

	static double getInssFxNova9Fim() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("INSS_fx_nova_9_fim");
	}

	static double getInssFxNova12Inicio() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("INSS_fx_nova_12_ini");
	}

	static double getInssFxNova12Fim() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("INSS_fx_nova_12_fim");
	}

	static double getInssFxNova14Inicio() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("INSS_fx_nova_14_ini");
	}

	static double getInssFxNova14Fim() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("INSS_fx_nova_14_fim");
	}

	static double getInssNovoTeto() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("INSS_Novo_Teto");
	}

	static double getInssDeduzFx1() {
		// The Deduz keys are numbered 1 to 4, not labelled by percentage like the Nova keys above.
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("INSS_deduz_fx_1");
	}

	static double getInssDeduzFx2() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("INSS_deduz_fx_2");
	}

	static double getInssDeduzFx3() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("INSS_deduz_fx_3");
	}

	static double getInssDeduzFx4() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("INSS_deduz_fx_4");
	}

	// IRRF ========================================================================================
	static double getIrrfFx75Inicio() {
		// IRRF keys use Inicio and Fim where the INSS keys use ini and fim. Keys are matched
		// exactly, case included, so each literal has to match the stored key exactly.
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRRF_fx_7_5_Inicio");
	}

	static double getIrrfFx75Fim() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRRF_fx_7_5_Fim");
	}

	static double getIrrfFx15Inicio() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRRF_fx_15_Inicio");
	}

	static double getIrrfFx15Fim() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRRF_fx_15_Fim");
	}

	static double getIrrf225Inicio() {
		// This key has no fx segment, unlike its neighbours. The literal is what gets looked up,
		// so changing it would read a different parameter.
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRRF_22_5_Inicio");
	}

	static double getIrrfFx225Fim() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRRF_fx_22_5_Fim");
	}

	static double getIrrfFx275() {
		// The 27.5 step has a single value and no Inicio/Fim pair.
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRRF_fx_27_5");
	}

	static double getDeducaoIrrfFx75() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("Deducao_IRRF_fx_7_5");
	}

	static double getDeducaoIrrfFx15() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("Deducao_IRRF_fx_15");
	}

	static double getDeducaoIrrfFx225() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("Deducao_IRRF_fx_22_5");
	}

	static double getDeducaoIrrfFx27() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("Deducao_IRRF_fx_27");
	}

	static double getDeducaoIrrfDependente() {
		// The per-dependent deduction is read the same way as the per-step deductions.
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("Deducao_IRRF_Dependente");
	}

	// IR sobre o Pagamento de PLR - Participação nos Lucros ou Resultados
	// Isento
	static double getIrpfPlrIsento() {
		// The PLR getters mirror the IRRF layout: an exempt value, then an Inicio/Fim pair and a
		// Deducao key for each step.
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRPF_PLR_Isento");
	}

	// Faixa 7,5%
	static double getIrpfPlr75Inicio() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRPF_PLR_7_5_Inicio");
	}

	static double getIrpfPlr75Fim() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRPF_PLR_7_5_Fim");
	}

	static double getDeducaoIrpfPlr75() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("Deducao_IRPF_PLR_7_5");
	}

	// Faixa 15%
	static double getIrpfPlr15Inicio() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRPF_PLR_15_Inicio");
	}

	static double getIrpfPlr15Fim() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRPF_PLR_15_Fim");
	}

	static double getDeducaoIrpfPlr15() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("Deducao_IRPF_PLR_15");
	}

	// Faixa 22,5%
	static double getIrpfPlr225Inicio() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRPF_PLR_22_5_Inicio");
	}

	static double getIrpfPlr225Fim() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRPF_PLR_22_5_Fim");
	}

	static double getDeducaoIrpfPlr225() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("Deducao_IRPF_PLR_22_5");
	}

	// Faixa 27,5%
	static double getIrpfPlrAcima225() {
		// The top step is keyed Acima_22_5, while its deduction key on the getter below uses 27_5.
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("IRPF_PLR_Acima_22_5");
	}

	static double getDeducaoIrpfPlr275() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("Deducao_IRPF_PLR_27_5");
	}

	// SD (seguro desemprego)
	static double getSdFx1() {
		// Among the SD keys, fx_1 and fx_3 are single values, fx_2 is an Inicio/Fim pair, and
		// Teto_fx_3 is separate.
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("SD_fx_1");
	}

	static double getSdFx2Inicio() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("SD_fx_2_Inicio");
	}

	static double getSdFx2Fim() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("SD_fx_2_Fim");
	}

	static double getSdFx3() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("SD_fx_3");
	}

	static double getSdTetoFx3() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("SD_Teto_fx_3");
	}

	// SF
	static double getSfFx1() {
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("SF_fx_1");
	}

	static double getSfValorFx1() {
		// SF has one limit key and one amount key, with no Inicio/Fim pair.
		return FirebaseRemoteConfig
				.getInstance()
				.getDouble("SF_valor_fx_1");
	}

	// PIS: datas de saque
	// Data máxima de saque
	static String getAnoBaseAntPisDtMaxSaque() {
		// Date parameters come back as text exactly as stored. No date format is enforced or
		// parsed in this class.
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pis_dt_max_saque");
	}

	static String getAnoBaseAtuPisDtMaxSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_dt_max_saque");
	}

	// Pj saque: Janeiro(1), Fevereiro(2)
	static String getAnoBaseAntPisJanFevDtSaque() {
		// For the previous base year the first months share keys in pairs, JAN_FEV, MAR_ABR and
		// MAI_JUN. The current base year reads one key per month.
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pis_JAN_FEV_dt_saque");
	}

	static String getAnoBaseAtuPisJanDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_JAN_dt_saque");
	}

	static String getAnoBaseAtuPisFevDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_FEV_dt_saque");
	}

	// Pj saque: Março(3), Abril(4)
	static String getAnoBaseAntPisMarAbrDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pis_MAR_ABR_dt_saque");
	}

	static String getAnoBaseAtuPisMarDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_MAR_dt_saque");
	}

	static String getAnoBaseAtuPisAbrDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_ABR_dt_saque");
	}

	// Pj saque: Maio(5), Junho(6)
	static String getAnoBaseAntPisMaiJunDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pis_MAI_JUN_dt_saque");
	}

	static String getAnoBaseAtuPisMaiDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_MAI_dt_saque");
	}

	static String getAnoBaseAtuPisJunDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_JUN_dt_saque");
	}

	// Pj saque para Julho(7)	AGOSTO (8)
	static String getAnoBaseAntPisJulDtSaque() {
		// From July on, the previous base year also has one key per month, so both years read JUL
		// through DEZ separately.
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pis_JUL_dt_saque");
	}

	static String getAnoBaseAtuPisJulDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_JUL_dt_saque");
	}

	static String getAnoBaseAntPisAgoDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pis_AGO_dt_saque");
	}

	static String getAnoBaseAtuPisAgoDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_AGO_dt_saque");
	}

	// Pj saque para Setembro(9)	Outubro(10)
	static String getAnoBaseAntPisSetDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pis_SET_dt_saque");
	}

	static String getAnoBaseAtuPisSetDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_SET_dt_saque");
	}

	static String getAnoBaseAntPisOutDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pis_OUT_dt_saque");
	}

	static String getAnoBaseAtuPisOutDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_OUT_dt_saque");
	}

	// Pj saque para Novembro(11)	Dezembro(12)
	static String getAnoBaseAntPisNovDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pis_NOV_dt_saque");
	}

	static String getAnoBaseAtuPisNovDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_NOV_dt_saque");
	}

	static String getAnoBaseAntPisDezDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pis_DEZ_dt_saque");
	}

	static String getAnoBaseAtuPisDezDtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pis_DEZ_dt_saque");
	}

	// PASEP: datas de saque
	// Data máxima de saque
	static String getAnoBaseAntPasepDtMaxSaque() {
		// PASEP keeps one maximum-date key for each base year, like PIS.
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pasep_dt_max_saque");
	}

	// Ano Atu
	static String getAnoBaseAtuPasepDtMaxSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pasep_dt_max_saque");
	}

	// Pasep saque para final 0 (zero)
	static String getAnoBaseAntPasepFinal0DtSaque() {
		// PASEP keys are indexed by FINAL digit, and 0 has its own key for each base year like the
		// other digits.
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pasep_FINAL_0_dt_saque");
	}

	static String getAnoBaseAtuPasepFinal0DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pasep_FINAL_0_dt_saque");
	}

	// Pasep saque para final 1
	static String getAnoBaseAntPasepFinal1DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pasep_FINAL_1_dt_saque");
	}

	static String getAnoBaseAtuPasepFinal1DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pasep_FINAL_1_dt_saque");
	}

	// Pasep saque para final 2
	static String getAnoBaseAntPasepFinal2DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pasep_FINAL_2_dt_saque");
	}

	static String getAnoBaseAtuPasepFinal2DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pasep_FINAL_2_dt_saque");
	}

	// Pasep saque para final 3
	static String getAnoBaseAntPasepFinal3DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pasep_FINAL_3_dt_saque");
	}

	static String getAnoBaseAtuPasepFinal3DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pasep_FINAL_3_dt_saque");
	}

	// Pasep saque para final 4
	static String getAnoBaseAntPasepFinal4DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pasep_FINAL_4_dt_saque");
	}

	static String getAnoBaseAtuPasepFinal4DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pasep_FINAL_4_dt_saque");
	}

	// Pasep saque final 5
	static String getAnoBaseAntPasepFinal5DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pasep_FINAL_5_dt_saque");
	}

	static String getAnoBaseAtuPasepFinal5DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pasep_FINAL_5_dt_saque");
	}

	// Pasep saque para final 6 e 7
	static String getAnoBaseAntPasepFinal67DtSaque() {
		// The previous base year groups finals 6 and 7 under one key, while the current base year
		// has FINAL_6 and FINAL_7 separately. The same split applies to 8 and 9 below.
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pasep_FINAL_6_7_dt_saque");
	}

	static String getAnoBaseAtuPasepFinal6DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pasep_FINAL_6_dt_saque");
	}

	static String getAnoBaseAtuPasepFinal7DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pasep_FINAL_7_dt_saque");
	}

	// Pasep saque para final 8 e 9
	static String getAnoBaseAntPasepFinal89DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_ant_pasep_FINAL_8_9_dt_saque");
	}

	static String getAnoBaseAtuPasepFinal8DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pasep_FINAL_8_dt_saque");
	}

	static String getAnoBaseAtuPasepFinal9DtSaque() {
		return FirebaseRemoteConfig
				.getInstance()
				.getString("ano_base_atu_pasep_FINAL_9_dt_saque");
	}

	static int getAnoBaseAnt() {
		// Truncated the same way as getYear, so 2021.0 becomes 2021.
		return (int) FirebaseRemoteConfig
				.getInstance()
				.getDouble("ano_base_ant");
	}

	static int getAnoBaseAtu() {
		// The same cast applies for the current base year, and a key with no value yields 0.
		return (int) FirebaseRemoteConfig
				.getInstance()
				.getDouble("ano_base_atu");
	}
}
