package app.listeners;

import android.view.View;

import com.bradevan.clonephone.HomeActivity;

public class HomeAdsRevealCallback extends d.d.b.a.a.c_2 {
    public final HomeActivity activity;

    public HomeAdsRevealCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
        // The banner view and its container start hidden and are both shown only after the ad
        // callback fires.
        activity.bannerAdView.setVisibility(View.VISIBLE);
        activity.bannerAdContainer.setVisibility(View.VISIBLE);
    }
}
