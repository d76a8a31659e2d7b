/*
 * Shows the standby-hours calculation as a list of label and value rows, rebuilt from the static
 * state left by Horas_Sobreaviso.calcular. When online and ads are enabled, onCreate requests an
 * interstitial if one isn't ready, moves the shared banner view into this layout, and then fills
 * the list. Back and the toolbar home button both start Calculos_CLT and then show the
 * interstitial if it has finished loading.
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
public class Horas_Sobreaviso_Result extends AppCompatActivity {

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
			MainPage.actionBar.setTitle("Horas de Sobreaviso / DSR");
			MainPage.actionBar.setSubtitle("Resultado");
		}

		// chamar métodos de inicialização dos componentes e do resultado
		vincularViews();

		// When offline, only the alert appears and the list stays empty.
		boolean isConnected = MainPage.isNetworkAvailable(Horas_Sobreaviso_Result.this);
		if (!isConnected) {
			// Chama a conexão de internet
			ConnectionAlert.show(Horas_Sobreaviso_Result.this);
		} else {
			if (WorkScheduleConfig.isAdsEnabled()) {
				// Carrega o Interstitial
				if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
					// Loads through the shared Splash instance directly; the INSS result screen
					// goes through AdManager instead.
					Splash.interstitialAd.loadAd();
				}

				// Carrega banner na view

				// Remove the adView from its current parent, if any
				if (Splash.bannerAdView.getParent() != null) {
					((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
				}

				// Load the banner ad
				AdManager.loadBanner(Horas_Sobreaviso_Result.this);

				// Add the ad view to the layout
				MainPage.adContainerGroup.addView(Splash.bannerAdView);
			}

			// The list is built after the banner is placed, from values computed before this
			// activity started.
			exibirLista();
		}
	}

	// ***** MÉTODO LISTA_RESULTADOS *****
	private void exibirLista() {
		// ***** INICIALIZA LISTAS *****
		List<ResultItem> itensList = montarItens();

		ResultAdapter adapterGrupoG = new ResultAdapter(Horas_Sobreaviso_Result.this, R.layout.item_linha_nativos, itensList);

		// Publishes this adapter through a static field on Splash, replacing whatever adapter
		// another screen stored there.
		Splash.adapterGrupoG = adapterGrupoG;

		// exibe o Array Adapter
		listaResultados.setAdapter(adapterGrupoG);
	}

	private List<ResultItem> montarItens() {
		List<ResultItem> items = new ArrayList<>();

		// The formatter is shared from MainPage, so every money row uses the same pattern.
		DecimalFormat df = MainPage.moneyFormat;

		// Unlike the other money rows, the extra " %s" format places a second space after "R$ ".
		items.add(new ResultItem(getString(R.string.lbl_Salario_Bruto), "R$ " + String.format(" %s", df.format(WorkScheduleConfig.getGrossSalary()))));
		// The int cast truncates fractional hours: 7.5 is shown as 7.
		items.add(new ResultItem(getString(R.string.hrs_sobreaviso_lbl_Qtde_Hrs), String.valueOf((int) WorkScheduleConfig.getStandbyHours())));
		// Shows the divisor text chosen by definirBaseHoras, e.g. "220" or the typed 12x36 value.
		items.add(new ResultItem(getString(R.string.hrs_sobreaviso_lbl_BHM), MainPage.lastName));
		items.add(new ResultItem(getString(R.string.hrs_sobreaviso_lbl_Valor_Hora_Normal), String.format("R$ %s", df.format(WorkScheduleConfig.getHourlyRate()))));
		// Recomputed here as hourly rate / 3 rather than stored. Example: 10.0 becomes 3.33 under
		// a two-decimal pattern.
		items.add(new ResultItem(getString(R.string.hrs_sobreaviso_lbl_Valor_Hora_Sobreaviso), String.format("R$ %s", df.format(WorkScheduleConfig.getHourlyRate() / 3))));
		items.add(new ResultItem(getString(R.string.hrs_sobreaviso_lbl_Valor_Total_Hrs_Sobreaviso), String.format("R$ %s", df.format(Horas_Sobreaviso.valorTotalSobreaviso))));
		items.add(new ResultItem(getString(R.string.hrs_sobreaviso_lbl_Valor_Total_DSR_Sobreaviso), String.format("R$ %s", df.format(WorkScheduleConfig.getDsrValue()))));
		// The label resource is a format string filled with the INSS rate.
		items.add(new ResultItem(String.format(getString(R.string.hrs_sobreaviso_lbl_INSS), WorkScheduleConfig.getInssRate()), String.format("R$ %s", df.format(WorkScheduleConfig.getInssValue()))));
		// Net is standby total plus DSR minus INSS. Example: 100.0 + 20.0 − 9.0 = 111.0.
		items.add(new ResultItem(getString(R.string.hrs_sobreaviso_lbl_Valor_Liq), String.format("R$ %s", df.format((Horas_Sobreaviso.valorTotalSobreaviso + WorkScheduleConfig.getDsrValue()) - WorkScheduleConfig.getInssValue()))));

		return items;
	}

	// *****  MÉTODO DE INICIALIZAÇÃO DOS COMPONENTES *****
	private void vincularViews() {
		// Stores this layout's banner container in a static field. onCreate calls this before it
		// adds the banner view there.
		MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
		listaResultados = findViewById(R.id.Listview);
	}

	// *****  MÉTODO - BOTÃO VOLTAR do APARELHO *****
	@Override
	public void onBackPressed() {
		// Back returns to Calculos_CLT with CLEAR_TOP instead of finishing normally.
		MainPage.pendingIntent = new Intent(Horas_Sobreaviso_Result.this, Calculos_CLT.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivitySafely(Horas_Sobreaviso_Result.this, MainPage.pendingIntent);

		// The interstitial is shown after the navigation Intent has been started, and only if it
		// has already loaded.
		if (WorkScheduleConfig.isAdsEnabled()) {
			if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
				Splash.interstitialAd.showAd();
			}
		}
	}

	// *****  MÉTODO - ITEM ICONE CABEÇALHO *****
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow follows the same path as back; other menu items go to the
		// superclass.
		if (item.getItemId() == android.R.id.home) {
			MainPage.pendingIntent = new Intent(Horas_Sobreaviso_Result.this, Calculos_CLT.class);
			MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivitySafely(Horas_Sobreaviso_Result.this, MainPage.pendingIntent);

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
		// Logs the fixed SafeDK marker, then skips the launch when the intent is null.
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}
}
