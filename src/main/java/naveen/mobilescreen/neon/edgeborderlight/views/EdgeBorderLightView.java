package naveen.mobilescreen.neon.edgeborderlight.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.jalnetor.utils.EventLogger;

// The edge light: the editor's preview and the overlay's view.
public class EdgeBorderLightView extends View {
    public final LightDrawer lightDrawer;
    public final BitmapHandler bitmapHandler = new BitmapHandler();

    public EdgeBorderLightView(Context context) {
        this(context, null);
    }

    public EdgeBorderLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lightDrawer = new LightDrawer(this);
    }

    public void setNotch(boolean on, int top, int bottom, int height, int radiusTop, int radiusBottom) {
        lightDrawer.setNotch(on, top, bottom, height, radiusTop, radiusBottom);
    }

    public void setHole(String shape, int x, int y, int radius, int radiusY, int corner) {
        lightDrawer.setHole(shape, x, y, radius, radiusY, corner);
    }

    public void setInfility(String shape, int width, int height, int radiusTop, int radiusBottom) {
        lightDrawer.setInfility(shape, width, height, radiusTop, radiusBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        lightDrawer.draw(canvas, getWidth(), getHeight());
        if (lightDrawer.speed > 0) {
            postInvalidateOnAnimation();
        }
    }

    // Takes a loaded shape bitmap (null for "line") while its shape is still the stored choice;
    // a load that finishes after the user picked another shape is dropped.
    public class BitmapHandler {
        public void handleBitmap(String key, Bitmap bitmap) {
            if (key.equals(EventLogger.getString("shape", getContext()))) {
                lightDrawer.shapeBitmap = bitmap;
                invalidate();
            }
        }
    }
}
