/*
 * Shows a fixed table of minimum-wage values as a list screen with optional ads, and returns to
 * the Tabelas screen on back or Up. onCreate sets the layout, binds the views, and only when the
 * network is available loads ads and fills the list from buildHistoricoRows through
 * HistoricoSalarioAdapter. It writes shared static fields on MainPage (actionBar, pendingIntent,
 * adContainerGroup) and reuses the interstitial and banner held by Splash, so the latest screen to
 * run these steps takes them over.
 */
package com.quarelia.ebeneficios.tabelas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;
import com.quarelia.ebeneficios.principal.Tabelas;
import com.safedk.android.utils.Logger;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import adapter.HistoricoSalarioAdapter;

import model.SalaryMinimumRow;

import util.ConnectionAlert;

/**
 * Tabela de Histórico do Salário Mínimo.
 */
public class Tab_Hist_Sal_Minimo extends AppCompatActivity {

    private ListView historicoList;

    @Override
    public void onBackPressed() {
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing Tabelas in the task is brought forward and the
        // activities above it, this one included, are finished. super.onBackPressed is never
        // called, so leaving this screen relies on that flag.
        MainPage.pendingIntent = new Intent(Tab_Hist_Sal_Minimo.this, Tabelas.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivitySafely(Tab_Hist_Sal_Minimo.this, MainPage.pendingIntent);
        // The interstitial appears only after navigation is requested, and only when ads are
        // enabled, an instance exists and it has finished loading.
        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null) {
                if (Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }
        }
    }

    /**
     * Logs a fixed debug line, then starts the intent from the given activity. A null intent
     * returns before startActivity is reached.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return; // Evita erro se intent for nula

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tab_hist_sal_minimo);

        final Toolbar toolbar = findViewById(R.id.Toolbar_Hist_SM);
        setSupportActionBar(toolbar);

        // Stores the bar in MainPage's shared field and enables the Up arrow, which reaches
        // onOptionsItemSelected as android.R.id.home.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Must run before the ads block, which adds the banner to the container assigned here, and
        // before showHistorico, which uses historicoList.
        bindViews();

        // When offline, no ads load and the list is never filled, even though its rows are built
        // locally.
        if (MainPage.isNetworkAvailable(Tab_Hist_Sal_Minimo.this)) {
            if (WorkScheduleConfig.isAdsEnabled()) {
                // A new load starts only when an interstitial exists but is not ready, so a ready
                // ad is kept.
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
                    AdManager.loadInterstitial(Tab_Hist_Sal_Minimo.this);
                }

                // A view can have only one parent, and Android throws when adding one that still
                // has a parent, so the shared banner is detached from the previous container
                // first.
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }

                AdManager.loadBanner(Tab_Hist_Sal_Minimo.this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            showHistorico();
        } else {
            ConnectionAlert.show(Tab_Hist_Sal_Minimo.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Follows the same path as onBackPressed; returning true marks the event handled, and
        // other items get default handling.
        if (itemId == android.R.id.home) {
            MainPage.pendingIntent = new Intent(Tab_Hist_Sal_Minimo.this, Tabelas.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivitySafely(Tab_Hist_Sal_Minimo.this, MainPage.pendingIntent);
            if (WorkScheduleConfig.isAdsEnabled())
                if (Splash.interstitialAd != null)
                    if (Splash.interstitialAd.isReady()) Splash.interstitialAd.showAd();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Exibe a lista de valores e anos do histórico de Salário Mínimo.
     */
    private void showHistorico() {
        final List<SalaryMinimumRow> rows = buildHistoricoRows();
        final HistoricoSalarioAdapter adapter = new HistoricoSalarioAdapter(Tab_Hist_Sal_Minimo.this, R.layout.item_linha_hist_sm, rows);
        historicoList.setAdapter(adapter);
    }

    /**
     * Cria a lista com os dados fixos do histórico de Salário Mínimo.
     */
    public static List<SalaryMinimumRow> buildHistoricoRows() {
        // Rows go in most recent first, and the adapter keeps that order. Amounts are left-padded
        // to 14 characters, so "   R$ 1.212,00" and "     R$ 998,00" have the same width. The
        // second field is padded to five characters, as in " 5,26" and "10,18".
        final List<SalaryMinimumRow> rows = new ArrayList<>();
        rows.add(new SalaryMinimumRow("   R$ 1.212,00", "10,18", "01/01/2022"));
        rows.add(new SalaryMinimumRow("   R$ 1.100,00", " 5,26", "01/01/2021"));
        rows.add(new SalaryMinimumRow("   R$ 1.045,00", " 0,57", "01/02/2020"));
        rows.add(new SalaryMinimumRow("   R$ 1.039,00", " 4,10", "01/01/2020"));
        rows.add(new SalaryMinimumRow("     R$ 998,00", " 4,61", "01/01/2019"));
        rows.add(new SalaryMinimumRow("     R$ 954,00", " 1,81", "01/01/2018"));
        rows.add(new SalaryMinimumRow("     R$ 937,00", " 6,47", "01/01/2017"));
        rows.add(new SalaryMinimumRow("     R$ 880,00", "11,68", "01/01/2016"));
        rows.add(new SalaryMinimumRow("     R$ 788,00", " 8,84", "01/01/2015"));
        rows.add(new SalaryMinimumRow("     R$ 724,00", " 6,78", "01/01/2014"));
        rows.add(new SalaryMinimumRow("     R$ 678,00", " 9,00", "01/01/2013"));
        rows.add(new SalaryMinimumRow("     R$ 622,00", "14,13", "01/01/2012"));
        rows.add(new SalaryMinimumRow("     R$ 545,00", " 0,93", "01/03/2011"));
        rows.add(new SalaryMinimumRow("     R$ 540,00", " 5,88", "01/01/2011"));
        rows.add(new SalaryMinimumRow("     R$ 510,00", " 9,68", "01/01/2010"));
        rows.add(new SalaryMinimumRow("     R$ 465,00", "12,05", "01/02/2009"));
        rows.add(new SalaryMinimumRow("     R$ 415,00", " 9,21", "01/03/2008"));
        rows.add(new SalaryMinimumRow("     R$ 380,00", " 8,57", "01/04/2007"));
        rows.add(new SalaryMinimumRow("     R$ 350,00", "16,67", "01/04/2006"));
        rows.add(new SalaryMinimumRow("     R$ 300,00", "15,38", "01/05/2005"));
        rows.add(new SalaryMinimumRow("     R$ 260,00", " 8,33", "01/05/2004"));
        rows.add(new SalaryMinimumRow("     R$ 240,00", "20,00", "01/04/2003"));
        rows.add(new SalaryMinimumRow("     R$ 200,00", "11,11", "01/04/2002"));
        rows.add(new SalaryMinimumRow("     R$ 180,00", "19,21", "01/04/2001"));
        rows.add(new SalaryMinimumRow("     R$ 151,00", "11,03", "01/04/2000"));
        // These two rows hold only empty strings, adding two blank entries at the end of the list.
        rows.add(new SalaryMinimumRow("", "", ""));
        rows.add(new SalaryMinimumRow("", "", ""));
        return rows;
    }

    /**
     * Relaciona os componentes do layout com as variáveis da classe.
     */
    private void bindViews() {
        // Replaces MainPage's shared banner container with this screen's LL_Banner, which onCreate
        // then fills.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        historicoList = findViewById(R.id.lv_Historico);
    }
}
