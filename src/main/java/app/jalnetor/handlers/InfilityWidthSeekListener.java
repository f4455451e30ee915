/*
 * Feeds the infility width seek bar into activity.infilityWidth, recording each progress under
 * "infilitywidth". It redraws the preview through setInfility with the current shape, width,
 * height and both radii. The window update broadcast fires only when the drag ends and the
 * ChangeWindowManager flag is true.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.widget.SeekBar;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class InfilityWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final MainJalneTorActivity activity;

    public InfilityWidthSeekListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // No shape check is made, so the width is recorded and passed to setInfility even while
        // infilitySharp is "No".
        EventLogger.putInt("infilitywidth", progress, activity);
        activity.infilityWidth = progress;
        activity.binding.elvColorLight.setInfility(activity.infilitySharp,
            activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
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
