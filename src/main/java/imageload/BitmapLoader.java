package imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes the bitmap of a border shape. Each shape's image is the drawable of the same name;
 * "line" has none, as it is drawn as a plain stroke.
 */
public class BitmapLoader {

    public interface Callback {
        void onBitmapReady(Bitmap bitmap);
    }

    public static Bitmap load(Context context, String shape) {
        if (shape == null || shape.equals("line")) {
            return null;
        }
        int id = context.getResources().getIdentifier(shape, "drawable", context.getPackageName());
        return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
    }
}
