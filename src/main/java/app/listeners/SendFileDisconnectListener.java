/*
 * Result listener for a Wi-Fi P2P disconnect request on the send screen. On success, it stores
 * "connect_key" as false in the default preferences and clears the activity's connected flag and
 * status text. It also hides the choose-file button and shows the scan layout. On failure, it only
 * logs the reason code.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.net.wifi.p2p.WifiP2pManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.bradevan.clonephone.SendFileActivity;

public class SendFileDisconnectListener implements WifiP2pManager.ActionListener {
    public final SendFileActivity activity;

    public SendFileDisconnectListener(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onSuccess() {
        // A new editor replaces whatever was held in the activity's prefsEditor field before this
        // call.
        this.activity.prefsEditor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
        this.activity.prefsEditor.putBoolean("connect_key", false);
        this.activity.prefsEditor.apply();
        this.activity.connected = false;
        Log.e("SendFileActivity", "Disconnect onSuccess");
        this.activity.statusView.setText(null);
        this.activity.chooseFileButton.setVisibility(View.GONE);
        this.activity.scanLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int reason) {
        Log.e("SendFileActivity", "Disconnect onFailure:" + reason);
    }
}
