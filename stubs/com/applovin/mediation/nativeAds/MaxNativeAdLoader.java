// Stand-in for com.applovin:applovin-sdk (AppLovin MAX, MaxNativeAdLoader). There is no ad server
// here: loadAd never fills, so the listener is never called.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {

    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
    }

    public void loadAd() {
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
    }

    public void destroy(MaxAd nativeAd) {
    }
}
