/*
 * Runs the receiving side of a Wi-Fi Direct transfer. onCreate sets up the avatar, log, list and
 * banner ad. It then initializes a Wi-Fi Direct channel and registers a WifiDirectReceiver, both
 * of which feed events to wifiP2pListener. If fine location is granted, it creates a group, and it
 * binds WifiServerService. When connection info shows a formed group that this device owns,
 * groupConnected is set and the service is started. This happens either in the connection callback
 * or in onServiceConnected, whichever runs second. The service reports through transferListener.
 * That listener posts work to the UI thread, where finished files are added at the front of
 * receivedFiles. groupConnected and groupRemoved decide how back navigation and onDestroy tear
 * things down.
 */
package com.bradevan.clonephone;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.service.WifiServerService;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.listeners.DialogDismisser;
import es.dmoral.toasty.Toasty;
import app.listeners.ReceiveFileGroupCallback;
import app.listeners.ReceiveFileGroupRemovalListener;
import app.listeners.ReceiveFileHistoryClickListener;
import app.listeners.ReceiveFileRetryClickListener;
import app.listeners.ReceiveFileRetryListener;
import app.listeners.ReceiveFileRevealCallback;
import app.listeners.ReceiveProgressRunnable;
import app.adapters.ReceivedFilesAdapter;
import app.databinding.ReceiveBinding;
import app.wifi.p2p.WifiP2pListener;
import app.transfer.wifi.WifiDirectReceiver;
import d.f.a.transfer.FileTransfer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;

public class ReceiveFileActivity extends DialogDismisser {

    public static final int NO_FLAGS = 0;
    public ImageView avatarImage;
    public WifiP2pManager wifiP2pManager;
    public WifiP2pManager.Channel wifiP2pChannel;
    public BroadcastReceiver wifiReceiver;
    /**
     * Set to true only when connection info reports a formed group owned by this device. It is
     * cleared by onDisconnection. The exit dialog, onServiceConnected and onDestroy read it.
     */
    public boolean groupConnected;
    public TextView logText;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected, so a non-null value
     * means the binder has arrived.
     */
    public WifiServerService serverService;
    public ImageView backArrow, historyIcon;
    public Button removeGroupButton;
    public RecyclerView filesRecyclerView;
    public ReceivedFilesAdapter fileAdapter;
    public AdView adView;
    public FrameLayout bannerContainer;

    /**
     * Static with an explicit activity argument, so the anonymous listener can call it. Each
     * message is followed by a separator line, so "onDisconnection" becomes the two lines
     * "onDisconnection" and "----------".
     */
    public static void appendLog(ReceiveFileActivity recFileActivity, String message) {
        recFileActivity.logText.append(message + '\n');
        recFileActivity.logText.append("----------\n");
    }

    public void showExitGroupDialog() {
        // When connected, the user must confirm. NO only dismisses the dialog. YES requests group
        // removal, which finishes asynchronously, then shows success and finishes at once without
        // waiting for the removal result. When not connected, it shows an error and finishes.
        if (groupConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final AlertDialog dialog = builder.create();
            dialog.setTitle("Alert");
            dialog.setMessage("Do you really want to exit group?");
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", (dialog1, which) -> dialog.dismiss());
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES", (dialog1, which) -> {
                wifiP2pManager.removeGroup(wifiP2pChannel, new ReceiveFileGroupRemovalListener(this));
                // Marks the group as removed, so any later back press skips the dialog.
                groupRemoved = true;
                Toasty.success(this, "Group removed!", Toast.LENGTH_SHORT, true).show();
                finish();
            });
            dialog.show();
        } else {
            Toasty.error(this, "Not connected!", Toast.LENGTH_SHORT, true).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Once the group has been removed, back goes straight to the default back handling. Otherwise the
        // user must confirm leaving the group.
        if (groupRemoved) {
            super.onBackPressed();
        } else {
            showExitGroupDialog();
        }
    }

    /**
     * Set only by the YES button of the exit dialog. It is a field, so it is initialized before
     * any method here runs, even though it is declared after onBackPressed.
     */
    public boolean groupRemoved = false;
    /**
     * Passed both to the channel initialize call and to WifiDirectReceiver, so it gets
     * channel-loss events from the manager and broadcast events from the receiver.
     */
    public WifiP2pListener wifiP2pListener = new WifiP2pListener() {

        @Override
        public void onP2pStateChanged(boolean enabled) {
            appendLog(ReceiveFileActivity.this, "wifiP2pEnabled: " + enabled);
        }

        @Override
        public void onPeersAvailable(Collection<WifiP2pDevice> peers) {
            appendLog(ReceiveFileActivity.this, "onPeersAvailable,size:" + peers.size());
            // The same view is rewritten for every peer, so it ends up showing the last one
            // iterated. With peers A and B, it shows "B to".
            for (WifiP2pDevice peer : peers) {
                TextView senderNameView = findViewById(R.id.tv_sender_name);
                senderNameView.setText(peer.deviceName + " to");
                appendLog(ReceiveFileActivity.this, peer.toString());
            }
        }

        @Override
        public void onThisDeviceChanged(WifiP2pDevice device) {
            appendLog(ReceiveFileActivity.this, "onSelfDeviceAvailable");
            TextView receiverNameView = findViewById(R.id.tv_receiver_name);
            receiverNameView.setText(device.deviceName);
            appendLog(ReceiveFileActivity.this, device.toString());
        }

        @Override
        public void onConnectionInfoAvailable(WifiP2pInfo info) {
            appendLog(ReceiveFileActivity.this, "onConnectionInfoAvailable");
            appendLog(ReceiveFileActivity.this, "isGroupOwner：" + info.isGroupOwner);
            appendLog(ReceiveFileActivity.this, "groupFormed：" + info.groupFormed);

            // Only the group owner acts here. A client device, or a group that is not formed,
            // leaves groupConnected unchanged.
            if (info.groupFormed && info.isGroupOwner) {
                groupConnected = true;
                // The service is started here once the binding has delivered it. If connection
                // info arrives first, onServiceConnected starts it.
                if (serverService != null) {
                    Intent intent = new Intent(ReceiveFileActivity.this, WifiServerService.class);
                    startService(intent);
                }
            }
        }

        @Override
        public void onDisconnection() {
            // Only the flag is cleared. A service that is already running is not stopped until
            // onDestroy.
            groupConnected = false;
            appendLog(ReceiveFileActivity.this, "onDisconnection");
        }

        @Override
        public void onChannelDisconnected() {
            appendLog(ReceiveFileActivity.this, "onChannelDisconnected");
        }
    };

    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ReceiveBinding.inflate(getLayoutInflater()).getRoot());
        avatarImage = this.findViewById(R.id.iv_user_avatar);
        // The default "no_avatar" matches none of the six keys below, so the view keeps the image
        // from the layout.
        String avatarKey = PreferenceManager.getDefaultSharedPreferences(this).getString("avatar_key", "no_avatar");
        if (avatarKey.equals("avatar1")) {
            Glide.with(this).load(getDrawable(R.drawable.avatar1)).into(avatarImage);
        } else if (avatarKey.equals("avatar2")) {
            Glide.with(this).load(getDrawable(R.drawable.avatar2)).into(avatarImage);
        } else if (avatarKey.equals("avatar3")) {
            Glide.with(this).load(getDrawable(R.drawable.avatar3)).into(avatarImage);
        } else if (avatarKey.equals("avatar4")) {
            Glide.with(this).load(getDrawable(R.drawable.avatar4)).into(avatarImage);
        } else if (avatarKey.equals("avatar5")) {
            Glide.with(this).load(getDrawable(R.drawable.avatar5)).into(avatarImage);
        } else if (avatarKey.equals("avatar6")) {
            Glide.with(this).load(getDrawable(R.drawable.avatar6)).into(avatarImage);
        }
        backArrow = findViewById(R.id.iv_back_arrow);
        historyIcon = findViewById(R.id.ic_history);
        logText = findViewById(R.id.tv_log);
        logText.setMovementMethod(new ScrollingMovementMethod());
        removeGroupButton = findViewById(R.id.btn_removeGroup);
        filesRecyclerView = findViewById(R.id.rv_receive_files);
        progressBar = findViewById(R.id.progress_bar_receive_files);
        // A maximum of 100 matches the completion value of 100 that TransferFinishedTask checks.
        progressBar.setMax(100);
        bannerContainer = findViewById(R.id.bannerad);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_banner));
        bannerContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive banner takes its width in dp, so pixels are divided by density. For
        // example, 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new ReceiveFileRevealCallback(this));
        backArrow.setOnClickListener(new ReceiveFileRetryClickListener(this));
        historyIcon.setOnClickListener(new ReceiveFileHistoryClickListener(this));
        removeGroupButton.setOnClickListener(new ReceiveFileRetryListener(this));

        wifiP2pManager = (WifiP2pManager) getSystemService(Context.WIFI_P2P_SERVICE);
        // Without the Wi-Fi Direct service, the method returns before the receiver is registered.
        // wifiReceiver then stays null, and onDestroy checks for that.
        if (wifiP2pManager == null) {
            finish();
            return;
        }
        wifiP2pChannel = wifiP2pManager.initialize(this, getMainLooper(), wifiP2pListener);
        wifiReceiver = new WifiDirectReceiver(wifiP2pManager, wifiP2pChannel, wifiP2pListener);
        registerReceiver(wifiReceiver, WifiDirectReceiver.createIntentFilter());
        // Location permission is only checked, not requested, here. Without it, no group is
        // created, and the connection info that starts the service comes only if a group forms
        // some other way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            wifiP2pManager.createGroup(wifiP2pChannel, new ReceiveFileGroupCallback(this));
        }
        Intent serviceIntent = new Intent(this, WifiServerService.class);
        // Binding with BIND_AUTO_CREATE creates the service so the listener can be attached early.
        // startService is called only once a group is formed.
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        filesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        filesRecyclerView.scrollToPosition(0);
        filesRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serverService != null) {
            // Detaches the callback so the service stops calling into this finished activity.
            serverService.listener = null;
        }
        // The service was bound with the receiver, connected or not by now.
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
            unbindService(serviceConnection);
        }
        Intent serviceIntent = new Intent(this, WifiServerService.class);
        // After the unbind, stopping the service lets the system destroy it.
        stopService(serviceIntent);
        // A group that is still reported as connected is removed when the screen goes away.
        if (groupConnected) {
            wifiP2pManager.removeGroup(wifiP2pChannel, new ReceiveFileGroupRemovalListener(this));
        }
    }

    /**
     * Created with the activity, before onCreate, and handed to the service in onServiceConnected.
     */
    public WifiServerService.FileTransferListener transferListener = new TransferCallback(this);
    /**
     * Newest first, because TransferFinishedTask inserts each file at index 0.
     */
    public ArrayList<File> receivedFiles = new ArrayList<>();

    // Forwards transfer results from the service to the UI thread.
    public static class TransferCallback implements WifiServerService.FileTransferListener {
        public final ReceiveFileActivity activity;

        public TransferCallback(ReceiveFileActivity recActivity) {
            this.activity = recActivity;
        }

        @Override
        public void onTransferFinished(final File transferredFile, final int progress) {
            // Only the file and progress are captured. TransferFinishedTask decides whether this
            // counts as a success.
            activity.runOnUiThread(new TransferFinishedTask(this, transferredFile, progress));
        }

        @Override
        public void onProgressChanged(final FileTransfer fileTransfer, final int progress) {
            // Progress display is handled by ReceiveProgressRunnable, which gets this callback,
            // the progress value and the transfer.
            activity.runOnUiThread(new ReceiveProgressRunnable(this, progress, fileTransfer));
        }
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service's binder to be a WifiServerService.ServiceBinder.
            ReceiveFileActivity.this.serverService = ((WifiServerService.ServiceBinder) service).getService();
            ReceiveFileActivity.this.serverService.listener = transferListener;
            // Connection info that arrived before the binder could not start the service.
            if (groupConnected) {
                startService(new Intent(ReceiveFileActivity.this, WifiServerService.class));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Null until the rebind below completes, so connection info does not start the
            // service.
            ReceiveFileActivity.this.serverService = null;
            // Bind again so transfer callbacks keep arriving.
            Intent intent = new Intent(ReceiveFileActivity.this, WifiServerService.class);
            // The same connection object is reused, so the next onServiceConnected attaches the
            // listener again.
            bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        }
    };

    /**
     * The pattern "#.#" keeps at most one fraction digit and drops a trailing zero. For example,
     * 3.14159 gives "3.1" and 12.0 gives "12".
     */
    public static String formatDecimal(double value) {
        return new DecimalFormat("#.#").format(value);
    }
}
