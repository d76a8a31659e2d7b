/*
 * Shows the unemployment-insurance result as a list of label/value rows, built from values already
 * stored in static fields of SD_Parcelas and MainPage. onCreate binds the views first. Only when
 * the network is available does it refresh the shared interstitial and banner (if ads are enabled)
 * and fill the list; offline it shows ConnectionAlert and the list stays empty. Back and the
 * toolbar up arrow both return to Seg_Desemprego and then show the shared interstitial if it is
 * ready.
 */
package com.quarelia.ebeneficios.calculos.seguro_desemprego;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Seg_Desemprego;
import com.quarelia.ebeneficios.principal.Splash;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import adapter.ResultAdapter;

import model.ResultItem;

import util.ConnectionAlert;

public class SD_Parcelas_Result extends AppCompatActivity {

	private ListView listView;
	
	@Override
	public void onBackPressed() {		
		// Replaces the default back handling with an explicit start of Seg_Desemprego; CLEAR_TOP
		// closes the activities stacked above an existing Seg_Desemprego instance.
		MainPage.pendingIntent = new Intent(this, Seg_Desemprego.class);    
    	MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(MainPage.pendingIntent);
    	
    	// The interstitial is shown only after navigation has been started, and only when ads are
    	// enabled and the ad has finished loading.
    	if(WorkScheduleConfig.isAdsEnabled()) {
        	if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
        		Splash.interstitialAd.showAd();
        	}
    	}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_resultado);

		Toolbar toolbar = findViewById(R.id.Toolbar);
		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		// The action bar is also stored in the shared MainPage.actionBar field, even when it is
		// null.
		MainPage.actionBar = ab;
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setTitle("Seguro Desemprego");
			ab.setSubtitle("Parcelas a Receber");
		}

		// Must run before the ad block, which adds the banner to the container this call stores in
		// MainPage.adContainerGroup.
		bindViews();

	  	if (MainPage.isNetworkAvailable(SD_Parcelas_Result.this)) {
				if(WorkScheduleConfig.isAdsEnabled()) { 
					// Only an interstitial that exists but is not ready is reloaded, so a loaded
					// one is kept for the next navigation.
					if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
		            	AdManager.loadInterstitial(SD_Parcelas_Result.this);
		            }            
					
					// O banner só pode ter um pai: remove do layout anterior antes de reutilizar
					if (Splash.bannerAdView.getParent() != null) {
                        ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
					}
					
					// The banner is loaded first and then attached to this screen's container.
					AdManager.loadBanner(SD_Parcelas_Result.this);
					MainPage.adContainerGroup.addView(Splash.bannerAdView);
				}
				
        		populateList(); 
	        } else {     		
	        	ConnectionAlert.show(SD_Parcelas_Result.this);
	        }
	}


	private void populateList() {
        List<ResultItem> items = buildItems();

        // The adapter is kept in the shared Splash.adapterGrupoG field before the list uses it.
        Splash.adapterGrupoG = new ResultAdapter(this, R.layout.item_linha_nativos, items);
        
        listView.setAdapter(Splash.adapterGrupoG);
    }
	    
	/**
	 * The rows come in display order: worker, then average salary only when workerCategoryIndex is 0 or 1,
	 * then installment count and value. For example, workerCategoryIndex of 2 gives three rows.
	 */
	private List<ResultItem> buildItems() {
	        List<ResultItem> list = new ArrayList<>();
	        ResultItem item;
	        
	        item = new ResultItem("Trabalhador", MainPage.workerCategoryLabel);	        
	        list.add(item);
	        
	        // MEDIA SALARIAL
	        
	        if (MainPage.workerCategoryIndex == 0) {
	        	// Indexes 0 and 1 add the same average-salary row; any other value skips it, so
	        	// index 0 or 1 gives four rows in all.
	        	item = new ResultItem(getString(R.string.seguro_desemp_result_lbl_Media_Salarial), "R$ " + MainPage.moneyFormat.format(SD_Parcelas.averageSalary));
	 	        list.add(item);
	 	        
	        } else if (MainPage.workerCategoryIndex == 1) {
	        	item = new ResultItem(getString(R.string.seguro_desemp_result_lbl_Media_Salarial), "R$ " + MainPage.moneyFormat.format(SD_Parcelas.averageSalary));
	 	        list.add(item);
	        }
	        
	        // PARCELAS

	        item = new ResultItem(getString(R.string.seguro_desemp_result_lbl_Num_Parcelas), String.valueOf(SD_Parcelas.installmentCount));
	        list.add(item);
	        
	        // The installment count is shown as a plain integer, while both money values go
	        // through MainPage.moneyFormat with an "R$ " prefix.
	        item = new ResultItem(getString(R.string.seguro_desemp_result_lbl_Valor_Parcelas), "R$ " + MainPage.moneyFormat.format(SD_Parcelas.installmentValue));
	        list.add(item);
	        
	        return list;

	}
	
	
	private void bindViews() {
        // Repoints the shared banner container at this screen's LL_Banner, so the banner is added
        // here.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        listView = findViewById(R.id.Listview);
    }
	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow repeats the back navigation and ad display, then returns true to mark the
		// event handled; other items go to the superclass.
		if (item.getItemId() == android.R.id.home) {			
			MainPage.pendingIntent = new Intent(this, Seg_Desemprego.class);    
        	MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	startActivity(MainPage.pendingIntent);
        	
        	if(WorkScheduleConfig.isAdsEnabled()) {
            	if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
            		Splash.interstitialAd.showAd();
            	}
        	}
	    	
	    	return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	

}
