/*
 * Dialog button handler that closes the dialog it belongs to, whatever button index arrives in the
 * second argument.
 */
package app.jalnetor.handlers;

import android.content.DialogInterface;

import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public DismissDialogClickListener(MainJalneTorActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
