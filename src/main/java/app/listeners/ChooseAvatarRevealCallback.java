package app.listeners;

import android.view.View;

import com.bradevan.clonephone.ChooseAvatarActivity;

public class ChooseAvatarRevealCallback extends d.d.b.a.a.c_2 {
    public final ChooseAvatarActivity activity;

    public ChooseAvatarRevealCallback(ChooseAvatarActivity activity) {
        this.activity = activity;
    }

    // Shows the banner once the ad has loaded.
    @Override
    public void f() {
        // Both the ad view and its container must become visible, or the banner stays hidden.
        activity.bannerAdView.setVisibility(View.VISIBLE);
        activity.bannerAdContainer.setVisibility(View.VISIBLE);
    }
}
