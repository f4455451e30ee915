// Stands in for the ads SDK's main-looper Handler b.
package d4;

import android.os.Handler;
import android.os.Looper;

public class qj {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
