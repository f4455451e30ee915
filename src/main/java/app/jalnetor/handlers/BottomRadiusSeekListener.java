/*
 * Handles the bottom-radius seek bar on MainJalneTorActivity. Each progress change is recorded
 * under "infilityradiusb" through EventLogger.putInt, copied into activity.infilityRadiusBottom
 * and redrawn on elvColorLight. Releasing the thumb sends one broadcast, but only while the stored
 * "ChangeWindowManager" flag is true.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.widget.SeekBar;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

import app.jalnetor.utils.EventLogger;

public class BottomRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainJalneTorActivity activity;

    public BottomRadiusSeekListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EventLogger.putInt("infilityradiusb", progress, activity);
        activity.infilityRadiusBottom = progress;
        // The bottom radius is setInfility's fifth argument. The other four come from activity
        // fields, which HeightSeekListener and RadiusSeekListener keep current.
        activity.binding.elvColorLight.setInfility(activity.infilitySharp, activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create("actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
