/*
 * Reveals the home screen's banner view and its container once an ad loads; a failed load leaves
 * both as they were.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.bradevan.clonephone.HomeActivity;

public class HomeAdsRevealCallback extends AdListener {
    public final HomeActivity activity;

    public HomeAdsRevealCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mAdView.setVisibility(View.VISIBLE);
        activity.adContainerView.setVisibility(View.VISIBLE);
    }
}
