// Stand-in for androidx.appcompat:appcompat (ActionBar): forwards to the platform action bar.
package androidx.appcompat.app;

/**
 * Concrete and forwarding to the platform bar here, whereas the library's ActionBar is abstract.
 */
public class ActionBar {

    final android.app.ActionBar platform;

    ActionBar(android.app.ActionBar platform) {
        this.platform = platform;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        platform.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setTitle(CharSequence title) {
        platform.setTitle(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        platform.setSubtitle(subtitle);
    }
}
