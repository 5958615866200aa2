/*
 * Opens the history screen from the main screen, then shows the interstitial ad over it if one is
 * loaded.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bradevan.clonephone.HistoryActivity;
import com.bradevan.clonephone.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MainHistoryClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public void onClick(View view) {
        Intent history = new Intent(activity, HistoryActivity.class);
        // The main screen passes true here, while the receive screen's history button passes
        // false.
        history.putExtra("historyAdsValue", true);
        activity.startActivity(history);
        InterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            ad.show(activity);
        }
    }

    public MainHistoryClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
