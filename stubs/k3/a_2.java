// Stands in for the ads SDK's interstitial ad: a loads one (handed to the callback on the main looper),
// b keeps the full-screen callback, c "shows" it, reporting shown and then dismissed.
package k3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d4.tz;

public class a_2 {
    public a0.b_2 callback;

    public static void a(Context context, String adUnit, c3.e_2 request, final tz loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.g(new a_2());
            }
        });
    }

    public void b(a0.b_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        callback.h();
        callback.k();
    }
}
