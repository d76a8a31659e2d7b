// Stand-in for com.applovin:applovin-sdk (AppLovin MAX, MaxAdView): the banner view, a real View
// that can be added to a layout. There is no ad server here, so loadAd never fills it.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class MaxAdView extends RelativeLayout {

    /**
     * The ad unit id is dropped here, whereas the SDK's view loads ads for that id.
     */
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void loadAd() {
    }
}
