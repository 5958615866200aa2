package app.listeners;

import com.bradevan.clonephone.SplashActivity;

public class SplashAdCallback extends d.d.b.a.a.k {
    public final SplashActivity.InterstitialLoadCallback callbackHolder;

    public SplashAdCallback(SplashActivity.InterstitialLoadCallback callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    // Ad failed to show.
    @Override
    public void b(d.d.b.a.a.a error) {
        SplashActivity activity = callbackHolder.outerActivity;
        // The ad reference is cleared before continuing, so the splash flow goes on whether the ad
        // failed or was closed.
        activity.interstitialAd = null;
        activity.continueAfterAd();
    }

    @Override
    public void c() {
    }

    // Ad was dismissed.
    @Override
    public void a() {
        SplashActivity activity = callbackHolder.outerActivity;
        activity.interstitialAd = null;
        activity.continueAfterAd();
    }
}
