/*
 * Shows a fixed table of pay items, each with three "SIM"/"NÃO" flags, as a list screen with
 * optional ads, and sends the user back to Tabelas on back or Up. onCreate sets the layout and
 * binds the views, which also points MainPage's shared banner container at this screen. Then, only
 * when the network is available, it loads ads and hands the rows from buildIncidenciasRows to
 * IncidenciaAdapter. The Splash interstitial and banner and the MainPage static fields are shared,
 * so this screen takes them over from whichever screen used them last.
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

import adapter.IncidenciaAdapter;

import model.IncidenciaRow;

import util.ConnectionAlert;

/**
 * Tabela de Incidências.
 */
public class Tab_Incidencias extends AppCompatActivity {

    /**
     * Assigned in bindViews and filled in showIncidencias; it stays null until onCreate has
     * reached bindViews.
     */
    private ListView incidenciasList;

    @Override
    public void onBackPressed() {
        // Overwrites the shared MainPage intent. FLAG_ACTIVITY_CLEAR_TOP finishes the activities
        // above an existing Tabelas, this one included, rather than stacking a new copy. The
        // default back handling is not called, so the flag alone closes this screen.
        MainPage.pendingIntent = new Intent(Tab_Incidencias.this, Tabelas.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivitySafely(Tab_Incidencias.this, MainPage.pendingIntent);
        // An ad shows only when ads are enabled, the shared instance exists and it has finished
        // loading; in every other case navigation happens with no ad.
        if (WorkScheduleConfig.isAdsEnabled())
            if (Splash.interstitialAd != null)
                if (Splash.interstitialAd.isReady()) Splash.interstitialAd.showAd();
    }

    /**
     * Logs a fixed debug line first, then starts the intent from the given activity. A null intent
     * returns early, so nothing is started. Both back paths call it with the freshly built Tabelas
     * intent.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return; // evita crash se intent for nulo

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById calls below, including those in bindViews, need this layout to be set
        // first.
        setContentView(R.layout.act_tab_incidencias);

        final Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        // The bar is kept in MainPage's shared field, and the Up arrow enabled here is handled in
        // onOptionsItemSelected.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Order matters: the ads block adds the banner to the container assigned here, and
        // showIncidencias uses incidenciasList.
        bindViews();

        // Offline, the alert is shown and the list stays empty, even though the rows are built in
        // code.
        if (MainPage.isNetworkAvailable(Tab_Incidencias.this)) {
            if (WorkScheduleConfig.isAdsEnabled()) {
                // A reload starts only for an existing interstitial that is not yet ready, so an
                // ad that has loaded is kept for the back paths.
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
                    AdManager.loadInterstitial(Tab_Incidencias.this);
                }

                // Android does not allow adding a view that already has a parent, so the banner is
                // first removed from whatever container it was placed in last.
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }

                AdManager.loadBanner(Tab_Incidencias.this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            showIncidencias();
        } else {
            ConnectionAlert.show(Tab_Incidencias.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The Up arrow repeats the back-press path and returns true to mark the item handled; any
        // other item falls through to the default implementation.
        if (itemId == android.R.id.home) {
            MainPage.pendingIntent = new Intent(Tab_Incidencias.this, Tabelas.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivitySafely(Tab_Incidencias.this, MainPage.pendingIntent);
            if (WorkScheduleConfig.isAdsEnabled())
                if (Splash.interstitialAd != null)
                    if (Splash.interstitialAd.isReady()) Splash.interstitialAd.showAd();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Exibe a lista completa de incidências.
     */
    private void showIncidencias() {
        // Each call builds a new row list, and the adapter inflates item_linha_incidencia for
        // every row.
        final List<IncidenciaRow> rows = buildIncidenciasRows();
        final IncidenciaAdapter adapter = new IncidenciaAdapter(Tab_Incidencias.this, R.layout.item_linha_incidencia, rows);
        incidenciasList.setAdapter(adapter);
    }

    /**
     * Cria a lista de incidências.
     */
    private List<IncidenciaRow> buildIncidenciasRows() {
        // Each row is a label followed by three strings, each "SIM" or "NÃO". The adapter shows
        // rows in insertion order, so moving a line here moves it on screen. No blank rows are
        // appended at the end.
        final List<IncidenciaRow> rows = new ArrayList<>();
        rows.add(new IncidenciaRow("Salários", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Salário Educação", "NÃO", "NÃO", "SIM"));
        rows.add(new IncidenciaRow("Salário Família", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Salário Maternidade", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Adicional de Insalubridade", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Adicional de Periculosidade", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Adicional de Transferência", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Adicional Noturno", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Adicional 1/3 de Férias Indenizadas", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Adicional 1/3, Abono Pecuniário", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Adicional 1/3 de Férias Indenizadas", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Alimentação", "SIM", "SIM", "NÃO"));
        rows.add(new IncidenciaRow("Programa Alimentação aprovada MTE", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Bolsa de Estudos", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Bolsa de Estudos para a Estagiário", "SIM", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Horas Extras ou Extraordinárias", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Descanso Semanal Remunerado (DSR)", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Prêmio de Produção", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Gorjetas", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Gratificação", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Habitação", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Auxílio Enfermidade (primeiros 15 dias)", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Aviso Prévio Trabalhado", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Aviso Prévio Indenizado", "NÃO", "SIM", "NÃO"));
        rows.add(new IncidenciaRow("1ª Parcela do 13º salário", "NÃO", "SIM", "NÃO"));
        rows.add(new IncidenciaRow("2ª Parcela do 13º salário", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("13º Salário pago na rescisão", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Férias gozadas normalmente", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Abono Pecuniário", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Adicional 1/3 de Férias", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Férias Vencidas Indenizadas", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Férias Proporcionais Indenizadas", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Média de Horas Extras / DSR", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Complemento de Auxílio Maternidade", "NÃO", "NÃO", "SIM"));
        rows.add(new IncidenciaRow("Diárias para Viagens (até 50% do salário)", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Diárias para Viagens (acima de 50% do salário)", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Estagiários", "NÃO", "NÃO", "SIM"));
        rows.add(new IncidenciaRow("Participação nos Lucros e Resultados (PLR)", "NÃO", "NÃO", "SIM"));
        rows.add(new IncidenciaRow("Abono", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Média de Comissões, Ad. 1/3, Férias", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("13º Salário Indenizado", "SIM", "SIM", "NÃO"));
        rows.add(new IncidenciaRow("Indenização Adicional - Lei 7238/84 - Art. 9º", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Multa prevista no § 8 do Artigo 477 CLT", "NÃO", "NÃO", "SIM"));
        rows.add(new IncidenciaRow("Indenização por Tempo de Serviço", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Indenização Complementar - Art. 479 CLT", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Indenização do 13º Salário (Enunciado 148 TST", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Prêmios", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Quebra de Caixa", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Reembolso de Quilometragem", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Comissões", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Média de Comissões / Férias", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Média de Comissões / 13º Salário", "SIM", "SIM", "SIM"));
        rows.add(new IncidenciaRow("Média de Comissões / Aviso Prévio", "SIM", "SIM", "NÃO"));
        rows.add(new IncidenciaRow("Média de Comissões / Abono Pecuniário", "NÃO", "NÃO", "SIM"));
        rows.add(new IncidenciaRow("Vale Transporte", "NÃO", "NÃO", "NÃO"));
        rows.add(new IncidenciaRow("Uniformes e Vestimentas do Trabalho", "NÃO", "NÃO", "NÃO"));
        return rows;
    }

    /**
     * Relaciona os componentes do layout com as variáveis da classe.
     */
    private void bindViews() {
        // Points MainPage's shared banner container at this screen's LL_Banner, which onCreate
        // fills when ads are enabled.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        incidenciasList = findViewById(R.id.Listview);
    }
}
