package app.listeners;

import com.bradevan.clonephone.MainActivity;

public class MainAdCallback extends d.d.b.a.a.k {
    public final MainActivity.InterstitialLoadCallback callbackHolder;

    public MainAdCallback(MainActivity.InterstitialLoadCallback callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    // Ad failed to show.
    @Override
    public void b(d.d.b.a.a.a error) {
        MainActivity activity = callbackHolder.outerActivity;
        // The used ad is cleared before asking for the next one, so the old instance is never
        // shown again.
        activity.interstitialAd = null;
        activity.showInterstitialAd();
    }

    @Override
    public void c() {

    }

    // Ad was dismissed.
    @Override
    public void a() {
        MainActivity activity = callbackHolder.outerActivity;
        // Handled the same way as a failed show: the ad is dropped and the next is requested.
        activity.interstitialAd = null;
        activity.showInterstitialAd();
    }
}
