/*
 * Banner listener for the avatar chooser. bannerAdView and bannerAdContainer keep their layout
 * visibility until an ad has loaded, and then both are made visible together.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.bradevan.clonephone.ChooseAvatarActivity;

public class ChooseAvatarRevealCallback extends AdListener {
    public final ChooseAvatarActivity activity;

    public ChooseAvatarRevealCallback(ChooseAvatarActivity activity) {
        this.activity = activity;
    }

    // Shows the banner once the ad has loaded.
    @Override
    public void onAdLoaded() {
        activity.bannerAdView.setVisibility(View.VISIBLE);
        activity.bannerAdContainer.setVisibility(View.VISIBLE);
    }
}
