/*
 * Lists thirteen question-and-answer pairs about contract termination, with a generic footer
 * message, as one of the specific CLT doubt screens. In onCreate, the order is toolbar, view
 * binding and footer. After that, only with a network, it loads ads and builds the list; without
 * one, it shows ConnectionAlert and the list stays empty. Back and the up arrow both launch
 * Duvidas_Especif_CLT with CLEAR_TOP and then show the shared interstitial if it is ready. The
 * banner view, interstitial and adapter all live in static fields on Splash, so they carry over
 * between screens and each new screen overwrites them.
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

public class Duvidas_Especif_Rescisao  extends AppCompatActivity {
    private ListView listView;

    private void populateList() {
        List<ResultItem> items = buildItems();
        // The adapter is kept in the shared Splash.adapterGrupoG, replacing whatever a sibling
        // screen stored there. Rows use the drawable variant of the row layout.
        Splash.adapterGrupoG = new ResultAdapter(this, R.layout.item_linha_nativos_com_drawable, items);
        listView.setAdapter(Splash.adapterGrupoG);
    }

    private List<ResultItem> buildItems() {
        // Thirteen pairs in display order; each row needs both a subtitle and a message resource.
        List<ResultItem> list = new ArrayList<>();

        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo1), getString(R.string.duvidas_especif_Rescisao_Msg1)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo2), getString(R.string.duvidas_especif_Rescisao_Msg2)));
        // The third answer is joined from three resources with plain concatenation and no
        // separator. Msg3_1, Msg3_2 and Msg3_3 therefore appear as one continuous text, and any
        // spacing must live inside the strings themselves.
        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo3), getString(R.string.duvidas_especif_Rescisao_Msg3_1) + getString(R.string.duvidas_especif_Rescisao_Msg3_2) + getString(R.string.duvidas_especif_Rescisao_Msg3_3)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo4), getString(R.string.duvidas_especif_Rescisao_Msg4)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo5), getString(R.string.duvidas_especif_Rescisao_Msg5)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo6), getString(R.string.duvidas_especif_Rescisao_Msg6)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo7), getString(R.string.duvidas_especif_Rescisao_Msg7)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo8), getString(R.string.duvidas_especif_Rescisao_Msg8)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo9), getString(R.string.duvidas_especif_Rescisao_Msg9)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo10), getString(R.string.duvidas_especif_Rescisao_Msg10)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo11), getString(R.string.duvidas_especif_Rescisao_Msg11)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo12), getString(R.string.duvidas_especif_Rescisao_Msg12)));
        list.add(new ResultItem(getString(R.string.duvidas_especif_Rescisao_lbl_Subtitulo13), getString(R.string.duvidas_especif_Rescisao_Msg13)));


        return list;
    }

    private void bindViews() {	//*** Bind OsViews no Layout em suas respectivas variáveis
        // Reassigning the shared static here is what makes the banner land in this screen's
        // layout. onCreate depends on this running first.
        MainPage.adContainerGroup = findViewById (R.id.LL_Banner);
        listView = findViewById(R.id.Listview);

    }

    @Override
    public void onBackPressed (){		//*** Chama a página anterior ao clicar no botão Voltar, em vez de sair do aplicativo

        // Super is not called. The CLT screen is started with CLEAR_TOP, which removes this screen
        // if the target sits below it in the task.
        MainPage.pendingIntent = new Intent(this, Duvidas_Especif_CLT.class);
        MainPage.pendingIntent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
        startActivitySafely(this, MainPage.pendingIntent);

        if (WorkScheduleConfig.isAdsEnabled()) {
            // Shows only an interstitial that finished loading. Loading is triggered in onCreate
            // on the connected path.
            if (Splash.interstitialAd != null && (Splash.interstitialAd.isReady())) { Splash.interstitialAd.showAd(); }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_menu);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        // This must follow setSupportActionBar, or no bar would be returned. The null guard skips
        // the title setup in that case.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) { MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Dúvidas Específicas CLT");
            MainPage.actionBar.setSubtitle("Rescisão Contratual"); }

        bindViews();  //************************************************************* Bind dos elementos presentes no Layout

        //**************************************************** Rodape inferior informativo
        TextView lblMsg = findViewById(R.id.lbl_Msg);	//Configura o rodapé informativo da tela
        // The footer is made visible before the network check, so it shows both online and
        // offline.
        lblMsg.setText(getString(R.string.duvidas_especif_lbl_Msg_Generica));
        lblMsg.setVisibility(View.VISIBLE);

        if ((MainPage.isNetworkAvailable(this))) {//** ****************************************** SE EXISTE CONEXÃO COM A INTERNET

            if (WorkScheduleConfig.isAdsEnabled()) {
                // A load is asked for only when the interstitial object exists and is not yet
                // ready.
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) { AdManager.loadInterstitial(this); }

                // The banner is a single shared view. Adding it while it is still attached
                // elsewhere would throw, so it is detached first.
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup)Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }
                // The banner load is requested before the view is placed into this screen's
                // container.
                AdManager.loadBanner(this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            // On the offline branch this never runs, so the list has no adapter.
            populateList();                                        //************ INICIA A CONFIGURAÇÃO E PREENCHIMENTO DO LIST VIEW

        }else{//* SE NÃO EXISTE CONEXÃO COM A INTERNET
            ConnectionAlert.show(this);//**************** ALERTA SOBRE CONEXÃO COM A INTERNET *******************
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar up arrow is handled, with the same steps as back. true consumes the
        // event; other items go to the superclass.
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
     * Logs a fixed debug line; a null intent returns early without starting anything.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
