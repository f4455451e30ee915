package app.jalnetor.handlers;

import android.content.Intent;
import android.view.View;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.R;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * Selects the round hole shape. It is the counterpart of the circle option, and selecting one
 * unchecks the other.
 */
public class RoundHoleClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public RoundHoleClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap on the selected option unchecks it. Restore the check and return without saving
        // anything.
        if (!activity.binding.roundHoleButton.isChecked()) {
            activity.binding.roundHoleButton.setChecked(true);
            return;
        }
        if (activity.binding.circleHoleButton.isChecked()) {
            activity.binding.circleHoleButton.setChecked(false);
        }
        activity.binding.roundHoleLayout.setVisibility(View.VISIBLE);
        activity.binding.roundHoleLabel.setVisibility(View.VISIBLE);
        activity.binding.roundHoleSeek.setVisibility(View.VISIBLE);
        // For this shape the size control is titled width; for the circle shape it reads radius.
        activity.binding.holeSizeTitle.setText(activity.getResources().getString(R.string.Hole_width));
        EventLogger.saveString(activity, "holesharp", "round");
        activity.holeSharp = "round";
        activity.binding.jalneTorView.setHoleShape(activity.holeSharp,
            activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
