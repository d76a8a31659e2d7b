/*
 * Screen that shows the act_sobre layout, with a button that opens Privacidade and a native ad
 * area. The ad area is hidden when offline or when ads are disabled, otherwise
 * MainPage.loadSplashNativeAd fills it. Back returns to MainPage with CLEAR_TOP and, unlike the
 * other screens, shows no interstitial.
 */
package com.quarelia.ebeneficios.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;

import app.schedule.WorkScheduleConfig;

public class Sobre extends AppCompatActivity {

	/**
	 * Takes a View so it fits View.OnClickListener through the method reference in onCreate.
	 */
	private void openPrivacy(View view) {
		MainPage.pendingIntent = new Intent(Sobre.this, Privacidade.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(MainPage.pendingIntent);
	}

	@Override
	public void onBackPressed() {
		MainPage.pendingIntent = new Intent(Sobre.this, MainPage.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(MainPage.pendingIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sobre);
		setSupportActionBar((Toolbar) findViewById(R.id.Toolbar));
		MainPage.actionBar = getSupportActionBar();
		if (MainPage.actionBar != null) {
			MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
		}

		findViewById(R.id.btn_Terms_Privacy).setOnClickListener(this::openPrivacy);
		// Stored in a static field before the check, so the load call below sees this screen's
		// container.
		MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);

		// Either condition alone hides the area.
		if (!MainPage.isNetworkAvailable(this) || !WorkScheduleConfig.isAdsEnabled()) {
			MainPage.nativeAdContainer.setVisibility(View.GONE);
		} else {
			new MainPage().loadSplashNativeAd(this);
		}
	}

}
