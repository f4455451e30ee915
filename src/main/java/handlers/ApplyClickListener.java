/*
 * Switches the editor to background mode 0. It stores the mode, then has the background view
 * redraw from the activity's current colour and link.
 */
package handlers;

import android.view.View;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * The plain-colour background button: background 0, filled with backgroundColor.
 */
public class ApplyClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public ApplyClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is set before loadBackground is called, which is passed activity.background,
        // so the redraw uses the new mode.
        activity.background = 0;
        EventLogger.putInt("background", 0, activity);
        activity.binding.imgBackground.loadBackground(activity.background, activity.backgroundColor, activity.backgroundLink);
    }
}
