// Stand-in for com.applovin:applovin-sdk (AppLovin MAX, MaxInterstitialAd). There is no ad server
// here: loadAd never fills, so isReady() stays false and showAd() has nothing to show.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
