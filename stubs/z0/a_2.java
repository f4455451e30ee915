// Stands in for androidx.activity's EdgeToEdge.enable (not in the linkable androidx.activity 1.2.4):
// lays the window out edge to edge with androidx.core's WindowCompat.
package z0;

import android.app.Activity;

import androidx.core.view.WindowCompat;

public class a_2 {
    public static void e(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
