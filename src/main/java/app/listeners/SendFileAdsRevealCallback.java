package app.listeners;

import android.view.View;

import com.bradevan.clonephone.SendFileActivity;

public class SendFileAdsRevealCallback extends d.d.b.a.a.c_2 {
    public final SendFileActivity activity;

    public SendFileAdsRevealCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
        // Shows the banner view together with its container once the ad callback fires.
        activity.bannerAdView.setVisibility(View.VISIBLE);
        activity.bannerAdContainer.setVisibility(View.VISIBLE);
    }
}
