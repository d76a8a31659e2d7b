/*
 * Result screen for the night-shift premium. It reads the values Adic_Noturno stored in the static
 * WorkScheduleConfig, turns them into label/value rows and shows them in a ListView through a
 * ResultAdapter kept in Splash.adapterGrupoB. onCreate binds views and returns early without a
 * network connection; otherwise it loads the interstitial and banner ads and only then fills the
 * list. Both the back key and the toolbar home button return to Calculos_CLT and show the
 * interstitial if it is ready.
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

public class Adic_Noturno_Result extends AppCompatActivity {

    /**
     * This list stays empty when onCreate returns early for lack of a network.
     */
    private ListView resultList;

    private void populateList() {
        List<ResultItem> items = buildResultItems();
        // The adapter is stored in a static on Splash, replacing whatever an earlier result screen
        // left there.
        Splash.adapterGrupoB = new ResultAdapter(this, R.layout.item_linha_nativos, items);
        resultList.setAdapter(Splash.adapterGrupoB);
    }

    private List<ResultItem> buildResultItems() {
        List<ResultItem> items = new ArrayList<>();
        // Type codes "U" and "R" get their own labels, and any other value shows "Outros".
        if (WorkScheduleConfig.getNightShiftType().equals("U")) {
            items.add(new ResultItem("Adicional Noturno", "Urbano / Doméstico"));
        } else if (WorkScheduleConfig.getNightShiftType().equals("R")) {
            items.add(new ResultItem("Adicional Noturno", "Rural"));
        } else {
            items.add(new ResultItem("Adicional Noturno", "Outros"));
        }

        // Whatever getNightShiftPercent returns is shown as text with a literal "%" appended.
        items.add(new ResultItem("Percentual (%) Utilizado", WorkScheduleConfig.getNightShiftPercent() + "%"));
        // Every money row is MainPage.moneyFormat output prefixed with "R$ ".
        items.add(new ResultItem("Salário Bruto", "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSalary())));
        items.add(new ResultItem("Salário por Hora", "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getValorHora())));
        items.add(new ResultItem("Valor da Hora Noturna", "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getValorHoraNoturna())));
        // Hours are shown as raw double text, so 7.5 becomes "7.5" and 8 becomes "8.0".
        items.add(new ResultItem("Qtde de Horas Trabalhadas", String.valueOf(WorkScheduleConfig.getQtdeHorasNoturnas())));
        items.add(new ResultItem("Total de Adicional Noturno", "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getAdicionalNoturno())));
        items.add(new ResultItem("Total de DSR Noturno", "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getNightDsr())));
        // This total is computed only for display and is not stored. For example, a premium of 100
        // plus a DSR of 20 shows the formatted 120.
        items.add(new ResultItem("Total Adicional Noturno + DSR", "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getAdicionalNoturno() + WorkScheduleConfig.getNightDsr())));

        return items;
    }

    private void bindViews() {
        // The banner container is a shared MainPage static, repointed at this screen's layout.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        resultList = findViewById(R.id.Listview);
    }

    @Override
    public void onBackPressed() {
        // Navigation is started first, and the interstitial is then shown if it is ready.
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);

        if (WorkScheduleConfig.isAdsEnabled() && Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
            Splash.interstitialAd.showAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resultado);

        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();

        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Adicional Noturno / DSR");
            MainPage.actionBar.setSubtitle("Valor a Receber");
        }

        bindViews();

        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
            return;
        }

        if (WorkScheduleConfig.isAdsEnabled()) {
            // A new interstitial is requested only when one exists and is not ready; if the static
            // is null, nothing is loaded here.
            if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
                AdManager.loadInterstitial(this);
            }
            // A View can have only one parent, so the shared banner is detached from its previous
            // container before addView, which would otherwise throw.
            if (Splash.bannerAdView.getParent() != null) {
                ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
            }
            AdManager.loadBanner(this);
            MainPage.adContainerGroup.addView(Splash.bannerAdView);
        }

        // The list is filled last, after the ad setup.
        populateList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home follows the same path as back and returns true to mark the event as handled.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            safedk_Activity_startActivity(this, MainPage.pendingIntent);

            if (WorkScheduleConfig.isAdsEnabled() && Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                Splash.interstitialAd.showAd();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs the call, then starts the activity only when the intent is non-null.
     */
    public static void safedk_Activity_startActivity(Activity instance, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            instance.startActivity(intent);
        }
    }
}
