/*
 * Reference table of abono values by months worked. It shows one row for each month count from 1
 * to 12, each value read from WorkScheduleConfig and shown through ResultAdapter. It reads none of
 * the values Calc_2 computes, so it does not depend on a calculation having run. When online with
 * ads on, it preloads an interstitial and moves the shared banner into this screen. Leaving by
 * back or home opens Abono_Salarial and then shows a ready interstitial.
 */
package com.quarelia.ebeneficios.calculos.abono_salarial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Abono_Salarial;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;
import com.safedk.android.utils.Logger;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import adapter.ResultAdapter;

import model.ResultItem;

import util.ConnectionAlert;

/**
 * Holds no state of its own beyond the list view. Every figure shown comes from
 * WorkScheduleConfig, formatted with MainPage.moneyFormat.
 */
public class Valor_Abono extends AppCompatActivity {

    /* Layout */

    private ListView lvValores;

    /* Methods */

    @Override
    public void onBackPressed () {
        // Retorna
        MainPage.pendingIntent = new Intent(this, Abono_Salarial.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing Abono_Salarial. The ad
        // check comes only after the intent is started.
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);
        if (WorkScheduleConfig.isAdsEnabled()) {
            if ((Splash.interstitialAd != null) && (Splash.interstitialAd.isReady()))
                Splash.interstitialAd.showAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_valor_abono);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        // Only the up arrow is enabled here. Unlike the calculator screens, no title or subtitle
        // is set in this class.
        if (MainPage.actionBar != null) MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        bindViews();

        // Without a connection only ConnectionAlert is shown, and the table is never filled.
        if (MainPage.isNetworkAvailable(this)) {
            if (WorkScheduleConfig.isAdsEnabled()) {
                if ((Splash.interstitialAd != null) && (!Splash.interstitialAd.isReady()))
                    AdManager.loadInterstitial(this);
                // The shared banner view may still belong to the previous screen's container, so
                // it is removed there first, because a view can have only one parent.
                if (Splash.bannerAdView.getParent()!=null) ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                AdManager.loadBanner(this); MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }
            populateList();
        } else ConnectionAlert.show(this);
    }

    private void bindViews() {
        // Repoints the shared static container at this layout's LL_Banner before onCreate adds the
        // banner to it.
        MainPage.adContainerGroup =  findViewById(R.id.LL_Banner);
        lvValores =  findViewById(R.id.lv_Valores);
    }

	@Override public boolean onOptionsItemSelected (MenuItem item) {

        // Retorna
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like back: it opens Abono_Salarial, maybe shows the
            // interstitial, and returns true to mark the item handled.
            case android.R.id.home:
                MainPage.pendingIntent = new Intent(Valor_Abono.this, Abono_Salarial.class);
                MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                safedk_Activity_startActivity(Valor_Abono.this, MainPage.pendingIntent);
                if (WorkScheduleConfig.isAdsEnabled()) {
                    if ((Splash.interstitialAd != null) && (Splash.interstitialAd.isReady()))
                        Splash.interstitialAd.showAd();
                }
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    private void populateList() {
        List<ResultItem> items = buildItems();
        // Stored in a static Splash field and replaced each time this screen is created.
        Splash.adapterGrupoG = new ResultAdapter(this, R.layout.item_linha_valor_abono, items);
        lvValores.setAdapter(Splash.adapterGrupoG);
    }

    /**
     * One row per month count. The label is the month number and the value is formatted with
     * MainPage.moneyFormat. For example, row "4" shows getMes4Days105To134(), the value Calc_2 uses
     * for 105 to 134 days.
     */
    private List<ResultItem> buildItems() {
        List<ResultItem> items = new ArrayList<>();
        items.add(new ResultItem("1", MainPage.moneyFormat.format(WorkScheduleConfig.getMes1Days30To44())));
        items.add(new ResultItem("2", MainPage.moneyFormat.format(WorkScheduleConfig.getMes2Days45To74())));
        items.add(new ResultItem("3", MainPage.moneyFormat.format(WorkScheduleConfig.getMes3Days75To104())));
        items.add(new ResultItem("4", MainPage.moneyFormat.format(WorkScheduleConfig.getMes4Days105To134())));
        items.add(new ResultItem("5", MainPage.moneyFormat.format(WorkScheduleConfig.getMes5Days135To164())));
        items.add(new ResultItem("6", MainPage.moneyFormat.format(WorkScheduleConfig.getMes6Days165To194())));
        items.add(new ResultItem("7", MainPage.moneyFormat.format(WorkScheduleConfig.getMes7Days195To224())));
        items.add(new ResultItem("8", MainPage.moneyFormat.format(WorkScheduleConfig.getMes8Days225To254())));
        items.add(new ResultItem("9", MainPage.moneyFormat.format(WorkScheduleConfig.getMes9Days255To284())));
        items.add(new ResultItem("10", MainPage.moneyFormat.format(WorkScheduleConfig.getMes10Days285To314())));
        items.add(new ResultItem("11", MainPage.moneyFormat.format(WorkScheduleConfig.getMes11Days315To344())));
        // The last row covers 345 to 365 days, the band that a full 12 months, 360 days, falls
        // into in Calc_2.
        items.add(new ResultItem("12", MainPage.moneyFormat.format(WorkScheduleConfig.getMes12Days345To365())));
        return items;
    }

    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);
    }
}
