/*
 * Helpers that drive the app under Robolectric the way a user and device would. They build a
 * screen through its lifecycle, follow the intent it started, click, type and read texts, and
 * switch the network on or off. The usual chain is start or mainPage, then click, then follow:
 * follow builds whatever the last action recorded as the next started activity and removes that
 * record. Texts are gathered by a depth-first walk that skips views not VISIBLE and expands
 * adapter views through their adapters.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a run under Robolectric: what a Brazilian phone gives the app (sounds that
 * play, a network that can be taken down) and what a user does (start a screen, follow the screen
 * it opens, read what it shows). Tests run with @Config(qualifiers = "pt-rBR").
 */
public final class Phone {

    private Phone() {
    }

    /** Sounds play: MediaPlayer.create finds R.raw.click / R.raw.menu as media. */
    public static void sounds() {
        // Every data source is reported with a duration of 100 and no preparation delay, so
        // MediaPlayer.create does not fail on the raw resources.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Starts the app from the manifest's launcher screen as a phone would, lets its timers run and
     * follows each screen it opens (Splash → Welcome → Continuar → MainPage); each screen reached
     * is handed to {@code seen}. Returns the main menu.
     */
    public static Activity mainPage(java.util.function.Consumer<Activity> seen) {
        sounds();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The launcher component is read from the manifest, so renaming the launcher activity
        // needs no change here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen;
        try {
            screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
        } catch (ClassNotFoundException e) {
            // A launcher class that cannot be loaded fails the test instead of yielding a null
            // screen.
            throw new AssertionError(e);
        }
        seen.accept(screen);
        // Eight seconds of main-looper time lets the launcher screen's delayed work run; follow
        // then builds whatever was started in that time, or returns null if nothing was.
        ShadowLooper.idleMainLooper(8, java.util.concurrent.TimeUnit.SECONDS);
        // If any step started nothing, screen becomes null, and the next click or the caller fails
        // on it.
        screen = follow(screen);
        seen.accept(screen);
        // The second screen is left only through its Continue button.
        click(screen, com.quarelia.ebeneficios.R.id.btn_Continue);
        screen = follow(screen);
        seen.accept(screen);
        return screen;
    }

    /** The main menu, reached through the start as a user reaches it. */
    public static Activity mainPage() {
        return mainPage(screen -> { });
    }

    /** The screen's title: its action bar's title and subtitle, else the window title. */
    public static String title(Activity activity) {
        android.app.ActionBar bar = activity.getActionBar();
        // Falls back to the window title when there is no action bar or it has no title;
        // String.valueOf turns a null window title into "null".
        if (bar == null || bar.getTitle() == null) return String.valueOf(activity.getTitle());
        // The subtitle is appended after a dash, so callers testing endsWith see the end of the
        // subtitle when one is set.
        return bar.getTitle() + (bar.getSubtitle() == null ? "" : " — " + bar.getSubtitle());
    }

    /** Takes the network down (true) or brings it back (false). */
    public static void offline(boolean offline) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (offline) {
            // A null active network is how ConnectivityManager reports that there is no
            // connection.
            shadowOf(cm).setActiveNetworkInfo(null);
        } else {
            // Coming back online installs a connected Wi-Fi network info.
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    android.net.NetworkInfo.State.CONNECTED));
        }
    }

    /** Starts a screen as the system does, through create, start and resume. */
    public static <T extends Activity> T start(Class<T> screen) {
        sounds();
        // The media provider is installed before setup so that a MediaPlayer created during the
        // lifecycle finds its media.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Builds the screen that {@code from} started last (null if it started none). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so calling follow twice after one
        // click gives null the second time.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Implicit intents, such as a chooser or a link to view, carry no component, so they give
        // null here.
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The started intent is passed on to the built screen, so its extras and data reach
            // it.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view with that id and lets the main looper run what the click posted. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Work the click posted, including starting screens, is run before the caller checks
        // anything.
        ShadowLooper.idleMainLooper();
    }

    /** Types text into the view with that id (a TextView or EditText). */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of the TextView (or EditText, Button…) with that id. */
    public static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not found.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the latest alert dialog, or null when none was shown. */
    public static String dialog() {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Every text the screen shows, top to bottom, including the rows its lists hold. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        // Walking from the decor view takes in the action bar as well as the content view.
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts of the rows that a list (ListView, GridView…) with that id shows. */
    public static List<String> rows(Activity activity, int listId) {
        AdapterView<?> list = activity.findViewById(listId);
        List<String> out = new ArrayList<>();
        // Each row is built by the adapter with no recycled view, so rows that are off screen are
        // counted too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            List<String> cells = new ArrayList<>();
            collect(row, cells);
            // Hidden or empty cells are left out, so the columns shift when a cell is blank.
            out.add(String.join(" | ", cells));
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible hides its whole subtree from the result.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        // Adapter views are read through their adapters rather than their children, so rows not
        // laid out still count and laid-out children are not collected twice.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            if (list.getAdapter() != null) {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    collect(list.getAdapter().getView(i, null, list), out);
                }
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, which gives top-to-bottom order for vertical
            // layouts.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
