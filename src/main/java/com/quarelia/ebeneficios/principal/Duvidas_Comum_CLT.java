/*
 * Shows a fixed list of fifteen common CLT questions, each a title and answer read from string
 * resources, in the shared act_menu layout. onCreate sets up the toolbar and binds the views. When
 * a network is available it prepares the ads and fills the list. Offline it only shows
 * ConnectionAlert and leaves the list empty. Leaving through Back or the toolbar Up arrow returns
 * to MainPage, then shows the interstitial if ads are enabled and one is ready.
 */
package com.quarelia.ebeneficios.principal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import adapter.ResultAdapter;

import model.ResultItem;

import util.ConnectionAlert;

public class Duvidas_Comum_CLT extends AppCompatActivity {
    private ListView listView;

    @Override
    public void onBackPressed() {
        // Follows the same steps as the Up-arrow branch in onOptionsItemSelected, without calling
        // super.
        MainPage.pendingIntent = new Intent(this, MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
        //********************** Exibe Intersticial Ad **********************
        if (WorkScheduleConfig.isAdsEnabled()) {
            // showAd runs only after the ready check, so no ad is shown while loading is
            // unfinished or has failed.
            if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) { Splash.interstitialAd.showAd(); }
        }
        //********************** FIM Exibe Intersticial Ad **********************
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_menu);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Dúvidas CLT Comuns");
            MainPage.actionBar.setSubtitle("Trabalhista");
        }
        bindViews();

        if (!MainPage.isNetworkAvailable(this)) { ConnectionAlert.show(this); }
        else {
            //********************** Ads **********************
            if (WorkScheduleConfig.isAdsEnabled()) {
                // A new interstitial is requested only when the shared one exists but is not
                // ready, so an ad already loaded on an earlier screen is reused.
                if (Splash.interstitialAd != null) { if (!Splash.interstitialAd.isReady()) { AdManager.loadInterstitial(this); } }
                // The banner is one shared view. It is detached from the previous screen's
                // container first, since Android refuses to add a view that already has a parent.
                if (Splash.bannerAdView.getParent() != null) { ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView); }
                AdManager.loadBanner(this); // Carrega o Banner Ad
                // Depends on bindViews having pointed adContainerGroup at this screen's LL_Banner.
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }
            //********************* FIM Ads ********************
            loadItems();
        }
   }

    private void bindViews() {
        // adContainerGroup is a shared static, so each screen that hosts the banner points it at
        // its own container.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        listView = findViewById(R.id.Listview);
    }

    private void loadItems() {
        List<ResultItem> listItems = buildItems();
        // The adapter is also kept in the static Splash.adapterGrupoG, and the list uses that same
        // instance.
        ResultAdapter adapter = (ResultAdapter) (Splash.adapterGrupoG = new ResultAdapter(this, R.layout.item_linha_nativos, listItems));
        listView.setAdapter(adapter);
    }

    /**
     * Subtitle and message resources are paired by the same number from 1 to 15, and the order of
     * the lines is the display order. Adding a question needs both strings and one more line here.
     */
    private List<ResultItem> buildItems() {
        List<ResultItem> items = new ArrayList<>();

        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo1), getString(R.string.duvidas_CLT_lbl_Msg1)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo2), getString(R.string.duvidas_CLT_lbl_Msg2)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo3), getString(R.string.duvidas_CLT_lbl_Msg3)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo4), getString(R.string.duvidas_CLT_lbl_Msg4)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo5), getString(R.string.duvidas_CLT_lbl_Msg5)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo6), getString(R.string.duvidas_CLT_lbl_Msg6)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo7), getString(R.string.duvidas_CLT_lbl_Msg7)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo8), getString(R.string.duvidas_CLT_lbl_Msg8)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo9), getString(R.string.duvidas_CLT_lbl_Msg9)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo10), getString(R.string.duvidas_CLT_lbl_Msg10)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo11), getString(R.string.duvidas_CLT_lbl_Msg11)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo12), getString(R.string.duvidas_CLT_lbl_Msg12)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo13), getString(R.string.duvidas_CLT_lbl_Msg13)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo14), getString(R.string.duvidas_CLT_lbl_Msg14)));
        items.add(new ResultItem(getString(R.string.duvidas_CLT_lbl_Subtitulo15), getString(R.string.duvidas_CLT_lbl_Msg15)));

        return items;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles Up here and returns true so that super does not handle it as well. Any other
        // item goes to super.
        if (item.getItemId() == android.R.id.home) {
            MainPage.pendingIntent = new Intent(this, MainPage.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);
            //********************** Exibe Intersticial Ad **********************
            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) { Splash.interstitialAd.showAd(); }
            }
            //********************** FIM Exibe Intersticial Ad **********************
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
