/*
 * Screen that shows the act_privacidade layout with a banner ad slot, and returns to Sobre on back
 * or the toolbar up button. It shares the static ad and navigation fields of MainPage and Splash
 * with the other screens. Ads load only when online and enabled; offline it shows ConnectionAlert.
 */
package com.quarelia.ebeneficios.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;

import ads.AdManager;
import app.schedule.WorkScheduleConfig;
import util.ConnectionAlert;

public class Privacidade extends AppCompatActivity {

	@Override
	public void onBackPressed() {
		MainPage.pendingIntent = new Intent(Privacidade.this, Sobre.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(MainPage.pendingIntent);
		if (WorkScheduleConfig.isAdsEnabled() && Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
			Splash.interstitialAd.showAd();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_privacidade);
		setSupportActionBar((Toolbar) findViewById(R.id.Toolbar));
		MainPage.actionBar = getSupportActionBar();
		if (MainPage.actionBar != null) {
			MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// Must run before the ads block, which adds the banner to the container stored here.
		bindBanner();

		if (MainPage.isNetworkAvailable(this)) {
			if (WorkScheduleConfig.isAdsEnabled()) {
				if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
					AdManager.loadInterstitial(this);
				}

				// Detach the shared banner from any earlier parent first, since adding a view that
				// already has a parent throws.
				if (Splash.bannerAdView.getParent() != null) {
					((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
				}

				AdManager.loadBanner(this);
				MainPage.adContainerGroup.addView(Splash.bannerAdView);
			}
		} else {
			ConnectionAlert.show(this);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			MainPage.pendingIntent = new Intent(Privacidade.this, Sobre.class);
			MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(MainPage.pendingIntent);
			if (WorkScheduleConfig.isAdsEnabled() && Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
				Splash.interstitialAd.showAd();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Stores this screen's banner container in the static field used by onCreate.
	 */
	private void bindBanner() {
		MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
	}

}
