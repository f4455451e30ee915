/*
 * Links the hole radius seek bar to activity.holeRadius, recording each progress value under
 * "holeradius" and redrawing the preview hole from all six hole fields. The window update
 * broadcast is held back until tracking stops and is sent only if the ChangeWindowManager flag
 * reads true.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.widget.SeekBar;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class HoleRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final MainJalneTorActivity activity;

    public HoleRadiusSeekListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EventLogger.putInt("holeradius", progress, activity);
        // Set before setHole so the redraw reads the new value; a drag to 40 redraws with
        // holeRadius 40.
        activity.holeRadius = progress;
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
