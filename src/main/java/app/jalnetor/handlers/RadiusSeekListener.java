/*
 * Handles the top-radius seek bar on MainJalneTorActivity. Each step writes "infilityradius"
 * through EventLogger.putInt, sets activity.infilityRadiusTop and repaints elvColorLight with the
 * new value in setInfility's fourth place. Releasing the thumb broadcasts the IntentFactory intent
 * only while the stored "ChangeWindowManager" flag reads true.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.widget.SeekBar;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

import app.jalnetor.utils.EventLogger;

public class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainJalneTorActivity activity;

    public RadiusSeekListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    /**
     * fromUser is ignored, so setProgress calls made in code also write the key and repaint.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EventLogger.putInt("infilityradius", progress, activity);
        activity.infilityRadiusTop = progress;
        activity.binding.elvColorLight.setInfility(activity.infilitySharp, activity.infilityWidth, activity.infilityHeight, progress, activity.infilityRadiusBottom);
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
