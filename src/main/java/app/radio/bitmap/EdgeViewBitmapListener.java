package app.radio.bitmap;

import android.graphics.Bitmap;

import naveen.mobilescreen.neon.edgeborderlight.views.EdgeBorderLightView;

// Hands a loaded bitmap for the given key on to the edge view.
public class EdgeViewBitmapListener implements imageload.BitmapLoader.Callback {
    public final EdgeBorderLightView view;
    public final String key;

    public EdgeViewBitmapListener(EdgeBorderLightView view, String key) {
        this.view = view;
        this.key = key;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // No null or size check here; the handler receives whatever bitmap arrives, paired with
        // this instance's fixed key.
        view.bitmapHandler.handleBitmap(key, bitmap);
    }
}
