/*
 * Hands out a new, empty HashMap on every call, so entries one screen adds never reach another.
 */
package access;

import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

import app.labor.PremiumFeature;

/**
 * A fresh map for each screen's premium buttons (PremiumDialog.bindButtons).
 */
public class AccessMapProvider {

    public static Map<Button, PremiumFeature> getAccessMap() {
        return new HashMap<>();
    }
}
