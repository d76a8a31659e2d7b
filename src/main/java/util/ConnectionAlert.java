/*
 * Builds a modal alert on the caller's activity and shows it at once. The activity supplies the
 * builder context and the message string, and it starts MainPage when the single button is
 * pressed.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;

/**
 * The "no internet" alert every screen shows when offline (same dialog as the inline copy in
 * Calend_Saques_Abono): not cancelable, CONTINUAR leads to MainPage.
 */
public class ConnectionAlert {

    public static void show(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Back presses and taps outside do not dismiss it, so the neutral button is the only way
        // out.
        builder.setCancelable(false);
        builder.setTitle("Conexão Internet INEXISTENTE!");
        builder.setMessage(activity.getString(R.string.app_msg_internet));
        builder.setNeutralButton("CONTINUAR", (dialogInterface, which) -> {
            Intent intent = new Intent(activity, MainPage.class);
            // CLEAR_TOP finishes the activities above an existing MainPage in the back stack
            // rather than stacking a second copy on top of them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        });
        final AlertDialog dialog = builder.create();
        // getButton returns null until the dialog is shown.
        dialog.setOnShowListener(dialogInterface -> dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextSize(18));
        dialog.show();
    }
}
