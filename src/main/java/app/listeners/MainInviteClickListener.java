/*
 * Invite button handler: it starts InviteActivity and, if the main activity has an interstitial ad
 * loaded, shows that ad too.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bradevan.clonephone.InviteActivity;
import com.bradevan.clonephone.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MainInviteClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainInviteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, InviteActivity.class));
        // The field is read into a local once, so the null check and the show call use the same ad
        // object.
        InterstitialAd ad = activity.interstitialAd;
        if (ad != null)
            ad.show(activity);
    }
}
