/*
 * Shows five question-and-answer pairs about gross and net salary, with a generic footer message,
 * among the specific CLT doubt screens. onCreate sets the toolbar, binds the list and the shared
 * MainPage banner container, and shows the footer. With a network it then loads ads and fills the
 * list; offline it shows ConnectionAlert and the list stays empty. Leaving by back or the up arrow
 * reopens Duvidas_Especif_CLT with CLEAR_TOP and shows the interstitial if one is ready. Ads and
 * the adapter are static fields on Splash shared with the sibling screens.
 */
package com.quarelia.ebeneficios.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Duvidas_Especif_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;
import com.safedk.android.utils.Logger;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import model.ResultItem;

import util.ConnectionAlert;

import adapter.ResultAdapter;

public class Duvidas_Especif_SL extends AppCompatActivity {
    private ListView listView;

    private void populateList() {
        List<ResultItem> items = buildItems();
        // Stored in Splash.adapterGrupoG, so this overwrites any adapter that a sibling screen
        // left there. Rows use the drawable row layout.
        Splash.adapterGrupoG = new ResultAdapter(this, R.layout.item_linha_nativos_com_drawable, items);
        listView.setAdapter(Splash.adapterGrupoG);
    }

    private List<ResultItem> buildItems() {
        // Five pairs of subtitle and answer resources. The order of the adds is the order shown on
        // screen.
        List<ResultItem> list = new ArrayList<>();

        list.add(new ResultItem(getString(R.string.duvidas_especif_SL_lbl_Subtitulo1), getString(R.string.duvidas_especif_SL_Msg1)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_SL_lbl_Subtitulo2), getString(R.string.duvidas_especif_SL_Msg2)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_SL_lbl_Subtitulo3), getString(R.string.duvidas_especif_SL_Msg3)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_SL_lbl_Subtitulo4), getString(R.string.duvidas_especif_SL_Msg4)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_SL_lbl_Subtitulo5), getString(R.string.duvidas_especif_SL_Msg5)));

        return list;
    }

    private void bindViews() {	//*** Bind OsViews no Layout em suas respectivas variáveis
        // The MainPage static must point at this layout's container before the banner is added in
        // onCreate.
        MainPage.adContainerGroup = findViewById (R.id.LL_Banner);
        listView = findViewById(R.id.Listview);
    }

    @Override
    public void onBackPressed (){		//*** Chama a página anterior ao clicar no botão Voltar, em vez de sair do aplicativo

        // Super is not called, so back does not simply finish this screen. CLEAR_TOP closes the
        // activities above Duvidas_Especif_CLT if it is already in the task.
        MainPage.pendingIntent = new Intent(this, Duvidas_Especif_CLT.class);
        MainPage.pendingIntent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
        startActivitySafely(this, MainPage.pendingIntent);

        if (WorkScheduleConfig.isAdsEnabled()) {
            // Only a fully loaded interstitial is shown; the load is started in onCreate.
            if (Splash.interstitialAd != null && (Splash.interstitialAd.isReady())) { Splash.interstitialAd.showAd(); }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_menu);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        // Valid only after setSupportActionBar; the null check skips titles if no bar is
        // available.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) { MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        MainPage.actionBar.setTitle("Dúvidas CLT Específicas");
        MainPage.actionBar.setSubtitle("Salário Bruto e Líquido"); }

        bindViews();  //************************************************************* Bind dos elementos presentes no Layout

        //**************************************************** Rodape inferior informativo
        TextView lblMsg = findViewById(R.id.lbl_Msg);	//Configura o rodapé informativo da tela
        // The footer is set before the network check and shows even offline.
        lblMsg.setText(getString(R.string.duvidas_especif_lbl_Msg_Generica));
        lblMsg.setVisibility(View.VISIBLE);

        if ((MainPage.isNetworkAvailable(this))) {//** ****************************************** SE EXISTE CONEXÃO COM A INTERNET

            if (WorkScheduleConfig.isAdsEnabled()) {
                // Requests a load only when an interstitial exists but is not yet ready.
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) { AdManager.loadInterstitial(this); }

                // The shared banner may still be attached to another screen's container, and
                // Android refuses a second parent, so it is removed first.
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup)Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }
                AdManager.loadBanner(this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }
            // Reached only when online; otherwise the list is left without an adapter.
            populateList();                                        //************ INICIA A CONFIGURAÇÃO E PREENCHIMENTO DO LIST VIEW

        }else{//* SE NÃO EXISTE CONEXÃO COM A INTERNET
            ConnectionAlert.show(this);//**************** ALERTA SOBRE CONEXÃO COM A INTERNET *******************
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handles only the up arrow, repeating the back navigation, and returns true to consume
        // it.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(this, Duvidas_Especif_CLT.class);
            MainPage.pendingIntent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
            startActivitySafely(this, MainPage.pendingIntent);

            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null && (Splash.interstitialAd.isReady())) { Splash.interstitialAd.showAd(); }
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs a fixed debug line, then starts the activity unless the intent is null.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
