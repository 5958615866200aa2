/*
 * Full-screen callback for the main screen's interstitial ad. If the ad fails to show or is
 * dismissed, it clears the activity's interstitialAd and then calls showInterstitialAd. It reaches
 * the activity through the outerActivity field of the load callback that holds it.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.bradevan.clonephone.MainActivity;

public class MainAdCallback extends FullScreenContentCallback {
    public final MainActivity.InterstitialLoadCallback callbackHolder;

    public MainAdCallback(MainActivity.InterstitialLoadCallback callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    // Ad failed to show.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        MainActivity activity = callbackHolder.outerActivity;
        // The field is cleared before the follow-up call, so the ad that was just used or failed
        // is not taken from it again.
        activity.interstitialAd = null;
        activity.showInterstitialAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    // Ad was dismissed.
    @Override
    public void onAdDismissedFullScreenContent() {
        MainActivity activity = callbackHolder.outerActivity;
        activity.interstitialAd = null;
        activity.showInterstitialAd();
    }
}
