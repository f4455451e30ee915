/*
 * Selects the circle hole shape when its option is clicked. A confirmed click unchecks the round
 * option, hides the round panel and relabels the radius text. It records "circle" under
 * "holesharp" and in activity.holeSharp, then redraws the preview with all six hole fields. Last,
 * a window update intent is broadcast when the stored ChangeWindowManager flag is true.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.view.View;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.R;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class CircleHoleClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public CircleHoleClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the click left checkCircle unchecked, it is rechecked and the handler returns, so
        // tapping a selected circle option never clears it.
        if (!activity.binding.checkCircle.isChecked()) {
            activity.binding.checkCircle.setChecked(true);
            return;
        }
        if (activity.binding.checkRound.isChecked()) {
            activity.binding.checkRound.setChecked(false);
        }
        activity.binding.lnRound.setVisibility(View.GONE);
        activity.binding.txtRadiusX.setText(activity.getResources().getString(R.string.Hole_radius));
        EventLogger.putString(activity, "holesharp", "circle");
        activity.holeSharp = "circle";
        activity.binding.elvColorLight.setHole(activity.holeSharp,
            activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
