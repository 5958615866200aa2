/*
 * Opens the system location settings so the user can turn location on.
 */
package app.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.bradevan.clonephone.SendConnProcessActivity;

public class SendConnLocationSettingsClickListener implements View.OnClickListener {

    public final SendConnProcessActivity activity;

    public SendConnLocationSettingsClickListener(SendConnProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Some devices have no activity for this action; checking first avoids the
        // ActivityNotFoundException that startActivity would throw, and the tap is only logged.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Log.d("SendConnProcessActivity", "onClick: No Activity to handle Intent action");
        } else {
            activity.startActivity(intent);
        }
    }
}
