// Stand-in for com.facebook.android:audience-network-sdk (AudienceNetworkAds): no ad server here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
