/*
 * Shows a fixed list of eight question-and-answer pairs about the salary bonus inside the shared
 * act_menu layout. Both the back key and the toolbar up arrow reopen Abono_Salarial. onCreate sets
 * up the toolbar and binds the views. Only when MainPage reports a network does it prepare ads and
 * fill the list; offline, it shows ConnectionAlert and the list stays empty. The action bar,
 * banner container and pending intent are static fields on MainPage, so each screen that opens
 * overwrites them.
 */
package com.quarelia.ebeneficios.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Abono_Salarial;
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

public class Duvidas_Abono_Salarial extends AppCompatActivity {
    private ListView listView;

    private void populateList() {
        // Rows are rebuilt on every call and shown with the item_linha_nativos row layout. Unlike
        // the sibling screens, this adapter stays local and is not stored in Splash.
        List<ResultItem> items = buildItems();
        ResultAdapter adapter = new ResultAdapter(this, R.layout.item_linha_nativos, items);
        listView.setAdapter(adapter);
    }

    private List<ResultItem> buildItems() {
        // Each pair is a subtitle string and its answer string taken from resources. The order of
        // the adds is the order on screen, so a new pair goes where it should appear.
        List<ResultItem> list = new ArrayList<>();

        list.add(new ResultItem(getString(R.string.duvidas_Abono_lbl_Subtitulo1), getString(R.string.duvidas_Abono_lbl_Msg1)));
        list.add(new ResultItem(getString(R.string.duvidas_Abono_lbl_Subtitulo2), getString(R.string.duvidas_Abono_lbl_Msg2)));
        list.add(new ResultItem(getString(R.string.duvidas_Abono_lbl_Subtitulo3), getString(R.string.duvidas_Abono_lbl_Msg3)));
        list.add(new ResultItem(getString(R.string.duvidas_Abono_lbl_Subtitulo4), getString(R.string.duvidas_Abono_lbl_Msg4)));
        list.add(new ResultItem(getString(R.string.duvidas_Abono_lbl_Subtitulo5), getString(R.string.duvidas_Abono_lbl_Msg5)));
        list.add(new ResultItem(getString(R.string.duvidas_Abono_lbl_Subtitulo6), getString(R.string.duvidas_Abono_lbl_Msg6)));
        list.add(new ResultItem(getString(R.string.duvidas_Abono_lbl_Subtitulo7), getString(R.string.duvidas_Abono_lbl_Msg7)));
        list.add(new ResultItem(getString(R.string.duvidas_Abono_lbl_Subtitulo8), getString(R.string.duvidas_Abono_lbl_Msg8)));

        return list;
    }

    private void bindViews() {	//*** Bind OsViews no Layout em suas respectivas variáveis
        // The container is a MainPage static, so it must be rebound here before onCreate adds the
        // banner. Otherwise the banner would land in the previous screen's container.
        MainPage.adContainerGroup = findViewById (R.id.LL_Banner);
        listView = findViewById(R.id.Listview);
    }

    @Override
    public void onBackPressed (){		//*** Chama a página anterior ao clicar no botão Voltar, em vez de sair do aplicativo
        // Super is not called, so the screen is not simply finished. Instead Abono_Salarial is
        // launched with CLEAR_TOP, which closes everything above it, this screen included, if it
        // is already in the task.
        MainPage.pendingIntent = new Intent(this, Abono_Salarial.class);
        MainPage.pendingIntent.setFlags(Intent. FLAG_ACTIVITY_CLEAR_TOP);
        startActivitySafely(this, MainPage.pendingIntent);

        if (WorkScheduleConfig.isAdsEnabled()) {
            // The interstitial is shown only if already loaded; it is loaded in onCreate, not
            // here.
            if (Splash.interstitialAd != null && (Splash.interstitialAd.isReady())) { Splash.interstitialAd.showAd(); }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_menu);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        // setSupportActionBar has to run before getSupportActionBar, and the null check skips the
        // title setup when no bar is returned.
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) { MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Dúvidas e Respostas");
            MainPage.actionBar.setSubtitle("Abono Salarial"); }

        bindViews();  //************************************************************* Bind dos elementos presentes no Layout

        if ((MainPage.isNetworkAvailable(this))) {//** ****************************************** SE EXISTE CONEXÃO COM A INTERNET

            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) { AdManager.loadInterstitial(this); }

                // The banner is one view shared across screens, and Android rejects adding a view
                // that still has a parent. It is therefore detached from the previous screen
                // first.
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup)Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }
                AdManager.loadBanner(this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
        }

        // Offline, the else branch runs instead and the ListView never receives an adapter.
        populateList();                                        //************ INICIA A CONFIGURAÇÃO E PREENCHIMENTO DO LIST VIEW

        }else{//* SE NÃO EXISTE CONEXÃO COM A INTERNET
            ConnectionAlert.show(this);//**************** ALERTA SOBRE CONEXÃO COM A INTERNET *******************
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled, with the same steps as onBackPressed. Returning true marks
        // it consumed; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(this, Abono_Salarial.class);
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
     * Logs a fixed debug line through Logger and then starts the activity. A null intent is logged
     * but not started.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
