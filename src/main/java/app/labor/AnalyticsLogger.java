/*
 * Sends one Firebase Analytics event per PremiumFeature, named by the feature's key and carrying
 * its description as the item name, reusing a single lazily created FirebaseAnalytics instance.
 */
package app.labor;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {

   public static FirebaseAnalytics analytics;

   private static Bundle buildBundle(PremiumFeature feature) {
      Bundle bundle = new Bundle();
      bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, feature.getDescription());
      return bundle;
   }

   private static FirebaseAnalytics getAnalytics(Context context) {
      // Fetched only once; later calls reuse the stored instance whatever context they pass.
      if (analytics == null)
         analytics = FirebaseAnalytics.getInstance(context);
      return analytics;
   }

   public static void logEvent(Context context, PremiumFeature feature) {
      getAnalytics(context).logEvent(feature.getKey(), buildBundle(feature));
   }
}
