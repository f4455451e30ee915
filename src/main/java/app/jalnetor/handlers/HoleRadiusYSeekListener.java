/*
 * Drives activity.holeRadiusY from its seek bar under the "holeradiusy" key. Each step rebuilds
 * the preview hole from all six hole fields, so the other five must already hold usable values.
 * The window update broadcast runs once when the drag ends, and only if the ChangeWindowManager
 * flag reads true.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.widget.SeekBar;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * Saves the vertical hole radius and redraws the preview with it.
 */
public class HoleRadiusYSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final MainJalneTorActivity activity;

    public HoleRadiusYSeekListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs for user drags and programmatic progress changes alike, since fromUser is ignored.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EventLogger.putInt("holeradiusy", progress, activity);
        activity.holeRadiusY = progress;
        activity.binding.elvColorLight.setHole(activity.holeSharp,
            activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
