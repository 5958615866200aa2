/*
 * Shows the send-file screen's banner and its container once an ad loads; until then they keep
 * whatever visibility the activity gave them.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.bradevan.clonephone.SendFileActivity;

public class SendFileAdsRevealCallback extends AdListener {
    public final SendFileActivity activity;

    public SendFileAdsRevealCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.bannerAd.setVisibility(View.VISIBLE);
        activity.bannerContainer.setVisibility(View.VISIBLE);
    }
}
