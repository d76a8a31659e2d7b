/*
 * Shows the family-allowance result computed by Salario_Familia. It reads the base salary,
 * ceiling, per-child quota, child count and total from WorkScheduleConfig statics, not from intent
 * extras. Network handling, ads and navigation follow the same pattern as the other result
 * screens. Back and Up both go to Calculos_CLT and show the interstitial if it is loaded.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import adapter.ResultAdapter;
import model.ResultItem;

import util.ConnectionAlert;

@SuppressWarnings("ALL")
public class Salario_Familia_Result extends AppCompatActivity {

    //----------------------------------------------------------------------------------------------
    private List<ResultItem> montaListaResultado() {

        List<ResultItem> lista = new ArrayList<>();

        // The first row shows the per-child quota when the salary is within the inclusive ceiling.
        // Otherwise it shows the zero-amount string resource after "R$ ".
        if (WorkScheduleConfig.getBaseSalary() <= WorkScheduleConfig.getSfFx1()) {
            lista.add(new ResultItem(getString(R.string.sl_familia_lbl_Titulo),
                    "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSfValorFx1())));
        } else { // salário ultrapassa o limite
            lista.add(new ResultItem(getString(R.string.sl_familia_lbl_Titulo),
                    "R$ " + getString(R.string.lbl_Real_Zerado)));
        }
        // The child count is shown as a plain integer.
        lista.add(new ResultItem(getString(R.string.sl_familia_lbl_Num_Filhos),
                String.valueOf(WorkScheduleConfig.getChildCount())));
        // The total is the allowance stored by calcularBeneficio. For example, 3 children with a
        // quota of 60 shows 60 in the first row and 180 here.
        lista.add(new ResultItem(getString(R.string.sl_familia_lbl_Total_Receber),
                "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getFamilyAllowance())));

        return lista;
    }

    //----------------------------------------------------------------------------------------------

    private ListView lvsDados;

    private void localizarObjetos() {
        // Must follow setContentView; the banner container goes into the static
        // MainPage.adContainerGroup.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        lvsDados = findViewById(R.id.Listview);
    }

    @Override
    public void onBackPressed() {

        // Does not call super; this launch replaces the default back behaviour.
        MainPage.pendingIntent = new Intent(Salario_Familia_Result.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);

        // Only an interstitial that is already loaded is shown.
        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                Splash.interstitialAd.showAd();
            }
        }
    }


    private void popularLvs() {

        ResultAdapter adapter = new ResultAdapter(this,
                R.layout.item_linha_nativos,
                montaListaResultado());
        // The adapter is also published in the static Splash.adapterGrupoG.
        Splash.adapterGrupoG = adapter;
        lvsDados.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared act_resultado layout, which must provide the Toolbar, LL_Banner and
        // Listview ids.
        setContentView(R.layout.act_resultado);
        setSupportActionBar(findViewById(R.id.Toolbar));

        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true); //botão voltar
            MainPage.actionBar.setTitle("Salário Família");
        }

        localizarObjetos();

        // Without a network, the list stays empty and only the connection alert appears.
        if (MainPage.isNetworkAvailable(this)) {

            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null) { //se não tiver carregado o anúncio, carrega novamente
                    if (!Splash.interstitialAd.isReady()) {
                        AdManager.loadInterstitial(this);
                    }
                }

                // The shared banner View must be detached from its last container before addView,
                // or Android throws IllegalStateException.
                if (Splash.bannerAdView.getParent() != null) { // se o adview já tiver sido usado, remove ele
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }

                AdManager.loadBanner(this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }


            popularLvs();


        } else {
            // Mensagem a ser exibida ao usuário
            ConnectionAlert.show(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow takes the same path as back and returns true to mark the event as handled.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);//botão voltar
            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
