/*
 * Shows the results of the FGTS anniversary-withdrawal calculation as a list of label/value rows.
 * When the device is online and ads are enabled, it also shows a banner and preloads an
 * interstitial. onCreate sets up the toolbar and binds the views, then fills the list only when a
 * network is available, reading static fields that FGTS_Saque_Aniv left behind, so this screen
 * computes nothing itself. Back and the toolbar's up arrow both return to Calculos_CLT, clearing
 * the activities above it, and then show an interstitial if one is ready.
 */
package com.quarelia.ebeneficios.calculos.outros;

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

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import adapter.ResultAdapter;

import model.ResultItem;

import util.ConnectionAlert;

public class FGTS_Saque_Aniv_Result extends AppCompatActivity {

    private ListView resultListView;

    private void populateList() {
        List<ResultItem> resultItems;

        resultItems = buildResultItems();
        // The adapter is kept in the shared static Splash.adapterGrupoG, so building it here
        // replaces whatever another result screen stored there.
        Splash.adapterGrupoG = new ResultAdapter(FGTS_Saque_Aniv_Result.this, R.layout.item_linha_nativos, resultItems);
        resultListView.setAdapter(Splash.adapterGrupoG);
    }

    private List<ResultItem> buildResultItems() {
        DecimalFormat fmt;
        List<ResultItem> list = new ArrayList<>();

        // Every money row reuses the shared MainPage.moneyFormat, so these values follow its
        // pattern, and the "R$ " prefix is added by hand on each row.
        fmt = MainPage.moneyFormat;

        list.add(new ResultItem(getString(R.string.fgts_valor_saque_aniv_lbl_saldo_fgts) , "R$ " + fmt.format(FGTS_Saque_Aniv.balance)));
        // The cast truncates toward zero, so a rate of 0.125 becomes 12.5 and is shown as 12%.
        list.add(new ResultItem(getString(R.string.fgts_valor_saque_aniv_lbl_perc_saque) , (int)(FGTS_Saque_Aniv.fineRate * 100) + "%"));
        // The allowed amount is the total minus the fixed addition: for a total of 1650.00 with an
        // addition of 150.00 this row shows 1500.00, and the total row below shows 1650.00.
        list.add(new ResultItem(getString(R.string.fgts_valor_saque_aniv_lbl_valor_permitido_saque) , "R$ " + fmt.format(FGTS_Saque_Aniv.withdrawalTotal - FGTS_Saque_Aniv.fixedAddition)));
        list.add(new ResultItem(getString(R.string.fgts_valor_saque_aniv_lbl_parcela_adic) , "R$ " + fmt.format(FGTS_Saque_Aniv.fixedAddition)));
        list.add(new ResultItem(getString(R.string.fgts_valor_saque_aniv_lbl_valor_total_saque) , "R$ " + fmt.format(FGTS_Saque_Aniv.withdrawalTotal)));
        list.add(new ResultItem(getString(R.string.fgts_valor_saque_aniv_lbl_mes_aniversario) , FGTS_Saque_Aniv.birthMonthLabel));
        list.add(new ResultItem(getString(R.string.fgts_valor_saque_aniv_lbl_data_saque) , FGTS_Saque_Aniv.birthMonthDescription));

        return list;
    }

    private void bindViews() {
        // The banner container is stored in a shared MainPage field that onCreate later adds the
        // banner to, so this must run before the ad setup.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        resultListView = findViewById(R.id.Listview);
    }

    @Override
    public void onBackPressed() {
        // Navigation starts before any interstitial is shown, so a ready ad appears over the
        // return to Calculos_CLT; with no ready ad the user simply goes back.
        MainPage.pendingIntent = new Intent(FGTS_Saque_Aniv_Result.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        FGTS_Saque_Aniv_Result.this.startActivity(MainPage.pendingIntent);

        if (WorkScheduleConfig.isAdsEnabled()) {

            // Deve mostrar Intersticial?
            if ((Splash.interstitialAd != null) && Splash.interstitialAd.isReady()) {
                Splash.interstitialAd.showAd();
            }

            return;
        }

        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_resultado);

        //*******************************************************
        // SETUP DA TOOLBAR
        //*******************************************************

        setSupportActionBar((Toolbar)findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("FGTS - Saque Aniversário 2022");
            MainPage.actionBar.setSubtitle("Cálculo do Valor de Saque");
        }

        //*******************************************************
        // FINDS
        //*******************************************************

        bindViews();

        //Carrega (ou remove) o Banner
        if (!MainPage.isNetworkAvailable(FGTS_Saque_Aniv_Result.this)) {
            // When offline, only the alert is shown: neither ads nor the result list are set up,
            // so the list stays empty.
            ConnectionAlert.show(FGTS_Saque_Aniv_Result.this);
        } else {

            if (WorkScheduleConfig.isAdsEnabled()) {

                // A new interstitial is requested only when one exists but is not yet ready; a
                // null interstitial is left alone.
                if (((Splash.interstitialAd != null) &&
                     !Splash.interstitialAd.isReady())) {
                    AdManager.loadInterstitial(FGTS_Saque_Aniv_Result.this); //carrega o intersticial novo
                }

                //Corrige o problema da 'view já possui um pai'
                if (Splash.bannerAdView.getParent() != null)
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);

                // Splash.bannerAdView is one shared view, and a view may have only one parent, so
                // the detach just above lets the addView below succeed while another screen's
                // container still holds it.
                AdManager.loadBanner(FGTS_Saque_Aniv_Result.this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            populateList();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button, and true is returned on both paths
        // to mark the event as handled.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(FGTS_Saque_Aniv_Result.this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            FGTS_Saque_Aniv_Result.this.startActivity(MainPage.pendingIntent);
            if (WorkScheduleConfig.isAdsEnabled()) {

                // Deve mostrar Intersticial?
                if ((Splash.interstitialAd != null) && Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }

                return true;
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
