/*
 * Shows the INSS result for the salary checked in the INSS screen as four rows: gross salary,
 * rate, monthly deduction and yearly deduction. The values are read from WorkScheduleConfig, where
 * calculateInss left them. onCreate follows the same order as the standby result screen: bind
 * views, check the network, place the shared banner when ads are enabled, then build the list.
 * Back and the home button both return to Calculos_CLT and show a loaded interstitial.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;
import com.safedk.android.utils.Logger;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ResultItem;

import adapter.ResultAdapter;

import util.ConnectionAlert;

@SuppressWarnings({"SameParameterValue", "RedundantSuppression"})
public class INSS_Result extends AppCompatActivity {

	private ListView listaResultados;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_resultado);

		Toolbar toolbar = findViewById(R.id.Toolbar);
		setSupportActionBar(toolbar);
		MainPage.actionBar = getSupportActionBar();

		if (MainPage.actionBar != null) {
			MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
			MainPage.actionBar.setTitle("INSS");
			MainPage.actionBar.setSubtitle("Valor Descontado do Salário");
		}

		// chamar métodos de inicialização dos componentes e do resultado
		vincularViews();

		boolean isConnected = MainPage.isNetworkAvailable(INSS_Result.this);
		// When offline, only the alert appears, and neither ads nor the list are loaded.
		if (!isConnected) {
			// Chama a conexão de internet
			ConnectionAlert.show(INSS_Result.this);
		} else {
			if (WorkScheduleConfig.isAdsEnabled()) {
				// Carrega o Interstitial
				if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
					// Loads through AdManager with this activity, unlike the standby result
					// screen, which calls loadAd on the shared instance.
					AdManager.loadInterstitial(INSS_Result.this);
				}

				// Carrega banner na view

				// Remove the adView from its current parent, if any
				if (Splash.bannerAdView.getParent() != null) {
					((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
				}

				// Load the banner ad
				AdManager.loadBanner(INSS_Result.this);

				// Add the ad view to the layout
				MainPage.adContainerGroup.addView(Splash.bannerAdView);
			}

			// Rows are built last, after the banner has been moved into this layout.
			exibirLista();
		}
	}

	// ***** MÉTODO LISTA_RESULTADOS *****
	private void exibirLista() {
		// ***** INICIALIZA LISTAS *****
		List<ResultItem> itensList = montarItens();

		ResultAdapter adapterGrupoG = new ResultAdapter(INSS_Result.this, R.layout.item_linha_nativos, itensList);

		// Overwrites the static adapter reference shared through Splash with this screen's
		// adapter.
		Splash.adapterGrupoG = adapterGrupoG;

		// exibe o Array Adapter
		listaResultados.setAdapter(adapterGrupoG);
	}

	private List<ResultItem> montarItens() {
		List<ResultItem> items = new ArrayList<>();

		DecimalFormat df = MainPage.moneyFormat;

		// The salary is formatted with the shared money pattern and prefixed with "R$ ".
		items.add(new ResultItem(getString(R.string.lbl_Salario_Bruto), "R$ " + df.format(WorkScheduleConfig.getGrossSalary())));
		// The rate is shown exactly as stored, with no formatting applied here.
		items.add(new ResultItem(getString(R.string.lbl_Aliq_INSS), WorkScheduleConfig.getInssRate()));
		items.add(new ResultItem(getString(R.string.lbl_Deducao_INSS_mensal), "R$ " + df.format(WorkScheduleConfig.getInssValue())));
		// The yearly figure is the monthly deduction times 12. Example: 150.00 per month shows
		// 1800.00.
		items.add(new ResultItem(getString(R.string.lbl_Deducao_INSS_anual), "R$ " + df.format(WorkScheduleConfig.getInssValue() * 12)));

		return items;
	}

	// *****  MÉTODO DE INICIALIZAÇÃO DOS COMPONENTES *****
	private void vincularViews() {
		// The static container must be set before onCreate adds the banner view to it.
		MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
		listaResultados = findViewById(R.id.Listview);
	}

	// *****  MÉTODO - BOTÃO VOLTAR do APARELHO *****
	@Override
	public void onBackPressed() {
		// Starts Calculos_CLT with CLEAR_TOP, then shows the interstitial only if it is ready.
		MainPage.pendingIntent = new Intent(INSS_Result.this, Calculos_CLT.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(INSS_Result.this, MainPage.pendingIntent);

		if (WorkScheduleConfig.isAdsEnabled()) {
			if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
				Splash.interstitialAd.showAd();
			}
		}
	}

	// *****  MÉTODO - ITEM ICONE CABEÇALHO *****
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow follows the same navigation and ad path as back, and returns true to
		// consume the event.
		if (item.getItemId() == android.R.id.home) {
			MainPage.pendingIntent = new Intent(INSS_Result.this, Calculos_CLT.class);
			MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivitySafely(INSS_Result.this, MainPage.pendingIntent);

			if (WorkScheduleConfig.isAdsEnabled()) {
				if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
					Splash.interstitialAd.showAd();
				}
			}

			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// registra a chamada no SafeDK e só inicia a Activity se houver Intent
	public static void startActivitySafely(Activity activity, Intent intent) {
		// Logs the SafeDK marker before the null check, so it is logged even when nothing is
		// launched.
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}
}
