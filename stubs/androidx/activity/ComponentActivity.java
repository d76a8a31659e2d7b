// Stand-in for androidx.activity:activity (ComponentActivity): no registry serves it here.
// Only what the app uses: a plain platform Activity (startActivityForResult etc. come from it).
package androidx.activity;

import android.app.Activity;

/**
 * A bare Activity subclass here, whereas the library's ComponentActivity adds a lifecycle, a
 * view-model store and a back-press dispatcher.
 */
public class ComponentActivity extends Activity {
}
