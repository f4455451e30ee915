package handlers;

import android.view.View;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * Preview in the update dialog: closes the dialog and turns preview on.
 */
public class PreviewUpdateClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public PreviewUpdateClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateDialog.dismiss();
        activity.binding.checkPreview.setChecked(true);
    }
}
