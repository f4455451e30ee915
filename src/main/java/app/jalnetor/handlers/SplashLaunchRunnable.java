/*
 * Runnable that opens StartJalneTorActivity from the splash activity and then finishes the splash.
 */
package app.jalnetor.handlers;

import android.content.Intent;

import naveen.mobilescreen.neon.edgeborderlight.activities.SplashJalneTorActivity;
import naveen.mobilescreen.neon.edgeborderlight.activities.StartJalneTorActivity;

public class SplashLaunchRunnable implements Runnable {
    private final SplashJalneTorActivity activity;

    public SplashLaunchRunnable(SplashJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, StartJalneTorActivity.class);
        activity.startActivity(intent);
        // Finishing after startActivity removes the splash from the back stack, so back does not
        // return to it.
        activity.finish();
    }
}
