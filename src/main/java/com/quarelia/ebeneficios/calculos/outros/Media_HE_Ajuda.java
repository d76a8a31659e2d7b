/*
 * Shows four help entries, each a subtitle and message from string resources, in a ListView
 * through the shared Splash.adapterGrupoG. On creation it binds views first, because the banner
 * step uses the MainPage.adContainerGroup that findViews assigns, then, only with a connection,
 * moves the shared banner into this screen and fills the list.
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

/**
 * Ajuda da tela Media_HE: como a média das horas extras é tirada (sobre 12 meses ou sobre os
 * meses preenchidos). Voltar leva de novo a Media_HE.
 */
public class Media_HE_Ajuda extends AppCompatActivity {
    private ListView helpList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_media_he_ajuda);

        // seta a toolbar como Action Bar
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        // reconhece a ActionBar
        MainPage.actionBar = getSupportActionBar();

        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Média de Horas Extras");
            MainPage.actionBar.setSubtitle("Ajuda");
        }

        // localiza os Views
        findViews();

        // Without a network only the alert appears; no banner is attached and the list stays
        // empty.
        if (!MainPage.isNetworkAvailable(Media_HE_Ajuda.this)) {
            ConnectionAlert.show(Media_HE_Ajuda.this);
        } else {
            if (WorkScheduleConfig.isAdsEnabled()) {
                // verifica se o Banner ainda está "grudado" e remove
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }
                // Loaded before being added to this screen's LL_Banner container; the detach above
                // is needed because addView throws IllegalStateException for a view that still has
                // a parent.
                AdManager.loadBanner(Media_HE_Ajuda.this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            // inicia o preenchimento do LISTVIEW
            populateList();
        }
    }

    // ao clicar no <- da seta volta para a tela da média
    @Override
    public void onBackPressed() {
        MainPage.pendingIntent = new Intent(this, Media_HE.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP returns to an existing Media_HE and finishes this help screen, rather than
        // stacking a new copy.
        safedkStartActivity(this, MainPage.pendingIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow (android.R.id.home) takes the same path as the device Back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void populateList() {
        List<ResultItem> rows = new ArrayList<>();
        rows.add(new ResultItem(getString(R.string.media_HE_ajuda_lbl_Subtitulo1), getString(R.string.media_HE_ajuda_Msg1)));
        rows.add(new ResultItem(getString(R.string.media_HE_ajuda_lbl_Subtitulo2), getString(R.string.media_HE_ajuda_Msg2)));
        rows.add(new ResultItem(getString(R.string.media_HE_ajuda_lbl_Subtitulo3), getString(R.string.media_HE_ajuda_Msg3)));
        rows.add(new ResultItem(getString(R.string.media_HE_ajuda_lbl_Subtitulo4), getString(R.string.media_HE_ajuda_Msg4)));

        // The adapter is kept in the static Splash.adapterGrupoG, so it replaces whatever adapter
        // another screen left there.
        Splash.adapterGrupoG = new ResultAdapter(this, R.layout.item_linha_nativos, rows);
        helpList.setAdapter(Splash.adapterGrupoG);
    }

    private void findViews() {
        // Sets the shared static container, so later banner code targets this screen's LL_Banner
        // until another screen reassigns it.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        helpList = findViewById(R.id.Listview);
    }

    // inicia a Activity registrando a chamada no log do SafeDK
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored instead of being passed to startActivity; the log line is
        // written either way.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
