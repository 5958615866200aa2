/*
 * Receives the result of a Wi-Fi Direct connect request made from the send-file screen.
 */
package app.listeners;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.bradevan.clonephone.SendFileActivity;

public class SendFileConnectCallback implements WifiP2pManager.ActionListener {

    public final SendFileActivity activity;

    public SendFileConnectCallback(SendFileActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess() {
        // Success means the request was accepted, not that a connection exists; the flag records
        // only that the request went through.
        activity.connectRequested = true;
        Log.e("SendFileActivity", "Connect onSuccess");
    }

    @Override
    public void onFailure(int reason) {
        Log.d("SendFileActivity", "onFailure: Connection failed " + reason);
        // The "Connecting to" dialog closes; the reason code is only logged.
        activity.dismissDialog();
    }
}
