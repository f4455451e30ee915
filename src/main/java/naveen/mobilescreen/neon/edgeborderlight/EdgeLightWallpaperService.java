/*
 * Runs the edge light as a live wallpaper. Becoming visible calls resume, which reloads the light
 * settings and the background and draws the first frame; drawFrame then schedules itself every 33
 * ms on the main looper. Hiding, losing the surface, being destroyed or a "stop" broadcast removes
 * the pending frame, and the visible and stopped flags make drawFrame return early without
 * rescheduling. A "run" broadcast clears stopped and resumes if the wallpaper is visible.
 */
package naveen.mobilescreen.neon.edgeborderlight;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.views.LightDrawer;

// The live wallpaper: the stored background with the edge light over it, frame after frame.
public class EdgeLightWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // The system can request more than one engine at once, such as a preview next to the set
        // wallpaper, so each gets its own handler, drawer and receiver.
        return new EdgeLightEngine();
    }

    public class EdgeLightEngine extends Engine {
        /**
         * The main looper is also where the broadcast receiver runs, so visible, stopped and the
         * frame queue are only touched from one thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final LightDrawer lightDrawer = new LightDrawer(null);
        /**
         * Re-posted by drawFrame itself, which forms the drawing loop.
         */
        public final Runnable frame = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };
        public final BroadcastReceiver stopReceiver = new StopReceiver();
        public Drawable background;
        public boolean visible;
        // Set while an editor screen asks for the frames to pause.
        public boolean stopped;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Only this action reaches StopReceiver; the command is read from an extra.
            IntentFilter filter = new IntentFilter("actionsetlivewallpaper");
            // The screens send the broadcast without a package, so the receiver is exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(stopReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                // Before API 33, registering needs no exported or not-exported flag.
                registerReceiver(stopReceiver, filter);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Stored before resume, because drawFrame returns at once while visible is false.
            this.visible = visible;
            if (visible) {
                resume();
            } else {
                // Only the pending frame is cancelled; the settings are read again on the next
                // resume.
                handler.removeCallbacks(frame);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared here as well, so a later "run" broadcast cannot start drawing on a surface
            // that is gone.
            visible = false;
            handler.removeCallbacks(frame);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(frame);
            // Matches the registration in onCreate; each engine unregisters only its own receiver.
            unregisterReceiver(stopReceiver);
        }

        // The settings may have changed while hidden or paused, so they are read again.
        public void resume() {
            // Reads the stored light settings into the drawer so the next frame uses them.
            lightDrawer.load(EdgeLightWallpaperService.this);
            background = loadBackground();
            drawFrame();
        }

        // type 0 the stored colour, 1 the device's wallpaper, 2 the photo at backgroundlink.
        public Drawable loadBackground() {
            int type = EventLogger.getInt("background", EdgeLightWallpaperService.this);
            if (type == 1) {
                return WallpaperManager.getInstance(EdgeLightWallpaperService.this).getDrawable();
            } else if (type == 2) {
                String link = EventLogger.getString("backgroundlink", EdgeLightWallpaperService.this);
                // decodeFile returns null for a missing or unreadable file, so the BitmapDrawable
                // then holds no bitmap.
                return new BitmapDrawable(getResources(), BitmapFactory.decodeFile(link));
            }
            // Type 0 and any other value fall through to the stored colour.
            String colour = EventLogger.getString("backgroundcolor", EdgeLightWallpaperService.this);
            // A stored colour must be in a form Color.parseColor accepts, such as #RRGGBB, or it
            // throws IllegalArgumentException; with no stored colour the background is black.
            return new ColorDrawable(colour == null ? Color.BLACK : Color.parseColor(colour));
        }

        public void drawFrame() {
            // Removed first so a direct call from resume does not leave two frames queued and run
            // two loops at double the rate.
            handler.removeCallbacks(frame);
            if (!visible || stopped) {
                // Returns without rescheduling, which ends the loop until resume is called again.
                return;
            }
            SurfaceHolder holder = getSurfaceHolder();
            // Can be null while the surface is not ready; nothing is drawn then, but the next
            // frame is still scheduled.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                // Filled first so any area the background does not cover is black.
                canvas.drawColor(Color.BLACK);
                // The device's wallpaper may be unreadable (null): the black stays.
                if (background != null) {
                    background.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    background.draw(canvas);
                }
                // Drawn after the background so the light lies on top of it.
                lightDrawer.draw(canvas, canvas.getWidth(), canvas.getHeight());
                holder.unlockCanvasAndPost(canvas);
            }
            // 33 ms gives about 30 frames a second (1000 / 33 ≈ 30).
            handler.postDelayed(frame, 33);
        }

        // "stop" pauses the frames, "run" resumes them while the wallpaper is visible.
        public class StopReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The command is read from the "actionStoplivewallpaper" extra; any other value is
                // ignored.
                String action = intent.getStringExtra("actionStoplivewallpaper");
                if ("stop".equals(action)) {
                    stopped = true;
                    // Cancels the pending frame at once, and stopped keeps drawFrame from
                    // scheduling another.
                    handler.removeCallbacks(frame);
                } else if ("run".equals(action)) {
                    stopped = false;
                    // While hidden, only the flag is cleared; onVisibilityChanged resumes later.
                    if (visible) {
                        resume();
                    }
                }
            }
        }
    }
}
