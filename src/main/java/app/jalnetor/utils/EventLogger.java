/*
 * Reads and writes int, string and boolean settings in one private preferences file, opened on
 * each call through the given context. Writes use apply, which returns before the disk write
 * finishes. Missing keys read as 0, null or false. putString takes the context first, while the
 * other setters take it last.
 */
package app.jalnetor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the app's settings in the "JalneTorPrefs" preferences file.
 */
public class EventLogger {
    /**
     * ThemePrefs opens the same file through this constant.
     */
    public static final String PREFS_NAME = "JalneTorPrefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, Context context) {
        return prefs(context).getInt(key, 0);
    }

    public static String getString(String key, Context context) {
        return prefs(context).getString(key, null);
    }

    public static boolean getBoolean(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }
}
