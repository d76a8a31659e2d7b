// Stand-in for com.adcolony:sdk (AdColony): no ad server here; configure succeeds with nothing to load.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {

    private AdColony() {
    }

    /**
     * Always true here, with every argument ignored, whereas the SDK returns false when
     * configuration fails.
     */
    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        return true;
    }
}
