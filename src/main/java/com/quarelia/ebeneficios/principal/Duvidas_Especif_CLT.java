/*
 * Shows a three-entry menu of specific CLT topics and opens the info screen for the chosen one.
 * onCreate sets up the toolbar. Only when a network is available does it show the shared banner,
 * fill the list, call RemoteConfigApplier.applyToTaxSettings and attach the click listener.
 * Offline the list stays empty and no message is shown. A click finds the entry by the text in its
 * txt_Opcao view, checks the network again and starts the matching activity with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.quarelia.ebeneficios.principal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.info.Duvidas_Especif_Ferias;
import com.quarelia.ebeneficios.info.Duvidas_Especif_Rescisao;
import com.quarelia.ebeneficios.info.Duvidas_Especif_SL;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import adapter.MenuAdapter;

import model.MenuEntry;

import app.labor.RemoteConfigApplier;

/**
 * Menu of specific CLT questions. Each entry opens the matching info screen in
 * com.quarelia.ebeneficios.info.
 */
public class Duvidas_Especif_CLT extends AppCompatActivity {
    private ListView listView;

    @Override
    public void onBackPressed() {
        // Plays the click sound, then returns to MainPage without calling super. Unlike the
        // common-questions screen, no interstitial is shown here.
        MainPage.playSound(this, R.raw.click);
        MainPage.pendingIntent = new Intent(this, MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_menu);
        setSupportActionBar(findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Dúvidas CLT Específicas");
            MainPage.actionBar.setSubtitle("Trabalhista");
        }
        bindViews();

        if (MainPage.isNetworkAvailable(this)) {
            //********************** Ads **********************
            if (WorkScheduleConfig.isAdsEnabled()) {
                // The shared banner is detached from its previous parent before being added here,
                // since a view can have only one parent. No interstitial is loaded on this screen.
                if (Splash.bannerAdView.getParent() != null) { ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView); }
                AdManager.loadBanner(this); // Carrega o Banner Ad
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }
            //********************* FIM Ads ********************
            loadMenu();
            // Runs only on an online start, after the menu is filled and before the click listener
            // is attached.
            RemoteConfigApplier.applyToTaxSettings();
            setupItemClickListener();
        }
    }

    private void bindViews() {
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        listView = findViewById(R.id.Listview);
    }

    private void loadMenu() {
        List<MenuEntry> menuItems = buildMenuItems();
        MenuAdapter adapter = new MenuAdapter(this, R.layout.item_linha_menu, menuItems);
        listView.setAdapter(adapter);
    }

    private List<MenuEntry> buildMenuItems() {
        List<MenuEntry> items = new ArrayList<>();
        // All entries use the same info icon. The label strings are also the values
        // onMenuItemClicked compares against, so their order here affects only the display order.
        items.add(new MenuEntry(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_48x48_info, null), getString(R.string.duvidas_especif_menu_btn_1)));
        items.add(new MenuEntry(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_48x48_info, null), getString(R.string.duvidas_especif_menu_btn_2)));
        items.add(new MenuEntry(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_48x48_info, null), getString(R.string.duvidas_especif_menu_btn_3)));
        return items;
    }

    private void setupItemClickListener() {
        listView.setOnItemClickListener((adapterView, view, position, id) -> onMenuItemClicked(adapterView, view, position, id));
    }

    private void onMenuItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
        MainPage.playSound(this, R.raw.click);
        // The entry is identified by the row's text rather than by position, so reordering
        // buildMenuItems does not change which screen each label opens.
        String opcaoSelecionada = ((TextView) view.findViewById(R.id.txt_Opcao)).getText().toString();

        // Menu Dúvidas Específicas CLT
        if (opcaoSelecionada.equals(getString(R.string.duvidas_especif_menu_btn_1))) {
            MainPage.playSound(this, R.raw.click);
            // The network is checked again at click time, since the connection may have dropped
            // after onCreate. Offline, a short toast is shown instead of opening the screen.
            if (!MainPage.isNetworkAvailable(this)) { Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show(); }
                else { MainPage.pendingIntent = new Intent(this, Duvidas_Especif_Rescisao.class);
                       MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                       startActivity(MainPage.pendingIntent); }
        }

        // The three checks are separate ifs, so at most one of them matches as long as the three
        // labels differ.
        if (opcaoSelecionada.equals(getString(R.string.duvidas_especif_menu_btn_2))) {
            MainPage.playSound(this, R.raw.click);
            if (!MainPage.isNetworkAvailable(this)) { Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show(); }
                else { MainPage.pendingIntent = new Intent(this, Duvidas_Especif_SL.class);
                       MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                       startActivity(MainPage.pendingIntent); }
        }

        if (opcaoSelecionada.equals(getString(R.string.duvidas_especif_menu_btn_3))) {
            MainPage.playSound(this, R.raw.click);
            if (!MainPage.isNetworkAvailable(this)) { Toast.makeText(this, R.string.app_msg_internet, Toast.LENGTH_SHORT).show(); }
                else { MainPage.pendingIntent = new Intent(this, Duvidas_Especif_Ferias.class);
                       MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                       startActivity(MainPage.pendingIntent); }
        }
    }
}
