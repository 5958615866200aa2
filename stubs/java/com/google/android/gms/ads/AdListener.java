// Stand-in for Google Mobile Ads (not served here): no network; every load reports no fill.
package com.google.android.gms.ads;

/**
 * Hears how an ad load ended. In this stand-in only onAdFailedToLoad is ever called.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
