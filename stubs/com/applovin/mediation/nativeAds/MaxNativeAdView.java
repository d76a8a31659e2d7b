// Stand-in for com.applovin:applovin-sdk (AppLovin MAX, MaxNativeAdView): the view a native ad is
// rendered into (a real View; it stays empty, since no ad ever loads here).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    /**
     * The binder is ignored, so no layout is inflated, whereas the SDK's view inflates the
     * binder's layout.
     */
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
    }
}
