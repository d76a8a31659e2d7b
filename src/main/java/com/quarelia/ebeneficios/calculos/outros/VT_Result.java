/*
 * Shows the transport-voucher result as a six-row list. Gross salary and worked days come from
 * WorkScheduleConfig, and the daily cost, period cost, 6% amount and final discount come from VT's
 * static fields, so the screen depends on VT.calculate having run first. When ads are enabled it
 * moves the shared banner into this screen and, on leaving, shows an interstitial that is ready.
 * Both back and the toolbar home button return to VT through MainPage.pendingIntent with
 * CLEAR_TOP.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.schedule.WorkScheduleConfig;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;

import ads.AdManager;

import adapter.ResultAdapter;

import model.ResultItem;

import util.ConnectionAlert;

import java.util.ArrayList;
import java.util.List;

public class VT_Result extends AppCompatActivity
{
    private ListView resultList;

    private void populateList()
    {
        List<ResultItem> items = buildItems();
        // The adapter is also stored in the static Splash.adapterGrupoG, so a reference to it
        // outlives this activity instance.
        Splash.adapterGrupoG = new ResultAdapter(this,
                R.layout.item_linha_nativos, items);
        resultList.setAdapter(Splash.adapterGrupoG);
    }

    private List<ResultItem> buildItems()
    {
        // Rows appear in the order they are added here; money rows are formatted by
        // MainPage.moneyFormat with an "R$ " prefix, while worked days are shown as a plain
        // integer.
        List<ResultItem> items = new ArrayList<>();

        items.add(new ResultItem(
                getString(R.string.lbl_Salario_Bruto),
                String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getSalary()))));
        items.add(new ResultItem(
                getString(R.string.lbl_Dias_Trab),
                String.valueOf(WorkScheduleConfig.getWorkedDays())));
        items.add(new ResultItem(
                getString(R.string.vt_result_lbl_Gasto_Diario),
                String.format("R$ %s", MainPage.moneyFormat.format(VT.dailyCost))));
        items.add(new ResultItem(
                getString(R.string.vt_result_lbl_Gasto_Periodo),
                String.format("R$ %s", MainPage.moneyFormat.format(VT.periodCost))));
        items.add(new ResultItem(
                getString(R.string.vt_result_lbl_Seis_Percento),
                String.format("R$ %s", MainPage.moneyFormat.format(VT.sixPercent))));
        items.add(new ResultItem(
                getString(R.string.lbl_Desc_Total_Holerite),
                String.format("R$ %s", MainPage.moneyFormat.format(VT.totalDiscount))));

        return items;
    }

    private void bindViews()
    {
        // The banner container is published through MainPage.adContainerGroup, which onCreate
        // later fills with the banner view, so bindViews must run first.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        resultList = findViewById(R.id.Listview);
    }

    @Override
    public void onBackPressed()
    {
        MainPage.pendingIntent = new Intent(this, VT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);

        // The interstitial is shown after VT is started, and only if ads are enabled, the ad
        // object exists and it reports itself ready.
        if (WorkScheduleConfig.isAdsEnabled())
            if (Splash.interstitialAd != null && Splash.interstitialAd.isReady())
                Splash.interstitialAd.showAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resultado);

        Toolbar toolBar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolBar);

        MainPage.actionBar = getSupportActionBar();

        if (MainPage.actionBar != null)
        {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Transporte");
            MainPage.actionBar.setSubtitle("Gastos e Desconto");
        }

        bindViews();

        // Without a network neither the ads nor the result list are set up, so the screen shows
        // only the alert.
        if (!MainPage.isNetworkAvailable(this))
            ConnectionAlert.show(this);
        else
        {
            if (WorkScheduleConfig.isAdsEnabled())
            {
                // A new interstitial load is requested only when one exists but is not ready, so
                // an ad that is already ready is kept.
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady())
                    AdManager.loadInterstitial(this);

                // The shared banner view may still be attached to a previous screen
                if (Splash.bannerAdView.getParent() != null)
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);

                AdManager.loadBanner(this);

                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            populateList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        if (menuItem.getItemId() == android.R.id.home)
        {
            MainPage.pendingIntent = new Intent(this, VT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);

            if (WorkScheduleConfig.isAdsEnabled())
                if (Splash.interstitialAd != null && Splash.interstitialAd.isReady())
                    Splash.interstitialAd.showAd();

            // Returning true marks the home click as handled; every other item goes to the default
            // handling.
            return true;
        }
        else
            return super.onOptionsItemSelected(menuItem);
    }
}
