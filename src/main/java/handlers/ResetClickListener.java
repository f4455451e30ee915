/*
 * Sets background type 1, the device's wallpaper, stores it under "background" and reloads the
 * preview background; the live wallpaper service reads the same key and draws WallpaperManager's
 * drawable for type 1.
 */
package handlers;

import android.view.View;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * The wallpaper background button: background 1, the device's wallpaper.
 */
public class ResetClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public ResetClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.background = 1;
        EventLogger.putInt("background", 1, activity);
        // backgroundColor and backgroundLink are passed unchanged.
        activity.binding.imgBackground.loadBackground(activity.background, activity.backgroundColor, activity.backgroundLink);
    }
}
