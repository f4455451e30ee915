// Stands in for the ads SDK's posted task that hands one initialisation listener the status.
package d4;

public class mh implements Runnable {
    public final qu1 settingManager;
    public final g3.b_2 listener;

    public mh(qu1 settingManager, g3.b_2 listener, int kind) {
        this.settingManager = settingManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(settingManager.a());
    }
}
