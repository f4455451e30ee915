/*
 * Turns the hole cutout on or off from a switch. Turning it on first clears the notch and the
 * infility cutout when their switches are on, then shows the hole controls with the circle shape
 * chosen. Turning it off only hides those controls. Either way the resulting shape, "circle" or
 * "No", is recorded under "holesharp", copied to activity.holeSharp and drawn, with a window
 * update broadcast when ChangeWindowManager is set.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.R;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class HoleShapeCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final MainJalneTorActivity activity;

    public HoleShapeCheckListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Defaults to "No" so the off branch needs no assignment; only the on branch replaces it
        // with "circle".
        String sharp = "No";
        if (isChecked) {
            // The notch is switched off in its panel, its switch, the "checknotch" record and the
            // notchChecked field, then redrawn as off with its stored sizes kept.
            if (activity.binding.swNotch.isChecked()) {
                activity.binding.lnControlNotch.setVisibility(View.GONE);
                activity.binding.swNotch.setChecked(false);
                EventLogger.putBoolean("checknotch", false, activity);
                activity.notchChecked = false;
                activity.binding.elvColorLight.setNotch(false,
                    activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
            }
            // Infility is reset the same way, its shape recorded and set as "No" before the
            // preview redraws.
            if (activity.binding.swInfility.isChecked()) {
                activity.binding.swInfility.setChecked(false);
                activity.binding.lnControlInfility.setVisibility(View.GONE);
                EventLogger.putString(activity, "infilitysharp", "No");
                activity.infilitySharp = "No";
                activity.binding.elvColorLight.setInfility(activity.infilitySharp,
                    activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
            }
            activity.binding.lnControlHole.setVisibility(View.VISIBLE);
            // These steps repeat the circle option's own state: round unchecked, round panel
            // hidden and the Hole_radius label shown.
            if (activity.binding.checkRound.isChecked()) {
                activity.binding.checkRound.setChecked(false);
            }
            activity.binding.lnRound.setVisibility(View.GONE);
            activity.binding.txtRadiusX.setText(activity.getResources().getString(R.string.Hole_radius));

            activity.binding.checkCircle.setChecked(true);
            sharp = "circle";
        } else {
            activity.binding.lnControlHole.setVisibility(View.GONE);
        }
        EventLogger.putString(activity, "holesharp", sharp);
        activity.holeSharp = sharp;
        activity.binding.elvColorLight.setHole(activity.holeSharp,
            activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
