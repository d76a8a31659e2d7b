/*
 * Shows a fixed FGTS anniversary-withdrawal calendar layout under a toolbar with an up arrow. When
 * online with ads enabled, it refreshes the shared interstitial and loads a native ad through a
 * MainPage instance; offline it shows ConnectionAlert. Back and up both return to Calculos_CLT
 * with CLEAR_TOP, then show the interstitial if it is ready.
 */
package com.quarelia.ebeneficios.calendarios;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import util.ConnectionAlert;

public class Calend_FGTS_Saque_Aniv extends AppCompatActivity {		
	     
    @Override
    public void onBackPressed() {  
    	// Replaces the default back handling; CLEAR_TOP closes the activities stacked above an
    	// existing Calculos_CLT instance.
    	MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
    	MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(MainPage.pendingIntent);
    	
    	if(WorkScheduleConfig.isAdsEnabled()) {
        	if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
        		Splash.interstitialAd.showAd();
        	}
    	}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_calend_fgts_saque_aniv);
		
		Toolbar toolbar = findViewById(R.id.Toolbar);
		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		MainPage.actionBar = ab;
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}

		// The shared container points at this screen's layout before the native-ad load below
		// runs.
		MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);

		if (MainPage.isNetworkAvailable(Calend_FGTS_Saque_Aniv.this)) {
				if(WorkScheduleConfig.isAdsEnabled()) { 
					// A loaded interstitial is kept; only one that exists but is not ready is
					// reloaded.
					if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady()) {
						AdManager.loadInterstitial(Calend_FGTS_Saque_Aniv.this);            
		            }            
					
		            new MainPage().loadSplashNativeAd(Calend_FGTS_Saque_Aniv.this);
						
				}				
	     } else {     		
	        ConnectionAlert.show(Calend_FGTS_Saque_Aniv.this);
	     }

	}


    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Same navigation and ad display as back, returning true to consume the event.
		if (item.getItemId() == android.R.id.home) {			
			MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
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
