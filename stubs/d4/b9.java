// Stands in for the ads SDK's logger.
package d4;

import android.util.Log;

public class b9 {
    public static void n(String message) {
        Log.i("Ads", message);
    }

    public static void j(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
