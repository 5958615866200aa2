package app.wifi.p2p;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import java.util.Collection;

/**
 * Listener for Wifi P2P connection events.
 */
public interface WifiP2pListener extends WifiP2pManager.ChannelListener {
    /**
    * Callback method for the local node Wi-Fi state changed.
    *
    * @param enabled Whether Wi-Fi is enabled or not.
    */
   public void onP2pStateChanged(boolean enabled);

   /**
    * Called when the P2P connection is lost.
    */
   public void onDisconnection();

   /**
    * Indicates the list of available peers has changed.
    *
    * @param peers List of discovered P2P peer devices.
    */
   public void onPeersAvailable(Collection<WifiP2pDevice> peers);

   /**
    * Callback method for changes to the local device.
    *
    * @param device Wi-Fi P2P device object that describes the current node.
    */
   public void onThisDeviceChanged(WifiP2pDevice device);

   /**
    * Called when connection information is available.
    *
    * @param info The Wi-Fi P2P connection information.
    */
   public void onConnectionInfoAvailable(WifiP2pInfo info);
}
