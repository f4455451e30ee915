/*
 * Robolectric tests for the service that shows the edge light as a system overlay. setUp stores a
 * red theme with both cut-outs off and starts the service with a 400x800 intent. The tests read
 * the added overlay views from the shadow window manager and render them into bitmaps. They then
 * drive the service with "actionChangeWindowManager" broadcasts, further start commands and
 * destroy, checking visibility, settings reloads and cleanup.
 */
package naveen.mobilescreen.neon.edgeborderlight.windowmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.jalnetor.utils.EventLogger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWallpaperWindowEdgeServiceTest {
    Application app;
    ServiceController<MyWallpaperWindowEdgeService> controller;
    MyWallpaperWindowEdgeService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Grants the overlay permission up front, so the service starts as it would on a device
        // where the user has allowed drawing over other apps.
        shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
        // As saveThemeSettings stores a theme.
        for (String key : new String[]{"color1", "color2", "color3", "color4", "color5", "color6"}) {
            // All six colour slots hold the same red, so any lit pixel of the band should be red
            // whatever its position in the sweep.
            EventLogger.putString(app, key, "#FF0000");
        }
        EventLogger.putString(app, "shape", "line");
        EventLogger.putInt("size", 10, app);
        // "No" for both keys keeps the hole and infility cut-outs off, so only the edge band draws
        // until a test stores other values.
        EventLogger.putString(app, "holesharp", "No");
        EventLogger.putString(app, "infilitysharp", "No");
        // The intent ThemeFragment.applyTheme starts the service with.
        Intent start = new Intent(app, MyWallpaperWindowEdgeService.class);
        start.setAction("test.action.start");
        start.putExtra("width", 400);
        start.putExtra("height", 800);
        // The arguments are flags 0 and start id 1. Later tests use ids 2 and 3 so that each
        // command counts as a new start.
        controller = Robolectric.buildService(MyWallpaperWindowEdgeService.class, start).create().startCommand(0, 1);
        service = controller.get();
    }

    List<View> overlays() {
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // The shadow keeps the list of views currently added to the window manager, so its size is
        // the number of live overlays.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        // A view taken from the window manager may not be laid out yet, so it is given the same
        // 400x800 bounds as the bitmap before drawing.
        view.layout(0, 0, 400, 800);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    void send(String control) {
        app.sendBroadcast(new Intent("actionChangeWindowManager").putExtra("ControlWindow", control));
        // The broadcast is only delivered once the paused main looper runs, so idling first makes
        // the receiver's redraw happen before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsInForegroundWithOneOverlayDrawingStoredColours() {
        // A non-null notification shows the service called startForeground during its first start
        // command.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(1, overlays().size());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlays().get(0).getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        // The width comes from the "width" extra of the start intent.
        assertEquals(400, params.width);
        // FLAG_NOT_TOUCHABLE lets touches pass through the overlay to the apps underneath.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertEquals(Color.RED, render(overlays().get(0)).getPixel(395, 400));
    }

    @Test
    public void borderAndNotchBroadcastsRedrawWithChangedSettings() {
        View view = overlays().get(0);
        EventLogger.putString(app, "color1", "#00FF00");
        send("Border");
        int edge = render(view).getPixel(399, 400);
        // The new green in color1 only shows after the "Border" broadcast, which makes the service
        // read its colours again.
        assertTrue(Color.green(edge) > 240 && Color.red(edge) < 16);

        EventLogger.putString(app, "holesharp", "circle");
        EventLogger.putInt("holex", 200, app);
        EventLogger.putInt("holey", 400, app);
        EventLogger.putInt("holeradius", 50, app);
        // The circle stored at 200,400 with 50 is not drawn yet, so x=255 stays transparent until
        // the "Notch" broadcast reloads the cut-out settings.
        assertEquals(0, render(view).getPixel(255, 400));
        send("Notch");
        assertNotEquals(0, render(view).getPixel(255, 400));
    }

    @Test
    public void appRunningHidesAndShowsTheOverlay() {
        Intent running = new Intent(app, MyWallpaperWindowEdgeService.class).setAction("app_running");
        // withIntent replaces the intent for the next start command. A true "value_app_running" is
        // expected to hide the overlay, and false shows it again.
        controller.withIntent(running.putExtra("value_app_running", true)).startCommand(0, 2);
        assertEquals(View.GONE, overlays().get(0).getVisibility());
        controller.withIntent(running.putExtra("value_app_running", false)).startCommand(0, 3);
        assertEquals(View.VISIBLE, overlays().get(0).getVisibility());
    }

    @Test
    public void stoppingRemovesTheOverlay() {
        controller.destroy();
        // Destroying the service must remove the overlay from the window manager and unregister
        // every broadcast receiver it registered.
        assertEquals(0, overlays().size());
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }
}
