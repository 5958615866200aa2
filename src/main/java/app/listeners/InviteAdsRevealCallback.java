/*
 * Makes the invite screen's banner view and its container visible when an ad loads; other ad
 * events keep AdListener's default behaviour.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.bradevan.clonephone.InviteActivity;

public class InviteAdsRevealCallback extends AdListener  {
    public final InviteActivity activity;

    public InviteAdsRevealCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mAdView.setVisibility(View.VISIBLE);
        activity.adContainerView.setVisibility(View.VISIBLE);
    }
}
