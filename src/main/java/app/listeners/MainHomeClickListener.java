/*
 * Opens the home screen from the main screen, then shows the main activity's interstitial ad over
 * it when one has been loaded.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bradevan.clonephone.HomeActivity;
import com.bradevan.clonephone.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MainHomeClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public void onClick(View view) {
        Intent home = new Intent(activity, HomeActivity.class);
        // These flags reuse an existing home screen instead of stacking a new one.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
        InterstitialAd ad = activity.interstitialAd;
        // A null field means no ad is ready, so navigation goes ahead without one.
        if (ad != null) {
            ad.show(activity);
        }
    }

    public MainHomeClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
