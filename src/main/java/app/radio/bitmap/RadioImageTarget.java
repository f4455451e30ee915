/*
 * Wraps a CustomEdgeImage view as a radio bitmap loader target; it adds no behaviour.
 */
package app.radio.bitmap;

import naveen.mobilescreen.neon.edgeborderlight.views.CustomEdgeImage;

public class RadioImageTarget implements imageload.RadioBitmapLoader.Target  {
    public final CustomEdgeImage view;

    public RadioImageTarget(CustomEdgeImage view) {
        this.view = view;
    }
}
