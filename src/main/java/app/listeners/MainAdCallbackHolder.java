package app.listeners;

import com.google.android.gms.ads.nativead.NativeAd;
import com.bradevan.clonephone.MainActivity;

/**
 * Keeps a reference to the main activity and stores the loaded native ad on it.
 */
public class MainAdCallbackHolder implements NativeAd.OnNativeAdLoadedListener {

    public final MainActivity activity;

    public MainAdCallbackHolder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        activity.nativeAd = ad;
    }
}
