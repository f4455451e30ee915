// Stands in for the ads SDK's settings manager (singleton e()): b is the lock, a the queued
// initialisation listeners, d = initialising, e = initialised, c the service.
package d4;

import android.content.Context;

import java.util.ArrayList;

public class qu1 {
    private static qu1 instance;
    public final ArrayList<g3.b_2> a = new ArrayList<>();
    public final Object b = new Object();
    public kt1 c;
    public boolean d;
    public boolean e;
    // request configuration
    public final Object g = new Object();
    public a3.h_2 h;

    public static qu1 e() {
        if (instance == null) {
            instance = new qu1();
        }
        return instance;
    }

    // the initialisation status
    public g3.a_2 a() {
        return h != null ? h : new g3.a_2();
    }

    // SDK version
    public String b() {
        return "22.0.0";
    }

    public void d(Context context) {
        if (c == null) {
            c = new kt1();
        }
    }

    // initialisation listener handed to the service
    public class a_2 {
        public a_2(Object unused) {
        }
    }
}
