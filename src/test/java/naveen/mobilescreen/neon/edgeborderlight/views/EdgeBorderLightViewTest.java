/*
 * Robolectric tests that render EdgeBorderLightView into a 400x800 bitmap and check single pixels
 * to confirm where light falls. setUp gives every test the same six-colour theme, a 10 px band and
 * square corners, and each test then changes one setting before rendering. The tests cover the
 * coloured edge band, the notch, infility and hole cut-outs, shape bitmaps delivered through
 * EdgeViewBitmapListener, and colours moving as the main looper's clock advances.
 */
package naveen.mobilescreen.neon.edgeborderlight.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.jalnetor.utils.EventLogger;
import app.radio.bitmap.EdgeViewBitmapListener;
import imageload.BitmapLoader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EdgeBorderLightViewTest {
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    Context context;
    EdgeBorderLightView view;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        view = new EdgeBorderLightView(context);
        // Without a layout the view has zero size and draws nothing, so the bounds match the
        // 400x800 bitmap that render() draws into.
        view.layout(0, 0, 400, 800);
        view.lightDrawer.setColors(COLORS);
        view.lightDrawer.setSize(10);
        view.lightDrawer.setCorners(0, 0);
    }

    Bitmap render() {
        Bitmap bitmap = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Passes when the red, green and blue differences add up to less than 30 and the pixel is
     * fully opaque. For example, 0xFFF00A05 against pure red gives 15+10+5 = 30 and fails.
     */
    static void assertNear(int expected, int actual) {
        int diff = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(actual) + " is not near " + Integer.toHexString(expected), diff < 30 && Color.alpha(actual) == 255);
    }

    @Test
    public void edgeCarriesThemeColoursAndMiddleStaysClear() {
        Bitmap bitmap = render();
        // The sweep starts at the right edge with the first colour and is half round at the left.
        assertNear(Color.RED, bitmap.getPixel(395, 400));
        assertNear(Color.YELLOW, bitmap.getPixel(4, 400));
        assertEquals(0, bitmap.getPixel(200, 400));
        // With a 10 px band, x=15 lies just inside the lit edge, so the test expects a transparent
        // pixel there.
        assertEquals(0, bitmap.getPixel(15, 400));
    }

    @Test
    public void largerSizeLightsDeeper() {
        view.lightDrawer.setSize(40);
        // At size 40, x=30 falls inside the band, while the default size 10 leaves x=15 clear.
        assertNear(Color.YELLOW, render().getPixel(30, 400));
    }

    @Test
    public void notchHoleAndInfinityLightTheirCutOutsAndNoLightsNone() {
        view.setNotch(true, 60, 40, 80, 10, 10);
        // y=85 lies well below the 10 px top band, so any light there must come from the notch
        // outline.
        assertNotEquals(0, render().getPixel(200, 85));
        view.setNotch(false, 60, 40, 80, 10, 10);
        view.setInfility("infilityU", 30, 60, 10, 10);
        assertNotEquals(0, render().getPixel(200, 65));
        view.setInfility("infilityV", 30, 60, 10, 10);
        assertNotEquals(0, render().getPixel(200, 62));
        view.setHole("circle", 200, 400, 50, 50, 0);
        assertNotEquals(0, render().getPixel(200, 345));
        view.setHole("round", 200, 400, 100, 60, 10);
        Bitmap bitmap = render();
        assertNotEquals(0, bitmap.getPixel(200, 365));
        // The circle lit y=345 but the round shape with these sizes leaves it dark, which shows
        // the two hole forms draw different outlines.
        assertEquals(0, bitmap.getPixel(200, 345));

        // "No" is expected to turn off both cut-outs, so the points lit above must go back to
        // transparent.
        view.setInfility("No", 30, 60, 10, 10);
        view.setHole("No", 200, 400, 100, 60, 10);
        bitmap = render();
        assertEquals(0, bitmap.getPixel(200, 65));
        assertEquals(0, bitmap.getPixel(200, 365));
    }

    @Test
    public void bitmapOfShapeNoLongerChosenIsIgnored() {
        Bitmap heart = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        heart.eraseColor(Color.WHITE);
        EventLogger.putString(context, "shape", "star");
        new EdgeViewBitmapListener(view, "heart").onBitmapReady(heart);
        // The stored shape is "star" while the listener is for "heart", and the test expects the
        // bitmap to be dropped rather than installed.
        assertNull(view.lightDrawer.shapeBitmap);

        EventLogger.putString(context, "shape", "heart");
        new EdgeViewBitmapListener(view, "heart").onBitmapReady(heart);
        // The white stamps take the theme's colours.
        assertNear(Color.RED, render().getPixel(395, 400));
    }

    Bitmap renderShape(String shape) {
        // Stores the shape before delivering its bitmap, because the previous test shows that a
        // bitmap for a shape that is not stored is ignored.
        EventLogger.putString(context, "shape", shape);
        new EdgeViewBitmapListener(view, shape).onBitmapReady(BitmapLoader.load(context, shape));
        return render();
    }

    @Test
    public void twoShapesDrawTwoDifferentForms() {
        // sameAs compares every pixel, so the two renders must differ in at least one pixel.
        assertFalse(renderShape("heart").sameAs(renderShape("dolphin")));
    }

    @Test
    public void speedMovesTheColoursBetweenFrames() {
        view.lightDrawer.setSpeed(10);
        int before = render().getPixel(395, 400);
        // Advancing the paused main looper by 300 ms runs the frame callbacks the view posted, so
        // the colour at the right edge should have shifted by the second render.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotEquals(before, render().getPixel(395, 400));
    }
}
