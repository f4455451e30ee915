/*
 * Closes the update dialog, then over 500 ms slides lnPreview and lnBottom in opposite directions
 * while the control scroll view fades out. Once the fade ends, that view is marked invisible.
 */
package app.jalnetor.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class SlideHideClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public SlideHideClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateDialog.dismiss();

        int paddingLeftRight = activity.binding.lnPreview.getHeight();
        int paddingTopBottom = activity.binding.lnBottom.getHeight();
        int imageHeight = activity.binding.svControl.getHeight();
        activity.binding.checkPreview.setChecked(true);
        // Heights are read before the animations start; with svControl 1000 px, lnPreview 200 px
        // and lnBottom 150 px, the end values passed are 300 and -350.
        activity.animateTranslationY(activity.binding.lnPreview, 0.0f, imageHeight / 2.0f - paddingLeftRight, 500);
        activity.animateTranslationY(activity.binding.lnBottom, 0.0f, -imageHeight / 2.0f + paddingTopBottom, 500);
        activity.binding.svControl
            .animate()
            .alpha(0.0f)
            .setDuration(500)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    activity.binding.svControl.setVisibility(View.INVISIBLE);
                }
            });
    }
}
