/*
 * Reacts to the notch switch. Turning it on first switches off hole and infinity mode where they
 * are on, storing "No" as their sharp value and redrawing each, then shows the notch controls.
 * Turning it off only hides those controls. In both cases the checked state is stored under
 * checknotch, copied to notchChecked and drawn, and a "Notch" broadcast goes out when the stored
 * ChangeWindowManager flag is true.
 */
package handlers;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.jalnetor.handlers.IntentFactory;
import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * Switch listener for notch mode. Turning it on turns hole and infinity modes off and saves that,
 * as their switches do for the others.
 */
public class NotchSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final MainJalneTorActivity activity;

    public NotchSwitchListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Each mode is cleared only if its switch is on, so an already-off mode is neither
            // stored again nor redrawn.
            if (activity.binding.swHole.isChecked()) {
                activity.binding.swHole.setChecked(false);
                activity.binding.lnControlHole.setVisibility(View.GONE);
                // "No" is the value that marks hole mode as off, both in storage and in holeSharp.
                EventLogger.putString(activity, "holesharp", "No");
                activity.holeSharp = "No";
                activity.binding.elvColorLight.setHole(activity.holeSharp,
                    activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
            }
            if (activity.binding.swInfility.isChecked()) {
                activity.binding.swInfility.setChecked(false);
                activity.binding.lnControlInfility.setVisibility(View.GONE);
                // Infinity mode is switched off the same way, with "No" as its off value.
                EventLogger.putString(activity, "infilitysharp", "No");
                activity.infilitySharp = "No";
                activity.binding.elvColorLight.setInfility(activity.infilitySharp,
                    activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
            }
            activity.binding.lnControlNotch.setVisibility(View.VISIBLE);
        } else {
            activity.binding.lnControlNotch.setVisibility(View.GONE);
        }
        // Runs for both on and off, so the stored flag always matches the switch.
        EventLogger.putBoolean("checknotch", isChecked, activity);
        activity.notchChecked = isChecked;
        activity.binding.elvColorLight.setNotch(isChecked,
            activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
        // Unlike the seek bars, this sends on every change of the switch, with no drag to wait
        // for.
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
