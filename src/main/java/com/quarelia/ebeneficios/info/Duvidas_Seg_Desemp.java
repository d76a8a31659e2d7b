/*
 * Screen that lists fifteen title/message pairs read from string resources, under a toolbar titled
 * "Dúvidas Frequentes" / "Seguro Desemprego", with a banner ad slot below. onCreate sets up the
 * toolbar, binds the views, then, only when MainPage.isNetworkAvailable is true, handles ads (if
 * enabled) and fills the list; offline it shows ConnectionAlert instead. State is shared with
 * other screens through static fields on MainPage and Splash (action bar, banner container,
 * intent, adapter, ad objects), so each screen overwrites what the previous one stored. Back and
 * the toolbar up button both return to Seg_Desemprego and may show a ready interstitial.
 */
package com.quarelia.ebeneficios.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Seg_Desemprego;
import com.quarelia.ebeneficios.principal.Splash;

import adapter.ResultAdapter;
import ads.AdManager;
import model.ResultItem;
import app.schedule.WorkScheduleConfig;
import util.ConnectionAlert;

import java.util.ArrayList;
import java.util.List;

public class Duvidas_Seg_Desemp extends AppCompatActivity {

	/**
	 * Assigned in bindViews, which must run before populateList or setAdapter would hit null.
	 */
	private ListView listView;

	/**
	 * Builds the rows and sets the adapter; the adapter is kept in the static
	 * Splash.adapterGrupoG, so each call replaces whatever adapter was stored there before.
	 */
	private void populateList() {
		List<ResultItem> itemList = buildFaqItems();
		Splash.adapterGrupoG = new ResultAdapter(this, R.layout.item_linha_nativos, itemList);
		listView.setAdapter(Splash.adapterGrupoG);
	}

	/**
	 * The order of the adds is the order shown in the list; a new pair needs both its subtitle and
	 * message string resources to exist.
	 */
	private List<ResultItem> buildFaqItems() {
		List<ResultItem> items = new ArrayList<>();
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo1), getResources().getString(R.string.duvidas_SD_lbl_Msg1)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo2), getResources().getString(R.string.duvidas_SD_lbl_Msg2)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo3), getResources().getString(R.string.duvidas_SD_lbl_Msg3)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo4), getResources().getString(R.string.duvidas_SD_lbl_Msg4)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo5), getResources().getString(R.string.duvidas_SD_lbl_Msg5)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo6), getResources().getString(R.string.duvidas_SD_lbl_Msg6)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo7), getResources().getString(R.string.duvidas_SD_lbl_Msg7)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo8), getResources().getString(R.string.duvidas_SD_lbl_Msg8)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo9), getResources().getString(R.string.duvidas_SD_lbl_Msg9)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo10), getResources().getString(R.string.duvidas_SD_lbl_Msg10)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo11), getResources().getString(R.string.duvidas_SD_lbl_Msg11)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo12), getResources().getString(R.string.duvidas_SD_lbl_Msg12)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo13), getResources().getString(R.string.duvidas_SD_lbl_Msg13)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo14), getResources().getString(R.string.duvidas_SD_lbl_Msg14)));
		items.add(new ResultItem(getResources().getString(R.string.duvidas_SD_lbl_Subtitulo15), getResources().getString(R.string.duvidas_SD_lbl_Msg15)));
		return items;
	}

	/**
	 * The container goes into the static MainPage.adContainerGroup, which other screens also
	 * overwrite, so this must run before the banner is added in onCreate.
	 */
	private void bindViews() {
		MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
		listView = findViewById(R.id.Listview);
	}

	/**
	 * Replaces the default back handling: FLAG_ACTIVITY_CLEAR_TOP reuses a Seg_Desemprego already
	 * in the task and closes the activities above it, or else starts a new one. The interstitial
	 * is shown only when ads are enabled and it exists and is ready; otherwise nothing more
	 * happens.
	 */
	@Override
	public void onBackPressed() {
		MainPage.pendingIntent = new Intent(Duvidas_Seg_Desemp.this, Seg_Desemprego.class);
		MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(MainPage.pendingIntent);
		if (WorkScheduleConfig.isAdsEnabled() && Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
			Splash.interstitialAd.showAd();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_menu);
		setSupportActionBar((Toolbar) findViewById(R.id.Toolbar));
		MainPage.actionBar = getSupportActionBar();
		if (MainPage.actionBar != null) {
			MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
			MainPage.actionBar.setTitle("Dúvidas Frequentes");
			MainPage.actionBar.setSubtitle("Seguro Desemprego");
		}

		bindViews();

		// Offline, populateList is skipped, so the list stays empty and only the alert appears.
		if (MainPage.isNetworkAvailable(this)) {
			if (WorkScheduleConfig.isAdsEnabled()) {
				// Only asks for a load when the ad object exists but isn't ready yet; a null
				// interstitial is left null here.
				if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
					AdManager.loadInterstitial(this);
				}

				// A View can have only one parent, and the shared banner may still sit in the last
				// screen's container; addView on an attached view throws IllegalStateException.
				if (Splash.bannerAdView.getParent() != null) {
					((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
				}

				AdManager.loadBanner(this);
				MainPage.adContainerGroup.addView(Splash.bannerAdView);
			}

			populateList();
		} else {
			ConnectionAlert.show(this);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The toolbar up button follows the same path as back and returns true to consume the
		// event; other items go to the default handling.
		if (id == android.R.id.home) {
			MainPage.pendingIntent = new Intent(Duvidas_Seg_Desemp.this, Seg_Desemprego.class);
			MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(MainPage.pendingIntent);
			if (WorkScheduleConfig.isAdsEnabled() && Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
				Splash.interstitialAd.showAd();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
