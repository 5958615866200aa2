/*
 * Turns Wi-Fi Direct system broadcasts into calls on a WifiP2pListener. createIntentFilter lists
 * the four actions that onReceive handles, so the receiver is meant to be registered with that
 * filter. State changes and this-device changes are forwarded at once. Peer and connection changes
 * start asynchronous requests through the stored manager and channel, and those callbacks pass
 * their results to the listener later.
 */
package app.transfer.wifi;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import app.wifi.p2p.WifiP2pListener;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class WifiDirectReceiver extends BroadcastReceiver {
    public WifiP2pManager manager;
    public WifiP2pManager.Channel channel;
    public WifiP2pListener listener;

    public WifiDirectReceiver(WifiP2pManager wifiP2pManager, WifiP2pManager.Channel channel, WifiP2pListener wifiP2pListener) {
        this.manager = wifiP2pManager;
        this.channel = channel;
        this.listener = wifiP2pListener;
    }

    /**
     * Each call builds a new filter that matches exactly the four cases in the switch.
     */
    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION:
                    // Any state but enabled, including the -100 default for a missing extra, is
                    // treated as disabled and clears the peer list.
                    if (intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -100) == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                        this.listener.onP2pStateChanged(true);
                        return;
                    }
                    this.listener.onP2pStateChanged(false);
                    // An empty list tells the listener that no peers remain once P2P is off.
                    this.listener.onPeersAvailable(new ArrayList<>());
                    break;
                case WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION:
                    // Peers are requested only when fine location is granted.
                    // Otherwise this change is silently ignored.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        this.manager.requestPeers(this.channel, new WifiP2pManager.PeerListListener() {
                            @Override
                            public void onPeersAvailable(WifiP2pDeviceList wifiP2pDeviceList) {
                                // Runs later, when the framework answers the request, and passes
                                // the device collection on unchanged.
                                WifiDirectReceiver.this.listener.onPeersAvailable(wifiP2pDeviceList.getDeviceList());
                            }
                        });
                    }
                    break;
                case WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION:
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
                    // A missing NetworkInfo extra counts as a disconnection, just like a reported
                    // non-connected state.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        this.listener.onDisconnection();
                        Log.e("DirectBroadcastReceiver", "Disconnected from p2p device");
                        return;
                    }
                    // On a connection, group details are not in the intent, so they are requested
                    // separately. The listener receives them only in this callback.
                    this.manager.requestConnectionInfo(this.channel, new WifiP2pManager.ConnectionInfoListener() {
                        @Override
                        public void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
                            WifiDirectReceiver.this.listener.onConnectionInfoAvailable(wifiP2pInfo);
                        }
                    });
                    // This is logged as soon as the request is sent, before the connection info
                    // has arrived.
                    Log.e("DirectBroadcastReceiver", "P2p device connected");
                    break;
                case WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION:
                    // The device extra is passed to the listener exactly as the intent carries it.
                    this.listener.onThisDeviceChanged(intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE));
                    break;
                default:
                    break;
            }
        }
    }
}
