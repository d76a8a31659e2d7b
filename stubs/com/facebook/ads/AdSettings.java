// Stand-in for com.facebook.android:audience-network-sdk (AdSettings): no ad server here.
package com.facebook.ads;

public class AdSettings {

    private AdSettings() {
    }

    public static void setDataProcessingOptions(String[] dataProcessingOptions) {
    }
}
