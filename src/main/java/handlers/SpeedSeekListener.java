/*
 * Turns the bar's progress into a speed, stores it, keeps the activity's speed field in step and
 * sets it on the preview's light drawer. Releasing the bar sends one "Border" broadcast built by
 * IntentFactory, but only if the stored ChangeWindowManager flag is true.
 */
package handlers;

import android.content.Intent;
import android.widget.SeekBar;

import app.jalnetor.handlers.IntentFactory;
import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * Saves the light's speed and sets it on the preview. The bar runs at twice the speed.
 */
public class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final MainJalneTorActivity activity;

    public SpeedSeekListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division halves and rounds down: progress 8 gives 4 and progress 7 gives 3, so
        // neighbouring steps can map to the same speed.
        int speed = progress / 2;
        EventLogger.putInt("speed", speed, activity);
        activity.speed = speed;
        activity.binding.elvColorLight.lightDrawer.setSpeed(speed);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // One broadcast per drag, checked against the stored flag when the finger lifts.
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Border");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
