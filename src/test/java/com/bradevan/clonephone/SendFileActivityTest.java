/*
 * Tests the sending screen using a Wi-Fi P2P shadow that captures the discovery listener and
 * answers peer requests with a fixed list. connectedSender goes through each step up to a
 * connection: P2P enabled, discover tapped, peers broadcast, the listed row tapped, then a formed
 * group in which this device is not the owner. chooseFiles returns paths through HomeActivity's
 * result. port1995 opens a local listener that plays the receiver, so tests can read each header
 * and body and compare the rows logged in files_table.
 */
package com.bradevan.clonephone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.datatransfer.phoneclone.smart.smartshare.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiP2pManager;

import java.io.File;
import java.io.ObjectInputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common.utils.hash.Md5Util;
import app.listeners.SendFileWifiCallback;
import d.f.a.sender.WifiFileSendTask;
import d.f.a.transfer.FileTransfer;

/** The sending screen finds a peer, connects and sends the chosen files to port 1995. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SendFileActivityTest.DiscoveringP2pManager.class)
public class SendFileActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Robolectric's Wi-Fi P2P shadow has no discovery: this one records it and lists `peers`. */
    @Implements(WifiP2pManager.class)
    public static class DiscoveringP2pManager extends ShadowWifiP2pManager {
        /**
         * Holds the last listener passed to discoverPeers. The shadow never calls that listener's
         * success or failure methods.
         */
        static WifiP2pManager.ActionListener discovery;
        /**
         * requestPeers answers at once with this list. Tests replace the whole list rather than
         * adding to it.
         */
        static ArrayList<WifiP2pDevice> peers = new ArrayList<>();

        @Implementation
        protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
            discovery = listener;
        }

        @Implementation
        protected void requestPeers(WifiP2pManager.Channel channel, WifiP2pManager.PeerListListener listener) {
            listener.onPeersAvailable(new WifiP2pDeviceList(peers));
        }
    }

    /** P2P on, discover, the peers broadcast, tap the peer, the connection broadcast. */
    private SendFileActivity connectedSender() {
        return connectedSender(new Intent(RuntimeEnvironment.getApplication(), SendFileActivity.class));
    }

    private SendFileActivity connectedSender(Intent launch) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SendFileActivity activity = Robolectric.buildActivity(SendFileActivity.class, launch).setup().get();
        activity.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_ENABLED));
        shadowOf(getMainLooper()).idle();
        // Clearing the listener first means the check below proves that this click stored one;
        // instanceof is false for null.
        DiscoveringP2pManager.discovery = null;
        activity.discoverButton.performClick();
        assertTrue(DiscoveringP2pManager.discovery instanceof SendFileWifiCallback);

        WifiP2pDevice peer = new WifiP2pDevice();
        peer.deviceName = "Receiver";
        peer.deviceAddress = "02:00:00:00:00:01";
        DiscoveringP2pManager.peers = new ArrayList<>(Arrays.asList(peer));
        // The peers-changed broadcast leads to requestPeers, which the shadow answers with the
        // list above.
        activity.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION));
        shadowOf(getMainLooper()).idle();
        // Layout must run so the device list creates the row that gets tapped.
        TransferTestUtil.layout(activity);
        View row = ((RecyclerView) activity.findViewById(R.id.rv_deviceList)).getChildAt(0);
        assertEquals("Receiver", ((TextView) row.findViewById(R.id.tv_deviceName)).getText().toString());
        row.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Connecting to Receiver", activity.loadingDialog.searchingLabel.getText().toString());
        assertTrue(activity.connectRequested);

        // Passing false makes the peer the group owner, so this side connects out to port 1995.
        TransferTestUtil.groupFormed(activity, activity.p2pManager, activity.p2pChannel, false);
        assertFalse(activity.loadingDialog.isShowing());
        assertTrue(activity.statusView.getText().toString().contains("Connected device name：Receiver"));
        return activity;
    }

    /** Choose File opens HomeActivity, whose result carries the chosen paths. */
    private void chooseFiles(SendFileActivity activity, File... files) {
        activity.chooseFileButton.performClick();
        // The pick intent is kept so that receiveResult can match it and deliver RESULT_OK with
        // the chosen paths.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(HomeActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) paths.add(f.getPath());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(SendFileActivity.EXTRA_SEND_FILE, paths));
    }

    /** Stands in for the receiver: a socket listening on port 1995. */
    private static ServerSocket port1995() throws Exception {
        ServerSocket server = new ServerSocket();
        // Address reuse lets the next test bind port 1995 again while the previous socket may
        // still be closing.
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(1995));
        return server;
    }

    private static List<String> rows(SendFileActivity activity) {
        List<String> rows = new ArrayList<>();
        // Paths are returned in cursor order, and tests compare them with the order the files were
        // sent.
        try (Cursor c = activity.databaseHelper.getReadableDatabase().rawQuery("SELECT file_path FROM files_table", null)) {
            while (c.moveToNext()) rows.add(c.getString(0));
        }
        return rows;
    }

    @Test
    public void sendsEachChosenFileToTheGroupOwner() throws Exception {
        SendFileActivity activity = connectedSender();
        File one = tmp.newFile("one.txt"), two = tmp.newFile("two.bin");
        // A 40000-byte body alongside the short text file checks that a larger payload arrives
        // intact.
        byte[] big = new byte[40000];
        Arrays.fill(big, (byte) 7);
        Files.write(one.toPath(), "hello receiver".getBytes());
        Files.write(two.toPath(), big);

        List<FileTransfer> headers = new CopyOnWriteArrayList<>();
        List<byte[]> bodies = new CopyOnWriteArrayList<>();
        try (ServerSocket server = port1995()) {
            Thread receiver = new Thread(() -> {
                // The thread accepts exactly two connections, one per file. Any error stops it, so
                // the size check below fails instead of the test hanging.
                for (int i = 0; i < 2; i++) {
                    try (Socket s = server.accept()) {
                        headers.add((FileTransfer) new ObjectInputStream(s.getInputStream()).readObject());
                        // readAllBytes reads until the sender closes the socket, so each
                        // connection carries exactly one file.
                        bodies.add(s.getInputStream().readAllBytes());
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            receiver.start();
            chooseFiles(activity, one, two);
            TransferTestUtil.await(() -> TransferTestUtil.toastShown("Transfer Complete!"));
            // The join is bounded to 5 seconds, and the server closes when the try block ends.
            receiver.join(5000);
        }
        assertEquals(2, headers.size());
        assertEquals(Md5Util.getFileMd5(one), headers.get(0).md5);
        // The order of the headers shows that the files went out in the order they were chosen.
        assertEquals(Md5Util.getFileMd5(two), headers.get(1).md5);
        assertArrayEquals("hello receiver".getBytes(), bodies.get(0));
        assertArrayEquals(big, bodies.get(1));
        assertEquals(Arrays.asList(one.getPath(), two.getPath()), rows(activity));

        // Back while connected asks first; YES leaves the group.
        activity.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(activity.connected);
    }

    @Test
    public void withNoReceiverTheSameFileIsSentAgain() throws Exception {
        SendFileActivity activity = connectedSender();
        File one = tmp.newFile("one.txt");
        Files.write(one.toPath(), "x".getBytes());
        chooseFiles(activity, one);
        // Nothing listens on port 1995, so each attempt fails and is retried. The log then holds
        // the same path at least twice.
        TransferTestUtil.await(() -> rows(activity).size() >= 2);
        assertEquals(Arrays.asList(one.getPath(), one.getPath()), rows(activity).subList(0, 2));
        assertFalse(TransferTestUtil.toastShown("Transfer Complete!"));
        // The disconnection broadcast clears groupInfo, which ends the retries.
        activity.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION));
        TransferTestUtil.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Once disconnected, the choose-file button is hidden and no completion toast ever
        // appears.
        assertEquals(View.GONE, activity.chooseFileButton.getVisibility());
        assertFalse(TransferTestUtil.toastShown("Transfer Complete!"));
    }

    /** Files picked before connecting (HomeActivity's Send) go once the group is joined. */
    @Test
    public void filesHandedInAtLaunchAreSentOnceConnected() throws Exception {
        File one = tmp.newFile("one.txt");
        Files.write(one.toPath(), "picked first".getBytes());
        List<byte[]> bodies = new CopyOnWriteArrayList<>();
        try (ServerSocket server = port1995()) {
            Thread receiver = new Thread(() -> {
                // Only one connection is accepted. If nothing arrives, bodies stays empty and
                // bodies.get(0) below throws.
                try (Socket s = server.accept()) {
                    new ObjectInputStream(s.getInputStream()).readObject();
                    bodies.add(s.getInputStream().readAllBytes());
                } catch (Exception e) {
                    // nothing came
                }
            });
            receiver.start();
            // The paths in the launch extra are held until groupFormed runs inside
            // connectedSender, and are then sent without a choose-file tap.
            SendFileActivity activity = connectedSender(new Intent(RuntimeEnvironment.getApplication(), SendFileActivity.class)
                    .putStringArrayListExtra(SendFileActivity.EXTRA_SEND_FILE, new ArrayList<>(Arrays.asList(one.getPath()))));
            TransferTestUtil.await(() -> TransferTestUtil.toastShown("Transfer Complete!"));
            receiver.join(5000);
            assertEquals(Arrays.asList(one.getPath()), rows(activity));
        }
        assertArrayEquals("picked first".getBytes(), bodies.get(0));
    }

    @Test
    public void cancelPressedWhileHashingSendsNothing() throws Exception {
        // No connection is needed, because the task is driven directly on the test thread.
        SendFileActivity activity = Robolectric.buildActivity(SendFileActivity.class).setup().get();
        File one = tmp.newFile("one.txt");
        Files.write(one.toPath(), "x".getBytes());
        WifiFileSendTask task = new WifiFileSendTask(activity, new FileTransfer(one.getPath(), one.length()));
        // onPreExecute shows the progress dialog, whose negative button cancels the task before
        // doInBackground runs.
        task.onPreExecute();
        task.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(task.progressDialog.isShowing());
        try (ServerSocket server = port1995()) {
            server.setSoTimeout(500);
            // doInBackground returns false. The 500 ms accept timeout then proves that no
            // connection was ever opened.
            assertFalse(task.doInBackground("127.0.0.1"));
            assertThrows(SocketTimeoutException.class, server::accept);
        }
    }

    @Test
    public void discoverWithWifiP2pOffAsksToOpenWifi() {
        SendFileActivity activity = Robolectric.buildActivity(SendFileActivity.class).setup().get();
        // With P2P reported as disabled, the discover button shows a toast instead of starting
        // discovery.
        activity.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED));
        shadowOf(getMainLooper()).idle();
        activity.discoverButton.performClick();
        assertTrue(TransferTestUtil.toastShown("Need to open WiFi first!"));
    }
}
