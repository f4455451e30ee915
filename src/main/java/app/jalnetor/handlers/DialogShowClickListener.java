/*
 * Shows the activity's updateDialog on click unless activity.isClickTooFast() returns true, in
 * which case the click is dropped and nothing is shown.
 */
package app.jalnetor.handlers;

import android.view.View;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class DialogShowClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public DialogShowClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isClickTooFast()) {
            activity.updateDialog.show();
        }
    }
}
