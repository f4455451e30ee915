/*
 * Shows a fullscreen splash layout and runs a one-time setup block on the object returned by
 * qu1.e() while holding its b lock. After 3000 ms it posts SplashLaunchRunnable to move on. The
 * setup branch taken depends on the d and e flags. Setup errors are logged without stopping the
 * delayed launch.
 */
package naveen.mobilescreen.neon.edgeborderlight.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.WindowManager;

import d4.a0_2;
import d4.b9;
import d4.fa;
import d4.j0_2;
import d4.ka;
import d4.kt1;
import d4.mh;
import d4.pu1;
import d4.qj;
import d4.qu1;
import d4.zr1;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.jalnetor.handlers.SplashLaunchRunnable;

import naveen.mobilescreen.neon.edgeborderlight.R;

// ============================================================
// Splash Screen
// ============================================================

public class SplashJalneTorActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen_jalnetor);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initialize ads SDK
        g3.b_2 listener = new g3.b_2() {
            @Override
            public void a(g3.a_2 initializationStatus) {
            }
        };
        qu1 settingManager = qu1.e();
        synchronized (settingManager.b) {
            // There are three cases. If d is already true, the listener is only appended to a. If
            // e is true, a() runs instead. Otherwise d is set first, so later passes over the same
            // object take the first branch while setup proceeds.
            if (settingManager.d) {
                qu1.e().a.add(listener);
            } else if (settingManager.e) {
                settingManager.a();
            } else {
                settingManager.d = true;
                qu1.e().a.add(listener);
                try {
                    if (fa.f == null) {
                        fa.f = new fa();
                    }
                    fa.f.a(this, null);
                    settingManager.d(this);
                    settingManager.c.T2(settingManager.new a_2(null));
                    settingManager.c.W3(new ka());
                    settingManager.c.K();
                    kt1 service = settingManager.c;
                    pu1 task = new pu1(settingManager, this);
                    service.k6(null, new b4.b_2<>(task));
                    Objects.requireNonNull(settingManager.g);
                    j0_2.a(this);
                    a0_2<Boolean> flag = j0_2.a3;
                    // The logged message and the posted mh task happen only when the flag lookup
                    // is false and b() does not end in "0".
                    if (!zr1.j.f.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        b9.n("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new a3.h_2(settingManager);
                        qj.b.post(new mh(settingManager, listener, 2));
                    }
                } catch (RemoteException e) {
                    b9.j("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // move on after 3 seconds
        Handler handler = new Handler();
        handler.postDelayed(new SplashLaunchRunnable(this), 3000);
    }
}
