/*
 * Closes the update dialog, then either applies the theme at once or asks for a theme name,
 * depending on activity.activeAction.
 */
package app.jalnetor.handlers;

import android.view.View;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class UpdateClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public UpdateClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateDialog.dismiss();
        // Any value other than "update" opens newThemeDialog; activeAction must not be null here.
        if (activity.activeAction.equals("update")) {
            activity.applyAndFinish();
        } else {
            activity.newThemeDialog.show();
        }
    }
}
