// Stands in for the ads SDK's interstitial load callback: f = load failed, g = ad loaded.
package d4;

import c3.k_2;

public abstract class tz {
    public abstract void f(k_2 loadAdError);

    public abstract void g(Object interstitialAd);
}
