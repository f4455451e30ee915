package app.radio.bitmap;

import naveen.mobilescreen.neon.edgeborderlight.views.RadioImageEdgeView;

/**
 * Holds the edge view that SetBitmapRunnable applies a loaded bitmap to.
 */
public class RadioImageTarget implements imageload.RadioBitmapLoader.Target  {
    public final RadioImageEdgeView view;

    public RadioImageTarget(RadioImageEdgeView view) {
        this.view = view;
    }
}
