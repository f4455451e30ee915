/*
 * Sends a click to the activity's onBackPressed, but drops it when activity.isClickTooFast()
 * returns true, so taps the activity judges too quick are ignored.
 */
package app.jalnetor.handlers;

import android.view.View;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class BackClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public BackClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isClickTooFast()) {
            activity.onBackPressed();
        }
    }
}
