/*
 * Runs a bitmap onto a target's image view, only logging when the bitmap is missing.
 */
package app.radio.bitmap;

import android.graphics.Bitmap;
import android.util.Log;

public class SetBitmapRunnable implements Runnable{

    public final RadioImageTarget target;
    public final Bitmap bitmap;

    public SetBitmapRunnable(RadioImageTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // A null bitmap, or one with zero width or height, is skipped, so the view keeps its
        // previous image.
        if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
            target.view.setImageBitmap(bitmap);
        } else Log.d("RadioImageView", "run: bitmap null");
    }
}
