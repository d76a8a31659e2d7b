// Stand-in for androidx.appcompat:appcompat (AppCompatActivity): a thin layer over the platform
// Activity; the support action bar is the platform action bar set from the Toolbar.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends ComponentActivity {

    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        // The platform Activity.setActionBar takes the Toolbar here, whereas the library hands it
        // to its AppCompat delegate.
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar platform = getActionBar();
        if (platform == null) {
            return null;
        }
        if (supportActionBar == null || supportActionBar.platform != platform) {
            supportActionBar = new ActionBar(platform);
        }
        return supportActionBar;
    }
}
