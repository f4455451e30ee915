package handlers;

import android.view.View;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * No on the crop panel: closes it and keeps the background.
 */
public class NewThemeClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public NewThemeClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.lnCrop.setVisibility(View.GONE);
    }
}
