/*
 * Click handler on the splash screen that starts the app's permission request by passing the
 * current activity to SplashActivity.requestAppPermissions.
 */
package app.listeners;

import android.view.View;

import com.bradevan.clonephone.SplashActivity;

public class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SplashActivity.requestAppPermissions(activity);
    }
}
