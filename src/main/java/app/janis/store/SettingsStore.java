package app.janis.store;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    public SharedPreferences preferences;

    public SettingsStore(Context ctx) {
        // All settings share this one app-private preferences file.
        preferences = ctx.getSharedPreferences("janis_logistics_settings", Context.MODE_PRIVATE);
    }
}
