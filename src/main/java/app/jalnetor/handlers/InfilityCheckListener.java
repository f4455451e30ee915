/*
 * Switches the infility cutout on or off. Turning it on first clears the notch and the hole when
 * their switches are on, then shows the infility controls with the U shape. Turning it off hides
 * the controls and records "No". The chosen shape then goes to activity.infilitySharp and the
 * preview, followed by a window update broadcast when ChangeWindowManager is set.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class InfilityCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final MainJalneTorActivity activity;

    public InfilityCheckListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Starts as "No", which the off branch keeps; only the on branch replaces it.
        String sharp = "No";
        if (isChecked) {
            // The notch is turned off in its panel, its switch, the "checknotch" record and
            // notchChecked, then drawn as off with its stored sizes kept.
            if (activity.binding.swNotch.isChecked()) {
                activity.binding.lnControlNotch.setVisibility(View.GONE);
                activity.binding.swNotch.setChecked(false);
                EventLogger.putBoolean("checknotch", false, activity);
                activity.notchChecked = false;
                activity.binding.elvColorLight.setNotch(false,
                    activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
            }
            // The hole is cleared the same way, with "No" recorded under "holesharp" and set in
            // holeSharp before the preview redraws.
            if (activity.binding.swHole.isChecked()) {
                activity.binding.swHole.setChecked(false);
                activity.binding.lnControlHole.setVisibility(View.GONE);
                EventLogger.putString(activity, "holesharp", "No");
                activity.binding.lnControlHole.setVisibility(View.GONE);
                activity.holeSharp = "No";
                activity.binding.elvColorLight.setHole(activity.holeSharp,
                    activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
            }
            // Turning the mode on always starts with the U shape, and the V option is unchecked
            // with its label and seek bar hidden.
            activity.binding.lnControlInfility.setVisibility(View.VISIBLE);
            sharp = "infilityU";
            EventLogger.putString(activity, "infilitysharp", sharp);
            activity.binding.checkInfilityU.setChecked(true);
            activity.binding.checkInfilityV.setChecked(false);
            activity.binding.txtInfilityRadiusB.setVisibility(View.GONE);
            activity.binding.sbInfilityRadiusB.setVisibility(View.GONE);
        } else {
            // Turning off records "No" directly, matching the default held in sharp.
            activity.binding.lnControlInfility.setVisibility(View.GONE);
            EventLogger.putString(activity, "infilitysharp", "No");
        }
        // The activity field is updated after both branches, so setInfility always gets the value
        // just recorded.
        activity.infilitySharp = sharp;
        activity.binding.elvColorLight.setInfility(activity.infilitySharp,
            activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
