/*
 * Builds a fixed list of eligibility requirement texts for the worker category stored in the
 * static MainPage.workerCategoryIndex and shows it in a ListView through SalaryItemAdapter.
 * onCreate inflates the layout and binds views. Only when the network is available does it attach
 * the shared banner and load the list; offline it shows ConnectionAlert and leaves the list empty.
 * The up button and back both return to Seg_Desemprego with FLAG_ACTIVITY_CLEAR_TOP, then show the
 * shared interstitial if one is ready. Several views and objects live in static fields of MainPage
 * and Splash, so this screen overwrites values other screens stored there.
 */
package com.quarelia.ebeneficios.calculos.seguro_desemprego;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Seg_Desemprego;
import com.quarelia.ebeneficios.principal.Splash;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import adapter.SalaryItemAdapter;

import model.SalaryItem;

import util.ConnectionAlert;

/**
 * Shows the eligibility requirements for the worker category held in MainPage.workerCategoryIndex.
 * SD_Parcelas opens this screen instead of the installment result when its calculation yields no
 * installments.
 */
public class SD_Direito_Result extends AppCompatActivity {

    /**
     * Set in bindViews() and given its adapter in populateList().
     */
    private ListView listView;

    /**
     * Points the static MainPage.adContainerGroup at this layout's banner container; onCreate must
     * call this before its ad block, which adds the banner to that group.
     */
    private void bindViews() {
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        listView = findViewById(R.id.Listview);
    }

    /**
     * Wraps the output of buildRequirements() in a SalaryItemAdapter with the row layout. It also
     * stores the adapter in the static Splash.adapterItens, replacing whatever another screen left
     * there.
     */
    private void populateList() {
        List<SalaryItem> items = buildRequirements();

        SalaryItemAdapter adapter = new SalaryItemAdapter(this, R.layout.item_linha_sd_tenho_direito_result, items);
        Splash.adapterItens = adapter;
        listView.setAdapter(adapter);
    }

    /**
     * Chooses the texts with an if-chain on the category index: 0 through 4 each get their own
     * set, and any other value returns an empty list, so the screen shows no rows.
     */
    private List<SalaryItem> buildRequirements() {
        List<SalaryItem> items = new ArrayList<>();

        int category = MainPage.workerCategoryIndex;

        if (category == 0) {
            items.add(new SalaryItem("Ter sido dispensado SEM JUSTA CAUSA."));
            items.add(new SalaryItem("Estar DESEMPREGADO e SEM REGISTRO de novo emprego."));
            items.add(new SalaryItem("NÃO POSSUIR renda própria para manter você e sua família."));
            items.add(new SalaryItem("NÃO TER benefício previdenciário de prestação contínua, exceto o AUXÍLIO-ACIDENTE e PENSÃO POR MORTE."));
            items.add(new SalaryItem("Cumprir os prazos mínimos para requisição do benefício (veja em DÚVIDAS FREQUENTES neste APP)."));
        } else if (category == 1) {
            items.add(new SalaryItem("Ter o contrato de trabalho suspenso e em conformidade com o disposto em convenção ou algum acordo coletivo.\n\nEstar também matriculado em curso ou programa de qualificação profissional oferecido pelo empregador"));
            // Two single-space items follow the one requirement text, so this category shows three
            // rows.
            items.add(new SalaryItem(" "));
            items.add(new SalaryItem(" "));
        } else if (category == 2) {
            items.add(new SalaryItem("Ter sido dispensado SEM JUSTA CAUSA."));
            items.add(new SalaryItem("Trabalhado exclusivamente como empregado doméstico, pelo período mínimo de 15 meses nos últimos 24 meses que antecederam a data da sua dispensa e que dá origem, ou seja, a referência a requisição do Seguro Desemprego"));
            items.add(new SalaryItem("FEITO no mínimo, 15 recolhimentos ao FGTS para você como empregado doméstico."));
            items.add(new SalaryItem("Estar inscrito como Contribuinte Individual da Previdência Social e ter no mínimo, 15 contribuições ao INSS."));
            items.add(new SalaryItem("NÃO POSSUIR renda própria para manter você e sua família."));
            items.add(new SalaryItem("NÃO TER benefício previdenciário de prestação contínua, exceto o AUXÍLIO-ACIDENTE e PENSÃO POR MORTE."));
        } else if (category == 3) {
            items.add(new SalaryItem("POSSUIR alguma inscrição no INSS como Segurado Especial."));
            items.add(new SalaryItem("TER comprovação da venda da sua pesca a pessoas jurídicas ou cooperativas adquirentes, no período que corresponder aos últimos 12 meses que anteceder o início do Seguro Defeso (período em que a pesca é proibida)."));
            items.add(new SalaryItem("NÃO TER benefício previdenciário de prestação contínua, exceto o AUXÍLIO-ACIDENTE e PENSÃO POR MORTE."));
            items.add(new SalaryItem("COMPROVAR seu exercício profissional de atividade de pesca artesanal, objeto do Seguro Defeso, tendo se dedicado à pesca, em caráter ininterrupto, durante o período que compreende o Seguro Defeso anterior e o que estiver em curso."));
            items.add(new SalaryItem("NÃO TER qualquer vínculo de emprego, outras relações de trabalho ou qualquer outra fonte de renda que decorra da atividade de pesca."));
        } else if (category == 4) {
            items.add(new SalaryItem("COMPROVAR que foi resgatado de algum regime de trabalho forçado ou de condição análoga, ou seja, igual a escravidão."));
            items.add(new SalaryItem("NÃO TER benefício previdenciário de prestação contínua, exceto o AUXÍLIO-ACIDENTE e PENSÃO POR MORTE."));
            items.add(new SalaryItem("NÃO POSSUIR renda própria para manter você e sua família."));
            // A single-space item follows the three requirement texts, giving four rows.
            items.add(new SalaryItem(" "));
        }

        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sd_tenho_direito_result);
        setSupportActionBar((Toolbar) findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bindViews();

        // The list is filled only inside this branch; with no connection the screen stays empty
        // behind the ConnectionAlert.
        if (MainPage.isNetworkAvailable(this)) {
            if (WorkScheduleConfig.isAdsEnabled()) {
                // A load is started only when the interstitial object exists and is not yet ready,
                // so an ad that is already ready is kept for the exit handlers below.
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
                    AdManager.loadInterstitial(this);
                }

                // Detach the shared banner from its previous screen before re-adding it here
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }

                // The banner is loaded and then added to the container bound in bindViews(); the
                // detach step above lets addView accept a view that another screen's layout still
                // held.
                AdManager.loadBanner(this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            populateList();
        } else ConnectionAlert.show(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Seg_Desemprego is started with FLAG_ACTIVITY_CLEAR_TOP, which finishes the activities
        // above it, this one included, when it is already in the task; returning true marks the
        // click as handled.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(this, Seg_Desemprego.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(MainPage.pendingIntent);

            // The interstitial is shown after startActivity, and only when ads are enabled and the
            // shared ad reports ready.
            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so leaving relies on the started activity and
        // FLAG_ACTIVITY_CLEAR_TOP rather than the default finish.
        MainPage.pendingIntent = new Intent(this, Seg_Desemprego.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(MainPage.pendingIntent);

        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                Splash.interstitialAd.showAd();
            }
        }
    }
}
