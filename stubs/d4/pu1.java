// Stands in for the ads SDK's initialisation task: marks the settings manager initialised and hands
// every queued listener the status.
package d4;

import android.content.Context;

public class pu1 implements Runnable {
    public final qu1 settingManager;

    public pu1(qu1 settingManager, Context context) {
        this.settingManager = settingManager;
    }

    @Override
    public void run() {
        synchronized (settingManager.b) {
            settingManager.d = false;
            settingManager.e = true;
            for (g3.b_2 listener : settingManager.a) {
                listener.a(settingManager.a());
            }
            settingManager.a.clear();
        }
    }
}
