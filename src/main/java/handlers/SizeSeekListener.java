/*
 * Stores the light's size on each progress change and sets it directly on the preview's light
 * drawer. When the drag ends and the stored ChangeWindowManager flag is true, one "Border"
 * broadcast built by IntentFactory is sent.
 */
package handlers;

import android.content.Intent;
import android.widget.SeekBar;

import app.jalnetor.handlers.IntentFactory;
import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * Saves the light's size and sets it on the preview.
 */
public class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final MainJalneTorActivity activity;

    public SizeSeekListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a progress set from code is stored as well.
        EventLogger.putInt("size", progress, activity);
        activity.size = progress;
        activity.binding.elvColorLight.lightDrawer.setSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sent once per gesture, not on every step, and with "Border" rather than "Notch".
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Border");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
