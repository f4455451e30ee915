/*
 * Moves the preview hole vertically from a seek bar, recording each progress under "holey",
 * copying it to activity.holeY and redrawing through setHole with all six hole fields. The window
 * update is broadcast once per drag, when tracking stops, if the ChangeWindowManager flag is true.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.widget.SeekBar;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class HoleYSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final MainJalneTorActivity activity;

    public HoleYSeekListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EventLogger.putInt("holey", progress, activity);
        activity.holeY = progress;
        activity.binding.elvColorLight.setHole(activity.holeSharp,
            activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The flag is read at release time, so turning it off during a drag suppresses the
        // broadcast for that gesture.
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
