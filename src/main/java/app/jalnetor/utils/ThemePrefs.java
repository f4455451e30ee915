package app.jalnetor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file as the themes screen holds it.
 */
public class ThemePrefs {
    public final SharedPreferences prefs;

    public ThemePrefs(Context context) {
        prefs = context.getSharedPreferences(EventLogger.PREFS_NAME, Context.MODE_PRIVATE);
    }
}
