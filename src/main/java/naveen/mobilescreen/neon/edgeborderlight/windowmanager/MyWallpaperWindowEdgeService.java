/*
 * Runs the edge light as a foreground service in an overlay window above other apps. onCreate
 * registers ChangeWindowReceiver. A test.action.start intent posts the notification and adds the
 * overlay once, sized from its width and height extras, while an app_running intent hides or shows
 * it. The receiver reloads groups of stored settings into the view's LightDrawer, and onDestroy
 * removes the window and unregisters the receiver.
 */
package naveen.mobilescreen.neon.edgeborderlight.windowmanager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import naveen.mobilescreen.neon.edgeborderlight.R;
import naveen.mobilescreen.neon.edgeborderlight.views.EdgeBorderLightView;

// Shows the edge light over every app in an overlay window, drawn from the stored settings.
public class MyWallpaperWindowEdgeService extends Service {
    public static final String CHANNEL_ID = "edge_light";
    public WindowManager windowManager;
    /**
     * Null until addOverlay runs and again after onDestroy removes the window.
     */
    public EdgeBorderLightView edgeView;
    /**
     * Kept in a field so onDestroy unregisters the same instance onCreate registered.
     */
    public final BroadcastReceiver changeReceiver = new ChangeWindowReceiver();

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        IntentFilter filter = new IntentFilter("actionChangeWindowManager");
        // The screens send the broadcast without a package, so the receiver is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(changeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(changeReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("test.action.start".equals(intent.getAction())) {
            startForeground(1, buildNotification());
            // A repeated start leaves the existing window in place instead of adding a second one.
            if (edgeView == null) {
                // Missing extras read as 0.
                addOverlay(intent.getIntExtra("width", 0), intent.getIntExtra("height", 0));
            }
        } else if ("app_running".equals(intent.getAction())) {
            // An editor screen in front shows its own preview, so the overlay steps aside.
            boolean appRunning = intent.getBooleanExtra("value_app_running", false);
            edgeView.setVisibility(appRunning ? View.GONE : View.VISIBLE);
        }
        // Not restarted by the system if killed; the overlay returns only on a new start.
        return START_NOT_STICKY;
    }

    public android.app.Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.light_channel_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.light_notification_text))
                .build();
    }

    public void addOverlay(int width, int height) {
        // TYPE_APPLICATION_OVERLAY from Android O on, the older phone type before it.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable or touchable, so keys and touches pass to the apps beneath;
        // layout-in-screen measures the window from the screen's top, and the translucent format
        // lets the unlit middle show through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        // Anchored top-left so the view's origin is the screen's corner.
        params.gravity = Gravity.TOP | Gravity.START;
        // The window reaches into the cutout, so the notch outline meets the real notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        edgeView = new EdgeBorderLightView(this);
        // Settings load before addView so the first frame already shows the stored theme.
        edgeView.lightDrawer.load(this);
        windowManager.addView(edgeView, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (edgeView != null) {
            windowManager.removeView(edgeView);
            edgeView = null;
        }
        // A receiver left registered would leak the service.
        unregisterReceiver(changeReceiver);
    }

    // "All" reloads every stored setting, "Border" the colours, shape, size, speed and corners,
    // "Notch" the notch, hole and infinity; the drawer's setters redraw the view.
    public class ChangeWindowReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other or missing value reloads nothing.
            String control = intent.getStringExtra("ControlWindow");
            if ("All".equals(control)) {
                edgeView.lightDrawer.load(context);
            } else if ("Border".equals(control)) {
                edgeView.lightDrawer.loadBorder(context);
            } else if ("Notch".equals(control)) {
                edgeView.lightDrawer.loadNotch(context);
            }
        }
    }
}
