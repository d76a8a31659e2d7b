/*
 * Gates premium features behind an offer dialog: when ads are enabled, each given button is
 * rewired to show the dialog instead of its feature. Showing the dialog logs the feature to
 * analytics, and accepting it opens Licenca_Premium through an intent also kept in
 * MainPage.pendingIntent.
 */
package app.labor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.schedule.WorkScheduleConfig;
import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Licenca_Premium;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import java.util.Map;

public class PremiumDialog {

   private final Context context;

   public PremiumDialog(Context context) {
      this.context = context;
   }

   public void bindButtons(Map<Button, PremiumFeature> buttonFeatures) {
      // When this is false the buttons keep whatever listeners they already had.
      boolean isFree = WorkScheduleConfig.isAdsEnabled();

      // Without premium, these buttons open the premium offer instead of the feature
      if (isFree) {
         for (Map.Entry<Button, PremiumFeature> entry : buttonFeatures.entrySet()) {
            Button button = entry.getKey();
            PremiumFeature feature = entry.getValue();

            button.setOnClickListener(createClickListener(feature));
            button.setText(button.getText().toString());
         }
      }
   }

   private View.OnClickListener createClickListener(PremiumFeature feature) {
      return view -> onFeatureClick(feature, view);
   }

   private void onFeatureClick(PremiumFeature feature, View v) {
      showPremiumDialog(feature);
   }

   public void showPremiumDialog(PremiumFeature feature) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(R.string.premium_version);
      builder.setMessage(R.string.exclusive_feature);

      // Logged each time the dialog is shown, whether or not the user accepts.
      AnalyticsLogger.logEvent(context, feature);

      builder.setNegativeButton(R.string.after, (dialog, which) -> onNegativeClick(dialog, which));
      builder.setPositiveButton(R.string.lbl_Sim, (dialog, which) -> onPositiveClick(dialog, which));

      AlertDialog dialog = builder.create();
      // Styling waits for the show listener because AlertDialog creates its buttons only when
      // shown; before that getButton returns null.
      dialog.setOnShowListener(d -> styleDialogButtons(dialog, d));
      dialog.show();
   }

   private static void onNegativeClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   private void onPositiveClick(DialogInterface dialog, int which) {
      MainPage.pendingIntent = new Intent(context, Licenca_Premium.class);
      // CLEAR_TOP brings an existing Licenca_Premium instance forward and finishes the activities
      // above it instead of stacking a second copy.
      MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      safedk_Context_startActivity(context,MainPage.pendingIntent);
      dialog.dismiss();
   }

   private static void styleDialogButtons(AlertDialog dialog, DialogInterface dialogInterface) {
      Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
      Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

      // Sizes are in scaled pixels, the default unit of setTextSize.
      positiveButton.setTextSize(18);
      negativeButton.setTextSize(18);
   }

   /**
    * Logs a debug line, then starts the activity with the given context; a null intent is ignored.
    */
   public static void safedk_Context_startActivity(Context context, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
            
        context.startActivity(intent);
        }
}
