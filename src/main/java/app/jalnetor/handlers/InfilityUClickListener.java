/*
 * Selects the U infility shape on click. A confirmed click unchecks the V option and hides the
 * bottom radius label and seek bar. It records "infilityU" under "infilitysharp", stores it in
 * activity.infilitySharp and redraws the preview, with a window update broadcast when
 * ChangeWindowManager is set.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.view.View;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class InfilityUClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public InfilityUClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click that left checkInfilityU unchecked is reverted by rechecking it and returning,
        // so the selected option cannot be tapped off.
        if (!activity.binding.checkInfilityU.isChecked()) {
            activity.binding.checkInfilityU.setChecked(true);
            return;
        }
        if (activity.binding.checkInfilityV.isChecked()) {
            activity.binding.checkInfilityV.setChecked(false);
        }
        activity.binding.txtInfilityRadiusB.setVisibility(View.GONE);
        activity.binding.sbInfilityRadiusB.setVisibility(View.GONE);
        EventLogger.putString(activity, "infilitysharp", "infilityU");
        activity.infilitySharp = "infilityU";
        activity.binding.elvColorLight.setInfility(activity.infilitySharp,
            activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
