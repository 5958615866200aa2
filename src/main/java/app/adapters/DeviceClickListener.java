/*
 * Turns a tap on a peer row into a Wi-Fi Direct connection attempt. The tapped position comes from
 * the row's tag and indexes the activity's peers list, and the chosen peer is stored on the
 * activity as connectedDevice. It then fills a WifiP2pConfig for push-button setup and shows the
 * activity's shared loading dialog with a connecting message. It calls connect with a
 * SendFileConnectCallback only when fine location permission is granted.
 */
package app.adapters;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bradevan.clonephone.SendFileActivity;

import app.listeners.SendFileCallbackHolder;
import app.listeners.SendFileConnectCallback;
import app.ui.dialog.LoadingDialog;

public class DeviceClickListener implements View.OnClickListener {

    public final DeviceAdapter adapter;

    @Override
    public void onClick(View view) {
        DeviceAdapter.DeviceSelectionListener listener = adapter.listener;
        // Taps are ignored until the adapter's listener has been assigned.
        if (listener != null) {
            int pos = (Integer) view.getTag();
            SendFileCallbackHolder callbackHolder = (SendFileCallbackHolder) listener;
            SendFileActivity activity = callbackHolder.activity;
            // The tag indexes activity.peers, not the adapter's devices list, so both must list
            // the peers in the same order.
            activity.connectedDevice = activity.peers.get(pos);
            WifiP2pConfig config = new WifiP2pConfig();
            if (config.deviceAddress != null) {
                WifiP2pDevice device = activity.connectedDevice;
                if (device != null) {
                    config.deviceAddress = device.deviceAddress;
                    config.wps.setup = WpsInfo.PBC;
                    String message = "Connecting to " + activity.connectedDevice.deviceName;
                    // The dialog is created on first use and then reused for later taps, so its
                    // label is overwritten each time.
                    if (activity.loadingDialog == null) {
                        activity.loadingDialog = new LoadingDialog(activity);
                    }
                    LoadingDialog dialog = activity.loadingDialog;
                    dialog.setCancelable(true);
                    // Back press can dismiss it, but a touch outside cannot.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.searchingLabel.setText(message);
                    dialog.show();
                    // Only connect once location permission has been granted
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        activity.p2pManager.connect(activity.p2pChannel, config, new SendFileConnectCallback(activity));
                    }
                }
            }
        }
    }

    public DeviceClickListener(DeviceAdapter deviceAdapter) {
        adapter = deviceAdapter;
    }
}
