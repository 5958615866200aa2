/*
 * Full-screen callback for the splash screen's interstitial ad. Whether the ad fails to show or is
 * dismissed, it clears the activity's interstitialAd and calls loadInterstitialAd. It reaches the
 * activity through the outerActivity field of the load callback that holds it.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.bradevan.clonephone.SplashActivity;

public class SplashAdCallback extends FullScreenContentCallback {
    public final SplashActivity.InterstitialLoadCallback callbackHolder;

    public SplashAdCallback(SplashActivity.InterstitialLoadCallback callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    // Ad failed to show.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        SplashActivity activity = callbackHolder.outerActivity;
        // The spent ad reference is dropped before the reload, so the field never holds an ad that
        // has already been used or has failed.
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    // Ad was dismissed.
    @Override
    public void onAdDismissedFullScreenContent() {
        SplashActivity activity = callbackHolder.outerActivity;
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }
}
