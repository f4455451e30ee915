/*
 * StartCallback whose constructor, onSuccess and onFailure all have empty bodies, so neither
 * outcome runs any code in this class.
 */
package app.jalnetor.handlers;

import app.jalnetor.callbacks.StartCallback;
import naveen.mobilescreen.neon.edgeborderlight.activities.StartJalneTorActivity;

public class EmptyStartCallback extends StartCallback {
    public EmptyStartCallback(StartJalneTorActivity activity) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
