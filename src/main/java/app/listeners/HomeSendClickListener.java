/*
 * Send button handler on the home screen, with two modes chosen by the activity's connectionStatus
 * flag. When connected, it returns the selected file paths to the caller as a RESULT_OK extra and
 * finishes; if nothing is selected, it only shows a warning toast. When not connected, it opens
 * one of two screens, depending on whether the GPS location provider is enabled.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bradevan.clonephone.HomeActivity;
import com.bradevan.clonephone.SendConnProcessActivity;
import com.bradevan.clonephone.SendFileActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class HomeSendClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeSendClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.connectionStatus) {
            Intent i = new Intent();
            ArrayList<String> selected = activity.selectedItems;
            // A null list and an empty list both count as nothing selected, so RESULT_OK is set
            // only when there is at least one path.
            if (selected != null && selected.size() > 0) {
                i.putStringArrayListExtra("com.bradevan.clonephone.EXTRA_SEND_FILE", activity.selectedItems);
                Log.d("HomeActivity", "sendFiles: File to be sent:------------------- " + activity.selectedItems.toString());
                activity.setResult(Activity.RESULT_OK, i);
                activity.finish();
            } else {
                Toasty.warning(activity, "Select at least one file!", Toast.LENGTH_SHORT, true).show();
            }
        } else {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // With GPS off, the user goes to SendConnProcessActivity, which carries no file list.
            // With GPS on, SendFileActivity opens directly with the current selection, which can
            // be null or empty on this path.
            if (!(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                activity.startActivity(new Intent(activity, SendConnProcessActivity.class));

            } else {
                Intent sendIntent = new Intent(activity, SendFileActivity.class);
                // This uses the same extra key as the connected branch, so the file list is passed
                // under one name on both paths.
                sendIntent.putStringArrayListExtra("com.bradevan.clonephone.EXTRA_SEND_FILE", activity.selectedItems);
                activity.startActivity(sendIntent);
            }
        }
    }
}
