/*
 * Set as the banner adView's listener on the themes screen. Its constructor ignores the activity,
 * and both overrides, y and z, are empty.
 */
package app.jalnetor.handlers;

import naveen.mobilescreen.neon.edgeborderlight.activities.ThemesJalneTorActivity;

// ---------------------------------------------------------------------------
// Banner Ad Listener (ThemesJalneTorActivity)
// ---------------------------------------------------------------------------

public class ThemesBannerListener extends c3.c_2 {

    public ThemesBannerListener(ThemesJalneTorActivity activity) {
    }

    @Override
    public void y() {
    }

    @Override
    public void z() {
    }
}
