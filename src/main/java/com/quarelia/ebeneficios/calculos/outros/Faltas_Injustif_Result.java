/*
 * Shows the outcome of the unjustified-absence calculation as label/value rows. It reads only
 * shared state left by Faltas_Injustif: the WorkScheduleConfig values, that class's static fields
 * and MainPage's two discount answers. Gross pay is salary plus the hazard and unhealthiness
 * amounts. The daily wage, total deduction and net salary are recomputed here from that gross
 * rather than stored. Ads, back and up navigation work as on the FGTS result screen, returning to
 * Calculos_CLT.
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

public class Faltas_Injustif_Result extends AppCompatActivity {

    private ListView resultListView;

    private void populateList() {
        List<ResultItem> resultItems;

        resultItems = buildResultItems();
        // Replaces the adapter held in the shared Splash.adapterGrupoG.
        Splash.adapterGrupoG = new ResultAdapter(Faltas_Injustif_Result.this, R.layout.item_linha_nativos, resultItems);
        resultListView.setAdapter(Splash.adapterGrupoG);
    }

    private List<ResultItem> buildResultItems() {
        DecimalFormat fmt;
        List<ResultItem> list = new ArrayList<>();

        fmt = MainPage.moneyFormat;

        // The salary row is the only money row formatted without the "R$ " prefix.
        list.add(new ResultItem(getString(R.string.lbl_Salario_Bruto) , fmt.format(WorkScheduleConfig.getSalario())));
        // The flag "S" adds the computed hazard amount; any other value, including null, shows Não
        // and a literal 0,00 instead of a formatted value.
        if ((Faltas_Injustif.periculosidadeFlag != null) && Faltas_Injustif.periculosidadeFlag.equals("S")) {
            list.add(new ResultItem(getString(R.string.faltas_injustif_lbl_Recebe_Pericul) , getString(R.string.lbl_Sim)));
            list.add(new ResultItem(getString(R.string.pericul_lbl_Perc_Periculosidade) , "R$ " + fmt.format(WorkScheduleConfig.getValorPericulosidade())));
        } else {
            list.add(new ResultItem(getString(R.string.faltas_injustif_lbl_Recebe_Pericul) , getString(R.string.lbl_Nao)));
            list.add(new ResultItem(getString(R.string.pericul_lbl_Perc_Periculosidade) , "R$ 0,00"));
        }

        // Unhealthiness produces four rows when flagged "S" (label, degree, basis and amount) and
        // only the label row otherwise.
        if ((Faltas_Injustif.insalubridadeFlag != null) && Faltas_Injustif.insalubridadeFlag.equals("S")) {
            list.add(new ResultItem(getString(R.string.faltas_injustif_result_lbl_Recebe_Insalub) , Faltas_Injustif.insalubridadeLabel));
            list.add(new ResultItem(getString(R.string.lbl_Grau_Insalub) , WorkScheduleConfig.getGrauInsalubridade() + " %"));
            // The basis row uses the same "M" test as the calculation in Faltas_Injustif, so it
            // names the base the amount was computed from.
            if (WorkScheduleConfig.getUnhealthinessBasis().equals("M")) //Calcula Insalub por SM
                list.add(new ResultItem(getString(R.string.faltas_injustif_result_lbl_Calcula_Insalub_Por) , "Salário Mínimo"));
            else //Por Salário Base
                list.add(new ResultItem(getString(R.string.faltas_injustif_result_lbl_Calcula_Insalub_Por) , "Salário Base"));

            list.add(new ResultItem(getString(R.string.calculos_clt_lbl_insalub) , "R$ " + fmt.format(WorkScheduleConfig.getValorInsalubridade())));
        } else
            list.add(new ResultItem(getString(R.string.faltas_injustif_result_lbl_Recebe_Insalub) , Faltas_Injustif.insalubridadeLabel));

        // The daily wage is gross pay over 30: a salary of 3000.00 plus hazard pay of 900.00 gives
        // 130.00.
        list.add(new ResultItem(getString(R.string.faltas_injustif_result_lbl_Salario_Diario) , "R$ " + fmt.format((WorkScheduleConfig.getSalario() + WorkScheduleConfig.getValorPericulosidade() + WorkScheduleConfig.getValorInsalubridade()) / 30.0d)));
        list.add(new ResultItem(getString(R.string.lbl_Qtde) , String.valueOf(WorkScheduleConfig.getQtdeFaltas())));

        if ((MainPage.absenceDiscountAnswer != null) && MainPage.absenceDiscountAnswer.equals("S"))
            list.add(new ResultItem(getString(R.string.lbl_Desc_Faltas) , getString(R.string.lbl_Sim)));
        else
            list.add(new ResultItem(getString(R.string.lbl_Desc_Faltas) , getString(R.string.lbl_Nao)));

        // This amount comes already computed from Faltas_Injustif and is 0 when the discount was
        // off.
        list.add(new ResultItem(getString(R.string.faltas_injustif_result_lbl_Valor_Faltas) , "R$ " + fmt.format(Faltas_Injustif.valorFaltas)));
        list.add(new ResultItem(getString(R.string.faltas_injustif_result_lbl_Qtde_Sem_Faltas) , String.valueOf(Faltas_Injustif.selectedWeek)));

        if ((MainPage.dsrDiscountAnswer != null) && MainPage.dsrDiscountAnswer.equals("S"))
            list.add(new ResultItem(getString(R.string.faltas_injustif_result_lbl_Desc_DSR_Faltas) , getString(R.string.lbl_Sim)));
        else
            list.add(new ResultItem(getString(R.string.faltas_injustif_result_lbl_Desc_DSR_Faltas) , getString(R.string.lbl_Nao)));

        list.add(new ResultItem(getString(R.string.faltas_injustif_result_lbl_Desc_DSR) , "R$ " + fmt.format(WorkScheduleConfig.getDescontoDsr())));
        // The total deduction is the absence discount plus DSR: 260.00 + 130.00 = 390.00 for 2
        // absences in 1 week at the daily wage above.
        list.add(new ResultItem(getString(R.string.faltas_injustif_result_lbl_Faltas_Desc_DSR) , "R$ " + fmt.format(Faltas_Injustif.valorFaltas + WorkScheduleConfig.getDescontoDsr())));
        // The net salary is gross pay minus that total deduction, for example 3900.00 − 390.00 =
        // 3510.00.
        list.add(new ResultItem(getString(R.string.faltas_injustif_result_lbl_Salario_Liquido) , "R$ " + fmt.format((WorkScheduleConfig.getSalario() + WorkScheduleConfig.getValorPericulosidade() + WorkScheduleConfig.getValorInsalubridade()) - (Faltas_Injustif.valorFaltas + WorkScheduleConfig.getDescontoDsr()))));

        return list;
    }

    private void bindViews() {
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        resultListView = findViewById(R.id.Listview);
    }

    @Override
    public void onBackPressed() {
        // Returns to Calculos_CLT first and then shows an interstitial if one is ready, so the ad
        // appears over the navigation.
        MainPage.pendingIntent = new Intent(Faltas_Injustif_Result.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Faltas_Injustif_Result.this.startActivity(MainPage.pendingIntent);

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

        setContentView(R.layout.act_faltas_injustif_result);

        //*******************************************************
        // SETUP DA TOOLBAR
        //*******************************************************

        setSupportActionBar((Toolbar)findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Faltas Injustificadas");
            MainPage.actionBar.setSubtitle("Resultado");
        }

        //*******************************************************
        // FINDS
        //*******************************************************

        bindViews();

        //Carrega (ou remove) o Banner
        if (!MainPage.isNetworkAvailable(Faltas_Injustif_Result.this)) {
            // Without a network, neither ads nor the list are prepared, so the screen shows only
            // the alert and an empty list.
            ConnectionAlert.show(Faltas_Injustif_Result.this);
        } else {

            if (WorkScheduleConfig.isAdsEnabled()) {

                // Only an existing interstitial that is not yet ready is reloaded.
                if (((Splash.interstitialAd != null) &&
                     !Splash.interstitialAd.isReady())) {
                    AdManager.loadInterstitial(Faltas_Injustif_Result.this); //carrega o intersticial novo
                }

                //Corrige o problema da 'view já possui um pai'
                if (Splash.bannerAdView.getParent() != null)
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);

                // The shared banner view was detached from its old parent just above, because
                // adding a view that still has a parent fails.
                AdManager.loadBanner(Faltas_Injustif_Result.this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            populateList();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow mirrors onBackPressed and reports the item as handled.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(Faltas_Injustif_Result.this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Faltas_Injustif_Result.this.startActivity(MainPage.pendingIntent);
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
