/*
 * Not-eligible result screen opened by Calc_2. It lists six text rows, the fourth built here from
 * twice the minimum wage, and otherwise handles only ads and navigation. onCreate binds the views,
 * sets up ads when they are enabled, builds vResult and then the list; that order matters because
 * buildItems reads vResult. Back and the toolbar home button both return to Abono_Salarial and
 * then show the interstitial if one is ready.
 */
package com.quarelia.ebeneficios.calculos.abono_salarial;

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

import adapter.TableTypeAdapter;

import model.TableType;

import util.ConnectionAlert;

public class Calc_Result2 extends AppCompatActivity {

    /* Layout */

    private String vResult;
    private ListView lvResults;

    /* Methods */

    @Override
    public void onBackPressed () {

        // Retorna
        MainPage.pendingIntent = new Intent(this, Abono_Salarial.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);
        // The interstitial is shown only after the navigation intent has been started, and only
        // when ads are on and one is already loaded.
        if (WorkScheduleConfig.isAdsEnabled()) {
            if ((Splash.interstitialAd != null) && (Splash.interstitialAd.isReady()))
                Splash.interstitialAd.showAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_calc_result2);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Tenho Direito ao Abono " + MainPage.benefitType + "?");
            MainPage.actionBar.setSubtitle("Ano Base " + WorkScheduleConfig.getSelectedBaseYear());
        }
        bindViews();

        if (MainPage.isNetworkAvailable(this)) {
            if (WorkScheduleConfig.isAdsEnabled()) {
                // A new interstitial is loaded only when the shared one exists but is not ready,
                // so an ad that is already loaded is kept for leaving the screen.
                if ((Splash.interstitialAd != null) && (!Splash.interstitialAd.isReady()))
                    AdManager.loadInterstitial(this);
                // Splash.bannerAdView is a single shared view, and Android lets a view have only
                // one parent. It is therefore detached from the previous screen's container before
                // being added to this one.
                if (Splash.bannerAdView.getParent()!=null) ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                AdManager.loadBanner(this); MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }
            // Must be set before populateList, since the fourth row is this string. Offline it
            // stays null and no list is built.
            vResult = "* Não ter GANHO mais que R$ " + MainPage.moneyFormat.format(WorkScheduleConfig.getSalarioMinimo() * 2.0) + "\nMENSAIS no período trabalhado,\nequivalente a 2 SALÁRIOS MÍNIMOS";
            populateList();
        } else ConnectionAlert.show(this);
    }

    private void bindViews() {
        // Points the shared static container at this screen's LL_Banner. The banner code in
        // onCreate adds to whatever this field holds.
        MainPage.adContainerGroup =  findViewById(R.id.LL_Banner);
        lvResults =  findViewById(R.id.Listview);
    }

	@Override public boolean onOptionsItemSelected (MenuItem item) {

        // Retorna
        switch (item.getItemId()) {
            case android.R.id.home:
                MainPage.pendingIntent = new Intent(Calc_Result2.this, Abono_Salarial.class);
                MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                safedk_Activity_startActivity(Calc_Result2.this, MainPage.pendingIntent);
                if (WorkScheduleConfig.isAdsEnabled()) {
                    if ((Splash.interstitialAd != null) && (Splash.interstitialAd.isReady()))
                        Splash.interstitialAd.showAd();
                }
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    private void populateList() {
        List<TableType> items = buildItems();
        // The adapter is kept in a static Splash field and replaced each time this screen is
        // created.
        Splash.adapterTabelas = new TableTypeAdapter(this, R.layout.item_linha_calc_result2, items);
        lvResults.setAdapter(Splash.adapterTabelas);
    }

    private List<TableType> buildItems() {
        List<TableType> items = new ArrayList<>();
        // The row order is fixed: three resource messages, the computed threshold, then two more
        // messages.
        items.add(new TableType(getString(R.string.calc_result2_Msg1)));
        items.add(new TableType(getString(R.string.calc_result2_Msg2)));
        items.add(new TableType(getString(R.string.calc_result2_Msg3)));
        items.add(new TableType(vResult));
        items.add(new TableType(getString(R.string.calc_result2_Msg5)));
        items.add(new TableType(getString(R.string.calc_result2_Msg6)));
        return items;
    }

    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        activity.startActivity(intent);
    }
}
