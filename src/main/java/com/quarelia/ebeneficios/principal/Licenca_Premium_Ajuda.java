/*
 * Sets up the toolbar title, points MainPage.adContainerGroup at this layout's LL_Banner and, when
 * online with ads enabled, moves the shared banner into it; the screen has no other logic.
 */
package com.quarelia.ebeneficios.principal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;

import ads.AdManager;
import app.schedule.WorkScheduleConfig;
import util.ConnectionAlert;

/**
 * Help page on the premium subscription (Licenca_Premium btn_Info): monthly or annual, no ads,
 * the features it opens. Back and Up return to Licenca_Premium.
 */
public class Licenca_Premium_Ajuda extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        MainPage.pendingIntent = new Intent(this, Licenca_Premium.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP reuses an existing Licenca_Premium and finishes this screen instead of opening
        // another copy.
        startActivity(MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_licenca_premium_ajuda);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Licença Premium");
            MainPage.actionBar.setSubtitle("Ajuda");
        }
        // Must be set before the banner code below, which adds the banner to this shared static
        // container.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);

        if (!MainPage.isNetworkAvailable(this)) { ConnectionAlert.show(this); }
        else if (WorkScheduleConfig.isAdsEnabled()) {
            // The shared banner may still sit in the previous screen's container; addView throws
            // IllegalStateException on a view that has a parent, so it is detached first.
            if (Splash.bannerAdView.getParent() != null) { ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView); }
            AdManager.loadBanner(this);
            MainPage.adContainerGroup.addView(Splash.bannerAdView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the toolbar Up arrow through onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
