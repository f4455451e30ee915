/*
 * Dialog button handler that leaves the activity after setting its saving and
 * shouldRestartWallpaper flags.
 */
package app.jalnetor.handlers;

import android.content.DialogInterface;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {
    private final MainJalneTorActivity activity;

    public ExitDialogClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both flags change before onBackPressed runs, so the activity's back handling already
        // sees saving true and shouldRestartWallpaper false.
        activity.saving = true;
        activity.shouldRestartWallpaper = false;
        dialog.dismiss();
        activity.onBackPressed();
    }
}
