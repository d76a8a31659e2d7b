/*
 * Copies the active Firebase Remote Config parameters into the static settings held by
 * WorkScheduleConfig, one getter-to-setter copy per parameter. Each RemoteConfigValues getter
 * reads FirebaseRemoteConfig at the moment it is called. The copy therefore holds whatever was
 * active then: the XML defaults, or the values activated after
 * RemoteConfigValues.fetchRemoteConfig succeeded. Fetching and activation finish asynchronously,
 * so calling applyToTaxSettings before activation completes copies the older values. Nothing in
 * this class runs it again afterwards. Values pass through unchanged, without conversion or
 * checks.
 */
package app.labor;

import app.schedule.WorkScheduleConfig;

/**
 * Holds no state of its own; all data lives in Remote Config on one side and in WorkScheduleConfig
 * on the other.
 */
public class RemoteConfigApplier {
    /**
     * Reads and writes every parameter in one pass and returns nothing. A parameter with neither a
     * fetched nor a default value arrives as the library's static default (0.0 for doubles), and
     * the setter receives it as is. A later call overwrites every field with the current readings,
     * so it can be called again after a later activation to refresh all settings.
     */
    public static void applyToTaxSettings() {
        // Each line is an independent copy, and the order of lines does not change the values
        // read, because the getters only read Remote Config and never write it.
        WorkScheduleConfig.setSalarioMinimo(RemoteConfigValues.getSalarioMinimo());

        // INSS values: a single Nova75 value, Inicio/Fim pairs for 9, 12 and 14, then NovoTeto and
        // the four Deduz values Fx1 to Fx4.
        WorkScheduleConfig.setInssFxNova75(RemoteConfigValues.getInssFxNova75());
        WorkScheduleConfig.setInssFxNova9Inicio(RemoteConfigValues.getInssFxNova9Inicio());
        WorkScheduleConfig.setInssFxNova9Fim(RemoteConfigValues.getInssFxNova9Fim());
        WorkScheduleConfig.setInssFxNova12Inicio(RemoteConfigValues.getInssFxNova12Inicio());
        WorkScheduleConfig.setInssFxNova12Fim(RemoteConfigValues.getInssFxNova12Fim());
        WorkScheduleConfig.setInssFxNova14Inicio(RemoteConfigValues.getInssFxNova14Inicio());
        WorkScheduleConfig.setInssFxNova14Fim(RemoteConfigValues.getInssFxNova14Fim());
        WorkScheduleConfig.setInssNovoTeto(RemoteConfigValues.getInssNovoTeto());
        WorkScheduleConfig.setInssDeduzFx1(RemoteConfigValues.getInssDeduzFx1());
        WorkScheduleConfig.setInssDeduzFx2(RemoteConfigValues.getInssDeduzFx2());
        WorkScheduleConfig.setInssDeduzFx3(RemoteConfigValues.getInssDeduzFx3());
        WorkScheduleConfig.setInssDeduzFx4(RemoteConfigValues.getInssDeduzFx4());

        // IRRF values: Inicio/Fim pairs for 7.5, 15 and 22.5, and a single value for 27.5. The
        // 22.5 start is spelled getIrrf225Inicio/setIrrf225Inicio without Fx, and both sides match
        // that spelling.
        WorkScheduleConfig.setIrrfFx75Inicio(RemoteConfigValues.getIrrfFx75Inicio());
        WorkScheduleConfig.setIrrfFx75Fim(RemoteConfigValues.getIrrfFx75Fim());
        WorkScheduleConfig.setIrrfFx15Inicio(RemoteConfigValues.getIrrfFx15Inicio());
        WorkScheduleConfig.setIrrfFx15Fim(RemoteConfigValues.getIrrfFx15Fim());
        WorkScheduleConfig.setIrrf225Inicio(RemoteConfigValues.getIrrf225Inicio());
        WorkScheduleConfig.setIrrfFx225Fim(RemoteConfigValues.getIrrfFx225Fim());
        WorkScheduleConfig.setIrrfFx275(RemoteConfigValues.getIrrfFx275());

        // One IRRF deduction per step plus a per-dependent deduction; the last step is spelled
        // Fx27 on both sides.
        WorkScheduleConfig.setDeducaoIrrfFx75(RemoteConfigValues.getDeducaoIrrfFx75());
        WorkScheduleConfig.setDeducaoIrrfFx15(RemoteConfigValues.getDeducaoIrrfFx15());
        WorkScheduleConfig.setDeducaoIrrfFx225(RemoteConfigValues.getDeducaoIrrfFx225());
        WorkScheduleConfig.setDeducaoIrrfFx27(RemoteConfigValues.getDeducaoIrrfFx27());
        WorkScheduleConfig.setDeducaoIrrfDependente(RemoteConfigValues.getDeducaoIrrfDependente());

        // PLR values follow the Faixa comments in RemoteConfigValues: an exempt value, Inicio/Fim
        // pairs with their deduction for 7.5, 15 and 22.5, then the single Acima225 value and the
        // 27.5 deduction.
        WorkScheduleConfig.setIrpfPlrIsento(RemoteConfigValues.getIrpfPlrIsento());
        WorkScheduleConfig.setIrpfPlr75Inicio(RemoteConfigValues.getIrpfPlr75Inicio());
        WorkScheduleConfig.setIrpfPlr75Fim(RemoteConfigValues.getIrpfPlr75Fim());
        WorkScheduleConfig.setDeducaoIrpfPlr75(RemoteConfigValues.getDeducaoIrpfPlr75());
        WorkScheduleConfig.setIrpfPlr15Inicio(RemoteConfigValues.getIrpfPlr15Inicio());
        WorkScheduleConfig.setIrpfPlr15Fim(RemoteConfigValues.getIrpfPlr15Fim());
        WorkScheduleConfig.setDeducaoIrpfPlr15(RemoteConfigValues.getDeducaoIrpfPlr15());
        WorkScheduleConfig.setIrpfPlr225Inicio(RemoteConfigValues.getIrpfPlr225Inicio());
        WorkScheduleConfig.setIrpfPlr225Fim(RemoteConfigValues.getIrpfPlr225Fim());
        WorkScheduleConfig.setDeducaoIrpfPlr225(RemoteConfigValues.getDeducaoIrpfPlr225());
        WorkScheduleConfig.setIrpfPlrAcima225(RemoteConfigValues.getIrpfPlrAcima225());
        WorkScheduleConfig.setDeducaoIrpfPlr275(RemoteConfigValues.getDeducaoIrpfPlr275());

        // SD values: single Fx1 and Fx3 values, an Inicio/Fim pair for Fx2, and a separate
        // TetoFx3.
        WorkScheduleConfig.setSdFx1(RemoteConfigValues.getSdFx1());
        WorkScheduleConfig.setSdFx2Inicio(RemoteConfigValues.getSdFx2Inicio());
        WorkScheduleConfig.setSdFx2Fim(RemoteConfigValues.getSdFx2Fim());
        WorkScheduleConfig.setSdFx3(RemoteConfigValues.getSdFx3());
        WorkScheduleConfig.setSdTetoFx3(RemoteConfigValues.getSdTetoFx3());

        // SF comes as an Fx1 and ValorFx1 pair; year is an int that getYear truncates from a
        // double.
        WorkScheduleConfig.setSfFx1(RemoteConfigValues.getSfFx1());
        WorkScheduleConfig.setSfValorFx1(RemoteConfigValues.getSfValorFx1());
        WorkScheduleConfig.setYear(RemoteConfigValues.getYear());

        // Twelve Mes values, each keyed by the day range in its name; the ranges run from 30 to
        // 365 with no gaps, for example 30–44 and then 45–74.
        WorkScheduleConfig.setMes1Days30To44(RemoteConfigValues.getMes1Days30To44());
        WorkScheduleConfig.setMes2Days45To74(RemoteConfigValues.getMes2Days45To74());
        WorkScheduleConfig.setMes3Days75To104(RemoteConfigValues.getMes3Days75To104());
        WorkScheduleConfig.setMes4Days105To134(RemoteConfigValues.getMes4Days105To134());
        WorkScheduleConfig.setMes5Days135To164(RemoteConfigValues.getMes5Days135To164());
        WorkScheduleConfig.setMes6Days165To194(RemoteConfigValues.getMes6Days165To194());
        WorkScheduleConfig.setMes7Days195To224(RemoteConfigValues.getMes7Days195To224());
        WorkScheduleConfig.setMes8Days225To254(RemoteConfigValues.getMes8Days225To254());
        WorkScheduleConfig.setMes9Days255To284(RemoteConfigValues.getMes9Days255To284());
        WorkScheduleConfig.setMes10Days285To314(RemoteConfigValues.getMes10Days285To314());
        WorkScheduleConfig.setMes11Days315To344(RemoteConfigValues.getMes11Days315To344());
        WorkScheduleConfig.setMes12Days345To365(RemoteConfigValues.getMes12Days345To365());

        // Both base years are ints truncated from Remote Config doubles; for example, 2021.0
        // becomes 2021.
        WorkScheduleConfig.setAnoBaseAnt(RemoteConfigValues.getAnoBaseAnt());
        WorkScheduleConfig.setAnoBaseAtu(RemoteConfigValues.getAnoBaseAtu());

        // Previous-base-year PIS dates: the month pairs JanFev, MarAbr and MaiJun, single months
        // from July to December, then the maximum date, ten strings in all, copied as text without
        // parsing.
        WorkScheduleConfig.setAnoBaseAntPisJanFevDtSaque(RemoteConfigValues.getAnoBaseAntPisJanFevDtSaque());
        WorkScheduleConfig.setAnoBaseAntPisMarAbrDtSaque(RemoteConfigValues.getAnoBaseAntPisMarAbrDtSaque());
        WorkScheduleConfig.setAnoBaseAntPisMaiJunDtSaque(RemoteConfigValues.getAnoBaseAntPisMaiJunDtSaque());
        WorkScheduleConfig.setAnoBaseAntPisJulDtSaque(RemoteConfigValues.getAnoBaseAntPisJulDtSaque());
        WorkScheduleConfig.setAnoBaseAntPisAgoDtSaque(RemoteConfigValues.getAnoBaseAntPisAgoDtSaque());
        WorkScheduleConfig.setAnoBaseAntPisSetDtSaque(RemoteConfigValues.getAnoBaseAntPisSetDtSaque());
        WorkScheduleConfig.setAnoBaseAntPisOutDtSaque(RemoteConfigValues.getAnoBaseAntPisOutDtSaque());
        WorkScheduleConfig.setAnoBaseAntPisNovDtSaque(RemoteConfigValues.getAnoBaseAntPisNovDtSaque());
        WorkScheduleConfig.setAnoBaseAntPisDezDtSaque(RemoteConfigValues.getAnoBaseAntPisDezDtSaque());
        WorkScheduleConfig.setAnoBaseAntPisDtMaxSaque(RemoteConfigValues.getAnoBaseAntPisDtMaxSaque());
        // Current-base-year PIS dates have one key per month from January to December plus the
        // maximum date, thirteen strings. The two years are shaped differently and do not line up
        // month for month.
        WorkScheduleConfig.setAnoBaseAtuPisJanDtSaque(RemoteConfigValues.getAnoBaseAtuPisJanDtSaque());
        WorkScheduleConfig.setAnoBaseAtuPisFevDtSaque(RemoteConfigValues.getAnoBaseAtuPisFevDtSaque());
        WorkScheduleConfig.setAnoBaseAtuPisMarDtSaque(RemoteConfigValues.getAnoBaseAtuPisMarDtSaque());
        WorkScheduleConfig.setAnoBaseAtuPisAbrDtSaque(RemoteConfigValues.getAnoBaseAtuPisAbrDtSaque());
        WorkScheduleConfig.setAnoBaseAtuPisMaiDtSaque(RemoteConfigValues.getAnoBaseAtuPisMaiDtSaque());
        WorkScheduleConfig.setAnoBaseAtuPisJunDtSaque(RemoteConfigValues.getAnoBaseAtuPisJunDtSaque());
        WorkScheduleConfig.setAnoBaseAtuPisJulDtSaque(RemoteConfigValues.getAnoBaseAtuPisJulDtSaque());
        WorkScheduleConfig.setAnoBaseAtuPisAgoDtSaque(RemoteConfigValues.getAnoBaseAtuPisAgoDtSaque());
        WorkScheduleConfig.setAnoBaseAtuPisSetDtSaque(RemoteConfigValues.getAnoBaseAtuPisSetDtSaque());
        WorkScheduleConfig.setAnoBaseAtuPisOutDtSaque(RemoteConfigValues.getAnoBaseAtuPisOutDtSaque());
        WorkScheduleConfig.setAnoBaseAtuPisNovDtSaque(RemoteConfigValues.getAnoBaseAtuPisNovDtSaque());
        WorkScheduleConfig.setAnoBaseAtuPisDezDtSaque(RemoteConfigValues.getAnoBaseAtuPisDezDtSaque());
        WorkScheduleConfig.setAnoBaseAtuPisDtMaxSaque(RemoteConfigValues.getAnoBaseAtuPisDtMaxSaque());

        // Previous-base-year PASEP dates by final digit: 1 to 5 each on its own, 6–7 and 8–9 as
        // pairs, then 0 and the maximum date, nine strings.
        WorkScheduleConfig.setAnoBaseAntPasepFinal1DtSaque(RemoteConfigValues.getAnoBaseAntPasepFinal1DtSaque());
        WorkScheduleConfig.setAnoBaseAntPasepFinal2DtSaque(RemoteConfigValues.getAnoBaseAntPasepFinal2DtSaque());
        WorkScheduleConfig.setAnoBaseAntPasepFinal3DtSaque(RemoteConfigValues.getAnoBaseAntPasepFinal3DtSaque());
        WorkScheduleConfig.setAnoBaseAntPasepFinal4DtSaque(RemoteConfigValues.getAnoBaseAntPasepFinal4DtSaque());
        WorkScheduleConfig.setAnoBaseAntPasepFinal5DtSaque(RemoteConfigValues.getAnoBaseAntPasepFinal5DtSaque());
        WorkScheduleConfig.setAnoBaseAntPasepFinal67DtSaque(RemoteConfigValues.getAnoBaseAntPasepFinal67DtSaque());
        WorkScheduleConfig.setAnoBaseAntPasepFinal89DtSaque(RemoteConfigValues.getAnoBaseAntPasepFinal89DtSaque());
        WorkScheduleConfig.setAnoBaseAntPasepFinal0DtSaque(RemoteConfigValues.getAnoBaseAntPasepFinal0DtSaque());
        WorkScheduleConfig.setAnoBaseAntPasepDtMaxSaque(RemoteConfigValues.getAnoBaseAntPasepDtMaxSaque());

        // Current-base-year PASEP dates have a separate entry for each final digit 1 to 9 and 0,
        // plus the maximum date, eleven strings.
        WorkScheduleConfig.setAnoBaseAtuPasepFinal1DtSaque(RemoteConfigValues.getAnoBaseAtuPasepFinal1DtSaque());
        WorkScheduleConfig.setAnoBaseAtuPasepFinal2DtSaque(RemoteConfigValues.getAnoBaseAtuPasepFinal2DtSaque());
        WorkScheduleConfig.setAnoBaseAtuPasepFinal3DtSaque(RemoteConfigValues.getAnoBaseAtuPasepFinal3DtSaque());
        WorkScheduleConfig.setAnoBaseAtuPasepFinal4DtSaque(RemoteConfigValues.getAnoBaseAtuPasepFinal4DtSaque());
        WorkScheduleConfig.setAnoBaseAtuPasepFinal5DtSaque(RemoteConfigValues.getAnoBaseAtuPasepFinal5DtSaque());
        WorkScheduleConfig.setAnoBaseAtuPasepFinal6DtSaque(RemoteConfigValues.getAnoBaseAtuPasepFinal6DtSaque());
        WorkScheduleConfig.setAnoBaseAtuPasepFinal7DtSaque(RemoteConfigValues.getAnoBaseAtuPasepFinal7DtSaque());
        WorkScheduleConfig.setAnoBaseAtuPasepFinal8DtSaque(RemoteConfigValues.getAnoBaseAtuPasepFinal8DtSaque());
        WorkScheduleConfig.setAnoBaseAtuPasepFinal9DtSaque(RemoteConfigValues.getAnoBaseAtuPasepFinal9DtSaque());
        WorkScheduleConfig.setAnoBaseAtuPasepFinal0DtSaque(RemoteConfigValues.getAnoBaseAtuPasepFinal0DtSaque());
        WorkScheduleConfig.setAnoBaseAtuPasepDtMaxSaque(RemoteConfigValues.getAnoBaseAtuPasepDtMaxSaque());
    }
}
