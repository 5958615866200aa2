/*
 * Wi-Fi Direct action callback that only logs success or failure, dropping the failure reason and
 * ignoring the activity it is given.
 */
package app.listeners;

import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.bradevan.clonephone.SendFileActivity;

public class SendFileWifiCallback implements WifiP2pManager.ActionListener{

    public SendFileWifiCallback(SendFileActivity activity) {
    }

    @Override
    public void onSuccess() {
        Log.d("SendFileActivity", "onSuccess: Success");
    }

    @Override
    public void onFailure(int reason) {
        Log.d("SendFileActivity", "onFailure: Failure");
    }

}
