/*
 * Pairs a Drawable icon with a text label, both fixed at construction and read back through
 * getters.
 */
package model;

import android.graphics.drawable.Drawable;

public class MenuEntry {

    private final Drawable icon;
    private final String label;

    public MenuEntry(Drawable icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
