/*
 * Lists the 13th-salary results from Decimo_Terceiro as six label/value rows in a ListView. Values
 * are read from WorkScheduleConfig and from Decimo_Terceiro's two static installment fields, so
 * they are current only after a successful calculation there. onCreate sets the toolbar title,
 * binds the views, handles the shared banner and interstitial ads and then builds the list. Back
 * and Up return to Calculos_CLT and show a loaded interstitial when ads are enabled.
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

import adapter.ResultAdapter;

import model.ResultItem;

import util.ConnectionAlert;

public class Decimo_Terceiro_Result extends AppCompatActivity {

    //**********************************
    //CONFIGURANDO LISTBOX
    //**********************************
    private ListView resultList;

    @Override
    public void onBackPressed() {
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);

        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null) {
                if (Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resultado);

        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("13º Salário");
            MainPage.actionBar.setSubtitle("Resultado");
        }

        findViews();

        // Offline, only the connection alert is shown; no adapter is set, so the list stays empty.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            // Carregar anúncios e exibir o banner
            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null) {
                    if (Splash.interstitialAd.isReady()) {
                    } else {
                        AdManager.loadInterstitial(this);
                    }
                }

                // The shared banner view is detached from any previous screen's container first,
                // because Android refuses to add a view that already has a parent.
                if (Splash.bannerAdView.getParent() != null)
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                AdManager.loadBanner(this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            showResults();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow enabled in onCreate repeats the back navigation and ad display. Returning
        // true marks the event as handled.
        if (id == android.R.id.home) {
            MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            safedk_Activity_startActivity(this, MainPage.pendingIntent);

            if (WorkScheduleConfig.isAdsEnabled()) {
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

    private void findViews() {
        // Points the shared MainPage.adContainerGroup at this layout's LL_Banner, which the banner
        // code in onCreate relies on.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        resultList = findViewById(R.id.Listview);
    }

    private void showResults() {
        List<ResultItem> opcoes = buildItems();
        // The adapter is stored in the static Splash.adapterGrupoG, replacing any adapter another
        // screen left there. Each row uses the item_linha_nativos layout.
        Splash.adapterGrupoG = new ResultAdapter(this, R.layout.item_linha_nativos, opcoes);
        resultList.setAdapter(Splash.adapterGrupoG);
    }

    /**
     * Rows are added in a fixed order: proportional gross salary, first installment, second
     * installment, INSS, IRRF and net amount. Each amount gets the money format and an "R$ "
     * prefix.
     */
    private List<ResultItem> buildItems() {
        List<ResultItem> retorno = new ArrayList<>();
        String rotulo;
        String resultado;

        // Label 1
        rotulo = getString(R.string.decimo_ter_result_lbl_texto1);
        resultado = String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getSalary()));
        retorno.add(new ResultItem(rotulo, resultado));

        // Label 2
        rotulo = getString(R.string.decimo_ter_result_lbl_texto2);
        resultado = String.format("R$ %s", MainPage.moneyFormat.format(Decimo_Terceiro.firstInstallment));
        retorno.add(new ResultItem(rotulo, resultado));

        // Label 3
        rotulo = getString(R.string.decimo_ter_result_lbl_texto3);
        resultado = String.format("R$ %s", MainPage.moneyFormat.format(Decimo_Terceiro.secondInstallment));
        retorno.add(new ResultItem(rotulo, resultado));

        // Label 4
        rotulo = String.format("%s%s", WorkScheduleConfig.getInssRate(), getString(R.string.decimo_ter_result_lbl_texto4));
        resultado = String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getInssValue()));
        retorno.add(new ResultItem(rotulo, resultado));

        // Label 5
        rotulo = String.format("%s%s", WorkScheduleConfig.getIrrfRate(), getString(R.string.decimo_ter_result_lbl_texto5));
        resultado = String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfValue()));
        retorno.add(new ResultItem(rotulo, resultado));

        // Label 6
        rotulo = getString(R.string.decimo_ter_result_lbl_texto6);
        resultado = String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getNetAmount()));
        retorno.add(new ResultItem(rotulo, resultado));

        return retorno;
    }


    /**
     * Writes a debug log line, then starts the activity; a null intent returns without starting
     * anything.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {return;}
        activity.startActivity(intent);
    }
}
