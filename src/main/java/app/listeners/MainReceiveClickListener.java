/*
 * Starts the receive flow from the main screen, and checks the GPS provider first.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.bradevan.clonephone.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bradevan.clonephone.RecConnProcessActivity;
import com.bradevan.clonephone.ReceiveFileActivity;

public class MainReceiveClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public void onClick(View view) {
        // With GPS off, the user goes to the connection-process screen instead, and the method
        // returns before the receive screen or any ad is shown.
        if (!((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            activity.startActivity(new Intent(activity, RecConnProcessActivity.class));
            return;
        }
        Intent receive = new Intent(activity, ReceiveFileActivity.class);
        // Clears activities above an existing receive screen rather than stacking another.
        receive.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(receive);
        InterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            ad.show(activity);
        }
    }

    public MainReceiveClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
