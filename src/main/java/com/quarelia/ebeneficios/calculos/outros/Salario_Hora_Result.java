/*
 * Shows what Salario_Hora calculated as three label/value rows in a ListView: the gross salary,
 * the monthly hour base taken from MainPage.lastName, and the hourly wage. All three are read from
 * the static state that Salario_Hora.calculate filled before it started this screen. onCreate
 * binds the views and sets up the toolbar; only when the network is available does it load ads (if
 * enabled) and fill the list. Both the back key and the toolbar up arrow open Calculos_CLT with
 * FLAG_ACTIVITY_CLEAR_TOP, then show the interstitial if ads are enabled and it is ready.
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

import java.util.ArrayList;
import java.util.List;

import model.ResultItem;

import adapter.ResultAdapter;

import util.ConnectionAlert;

/**
 * Exibe o resultado (cálculo) efetuado na tela Salario_Hora
 */

public class Salario_Hora_Result extends AppCompatActivity {

    private ListView listView;

    private void showList() {
        List<ResultItem> dataPlanList = buildResultItems();

        // The adapter is stored in the static Splash.adapterGrupoG instead of a local variable, so
        // it outlives this Activity instance.
        Splash.adapterGrupoG = new ResultAdapter(Salario_Hora_Result.this, R.layout.item_linha_nativos, dataPlanList);
        listView.setAdapter(Splash.adapterGrupoG);
    }

    private List<ResultItem> buildResultItems() {
        List<ResultItem> dataList = new ArrayList<ResultItem>();

        dataList.add(new ResultItem(getString(R.string.lbl_Salario_Bruto),
                "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getGrossSalary())));
        // lastName holds only the digits of the base, such as "220" for the first spinner entry or
        // the divisor the user typed, so this row reads "220hs".
        dataList.add(new ResultItem(getString(R.string.lbl_Base_Horas_Mensal3),
                MainPage.lastName + "hs"));
        dataList.add(new ResultItem(getString(R.string.lbl_Salario_Hora),
                "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getHourlyWage())));

        return dataList;
    }

    private void bindViews() {
        // adContainerGroup is a shared static that onCreate later adds the banner to, so bindViews
        // must run before that step.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        listView = findViewById(R.id.Listview);
    }

    @Override
    public void onBackPressed()
    {
        MainPage.pendingIntent = new Intent(Salario_Hora_Result.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The CLT page is started first, and the interstitial is shown afterwards only when ads
        // are enabled and the ad reports that it is ready.
        startActivityWithLog(this, MainPage.pendingIntent);

        //Exibe o anúncio Intersticial
        if (WorkScheduleConfig.isAdsEnabled() == true) {
            if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                Splash.interstitialAd.showAd();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resultado);

        // Adiciona Toolbar
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

            // Titulo da página
            MainPage.actionBar.setTitle("Salário Por Hora");
            MainPage.actionBar.setSubtitle("Valor da Hora Trabalhada");
        }

        // Must run before the ad block below, which adds the banner to the container found here.
        bindViews();

        // Verifica se existe conexão
        if(MainPage.isNetworkAvailable(this) == false) {
            // When offline, showList is never called and no ad is loaded, so the list stays empty.
            ConnectionAlert.show(this);

        } else {
            // Sistema de monetização
            if (WorkScheduleConfig.isAdsEnabled() == true) {
                // Carregar um anúncio interstitial se ainda não estiver pronto
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
                    // Carregar o anúncio Intersticial
                    AdManager.loadInterstitial(this);
                }

                // Carregar o anúncio Nativo (Banner)
                // Remove adView do pai existente se já existir
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }
                AdManager.loadBanner(this);         // Carregar banner para exibição
                // The shared banner was detached from any earlier parent just above, because
                // addView throws IllegalStateException for a view that already has a parent.
                MainPage.adContainerGroup.addView(Splash.bannerAdView); // Adicionar para exibição
            }

            showList();
        }
    }
    // Dispara a ação:
    // Chama a página cálculos CLT
    // quando acionado o botão arrow
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home)
        {
            MainPage.pendingIntent = new Intent(Salario_Hora_Result.this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityWithLog(this, MainPage.pendingIntent);

            //Exibe o anúncio Intersticial
            if (WorkScheduleConfig.isAdsEnabled() == true) {
                if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }
            // Returning true marks the up arrow as handled so the superclass never sees it; any
            // other item falls through to super.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Inicia a Activity registrando a chamada no log do SafeDK
    public static void startActivityWithLog(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // The log line is written even when the intent is null, and in that case nothing is
        // started.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
