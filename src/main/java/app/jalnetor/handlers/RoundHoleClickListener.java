/*
 * Selects the round hole shape on click. A confirmed click unchecks the circle option, shows the
 * round panel with its corner label and seek bar, and relabels the radius text with the Hole_width
 * string. It then records "round" under "holesharp", sets activity.holeSharp and redraws the
 * preview with all six hole fields. A window update is then broadcast when the ChangeWindowManager
 * flag is true.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.view.View;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.R;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class RoundHoleClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public RoundHoleClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click that left checkRound unchecked is undone by rechecking it and returning, so
        // round cannot be tapped off.
        if (!activity.binding.checkRound.isChecked()) {
            activity.binding.checkRound.setChecked(true);
            return;
        }
        if (activity.binding.checkCircle.isChecked()) {
            activity.binding.checkCircle.setChecked(false);
        }
        activity.binding.lnRound.setVisibility(View.VISIBLE);
        activity.binding.txtCorner.setVisibility(View.VISIBLE);
        activity.binding.sbHoleCorner.setVisibility(View.VISIBLE);
        activity.binding.txtRadiusX.setText(activity.getResources().getString(R.string.Hole_width));
        EventLogger.putString(activity, "holesharp", "round");
        activity.holeSharp = "round";
        activity.binding.elvColorLight.setHole(activity.holeSharp,
            activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
