package s6;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file as the themes screen holds it.
 */
public class ThemePrefs {
    public final SharedPreferences prefs;

    public ThemePrefs(Context context) {
        prefs = context.getSharedPreferences("JalneTorPrefs", Context.MODE_PRIVATE);
    }
}
