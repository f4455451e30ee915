package imageload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import app.radio.bitmap.RadioImageTarget;
import app.radio.bitmap.SetBitmapRunnable;

/**
 * Reads a background photo file on a background thread and hands it to the main looper.
 */
public class RadioBitmapLoader {

    // What a loaded bitmap is set on.
    public interface Target {
    }

    public static void load(final String path, final RadioImageTarget target) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                new Handler(Looper.getMainLooper()).post(new SetBitmapRunnable(target, bitmap));
            }
        }).start();
    }
}
