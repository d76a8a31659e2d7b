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

import adapter.ResultAdapter;

import model.ResultItem;

import util.ConnectionAlert;

public class Media_HE_Result extends AppCompatActivity {
    private ListView resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resultado);
        
        // seta a toolbar como Action Bar
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        // reconhece a ActionBar
        MainPage.actionBar = getSupportActionBar();

        // verifica se ActionBar é nula
        if(MainPage.actionBar != null) {
            // esconde o nome do APP e coloca o icone voltar que sera o unico elemento
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Média Anual de Horas Extras");
        }

        // localiza os Views
        findViews();

        // Without a connection neither the ads nor the result list load, so the list stays empty.
        if (!MainPage.isNetworkAvailable(Media_HE_Result.this)){
            ConnectionAlert.show(Media_HE_Result.this);
        } else{
            if (WorkScheduleConfig.isAdsEnabled()) {
                // The shared interstitial is reloaded only when it exists but is not ready, so an
                // ad that is already ready is kept.
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
                    AdManager.loadInterstitial(Media_HE_Result.this);
                }

                // verifica se o Banner ainda está "grudado" e remove
                if (((ViewGroup) Splash.bannerAdView.getParent()) != null) {
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }

                // carrega o Banner e depois o adiciona a View
                AdManager.loadBanner(Media_HE_Result.this);
                // A view can have only one parent, so the shared banner is first detached from any
                // previous container. adContainerGroup is assigned in findViews, which must run
                // before this line.
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }


            // inicia o preenchimento do LISTVIEW
            populateList();
        }

    }

    // ao clicar no <- da seta volta para a tela de cálculos
    @Override
    public void onBackPressed() {
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedkStartActivity(this, MainPage.pendingIntent);

        // The calculations screen is started first, and the interstitial is shown only if ads are
        // enabled and the ad is ready.
        if (WorkScheduleConfig.isAdsEnabled()){
            // se a Ad_Interstitial não é nula E ESTÁ PRONTA, então a mostra
            if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()){
                Splash.interstitialAd.showAd();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
                MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                safedkStartActivity(this, MainPage.pendingIntent);

                // exibe propaganda Full Screen
                if (WorkScheduleConfig.isAdsEnabled()){
                    // se a Ad_Interstitial não é nula E ESTÁ PRONTA, então a mostra
                    if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()){
                            Splash.interstitialAd.showAd();
                    }
                }
                // Returning true marks the Up press as handled, so the default Up handling does
                // not also run.
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void populateList(){
        // cria o adapter com as linhas do resultado
        List<ResultItem> rowList = buildRows();
        // The adapter is stored in the static Splash.adapterGrupoG, which outlives this activity.
        Splash.adapterGrupoG = new ResultAdapter(this, R.layout.item_linha_nativos, rowList);

        // SETA O ADAPTER PARA A LIST VIEW ASSIM DESENHA A SUA APARENCIA
        resultList.setAdapter(Splash.adapterGrupoG);
    }

    /**
     * Builds four rows from Media_HE's statics: the twelve-month flag, the month count, the sum
     * and the average.
     */
    private List<ResultItem> buildRows(){
        String label;
        String value;
        List<ResultItem> rows = new ArrayList<>();

        // twelveMonthsFlag must be non-null here because equals is called on it directly.
        if (Media_HE.twelveMonthsFlag.equals("S")) {
            label = getString(R.string.media_HE_lbl_12_Meses);
            value = getString(R.string.lbl_Sim);
            rows.add(new ResultItem(label, value));
        } else {
            label = getString(R.string.media_HE_lbl_12_Meses);
            value = getString(R.string.lbl_Nao);
            rows.add(new ResultItem(label, value));
        }

        label = getString(R.string.media_HE_lbl_Qtde_Meses);
        value = String.valueOf(Media_HE.monthCount);
        rows.add(new ResultItem(label, value));

        label = getString(R.string.media_HE_lbl_Soma_Valores_Inseridos);
        value = String.format("R$ %s", MainPage.moneyFormat.format(Media_HE.totalSalaries));
        rows.add(new ResultItem(label, value));

        label = getString(R.string.media_HE_lbl_Media_HE_Calculada);
        // Media_HE opens this screen only when totalSalaries / monthCount is above zero, so
        // monthCount is nonzero here. Example: 300 over 2 months shows R$ with 150 formatted.
        value = String.format("R$ %s", MainPage.moneyFormat.format(Media_HE.totalSalaries / Media_HE.monthCount));
        rows.add(new ResultItem(label, value));

        return rows;
    }

    private void findViews(){
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        resultList = findViewById(R.id.Listview);
    }

    // inicia a Activity registrando a chamada no log do SafeDK
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
