// Stands in for the ads SDK's service: k6 runs the wrapped initialisation task on the main looper.
package d4;

import android.os.Handler;
import android.os.Looper;

public class kt1 {
    public void T2(qu1.a_2 listener) {
    }

    public void W3(ka adapterCreator) {
    }

    public void K() {
    }

    public void k6(String adUnit, b4.b_2<? extends Runnable> task) {
        new Handler(Looper.getMainLooper()).post(task.a);
    }
}
