/*
 * Shows the profit-sharing tax result as a four-row list and manages the banner and interstitial
 * ads around it. It does no calculation: the base, rate label and tax come from
 * WorkScheduleConfig, and the net value comes from IRPF_PLR.netAmount, all set by IRPF_PLR's
 * calculate step before it opens this screen. onCreate fills the list and loads ads only when a
 * network is available. Back and the toolbar up arrow both return to Calculos_CLT and may show a
 * ready interstitial.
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

public class IRPF_PLR_Result extends AppCompatActivity {

    private ListView resultList;

    /**
     * The adapter is also kept in the static Splash.adapterGrupoG, so other code can reach the
     * list shown here.
     */
    private void populateList() {
        List<ResultItem> items = buildResultItems();
        ResultAdapter adapter = new ResultAdapter(this, R.layout.item_linha_nativos, items);
        Splash.adapterGrupoG = adapter;
        // Encaixar os resultados no ListView
        resultList.setAdapter(adapter);
    }

    /**
     * The rows always come in this fixed order: base, rate, tax, net. For example, a base of
     * 5000.00 with a tax of 500.00 shows a net of 4500.00.
     */
    private List<ResultItem> buildResultItems() {
        List<ResultItem> items = new ArrayList<>();

        String paramLabel = getString(R.string.irpf_plr_lbl_Valor_Base);
        // Wrapping in "%s" leaves the moneyFormat output unchanged; unlike the IRRF result screen,
        // no "R$ " prefix is added.
        String paramValue = String.format("%s", MainPage.moneyFormat.format(WorkScheduleConfig.getBaseCalculo()));
        items.add(new ResultItem(paramLabel, paramValue));

        paramLabel = getString(R.string.lbl_Aliq_IR);
        // Shown exactly as IRPF_PLR stored it, e.g. "15 %", or "0 %" when the base fell in no
        // band.
        paramValue = WorkScheduleConfig.getAliquotaIr();
        items.add(new ResultItem(paramLabel, paramValue));

        paramLabel = getString(R.string.irpf_plr_lbl_IR_Calculado);
        paramValue = String.format("%s", MainPage.moneyFormat.format(WorkScheduleConfig.getIrCalculado()));
        items.add(new ResultItem(paramLabel, paramValue));

        paramLabel = getString(R.string.irpf_plr_lbl_Liq);
        // Read from the static; if this screen opens without a calculation in this process, it
        // shows the field's default of 0.
        paramValue = String.format("%s", MainPage.moneyFormat.format(IRPF_PLR.netAmount));
        items.add(new ResultItem(paramLabel, paramValue));

        return items;
    }

    private void bindViews() {
        // The banner container goes into a MainPage static, which onCreate then adds the shared
        // banner view to.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        resultList = findViewById(R.id.Listview);
    }

    @Override
    public void onBackPressed() {
        //Volta para a página de cálculos CLT
        MainPage.pendingIntent = new Intent(IRPF_PLR_Result.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Navigation is requested before the ad check, so the interstitial shows over the
        // transition to Calculos_CLT.
        safedk_Activity_startActivity(this, MainPage.pendingIntent);

        // Apresentar interticial!
        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null) {
                // Only an already loaded ad is shown; this path never starts a load, since
                // onCreate handles loading.
                if (Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with IRRF_Result, so the title and subtitle set below are what tell
        // the two screens apart.
        setContentView(R.layout.act_resultado);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("IRPF Sobre PLR");
            MainPage.actionBar.setSubtitle("Imposto de Renda Sobre PLR");
        }

        bindViews();

        // Offline, neither the ads nor the list are set up, so the list stays empty.
        if (!MainPage.isNetworkAvailable(IRPF_PLR_Result.this)) {
            ConnectionAlert.show(IRPF_PLR_Result.this);
        } else {

            // Load fullscreen
            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null) {
                    // Loading only when the ad is not ready avoids replacing one that is already
                    // loaded.
                    if (!Splash.interstitialAd.isReady()) {
                        AdManager.loadInterstitial(this);
                    }
                }

                // Banner AppLovin
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }
                // The detach above is required because a View can have only one parent; adding a
                // banner still attached to another screen's container would throw
                // IllegalStateException.
                AdManager.loadBanner(this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            populateList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow repeats the back-press behavior: navigate to Calculos_CLT, then show a
        // ready interstitial.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(IRPF_PLR_Result.this, Calculos_CLT.class);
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

            // Returning true consumes the event; other menu items fall through to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Inicia a activity registrando a chamada no log do SafeDK; ignora intent nulo
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
