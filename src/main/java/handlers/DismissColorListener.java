package handlers;

import android.content.DialogInterface;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * Dismiss in the colour dialog: closes it and keeps the colours.
 */
public class DismissColorListener implements DialogInterface.OnClickListener {

    public DismissColorListener(MainJalneTorActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
