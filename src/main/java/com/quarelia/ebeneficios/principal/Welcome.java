/*
 * Welcome screen that restores calculation settings from SharedPreferences into
 * WorkScheduleConfig, seeds defaults on first launch, checks subscriptions through Play Billing
 * and shows the remote welcome message. The stored premium flag decides whether ads are enabled,
 * while the billing query later reports its result through MainPage.setPremiumStatus. Continue and
 * back both go through goToMainPage, which opens MainPage and then shows the shared
 * Splash.interstitialAd when ads are enabled and it is ready.
 */
package com.quarelia.ebeneficios.principal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import com.quarelia.ebeneficios.R;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.util.List;

public class Welcome extends AppCompatActivity {

    public static MediaPlayer menuPlayer;
    public static SharedPreferences sharedPreferences;

    public static BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcome);
        MainPage.playSound(this, R.raw.menu);

        sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);

        // Restored on every launch; on the first one the getters' fallbacks are the defaults written below.
        WorkScheduleConfig.setUnhealthinessBasis(
                sharedPreferences.getString("Insalub_Calcular_Por", "M"));
        WorkScheduleConfig.setNightShiftType(
                sharedPreferences.getString("Tipo_Adic_Not", "U"));
        WorkScheduleConfig.setNightShiftPercent(sharedPreferences
                .getInt("Perc_Adic_Not", 20));
        WorkScheduleConfig.setUsefulDaysDsr(sharedPreferences
                .getInt("Dias_Uteis_DSR", 26));
        WorkScheduleConfig.setSundaysHolidaysDsr(sharedPreferences
                .getInt("Dom_Fer_DSR", 4));
        WorkScheduleConfig.setOvertimeWeekdayPercent(sharedPreferences
                .getInt("Perc_HE_Seg_Sex", 50));
        WorkScheduleConfig.setOvertimeSaturdayPercent(sharedPreferences
                .getInt("Perc_HE_Sab", 50));
        WorkScheduleConfig.setOvertimeSundayHolidayPercent(sharedPreferences
                .getInt("Perc_HE_Dom_Fer", 100));
        // Ads are the inverse of the stored flag: v_licenca_premium true gives isAdsEnabled false.
        WorkScheduleConfig.setAdsEnabled(!sharedPreferences
                .getBoolean("v_licenca_premium", false));
        // Existe_Dados is set inside the block, so the defaults are written only until preferences
        // are cleared; apply updates memory at once and writes to disk in the background.
        if (!sharedPreferences.getBoolean("Existe_Dados", false)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putBoolean("Existe_Dados", true);
            editor.putBoolean("v_licenca_premium", false);
            editor.putString("Insalub_Calcular_Por", "M");
            editor.putString("Tipo_Adic_Not", "U");
            editor.putInt("Perc_Adic_Not", 20);
            editor.putInt("Dias_Uteis_DSR", 26);
            editor.putInt("Dom_Fer_DSR", 4);
            editor.putInt("Perc_HE_Seg_Sex", 50);
            editor.putInt("Perc_HE_Sab", 50);
            editor.putInt("Perc_HE_Dom_Fer", 100);

            editor.apply();
        }

        // The connection is asynchronous, so setup results arrive later in onBillingSetupFinished
        // and not before the rest of onCreate runs.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(Welcome::onPurchasesUpdated)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Response code 0 means the request succeeded
                if (billingResult.getResponseCode() == 0) {
                    // this::onPurchasesUpdated here resolves to the listener's own private method,
                    // not Welcome's static one, so the query result reaches the premium logic
                    // below.
                    billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                    .setProductType("subs")
                                    .build(),
                            this::onPurchasesUpdated
                    );
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }

            private void onPurchasesUpdated(
                    BillingResult billingResult,
                    List<Purchase> purchases) {
                // A non-zero response leaves premium status untouched. A successful query with at
                // least one subscription sets it true, and an empty list sets it false. The loop
                // only logs each order ID with its position.
                if (billingResult.getResponseCode() == 0) {
                    Log.d("testOffer", purchases.size() + " size");

                    if (purchases.size() > 0) {
                        MainPage.setPremiumStatus(true);

                        int index = 0;
                        for (Purchase purchase : purchases) {
                            Log.d("testOffer", purchase.getOrderId());
                            Log.d("testOffer", " index" + index);
                            index++;
                        }
                    } else {
                        MainPage.setPremiumStatus(false);
                    }
                }
            }
        });

        if (MainPage.isNetworkAvailable(this)) {
            // The flag still comes from preferences here, because billing connects and queries on
            // later callbacks. A load is requested only when the shared ad exists and is not
            // already ready; a null ad is left alone.
            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null
                        && !Splash.interstitialAd.isReady()) {
                    AdManager.loadInterstitialAd(this);
                }
            }
        }

        TextView lblMsgFirebase =
                findViewById(R.id.lbl_Msg_Firebase);

        // A null message or "N/D" leaves the label with its layout text.
        if (WorkScheduleConfig.getWelcomeMessage() != null
                && !WorkScheduleConfig.getWelcomeMessage().equals("N/D")) {
            lblMsgFirebase.setText(WorkScheduleConfig.getWelcomeMessage());
        }

        Button btnContinue = findViewById(R.id.btn_Continue);
        btnContinue.setOnClickListener(this::onContinueClicked);
    }

    private static void onPurchasesUpdated(
            BillingResult billingResult,
            List purchases) {
    }

    private void onContinueClicked(View view) {
        // Stops the menu sound started at the top of onCreate.
        MainPage.stopSound();
        goToMainPage();
    }

    /**
     * MainPage is started first and the interstitial is shown afterwards, so the ad appears over
     * MainPage; nothing is shown when ads are off or the ad is not ready.
     */
    public void goToMainPage() {
        MainPage.pendingIntent = new Intent(Welcome.this,
                MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);

        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null
                    && Splash.interstitialAd.isReady()) {
                Splash.interstitialAd.showAd();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back takes the same path as Continue and always leads to
        // MainPage.
        goToMainPage();
    }
}
