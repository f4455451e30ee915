/*
 * Decides from the current state whether the switch turns the light off or starts turning it on.
 * Off: the overlay service is stopped, this app's live wallpaper is cleared if it is the current
 * one, and the stored theme id, the list's selection and the switch image are all reset. On: the
 * stored theme id is kept in the fragment for the result handler before the system wallpaper
 * preview opens.
 */
package jalnetor.theme;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.IOException;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.EdgeLightWallpaperService;
import naveen.mobilescreen.neon.edgeborderlight.R;
import naveen.mobilescreen.neon.edgeborderlight.windowmanager.MyWallpaperWindowEdgeService;

/**
 * The enable switch: turns the light off while this app's live wallpaper or overlay service
 * runs, otherwise opens the system preview of this app's live wallpaper (request 200).
 */
public class WallpaperSwitchClickListener implements View.OnClickListener {
    public final ThemeFragment fragment;

    public WallpaperSwitchClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.mContext;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        // Null when the current wallpaper is not a live wallpaper, which the null check covers.
        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        boolean ownWallpaper = info != null && info.getPackageName().equals(context.getPackageName());
        if (ownWallpaper || fragment.isServiceRunning(MyWallpaperWindowEdgeService.class)) {
            // Stopped in both off cases, even when only the wallpaper was running.
            context.stopService(new Intent(context, MyWallpaperWindowEdgeService.class));
            if (ownWallpaper) {
                try {
                    // clear() runs only for this app's own wallpaper, so another app's live
                    // wallpaper is left alone.
                    wallpaperManager.clear();
                } catch (IOException e) {
                    // A failed clear is logged only; the stored id, selection and switch image are
                    // still reset below.
                    e.printStackTrace();
                }
            }
            // -1 is the value used here for no selected theme, in storage and in the adapter
            // alike.
            EventLogger.putInt("id_theme", -1, context);
            fragment.themeAdapter.setSelectedId(-1);
            fragment.binding.wallpaperSwitch.setImageResource(R.drawable.switch_off);
        } else {
            // Kept before the preview opens so the request 200 result can still tell which theme
            // was stored.
            fragment.pendingThemeId = EventLogger.getInt("id_theme", context);
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(context, EdgeLightWallpaperService.class));
            fragment.startActivityForResult(intent, 200);
        }
    }
}
