/*
 * Banner listener for the receive screen. It makes adView and bannerContainer visible together
 * once an ad has loaded, and before that they keep their layout visibility.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.bradevan.clonephone.ReceiveFileActivity;

public class ReceiveFileRevealCallback extends AdListener {
    public final ReceiveFileActivity activity;

    public ReceiveFileRevealCallback(ReceiveFileActivity activity) {
        this.activity = activity;
    }

    // Shows the banner once the ad has loaded.
    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
        activity.bannerContainer.setVisibility(View.VISIBLE);
    }
}
