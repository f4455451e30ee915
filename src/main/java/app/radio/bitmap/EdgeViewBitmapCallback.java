package app.radio.bitmap;

import android.graphics.Bitmap;

import naveen.mobilescreen.neon.edgeborderlight.views.EdgeBorderLightView;

// Hands a loaded bitmap for the given key on to the edge view.
public class EdgeViewBitmapCallback implements imageload.BitmapLoader.Callback {
    public final EdgeBorderLightView view;
    public final String key;

    public EdgeViewBitmapCallback(EdgeBorderLightView view, String key) {
        this.view = view;
        this.key = key;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Forwards the bitmap unchecked, tagged with the key fixed at construction, so null or
        // empty results reach the handler too.
        view.bitmapHandler.handleBitmap(key, bitmap);
    }
}
