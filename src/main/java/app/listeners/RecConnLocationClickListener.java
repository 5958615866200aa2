/*
 * Click handler on the receive-connection screen that opens the system's location source settings
 * so the user can turn location on.
 */
package app.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.bradevan.clonephone.RecConnProcessActivity;

public class RecConnLocationClickListener implements View.OnClickListener {
    public final RecConnProcessActivity activity;

    public RecConnLocationClickListener(RecConnProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // resolveActivity returns null when no installed app handles this settings action.
        // Starting the intent anyway would throw ActivityNotFoundException, so in that case the
        // tap is only logged.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Log.d("RecConnProcessActivity", "onClick: No Activity to handle Intent action");
        } else {
            activity.startActivity(intent);
        }
    }
}
