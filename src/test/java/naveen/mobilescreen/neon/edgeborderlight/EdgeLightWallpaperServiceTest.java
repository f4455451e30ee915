/*
 * Robolectric tests that run the wallpaper engine against a fake SurfaceHolder, which paints into
 * a 400×800 bitmap and counts every canvas it hands out. Before the engine is built, setUp stores
 * the light colours, shape, size and background settings through EventLogger. The tests then make
 * the engine visible and read pixels from the bitmap or compare frame counts. A broadcast carrying
 * "stop" or "run" pauses or resumes drawing.
 */
package naveen.mobilescreen.neon.edgeborderlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.jalnetor.utils.EventLogger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EdgeLightWallpaperServiceTest {
    Application app;
    EdgeLightWallpaperService.EdgeLightEngine engine;
    /**
     * Same size as getSurfaceFrame, so coordinates the engine derives from the frame land inside
     * this bitmap.
     */
    final Bitmap screen = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
    /**
     * Counts lockCanvas calls, which equals the number of frames the engine started to draw.
     */
    int frames;

    // The wallpaper's surface, drawing into screen.
    final SurfaceHolder holder = new SurfaceHolder() {
        // Each call returns a fresh Canvas over the same bitmap, so pixels persist from frame to
        // frame and the last frame drawn is what the asserts read.
        public Canvas lockCanvas() {
            frames++;
            return new Canvas(screen);
        }
        // Delegates so dirty-rect draws are counted as frames as well.
        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        // Nothing to post, because the canvas already wrote straight into screen.
        public void unlockCanvasAndPost(Canvas canvas) { }
        public void addCallback(Callback callback) { }
        public void removeCallback(Callback callback) { }
        public boolean isCreating() { return false; }
        public void setType(int type) { }
        public void setFixedSize(int width, int height) { }
        public void setSizeFromLayout() { }
        public void setFormat(int format) { }
        public void setKeepScreenOn(boolean screenOn) { }
        public Rect getSurfaceFrame() { return new Rect(0, 0, 400, 800); }
        public Surface getSurface() { return null; }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // All six colours are red, so any lit edge pixel must be Color.RED whichever colour slot
        // the engine uses there.
        for (String key : new String[]{"color1", "color2", "color3", "color4", "color5", "color6"}) {
            EventLogger.putString(app, key, "#FF0000");
        }
        EventLogger.putString(app, "shape", "line");
        EventLogger.putInt("size", 10, app);
        EventLogger.putInt("background", 0, app);
        EventLogger.putString(app, "backgroundcolor", "#0000FF");
        EdgeLightWallpaperService service = Robolectric.buildService(EdgeLightWallpaperService.class).create().get();
        // The anonymous subclass returns the fake holder, so the engine never touches a real
        // surface.
        engine = service.new EdgeLightEngine() {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return holder;
            }
        };
        // Called after all settings are stored, so the engine sees this test's values from its
        // first frame.
        engine.onCreate(holder);
    }

    /**
     * Idling the main looper delivers the broadcast to the engine's receiver before send returns,
     * so frame counts read afterwards already reflect the command.
     */
    void send(String value) {
        app.sendBroadcast(new Intent("actionsetlivewallpaper").putExtra("actionStoplivewallpaper", value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawsStoredBackgroundColourWithLightOnEdge() {
        engine.onVisibilityChanged(true);
        assertEquals(Color.BLUE, screen.getPixel(200, 400));
        assertEquals(Color.RED, screen.getPixel(395, 400));
    }

    @Test
    public void drawsStoredPhotoBackground() throws Exception {
        Bitmap photo = Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        File file = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Background 2 draws the image file stored under "backgroundlink", here a solid green PNG,
        // so the centre pixel reads green.
        EventLogger.putInt("background", 2, app);
        EventLogger.putString(app, "backgroundlink", file.getPath());
        engine.onVisibilityChanged(true);
        assertEquals(Color.GREEN, screen.getPixel(200, 400));
    }

    @Test
    public void unreadableDeviceWallpaperLeavesBlackUnderTheLight() {
        // Robolectric's WallpaperManager has no readable device wallpaper: getDrawable() is null.
        EventLogger.putInt("background", 1, app);
        engine.onVisibilityChanged(true);
        // Advancing 200 ms must yield more than three frames, showing the draw loop keeps running
        // without a readable wallpaper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(frames > 3);
        assertEquals(Color.BLACK, screen.getPixel(200, 400));
        assertEquals(Color.RED, screen.getPixel(395, 400));
    }

    @Test
    public void stopPausesAndRunResumesFrames() {
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(frames > 3);
        send("stop");
        int paused = frames;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(paused, frames);
        send("run");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(frames > paused + 3);
        engine.onDestroy();
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }
}
