package handlers;

import android.view.View;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * The photo background button: asks for storage access if needed, then opens the picker.
 */
public class ImageClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public ImageClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkPermissionAndPickImage();
    }
}
