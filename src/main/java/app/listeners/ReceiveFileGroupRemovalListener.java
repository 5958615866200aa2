/*
 * Result listener for a Wi-Fi P2P removeGroup request on the receive screen. It only records the
 * outcome through ReceiveFileActivity.appendLog.
 */
package app.listeners;

import android.net.wifi.p2p.WifiP2pManager;

import com.bradevan.clonephone.ReceiveFileActivity;

public class ReceiveFileGroupRemovalListener implements WifiP2pManager.ActionListener {
    public final ReceiveFileActivity activity;

    public ReceiveFileGroupRemovalListener(ReceiveFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ReceiveFileActivity.appendLog(activity, "removeGroup onSuccess");
    }

    @Override
    public void onFailure(int reason) {
        // The reason code is not logged; only a fixed failure message is written.
        ReceiveFileActivity.appendLog(activity, "removeGroup onFailure");
    }
}
