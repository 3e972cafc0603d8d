/*
 * Opens one private SharedPreferences file, "janis_logistics_settings", and shares it through a
 * lazily created singleton. Other classes read and edit its preferences field directly.
 */
package app.janis.store;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    private static SettingsStore instance;

    public SharedPreferences preferences;

    public static synchronized SettingsStore getInstance(Context ctx) {
        if (instance == null) {
            // Only the first context is used; later ctx arguments are ignored. Keeping the
            // application context stops the singleton from holding on to an activity.
            instance = new SettingsStore(ctx.getApplicationContext());
        }
        return instance;
    }

    public SettingsStore(Context ctx) {
        preferences = ctx.getSharedPreferences("janis_logistics_settings", Context.MODE_PRIVATE);
    }

    /** Ends driver mode, so map navigation opens again for the next order. */
    public void reset() {
        // apply() removes the key in the background.
        preferences.edit().remove("driver_mode").apply();
    }
}
