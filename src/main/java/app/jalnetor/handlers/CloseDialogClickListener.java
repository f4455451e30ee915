/*
 * Closes the activity's newThemeDialog on click; the dialog must already be created, since it is
 * dereferenced with no null check.
 */
package app.jalnetor.handlers;

import android.view.View;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class CloseDialogClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public CloseDialogClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.newThemeDialog.dismiss();
    }
}
