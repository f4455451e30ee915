// Stands in for the ads SDK's process-wide setup singleton f; a() has nothing to set up here.
package d4;

import android.content.Context;

public class fa {
    public static fa f;

    public void a(Context context, String unused) {
    }
}
