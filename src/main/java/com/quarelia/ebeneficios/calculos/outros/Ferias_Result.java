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
 * Result screen. Every value comes from the static fields filled by Ferias.calcular(). The list is
 * built only when the device is online.
 */
public class Ferias_Result extends AppCompatActivity {

    /**
     * ListView será responsável em mostrar o resultado dos cálculos
     */
    private ListView     Lv_Vencimentos;

    /**
     * Lista de opções que serão exibidas na tela
     */
    private void showList() {
        // Criar a lista que irá exibir os resultados das Férias
        List<ResultItem> items = new ArrayList<>();
        // Linhas das Férias
        items.add(new ResultItem(WorkScheduleConfig.getDays() + " Dias de Férias + Média de Ganhos Extras",
                String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getVacationBase()))));
        items.add(new ResultItem(getString(R.string.ferias_result_detalhado_lbl_UmTerco_Ferias),
                String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getVacationThird()))));
        items.add(new ResultItem("Valor Total das Férias",
                String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getVacationBase() + WorkScheduleConfig.getVacationThird()))));
        // Informar os valores do Abono Pecuniário caso a pessoa opte por ele
        if (Ferias.hasAbono) {
            // The day count is 30 minus the typed days, before absence cuts, the same figure Ferias
            // used for abonoValue.
            items.add(new ResultItem((30 - Ferias.typedDays) + " Dias de Abono", String.format("R$ %s", MainPage.moneyFormat.format(Ferias.abonoValue))));
            items.add(new ResultItem(getString(R.string.ferias_result_detalhado_lbl_UmTerco_Abono), String.format("R$ %s", MainPage.moneyFormat.format(Ferias.abonoThird))));
            items.add(new ResultItem("Valor Total do Abono Pecuniário", String.format("R$ %s",
                    MainPage.moneyFormat.format(Ferias.abonoValue + Ferias.abonoThird))));
        } else {
            items.add(new ResultItem(" 0 Dias de Abono Pecuniário", "0,00"));
        }
        // Linhas dos descontos, da 1ª parcela do 13º e do valor líquido
        items.add(new ResultItem("Desconto " + WorkScheduleConfig.getInssRate() + " INSS", "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getInssValue())));
        items.add(new ResultItem("Desconto " + WorkScheduleConfig.getIrrfRate() + " IRRF", "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfValue())));
        items.add(new ResultItem("Valor Total dos Descontos", "R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getInssValue() + WorkScheduleConfig.getIrrfValue())));
        items.add(new ResultItem(getString(R.string.ferias_result_detalhado_lbl_Parcela1_13), "R$ " + MainPage.moneyFormat.format(Ferias.thirteenthInstallment)));
        // Net pay is recomputed here as grossTotal − (INSS + IRRF) + abono + abono third + 13th
        // installment. Example: 2666.67 − 300 + 1000 + 333.33 + 0 = 3700.00.
        items.add(new ResultItem(getString(R.string.ferias_result_detalhado_lbl_Total_Liq), "R$ " + MainPage.moneyFormat.format(Ferias.grossTotal - (WorkScheduleConfig.getInssValue() + WorkScheduleConfig.getIrrfValue()) + Ferias.abonoValue + Ferias.abonoThird + Ferias.thirteenthInstallment)));
        // Criar o adaptador e adicionar a lista a ele
        ResultAdapter adapter = new ResultAdapter(Ferias_Result.this, R.layout.item_linha_nativos, items);
        // The adapter is also kept in the static Splash.adapterGrupoB, which is replaced every time this
        // list is built.
        Splash.adapterGrupoB = adapter;
        // Mostra o resultado na ListView usando o adaptador
        Lv_Vencimentos.setAdapter(adapter);

    }

    /**
     * adContainerGroup is kept in a MainPage static field, so each new result screen replaces the
     * reference.
     */
    private void findById() {

        // Layout que receberá o banner de propaganda
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);

        // Layout utilizada para mostrar o Resultado dos Vencimentos
        Lv_Vencimentos = findViewById(R.id.Listview);

    }

    // ============= Função para Lidar com o Conceito de Voltar =============
    @Override
    public void onBackPressed() {

        // Back goes to Calculos_CLT, not to the input screen. An interstitial is shown after the
        // navigation, and only if one is loaded.
        MainPage.pendingIntent = new Intent(Ferias_Result.this, Calculos_CLT.class);
        // Reaproveita a Activity se ela já estiver na pilha
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Abre a tela anterior
        startActivitySafe(Ferias_Result.this,MainPage.pendingIntent);
        // Se for liberado propaganda será mostrada
        if (WorkScheduleConfig.isAdsEnabled()) {
            // Mostra propaganda de Interstitial se tiver carregado com sucesso
            if ((Splash.interstitialAd != null) && Splash.interstitialAd.isReady()) {
                Splash.interstitialAd.showAd();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ferias_resultado); // cria o layout e adiciona a ele os componentes do XML

        // Pega a Toolbar utilizada na View
        setSupportActionBar((Toolbar) findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Procura os componentes do Layout pelo ID do XML
        findById();

        // Verifica se tem conexão e propaganda liberada para mostrar o banner
        if (MainPage.isNetworkAvailable(Ferias_Result.this)) {
            // Libera propaganda
            if (WorkScheduleConfig.isAdsEnabled()) {
                // Se o Interstitial não estiver pronto faz o carregamento da propaganda
                if ((Splash.interstitialAd != null) && !Splash.interstitialAd.isReady()) {
                    // A load starts only when an interstitial object exists but is not ready. A
                    // null interstitial is left as is.
                    AdManager.loadInterstitial(Ferias_Result.this);
                }
                // Garantir que só existe uma instância de banner de propaganda
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }
                // Carrega o anúncio de banner
                AdManager.loadBanner(Ferias_Result.this);
                // Exibe o banner
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }
            // Offline, the list stays empty and only the connection alert is shown.
            showList();
        } else { // Se não tem conexão avisa o usuário
          ConnectionAlert.show(Ferias_Result.this);
        }
    }

    // Abre a Activity somente se a Intent não for nula
    public static void startActivitySafe(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Descobrir se o botão acionado foi o de voltar para trocar a Activity
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow repeats the back-button behaviour, including the
            // interstitial.
            MainPage.pendingIntent = new Intent(Ferias_Result.this, Calculos_CLT.class);
            // Reaproveita a Activity se ela já estiver na pilha
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivitySafe(Ferias_Result.this,MainPage.pendingIntent);
            // Se for liberado propaganda será mostrada
            if (WorkScheduleConfig.isAdsEnabled()) {
                // Mostra propaganda de Interstitial se tiver carregado com sucesso
                if ((Splash.interstitialAd != null) && Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



}
