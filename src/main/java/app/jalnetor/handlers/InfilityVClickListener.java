/*
 * Selects the V infility shape on click. A confirmed click unchecks the U option and shows the
 * bottom radius label and seek bar. It records "infilityV" under "infilitysharp", stores it in
 * activity.infilitySharp and redraws the preview, then broadcasts a window update when
 * ChangeWindowManager is set.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.view.View;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class InfilityVClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public InfilityVClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the click left checkInfilityV unchecked, it is checked again and nothing else runs,
        // so V stays selected.
        if (!activity.binding.checkInfilityV.isChecked()) {
            activity.binding.checkInfilityV.setChecked(true);
            return;
        }
        if (activity.binding.checkInfilityU.isChecked()) {
            activity.binding.checkInfilityU.setChecked(false);
        }
        activity.binding.txtInfilityRadiusB.setVisibility(View.VISIBLE);
        activity.binding.sbInfilityRadiusB.setVisibility(View.VISIBLE);
        EventLogger.putString(activity, "infilitysharp", "infilityV");
        activity.infilitySharp = "infilityV";
        activity.binding.elvColorLight.setInfility(activity.infilitySharp,
            activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}
