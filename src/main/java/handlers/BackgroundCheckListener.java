package handlers;

import android.view.View;
import android.widget.CompoundButton;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * The preview check box: the control panel is hidden while it is checked, so the light shows over
 * the whole background, and comes back when it is unchecked.
 */
public class BackgroundCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final MainJalneTorActivity activity;

    public BackgroundCheckListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.binding.svControl.setVisibility(View.INVISIBLE);
        } else {
            // Undoes SlideHideClickListener's fade and slide as well.
            activity.binding.svControl.setAlpha(1.0f);
            activity.binding.svControl.setVisibility(View.VISIBLE);
            activity.binding.lnPreview.setTranslationY(0.0f);
            activity.binding.lnBottom.setTranslationY(0.0f);
        }
    }
}
