/*
 * Shows the withholding-tax breakdown as a nine-row list and manages the banner and interstitial
 * ads. Every value comes from WorkScheduleConfig statics that IRRF's calculate step and IrrfHelper
 * filled before opening this screen; the only figure derived here is the total dependents
 * deduction. onCreate builds the list and loads ads only when a network is available. Back and the
 * toolbar up arrow both return to Calculos_CLT and may show a ready interstitial.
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

import adapter.ResultAdapter;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import model.ResultItem;

import util.ConnectionAlert;

public class IRRF_Result extends AppCompatActivity {

    private ListView resultList;

    private void populateList() {
        List<ResultItem> items = buildResultItems();
        ResultAdapter adapter = new ResultAdapter(this, R.layout.item_linha_nativos, items);
        // The adapter is also kept in the static Splash.adapterGrupoB, alongside the one the
        // profit-sharing screen stores in adapterGrupoG.
        Splash.adapterGrupoB = adapter;
        // Encaixar os resultados no ListView
        resultList.setAdapter(adapter);
    }

    /**
     * Rows follow the order of the calculation: gross, dependents, per-dependent deduction, total
     * deduction, INSS rate and value, base, tax rate, tax.
     */
    private List<ResultItem> buildResultItems() {
        List<ResultItem> items = new ArrayList<>();

        String paramLabel = getString(R.string.irrf_lbl_Salario_Bruto);
        // The "R$ " prefix is added here by concatenation, unlike the profit-sharing result
        // screen.
        String paramValue = "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioBruto());
        items.add(new ResultItem(paramLabel, paramValue));

        paramLabel = getString(R.string.irrf_lbl_Dependentes);
        paramValue = String.valueOf(WorkScheduleConfig.getDependentes());
        items.add(new ResultItem(paramLabel, paramValue));

        paramLabel = getString(R.string.irrf_lbl_Valor_Por_Dependente);
        paramValue = "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getDeducaoIrrfDependente());
        items.add(new ResultItem(paramLabel, paramValue));

        paramLabel = getString(R.string.irrf_lbl_Total_Deducao_Dependentes);
        // Recomputed from the same two getters that IRRF used for its subtraction, so it matches
        // what was taken off the base; e.g. 2 × 100.00 shows 200.00.
        paramValue = "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getDependentes() * WorkScheduleConfig.getDeducaoIrrfDependente());
        items.add(new ResultItem(paramLabel, paramValue));

        paramLabel = getString(R.string.lbl_Aliq_INSS);
        // The rate string is shown exactly as IrrfHelper.calculateInss left it in
        // WorkScheduleConfig.
        paramValue = WorkScheduleConfig.getInssRate();
        items.add(new ResultItem(paramLabel, paramValue));

        paramLabel = getString(R.string.irrf_lbl_Valor_INSS_Descontado);
        paramValue = "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getInssValue());
        items.add(new ResultItem(paramLabel, paramValue));

        paramLabel = getString(R.string.irrf_lbl_Base_Calculo_IRRF);
        // The base shown here is after both the INSS and the dependents deductions, i.e. the value
        // passed to calculateIrrf.
        paramValue = "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getBaseCalculo());
        items.add(new ResultItem(paramLabel, paramValue));

        paramLabel = getString(R.string.lbl_Aliq_IR);
        paramValue = WorkScheduleConfig.getIrrfRate();
        items.add(new ResultItem(paramLabel, paramValue));

        paramLabel = getString(R.string.irrf_lbl_Total_IRRF);
        // Always positive on this screen, since IRRF opens it only when the tax is above zero.
        paramValue = "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfValue());
        items.add(new ResultItem(paramLabel, paramValue));

        return items;
    }

    private void bindViews() {
        // The container goes into the MainPage static that the banner code in onCreate adds to.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        resultList = findViewById(R.id.Listview);
    }

    @Override
    public void onBackPressed() {
        //Volta para a página de cálculos CLT
        MainPage.pendingIntent = new Intent(IRRF_Result.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Navigation is requested before the interstitial check, the same as on the profit-sharing
        // result screen.
        safedk_Activity_startActivity(this, MainPage.pendingIntent);

        // Apresentar interticial!
        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null) {
                if (Splash.interstitialAd.isReady()) {
                    // Only an ad that is already loaded is shown; no load starts from this path.
                    Splash.interstitialAd.showAd();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same shared result layout as IRPF_PLR_Result; the toolbar text set below
        // distinguishes the two.
        setContentView(R.layout.act_resultado);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("IRRF");
            MainPage.actionBar.setSubtitle("Imposto de Renda Retido na Fonte");
        }

        bindViews();

        // Offline, the list is never populated and no ads are requested.
        if (!MainPage.isNetworkAvailable(IRRF_Result.this)) {
            ConnectionAlert.show(IRRF_Result.this);
        } else {

            // Load fullscreen
            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null) {
                    if (!Splash.interstitialAd.isReady()) {
                        // Requests a load only when no interstitial is ready, so a ready ad is
                        // kept for the back or up actions.
                        AdManager.loadInterstitial(this);
                    }
                }

                // Banner AppLovin
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }
                // The banner view is detached from any previous parent first, because adding a
                // view that still has a parent throws IllegalStateException.
                AdManager.loadBanner(this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            populateList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow mirrors onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(IRRF_Result.this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            safedk_Activity_startActivity(this, MainPage.pendingIntent);

            // Apresentar interticial!
            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null) {
                    if (Splash.interstitialAd.isReady()) {
                        Splash.interstitialAd.showAd();
                    }
                }
            }

            // Consumes the up event; any other item goes to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Inicia a activity registrando a chamada no log do SafeDK; ignora intent nulo
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        // Logs the call even when the intent is null, then returns without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
