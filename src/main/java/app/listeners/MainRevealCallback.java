/*
 * Banner listener for the main screen. mAdView and adContainerView keep their layout visibility
 * until onAdLoaded fires, and then both become visible together.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.bradevan.clonephone.MainActivity;

public class MainRevealCallback extends AdListener {
    public final MainActivity activity;

    public MainRevealCallback(MainActivity activity) {
        this.activity = activity;
    }

    // Shows the banner once the ad has loaded.
    @Override
    public void onAdLoaded() {
        activity.mAdView.setVisibility(View.VISIBLE);
        activity.adContainerView.setVisibility(View.VISIBLE);
    }
}
