package tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import imageload.BitmapLoader;

/**
 * Loads a shape's bitmap off the main thread and hands it to the callback on the main thread.
 */
public class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final Context context;
    public final String shape;
    public final BitmapLoader.Callback callback;

    public BitmapLoadTask(Context context, String shape, BitmapLoader.Callback callback) {
        this.context = context.getApplicationContext();
        this.shape = shape;
        this.callback = callback;
    }

    @Override
    public Bitmap doInBackground(Void... voids) {
        return BitmapLoader.load(context, shape);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        callback.onBitmapReady(bitmap);
    }
}
