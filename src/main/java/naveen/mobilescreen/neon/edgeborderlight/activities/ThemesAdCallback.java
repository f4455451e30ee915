/*
 * Callbacks attached to each interstitial loaded by ThemesJalneTorActivity. All three clear
 * owner.interstitialAd so loadInterstitial's null check lets a new request through. i and h also
 * call loadInterstitial, while i and k dismiss AdLoadingDialog and k requests nothing.
 */
package naveen.mobilescreen.neon.edgeborderlight.activities;

import util.AdLoadingDialog;

// ---------------------------------------------------------------------------
// Interstitial Ad Callbacks (ThemesJalneTorActivity)
// ---------------------------------------------------------------------------

public class ThemesAdCallback extends a0.b_2 {
    public final ThemesJalneTorActivity owner;

    public ThemesAdCallback(ThemesJalneTorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void k() {
        owner.interstitialAd = null;
        AdLoadingDialog.getInstance().dismiss();
    }

    @Override
    public void i(c3.a_2 adError) {
        AdLoadingDialog.getInstance().dismiss();
        owner.interstitialAd = null;
        owner.loadInterstitial();
    }

    @Override
    public void h() {
        owner.interstitialAd = null;
        owner.loadInterstitial();
    }
}
