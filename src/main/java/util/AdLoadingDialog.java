/*
 * Holds one lazily created instance whose show builds a new title-less dialog on the given
 * activity and whose dismiss closes it.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import naveen.mobilescreen.neon.edgeborderlight.R;

// The small "loading ad" dialog shown over a screen while an interstitial opens.
public class AdLoadingDialog {
    private static AdLoadingDialog instance;
    public Dialog dialog;

    public static AdLoadingDialog getInstance() {
        if (instance == null) {
            instance = new AdLoadingDialog();
        }
        return instance;
    }

    public void show(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ad_loading);
        // Back and outside taps cannot close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so a second dismiss does nothing.
            dialog = null;
        }
    }
}
