package app.jalnetor.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.R;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * Switch listener for hole mode. Hole, notch and infinity modes are kept apart: turning this one
 * on turns the other two off and saves that.
 */
public class HoleShapeCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final MainJalneTorActivity activity;

    public HoleShapeCheckListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String sharp = "No";
        if (isChecked) {
            // setChecked(false) also notifies any listener on that switch, but the flag, field and
            // preview are still updated here so they agree either way.
            if (activity.binding.notchSwitch.isChecked()) {
                activity.binding.notchLayout.setVisibility(View.GONE);
                activity.binding.notchSwitch.setChecked(false);
                EventLogger.saveBoolean("checknotch", false, activity);
                activity.notchChecked = false;
                activity.binding.jalneTorView.setNotch(false,
                    activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
            }
            if (activity.binding.infilitySwitch.isChecked()) {
                activity.binding.infilitySwitch.setChecked(false);
                activity.binding.infilityLayout.setVisibility(View.GONE);
                EventLogger.saveString(activity, "infilitysharp", "No");
                activity.infilitySharp = "No";
                activity.binding.jalneTorView.setInfilityShape(activity.infilitySharp,
                    activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
            }
            activity.binding.holeLayout.setVisibility(View.VISIBLE);
            if (activity.binding.roundHoleButton.isChecked()) {
                activity.binding.roundHoleButton.setChecked(false);
            }
            activity.binding.roundHoleLayout.setVisibility(View.GONE);
            activity.binding.holeSizeTitle.setText(activity.getResources().getString(R.string.Hole_radius));

            // Turning the mode on always starts from the circle shape, with the round-only
            // controls hidden.
            activity.binding.circleHoleButton.setChecked(true);
            sharp = "circle";
        } else {
            activity.binding.holeLayout.setVisibility(View.GONE);
        }
        // This runs in both branches, so switching off saves and draws the shape as "No".
        EventLogger.saveString(activity, "holesharp", sharp);
        activity.holeSharp = sharp;
        activity.binding.jalneTorView.setHoleShape(activity.holeSharp,
            activity.holeX, activity.holeY, activity.holeRadius, activity.holeRadiusY, activity.holeCorner);
        // Other components are told to re-read the layout only when the "ChangeWindowManager"
        // preference is true.
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
