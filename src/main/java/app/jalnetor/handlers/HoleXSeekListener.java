/*
 * Moves the preview hole horizontally from a seek bar. Every progress value is recorded under
 * "holex", copied to activity.holeX and passed with the other hole fields to setHole. Only
 * onStopTrackingTouch broadcasts the window update, and only when the ChangeWindowManager flag is
 * true.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.widget.SeekBar;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class HoleXSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final MainJalneTorActivity activity;

    public HoleXSeekListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EventLogger.putInt("holex", progress, activity);
        // holeX takes the raw progress, so its range is whatever min and max the seek bar has.
        activity.holeX = progress;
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
