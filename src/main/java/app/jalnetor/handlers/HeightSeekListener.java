/*
 * Handles the height seek bar on MainJalneTorActivity, following the same pattern as the radius
 * listeners. The progress is recorded under "infilityheight", stored in activity.infilityHeight
 * and drawn at once through setInfility. The IntentFactory broadcast waits for the thumb's
 * release.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.widget.SeekBar;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

import app.jalnetor.utils.EventLogger;

public class HeightSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainJalneTorActivity activity;

    public HeightSeekListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EventLogger.putInt("infilityheight", progress, activity);
        activity.infilityHeight = progress;
        activity.binding.elvColorLight.setInfility(activity.infilitySharp, activity.infilityWidth, progress, activity.infilityRadiusTop, activity.infilityRadiusBottom);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Checked on release rather than on every step, so dragging from 0 to 80 sends at most one
        // intent instead of up to eighty.
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create("actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
