/*
 * Receives the outcome of a Wi-Fi Direct group creation for the receive screen; either way it
 * appends a line to the activity's log and dismisses its dialog.
 */
package app.listeners;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.bradevan.clonephone.ReceiveFileActivity;

public class ReceiveFileGroupCallback implements WifiP2pManager.ActionListener {

    public final ReceiveFileActivity activity;

    public ReceiveFileGroupCallback(ReceiveFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int reason) {
        // The reason is one of WifiP2pManager's failure codes and is only recorded as a number.
        ReceiveFileActivity.appendLog(activity, "createGroup onFailure: " + reason);
        activity.dismissDialog();
    }

    @Override
    public void onSuccess() {
        ReceiveFileActivity.appendLog(activity, "createGroup onSuccess");
        activity.dismissDialog();
        Log.d("ReceiveFileActivity", "onSuccess: group created!");
    }

}
