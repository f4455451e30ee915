package naveen.mobilescreen.neon.edgeborderlight.views;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.radio.bitmap.RadioImageTarget;

import imageload.RadioBitmapLoader;

/**
 * The editor's background image.
 */
public class CustomEdgeImage extends ImageView {

    public CustomEdgeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // type 0 fills the view with colour ("#RRGGBB"), 1 shows the device's wallpaper, 2 the photo
    // file at link, which is read off the main thread.
    public void loadBackground(int type, String colour, String link) {
        if (type == 0) {
            setImageDrawable(new ColorDrawable(Color.parseColor(colour)));
        } else if (type == 1) {
            setImageDrawable(WallpaperManager.getInstance(getContext()).getDrawable());
        } else {
            RadioBitmapLoader.load(link, new RadioImageTarget(this));
        }
    }
}
