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

import java.util.ArrayList;
import java.util.List;

import model.ResultItem;

import adapter.ResultAdapter;

import util.ConnectionAlert;

/**
 * VALE-ALIMENTAÇÃO: Exibe o resultado do cálculo de RATEIO dos valores do Vale-Refeição.
 */

public class VA_Result extends AppCompatActivity {

    /**
     * The list is built only from the statics in VA and the day count in WorkScheduleConfig. If VA
     * did not complete a calculation, this shows stale or default values.
     */
    private ListView defaultListView;

    /**
     * Chamado quando a atividade se inicia.
     *
     * @param savedInstanceState Contém o estado anterior
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resultado);

        // Interagindo com a BARRA DE AÇÃO.
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Alimentação");
            MainPage.actionBar.setSubtitle("Gastos e Desconto");
        }

        MainPage.adContainerGroup = findViewById(R.id.LL_Banner); // Container do banner.
        defaultListView = findViewById(R.id.Listview); // Identifica o objeto ListView da Activity !

        // Detecção e Serviço de On-line
        if (!MainPage.isNetworkAvailable(this)) {
            // Sem conexão: exibe o aviso.
            ConnectionAlert.show(this);
        } else {

            if (WorkScheduleConfig.isAdsEnabled()) {
                // Carregando os banners devidamente.
                if (Splash.interstitialAd != null) {
                    if (!Splash.interstitialAd.isReady()) {
                        AdManager.loadInterstitial(this);
                    }
                }

                // The banner view is shared across screens. It is detached from its previous
                // parent before being added here, or addView throws IllegalStateException.
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }

                AdManager.loadBanner(this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            // Carrega o ListView
            List<ResultItem> list = new ArrayList<>();
            // The row order is fixed: meals, daily spend, percentage, monthly spend, payslip
            // discount. The percentage is shown as a bare integer with no % sign.
            list.add(new ResultItem(getString(R.string.va_result_lbl_Qtde_Mensal_Refeicoes), String.valueOf(WorkScheduleConfig.getDayCount())));
            list.add(new ResultItem(getString(R.string.va_result_lbl_Gasto_Total_Diario), String.format("R$ %s", MainPage.moneyFormat.format(VA.dailyTotal))));
            list.add(new ResultItem(getString(R.string.va_result_lbl_Perc_Desc), String.valueOf(VA.discountPercent)));
            list.add(new ResultItem(getString(R.string.va_result_lbl_Gasto_Total_Mensal), String.format("R$ %s", MainPage.moneyFormat.format(VA.monthlyTotal))));
            list.add(new ResultItem(getString(R.string.lbl_Desc_Total_Holerite), String.format("R$ %s", MainPage.moneyFormat.format(VA.discountTotal))));

            ResultAdapter adapter = new ResultAdapter(this, R.layout.item_linha_nativos, list);
            // The adapter is also kept in the static Splash.adapterGrupoG, so it stays referenced
            // after this activity is closed.
            Splash.adapterGrupoG = adapter;
            defaultListView.setAdapter(adapter);
        }
    }

    /**
     * Chamado ao pressionar a tecla BACK.
     */
    @Override
    public void onBackPressed() {

        // Retorno para a Activity principal!
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);

        // The interstitial is shown after navigation starts, and only if it already finished
        // loading. onCreate only requests a load when it is not ready.
        if (WorkScheduleConfig.isAdsEnabled()) {

            // Exibição do anúncio em tela cheia.
            if (Splash.interstitialAd != null) {
                if (Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }
        }
    }

    /**
     * Função que trata o botão BACK da Barra de Ação.
     *
     * @param item Descrição do item
     * @return true quando o item foi tratado
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // Para retornar para a Activity ANTERIOR!
            MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);

            if (WorkScheduleConfig.isAdsEnabled()) {

                // Exibição do anúncio em tela cheia.
                if (Splash.interstitialAd != null) {
                    if (Splash.interstitialAd.isReady()) {
                        Splash.interstitialAd.showAd();
                    }
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
