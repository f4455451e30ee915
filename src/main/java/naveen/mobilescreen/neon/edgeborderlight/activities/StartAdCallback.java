package naveen.mobilescreen.neon.edgeborderlight.activities;

import util.AdLoadingDialog;

// ----- Interstitial ad callbacks for Start Activity -----
public class StartAdCallback extends a0.b_2 {
    public final StartJalneTorActivity owner;

    public StartAdCallback(StartJalneTorActivity owner) {
        this.owner = owner;
    }

    /**
     * Dismisses the loading dialog, as i does when the ad fails to show. The only callback that
     * does not request a new ad.
     */
    @Override
    public void k() {
        owner.interstitialAd = null;
        AdLoadingDialog.getInstance().dismiss();
    }

    @Override
    public void i(c3.a_2 adError) {
        AdLoadingDialog.getInstance().dismiss();
        // i and h both drop the used ad and start a new load, so the start screen has one ready
        // for the next tap.
        owner.interstitialAd = null;
        owner.loadInterstitial();
    }

    @Override
    public void h() {
        owner.interstitialAd = null;
        owner.loadInterstitial();
    }
}
