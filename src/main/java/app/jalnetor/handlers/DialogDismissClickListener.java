/*
 * Closes the activity's updateDialog on click, with no isClickTooFast check; updateDialog must
 * already be created when the click arrives.
 */
package app.jalnetor.handlers;

import android.view.View;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public DialogDismissClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateDialog.dismiss();
    }
}
