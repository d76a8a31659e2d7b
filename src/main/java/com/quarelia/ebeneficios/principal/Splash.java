/*
 * Launch screen that sets up the ad networks, copies remote configuration into WorkScheduleConfig
 * and, after a fixed delay, moves on to Welcome. onCreate configures Audience Network and
 * AdColony, then schedules AppLovin at 6 seconds, and ad loading at 8 seconds when online. It also
 * stores the installed package name in packageName, which openNextScreen compares with the remote
 * package name 8 seconds later. A mismatch shows a dialog that cannot be cancelled; every
 * navigation uses the shared MainPage.pendingIntent with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.quarelia.ebeneficios.principal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.quarelia.ebeneficios.R;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import model.ResultItem;
import model.SalaryItem;
import model.TableType;

import app.labor.RemoteConfigValues;

public class Splash extends AppCompatActivity {

    private static final String PLAY_STORE_LINK_PREFIX =
            "https://play.google.com/store/apps/details?id=";

    public static ArrayAdapter<SalaryItem> adapterItens;
    public static ArrayAdapter<TableType> adapterTabelas;
    public static ArrayAdapter<ResultItem> adapterGrupoB;
    public static ArrayAdapter<ResultItem> adapterGrupoG;

    public static MaxInterstitialAd interstitialAd;
    public static MaxNativeAdLoader nativeAdLoader;
    public static MaxAdView bannerAdView;

    public static int pendingAdCount = 0;

    /**
     * Filled in onCreate; stays empty if the lookup throws, and then openNextScreen skips the
     * comparison.
     */
    public static String packageName = "";

    private final Handler nextScreenHandler = new Handler();

    /**
     * Runs 8 seconds after onCreate, and only if a network was available when onCreate ran.
     */
    private void loadAds() {
        AdManager.loadInterstitialAd(this);
        AdManager.loadNativeAd(this);
    }

    // Offers an update when the remote package name differs from the installed one
    private void openNextScreen() {
        // Both names must be non-blank for the comparison to happen; a blank name on either side
        // falls through to the plain Welcome start at the end. Example: remote "a.b" with local
        // "a.c" shows the dialog, while "a.b" with "a.b" starts Welcome from inside the block.
        if (WorkScheduleConfig.getAppPackageName() != null
                && !WorkScheduleConfig.getAppPackageName().trim().equals("")) {
            if (packageName != null && !packageName.trim().equals("")) {
                if (!WorkScheduleConfig.getAppPackageName().equals(packageName)) {
                    showUpdateDialog();
                    return;
                }

                MainPage.pendingIntent = new Intent(Splash.this, Welcome.class);
                MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(MainPage.pendingIntent);
                return;
            }
        }

        MainPage.pendingIntent = new Intent(Splash.this, Welcome.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    private void initAppLovin() {
        // The mediation provider is set before initializeSdk, and applyPrivacySettings runs as the
        // initialisation-complete callback.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this,
                this::applyPrivacySettings);
    }

    private void initAdSdks() {
        AudienceNetworkAds.initialize(this);
        AdSettings.setDataProcessingOptions(new String[]{});
        String[] adColonyZones = {
                "YOUR_ADCOLONY_ZONE_ID_1",
                "YOUR_ADCOLONY_ZONE_ID_2"
        };
        AdColonyAppOptions options = new AdColonyAppOptions();
        options.setKeepScreenOn(true);
        options.setPrivacyFrameworkRequired("GDPR", true);
        options.setPrivacyConsentString("GDPR", "0");
        options.setPrivacyFrameworkRequired("CCPA", true);
        options.setPrivacyConsentString("CCPA", "1");
        options.setPrivacyFrameworkRequired("COPPA", false);
        AdColony.configure(this, options,
                "YOUR_ADCOLONY_APP_ID", adColonyZones);
        new Handler().postDelayed(this::initAppLovin, 6000);
    }

    private void applyPrivacySettings(AppLovinSdkConfiguration configuration) {
        // Runs once AppLovin finishes initialising and sets consent, age restriction and
        // do-not-sell to false.
        AppLovinPrivacySettings.setHasUserConsent(false, this);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this);
        AppLovinPrivacySettings.setDoNotSell(false, this);
    }

    private void openStorePage(DialogInterface dialog, int which) {
        // Builds the store URL from the remote package name, not the installed one. Choosing this
        // button does not start Welcome, so the splash stays underneath.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(PLAY_STORE_LINK_PREFIX + WorkScheduleConfig.getAppPackageName())));
    }

    private void continueWithoutUpdate(DialogInterface dialog, int which) {
        MainPage.pendingIntent = new Intent(Splash.this, Welcome.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    private static void styleDialogButtons(AlertDialog dialog,
                                           DialogInterface dialogInterface) {
        // getButton returns the buttons only after the dialog is shown, which is why this runs
        // from the show listener and not right after create().
        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positive.setTextSize(18);
        negative.setTextSize(18);
    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back and outside taps cannot dismiss it, so the user must pick one of the two buttons to
        // leave the splash.
        builder.setCancelable(false);
        builder.setTitle("NOVA VERSÃO DISPONÍVEL");
        builder.setPositiveButton("SIM (ACONSELHÁVEL)",
                this::openStorePage);
        builder.setNegativeButton("NÃO",
                this::continueWithoutUpdate);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface ->
                styleDialogButtons(dialog, dialogInterface));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);

        // The remote values are read a few lines below, right after this call, so they are
        // whatever RemoteConfigValues returns at that moment.
        RemoteConfigValues.fetchRemoteConfig();

        initAdSdks();
        AdManager.initialize(this);

        if (MainPage.isNetworkAvailable(this)) {
            new Handler().postDelayed(this::loadAds, 8000);
        }

        // "_b" markers become paragraph breaks; for example "Oi_bTchau" turns into "Oi", a blank
        // line, then "Tchau".
        WorkScheduleConfig.setWelcomeMessage(
                RemoteConfigValues.getWelcomeScreenMsgFirebase()
                        .replaceAll("_b", "\n\n"));
        WorkScheduleConfig.setAppPackageName(
                RemoteConfigValues.getAppPackageName());

        try {
            // Looks up this app's own package; on NameNotFoundException the previous value is kept
            // and only the stack trace is printed.
            packageName = getPackageManager().getPackageInfo(
                    getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        nextScreenHandler.postDelayed(this::openNextScreen, 8000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending openNextScreen call so Welcome is not started after the splash is
        // destroyed; the delayed AppLovin and ad-loading tasks are on other handlers and stay
        // queued.
        nextScreenHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
