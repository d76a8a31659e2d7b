/*
 * Creates and loads the shared interstitial and banner objects, which live in static fields of
 * Splash. initialize and loadInterstitialAd must run before loadBanner and loadInterstitial, which
 * only call loadAd on whatever those fields already hold.
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;

/**
 * The app's AppLovin MAX ads: one interstitial (Splash.interstitialAd) and one banner view
 * (Splash.bannerAdView) shared by every screen. Callers check the ads flag and the network first.
 */
public class AdManager {

    private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

    /** Called once by Splash: creates the shared banner view, which the banner screens detach from
     *  its old parent and add to their LL_Banner before and after loadBanner. */
    public static void initialize(Activity activity) {
        // Built on the application context rather than the activity, since this one view is added
        // to every later screen's container.
        Splash.bannerAdView = new MaxAdView(BANNER_AD_UNIT_ID, activity.getApplicationContext());
    }

    /** Creates the shared interstitial for this activity and loads it. */
    public static void loadInterstitialAd(Activity activity) {
        // Each call replaces the shared interstitial with a new one bound to the given activity
        // and starts its load.
        Splash.interstitialAd = new MaxInterstitialAd(INTERSTITIAL_AD_UNIT_ID, activity);
        Splash.interstitialAd.loadAd();
    }

    /** Loads the shared interstitial again (callers first check it exists and is not ready). */
    public static void loadInterstitial(Activity activity) {
        Splash.interstitialAd.loadAd();
    }

    /** Preloads the splash native ad (MainPage's loader, shown in MainPage's native container). */
    public static void loadNativeAd(Activity activity) {
        // A throwaway MainPage instance is created only to run its loader with the given activity.
        new MainPage().loadSplashNativeAd(activity);
    }

    /** Loads the shared banner view. */
    public static void loadBanner(Activity activity) {
        Splash.bannerAdView.loadAd();
    }
}
