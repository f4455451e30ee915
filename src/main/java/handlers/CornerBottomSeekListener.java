/*
 * On every progress change it stores the value under "bottom", copies it to activity.cornerBottom
 * and pushes both corner radii to the preview. On release of the thumb, if the stored
 * "ChangeWindowManager" flag is true, it broadcasts actionChangeWindowManager with ControlWindow
 * set to Border. So storage happens at each step of a drag, while the broadcast happens once per
 * drag.
 */
package handlers;

import android.content.Intent;
import android.widget.SeekBar;

import app.jalnetor.handlers.IntentFactory;
import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * Saves the bottom corner radius of the light and sets it on the preview.
 */
public class CornerBottomSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final MainJalneTorActivity activity;

    public CornerBottomSeekListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a setProgress call from code also writes the setting and updates
        // the preview.
        EventLogger.putInt("bottom", progress, activity);
        activity.cornerBottom = progress;
        // setCorners takes both radii, so the current top value is passed along with the new
        // bottom value.
        activity.binding.elvColorLight.lightDrawer.setCorners(activity.cornerTop, activity.cornerBottom);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The flag reads false when it was never stored, and then no broadcast is sent.
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Border");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
