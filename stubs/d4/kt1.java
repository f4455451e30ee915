// Stands in for the ads SDK's remote service, whose calls may throw RemoteException: k6 runs the
// wrapped initialisation task on the main looper.
package d4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class kt1 {
    public void T2(qu1.a_2 listener) throws RemoteException {
    }

    public void W3(ka adapterCreator) throws RemoteException {
    }

    public void K() throws RemoteException {
    }

    public void k6(String adUnit, b4.b_2<? extends Runnable> task) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(task.a);
    }
}
