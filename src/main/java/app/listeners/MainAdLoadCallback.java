/*
 * Ad listener for the main screen that ignores its activity argument and does nothing when a load
 * fails.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.bradevan.clonephone.MainActivity;

public class MainAdLoadCallback extends AdListener {

    public MainAdLoadCallback(MainActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {

    }
}
