/*
 * Shows the hazard-pay (periculosidade) result as a read-only list. The values come from static
 * fields that earlier screens left in Pericul, WorkScheduleConfig and Rescisao; this screen only
 * formats them and does no calculation of its own. onCreate sets the layout and toolbar and binds
 * the views. Only when a network is available does it set up the ads and fill the list; otherwise
 * it shows a connection alert and the list stays empty. Back and the toolbar Up button both return
 * to Calculos_CLT and show the interstitial ad if one is loaded.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.calculos.rescisao.Rescisao;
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

@SuppressWarnings("ALL")
public class Pericul_Result extends AppCompatActivity {

    //----------------------------------------------------------------------------------------------
    private List<ResultItem> montaListaResultado() {

        // Every money row uses the shared MainPage.moneyFormat with an "R$ " prefix, so changing
        // that format changes every screen that uses it.
        DecimalFormat formatacaoDecimal = MainPage.moneyFormat;
        List<ResultItem> lista = new ArrayList<>();

        lista.add(new ResultItem(getString(R.string.lbl_Salario_Bruto),
                "R$ " + formatacaoDecimal.format(WorkScheduleConfig.getSalary())));
        // The month count is shown as a plain integer, not as money.
        lista.add(new ResultItem(getString(R.string.lbl_Meses_Trabalhados),
                String.valueOf(Pericul.monthCount)));
        // Salary times months worked, e.g. 2000 × 6 = 12000.
        lista.add(new ResultItem(getString(R.string.pericul_lbl_Valor_Tempo_Trab),
                "R$ " + formatacaoDecimal.format(WorkScheduleConfig.getSalary() * Pericul.monthCount)));
        // Shows Pericul.periculosityAmount as money, whatever the label's wording.
        lista.add(new ResultItem(getString(R.string.pericul_lbl_Perc_Periculosidade),
                "R$ " + formatacaoDecimal.format(Pericul.periculosityAmount)));
        lista.add(new ResultItem(getString(R.string.pericul_lbl_FGTS_Ganho),
                "R$ " + formatacaoDecimal.format(Pericul.fgtsAmount)));
        // The label gets Rescisao.resumoPrimeiroCalculo appended in parentheses, so the text
        // depends on whatever that static field last held.
        lista.add(new ResultItem(getString(R.string.pericul_lbl_Deducao_INSS) + " (" + Rescisao.resumoPrimeiroCalculo + ")",
                "R$ " + formatacaoDecimal.format(Pericul.socialSecurityAmount)));
        // Tax base is the hazard amount minus INSS and the dependants deduction, as Pericul took
        // it, e.g. 1000 − 75 = 925 with no dependants. It does not include the salary.
        lista.add(new ResultItem(getString(R.string.lbl_Base_Calculos_IRRF),
                "R$ " + formatacaoDecimal.format(WorkScheduleConfig.getTaxableBase())));
        lista.add(new ResultItem(getString(R.string.lbl_Dependentes),
                String.valueOf(WorkScheduleConfig.getDependents())));
        // Appends Rescisao.textoResumoAdicional in parentheses in the same way as the INSS row.
        lista.add(new ResultItem(getString(R.string.pericul_lbl_Deducao_IRRF) + "(" + Rescisao.textoResumoAdicional + ")",
                "R$ " + formatacaoDecimal.format(Pericul.incomeTaxAmount)));
        lista.add(new ResultItem(getString(R.string.pericul_lbl_Valor_Receber),
                "R$ " + formatacaoDecimal.format(Pericul.netAmount)));
        // The adapter shows the rows in the order they were added here.
        return lista;
    }

    //----------------------------------------------------------------------------------------------

    private ListView lvsDados;

    /**
     * Must run after setContentView, or findViewById returns null. It stores the banner container
     * in the static MainPage.adContainerGroup, which onCreate then fills with the shared banner.
     */
    private void localizarObjetos() {
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        lvsDados = findViewById(R.id.Listview);
    }

    @Override
    public void onBackPressed() {

        // Does not call super, so this launch replaces the default back behaviour.
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing Calculos_CLT in the task instead of stacking
        // a new one.
        MainPage.pendingIntent = new Intent(Pericul_Result.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);

        // Only shows an interstitial that is already loaded; no load is attempted here, so the ad
        // may simply not appear.
        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                Splash.interstitialAd.showAd();
            }
        }
    }


    private void popularLvs() {

        // The adapter is also published in the static Splash.adapterGrupoB, so other code can
        // reach this screen's list data.
        ResultAdapter adapter = new ResultAdapter(this,
                R.layout.item_linha_nativos,
                montaListaResultado());
        Splash.adapterGrupoB = adapter;
        lvsDados.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pericul_result);
        setSupportActionBar(findViewById(R.id.Toolbar));

        // The action bar is kept in a static field; the null check covers a layout or theme that
        // gives no support action bar.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true); //botão voltar
            MainPage.actionBar.setTitle("Periculosidade");
        }

        localizarObjetos();

        // Without a network, neither the ads nor the list are set up, so the result rows never
        // appear.
        if (MainPage.isNetworkAvailable(this)) {

            if (WorkScheduleConfig.isAdsEnabled()) {
                // Starts reloading the interstitial now if it isn't ready, so it may be available
                // when the user leaves.
                if (Splash.interstitialAd != null) { //se não tiver carregado o anúncio, carrega novamente
                    if (!Splash.interstitialAd.isReady()) {
                        AdManager.loadInterstitial(this);
                    }
                }

                // The banner is one shared static View, and a View can have only one parent.
                // Adding it while it is still attached to the previous screen's container would
                // throw IllegalStateException.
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

        // android.R.id.home is the Up arrow enabled in onCreate; it takes the same path as
        // onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);//botão voltar
            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }
            // Returning true marks the event as handled, so super is not called.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
