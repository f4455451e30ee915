/*
 * Stores the notch's top width as the bar moves, writes it into the activity's notchTop field and
 * redraws the preview with all six notch values. On release, and only if the stored
 * ChangeWindowManager flag is true, it sends a single "Notch" broadcast built by IntentFactory.
 */
package handlers;

import android.content.Intent;
import android.widget.SeekBar;

import app.jalnetor.handlers.IntentFactory;
import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * Saves the notch's top width and redraws the preview with it.
 */
public class NotchTopSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final MainJalneTorActivity activity;

    public NotchTopSeekListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EventLogger.putInt("notchtop", progress, activity);
        // setNotch reads notchTop from the activity, so the field is updated first.
        activity.notchTop = progress;
        activity.binding.elvColorLight.setNotch(activity.notchChecked,
            activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // One broadcast per drag rather than one per progress step.
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
