/*
 * Sends a list of files one after another over a Wi-Fi Direct connection in which this device
 * joins the group as a client. onCreate builds the screen and loads the banner and avatar, then
 * registers a WifiDirectReceiver that reports peers, own-device state, connection and
 * disconnection to peerListener. When connection info arrives as a client, groupInfo is set and
 * any waiting file is sent to the group owner's address. Each send records the path in files_table
 * and starts a WifiFileSendTask, whose onResult moves on to the next file or resends the same one.
 * filePaths, currentFileIndex and groupInfo are the shared state, and no send starts while
 * groupInfo is null.
 */
package com.bradevan.clonephone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.listeners.DialogDismisser;
import es.dmoral.toasty.Toasty;
import es.dmoral.toasty.ToastyUtils;
import app.listeners.SendFileAdsRevealCallback;
import app.listeners.SendFileCallbackHolder;
import app.listeners.SendFileDismissClickListener;
import app.listeners.SendFileRemoveGroupClickListener;
import app.listeners.SendFileWifiCallback;
import app.adapters.DeviceAdapter;
import app.database.FilesDbHelper;
import app.databinding.DeviceScanBinding;
import app.ui.dialog.LoadingDialog;
import app.wifi.p2p.WifiP2pListener;
import d.f.a.sender.WifiFileSendTask;
import d.f.a.transfer.FileTransfer;
import app.transfer.wifi.WifiDirectReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SendFileActivity extends DialogDismisser implements WifiFileSendTask.SendListener {

    static final String TAG = "SendFileActivity";
    /**
     * Intent extra key for the ArrayList of file paths; it is read both from the launching intent
     * in onCreate and from the file picker's result in onActivityResult.
     */
    static final String EXTRA_SEND_FILE = "com.bradevan.clonephone.EXTRA_SEND_FILE";
    /**
     * Marks the HomeActivity file-pick request so onActivityResult can tell its result apart.
     */
    private static final int REQUEST_CODE_FILE_SELECT = 100;
    public FilesDbHelper databaseHelper;

    public LoadingDialog loadingDialog;
    public FrameLayout bannerContainer;
    public AdView bannerAd;
    public SharedPreferences.Editor prefsEditor;
    public ImageView avatarView;
    public TextView  myDeviceNameView,
            myDeviceAddressView,
            myDeviceStatusView,
            statusView;
    public WifiP2pManager.Channel p2pChannel;
    public DeviceAdapter deviceAdapter;
    /**
     * Owned by deviceAdapter as its backing list; it is only cleared or refilled in place,
     * followed by notifyDataSetChanged, so the adapter always shows the current contents.
     */
    public List<WifiP2pDevice> peers;
    public WifiP2pManager p2pManager;
    /**
     * Read only when building the connection status text, where null leaves out the device name
     * and address lines.
     */
    public WifiP2pDevice connectedDevice;
    /**
     * Non-null only while this device is a client of a formed group; every send reads the owner
     * address from it, and onDisconnection resets it to null.
     */
    public WifiP2pInfo groupInfo;
    /**
     * Index into filePaths of the file being sent; set to 0 when a new list arrives and advanced
     * only after a successful transfer.
     */
    public int currentFileIndex;
    public BroadcastReceiver wifiReceiver;
    public Button discoverButton, chooseFileButton;
    public LinearLayout scanLayout;
    /**
     * Replaced in onCreate by the launch intent's list, so it is null when that extra is absent.
     */
    public List<String> filePaths = new ArrayList<>();
    /**
     * Decides whether back asks for confirmation before leaving.
     */
    public boolean connected = false;
    public boolean connectRequested = false;
    /**
     * Follows onP2pStateChanged and starts false, so discovery is refused until the first P2P
     * state report says Wi-Fi Direct is on.
     */
    public boolean wifiEnabled = false;

    /**
     * One listener for every clickable view; it dispatches on the view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.iv_back_arrow:
                    onBackPressed();
                    break;

                case R.id.menuDirectEnable:
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    break;

                case R.id.menuDirectDiscover:
                    if (wifiEnabled) {
                        // Old peers are cleared before a new discovery so devices that have gone
                        // do not linger; fresh results come back through onPeersAvailable.
                        peers.clear();
                        deviceAdapter.notifyDataSetChanged();

                        // Discovery only starts when fine location is granted.
                        if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            p2pManager.discoverPeers(p2pChannel, new SendFileWifiCallback(SendFileActivity.this));

                    } else {
                        Toasty.custom(SendFileActivity.this, "Need to open WiFi first!", AppCompatResources.getDrawable(SendFileActivity.this, 2131165341), ToastyUtils.getColor(SendFileActivity.this, R.color.infoColor), ToastyUtils.getColor(SendFileActivity.this, R.color.defaultTextColor), Toast.LENGTH_SHORT, true, true).show();

                    }
                    break;

                case R.id.btn_chooseFile:
                    // HomeActivity is the picker; its list of chosen paths comes back to
                    // onActivityResult under REQUEST_CODE_FILE_SELECT.
                    Intent intent = new Intent(SendFileActivity.this, HomeActivity.class);
                    intent.putExtra("con_status_name", true);
                    startActivityForResult(intent, REQUEST_CODE_FILE_SELECT);
                    break;

                case R.id.tv_invite_friend:
                    startActivity(new Intent(SendFileActivity.this, InviteActivity.class));
                    break;

            }

        }
    };
    /**
     * Given both to WifiP2pManager.initialize and to WifiDirectReceiver, so channel events and P2P
     * broadcasts all land in these callbacks on the main thread.
     */
    public WifiP2pListener peerListener = new WifiP2pListener() {

        @Override
        public void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pDeviceList) {
            Log.e(TAG, "onPeersAvailable :" + wifiP2pDeviceList.size());
            // Replaces the whole list with the latest discovery result and closes the loading
            // dialog.
            peers.clear();
            peers.addAll(wifiP2pDeviceList);
            deviceAdapter.notifyDataSetChanged();
            loadingDialog.cancel();
        }

        @Override
        public void onThisDeviceChanged(WifiP2pDevice device) {
            Log.e(TAG, "onSelfDeviceAvailable");
            Log.e(TAG, "DeviceName: " + device.deviceName);
            Log.e(TAG, "DeviceAddress: " + device.deviceAddress);
            Log.e(TAG, "Status: " + device.status);
            myDeviceNameView.setText(device.deviceName);
            myDeviceAddressView.setText(device.deviceAddress);
            String status = null;
            // Maps the framework status code to a label; any code not listed shows "Unknown".
            switch (device.status) {
                case WifiP2pDevice.AVAILABLE:
                    status = "Usable";
                    break;
                case WifiP2pDevice.INVITED:
                    status = "Inviting";
                    break;
                case WifiP2pDevice.CONNECTED:
                    status = "Connected";
                    break;
                case WifiP2pDevice.FAILED:
                    status = "Lose";
                    break;
                case WifiP2pDevice.UNAVAILABLE:
                    status = "Unavailable";
                    break;
                default:
                    status = "Unknown";
                    break;
            }
            myDeviceStatusView.setText(status);
        }

        @Override
        public void onChannelDisconnected() {
            Log.e(TAG, "onChannelDisconnected");
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onConnectionInfoAvailable(WifiP2pInfo info) {
            dismissDialog();
            peers.clear();
            deviceAdapter.notifyDataSetChanged();
            chooseFileButton.setVisibility(View.VISIBLE);
            scanLayout.setVisibility(View.GONE);
            // Discovery stays disabled while connected. onDisconnection undoes this and the two
            // visibility changes.
            discoverButton.setEnabled(false);
            connected = true;
            Log.e(TAG, "onConnectionInfoAvailable");
            Log.e(TAG, "onConnectionInfoAvailable groupFormed: " + info.groupFormed);
            Log.e(TAG, "onConnectionInfoAvailable isGroupOwner: " + info.isGroupOwner);
            Log.e(TAG, "onConnectionInfoAvailable getHostAddress: " + info.groupOwnerAddress.getHostAddress());
            // Status text: device name and address when known, then whether this side owns the
            // group, then the owner's IP.
            StringBuilder sb = new StringBuilder();
            if (connectedDevice != null) {
                sb.append("Connected device name：");
                sb.append(connectedDevice.deviceName);
                sb.append("\n");
                sb.append("Address of connected device：");
                sb.append(connectedDevice.deviceAddress);
            }

            sb
                    .append("\n")
                    .append("Whether the owner：")
                    .append(info.isGroupOwner ? "Is the owner" : "Non-owner")
                    .append("\n")
                    .append("Group owner IP address：")
                    .append(info.groupOwnerAddress.getHostAddress());

            statusView.setText(sb);

            if (info.groupFormed && !info.isGroupOwner) {
                // Only set when this device joined a formed group as a client. As group owner,
                // groupInfo is left unchanged. Every send checks groupInfo for null first.
                // Files handed in at launch, which onCreate could not send yet, go now.
                boolean sendWaitingFiles = groupInfo == null && filePaths != null && currentFileIndex < filePaths.size();
                groupInfo = info;
                // Example: with three paths given at launch and currentFileIndex 0, only the first
                // file goes out here; onResult carries on with the other two.
                if (sendWaitingFiles) {
                    File nextFileToSend = new File(filePaths.get(currentFileIndex));
                    if (nextFileToSend.exists()) {
                        addFileToDb(nextFileToSend);
                        FileTransfer fileTransfer = new FileTransfer(nextFileToSend.getPath(), nextFileToSend.length());
                        new WifiFileSendTask(SendFileActivity.this, fileTransfer).execute(groupInfo.groupOwnerAddress.getHostAddress());
                    }
                }
            }

        }


        @Override
        public void onP2pStateChanged(boolean enable) {
            wifiEnabled = enable;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onDisconnection() {
            Log.e(TAG, "onDisconnection");
            // Reverses the connected UI state: the file button is hidden, scanning comes back and
            // the old peer list and status text are cleared.
            connected = false;
            chooseFileButton.setVisibility(View.GONE);
            scanLayout.setVisibility(View.VISIBLE);
            discoverButton.setEnabled(true);
            peers.clear();
            deviceAdapter.notifyDataSetChanged();
            statusView.setText(null);
            // With groupInfo null, onResult starts no further sends, and the next client
            // connection sees null and resumes at currentFileIndex.
            groupInfo = null;
        }

    };


    /**
     * Records one sent path in files_table; insert returns -1 on failure, which is only logged. It
     * runs before every send, so a resent file adds another row.
     */
    public final void addFileToDb(File file) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // String.valueOf(File) gives the file's path as it was built.
        contentValues.put("file_path", String.valueOf(file));

        Log.d("DatabaseHelper", "addData: Adding " + file + " to files_table");

        long result = db.insert("files_table", null, contentValues);

        if (result != -1) {
            Log.d(TAG, "addFileToDb: File inserted: ----------------- " + file.toString());
            Log.d(TAG, "addFileToDb: File inserted successfully");
        } else {
            Log.d(TAG, "addFileToDb: Something went wrong");
        }
    }

    @Override
    public void onBackPressed() {

        // While connected, back asks first; the NO and YES buttons are handled by the listener
        // classes, which are given this activity. When not connected it finishes at once.
        if (connected) {
            AlertDialog alert = new AlertDialog.Builder(this).create();
            alert.setTitle("Alert");
            alert.setMessage("Do you really want to disconnect?");
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", new SendFileDismissClickListener(SendFileActivity.this));
            alert.setButton(AlertDialog.BUTTON_POSITIVE, "YES", new SendFileRemoveGroupClickListener(SendFileActivity.this));
            alert.show();
        } else
            finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The binding is used only for its root view; the views below are looked up by id.
        setContentView(DeviceScanBinding.inflate(getLayoutInflater()).getRoot());


        findViewById(R.id.iv_back_arrow).setOnClickListener(clickListener);

        avatarView = findViewById(R.id.ic_user_avatar);
        myDeviceNameView = findViewById(R.id.tv_myDeviceName);
        myDeviceAddressView = findViewById(R.id.tv_myDeviceAddress);
        myDeviceStatusView = findViewById(R.id.tv_myDeviceStatus);
        statusView = findViewById(R.id.tv_status);

        findViewById(R.id.menuDirectEnable).setOnClickListener(clickListener);
        findViewById(R.id.tv_invite_friend).setOnClickListener(clickListener);

        discoverButton = findViewById(R.id.menuDirectDiscover);
        discoverButton.setOnClickListener(clickListener);
        chooseFileButton = findViewById(R.id.btn_chooseFile);
        chooseFileButton.setOnClickListener(clickListener);
        scanLayout = findViewById(R.id.scan_layout);
        // The inherited dialog field and loadingDialog both refer to this one LoadingDialog.
        dialog = loadingDialog = new LoadingDialog(this);
        RecyclerView rvDeviceList = findViewById(R.id.rv_deviceList);
        peers = new ArrayList<>();
        deviceAdapter = new DeviceAdapter(peers);
        deviceAdapter.listener = new SendFileCallbackHolder(this);
        rvDeviceList.setAdapter(deviceAdapter);
        rvDeviceList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        databaseHelper = new FilesDbHelper(this);

        bannerContainer = findViewById(R.id.bannerad);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.ad_banner));
        bannerContainer.addView(bannerAd);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        // Adaptive banner width in dp is pixels divided by density, truncated: 1080 px at density
        // 2.75 gives 392.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);

        bannerAd.setAdSize(adSize);

        bannerAd.loadAd(adRequest);

        bannerAd.setAdListener(new SendFileAdsRevealCallback(SendFileActivity.this));

        SharedPreferences
                preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored key picks one of six avatar drawables; the default "no_avatar" or any other
        // value leaves the layout's image in place.
        String avatar = preferences.getString("avatar_key", "no_avatar");

        if (avatar.equals("avatar1")) {

            Glide.with(this).load(getDrawable(R.drawable.avatar1)).into(avatarView);

        } else if (avatar.equals("avatar2")) {

            Glide.with(this).load(getDrawable(R.drawable.avatar2)).into(avatarView);


        } else if (avatar.equals("avatar3")) {

            Glide.with(this).load(getDrawable(R.drawable.avatar3)).into(avatarView);


        } else if (avatar.equals("avatar4")) {

            Glide.with(this).load(getDrawable(R.drawable.avatar4)).into(avatarView);


        } else if (avatar.equals("avatar5")) {

            Glide.with(this).load(getDrawable(R.drawable.avatar5)).into(avatarView);


        } else if (avatar.equals("avatar6")) {

            Glide.with(this).load(getDrawable(R.drawable.avatar6)).into(avatarView);


        }

        // finish() does not return from onCreate, so the code below still runs; wifiReceiver then
        // stays null, which onDestroy checks.
        p2pManager = (WifiP2pManager) getSystemService(WIFI_P2P_SERVICE);
        if (p2pManager == null) {
            finish();
        } else {
            // The channel is bound to the main looper, so every peerListener callback runs on the
            // UI thread.
            p2pChannel = p2pManager.initialize(this, getMainLooper(), peerListener);
            wifiReceiver = new WifiDirectReceiver(p2pManager, p2pChannel, peerListener);
            registerReceiver(wifiReceiver, WifiDirectReceiver.createIntentFilter());
        }


        filePaths = getIntent().getStringArrayListExtra(EXTRA_SEND_FILE);


        // The activity has just been created, so no connection callback has run yet and groupInfo
        // is still null. The send below is skipped, and the list waits for
        // onConnectionInfoAvailable.
        if (filePaths != null && !filePaths.isEmpty()) {
            Log.d(TAG, "onActivityResult: Sending files list:-------- " + filePaths.toString());
            Log.d(TAG, "onActivityResult: Sending files list size:-------- " + filePaths.size());
            currentFileIndex = 0;
            File nextFileToSend = new File(filePaths.get(currentFileIndex));
            if (nextFileToSend.exists() && groupInfo != null) {

                addFileToDb(nextFileToSend);
                FileTransfer fileTransfer = new FileTransfer(nextFileToSend.getPath(), nextFileToSend.length());
                new WifiFileSendTask(this, fileTransfer).execute(groupInfo.groupOwnerAddress.getHostAddress());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_FILE_SELECT:
                if (resultCode == RESULT_OK) {
                    filePaths = data.getStringArrayListExtra(EXTRA_SEND_FILE);

                    if (filePaths != null && !filePaths.isEmpty()) {
                        Log.d(TAG, "onActivityResult: Sending files list:-------- " + filePaths.toString());
                        Log.d(TAG, "onActivityResult: Sending files list size:-------- " + filePaths.size());

                        currentFileIndex = 0;
                        File nextFileToSend = new File(filePaths.get(currentFileIndex));
                        if (nextFileToSend.exists() && groupInfo != null) {
                            addFileToDb(nextFileToSend);
                            FileTransfer fileTransfer = new FileTransfer(nextFileToSend.getPath(), nextFileToSend.length());
                            new WifiFileSendTask(this, fileTransfer).execute(groupInfo.groupOwnerAddress.getHostAddress());
                        }
                    }
                }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No receiver is registered when Wi-Fi Direct is unavailable
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
        // The banner is torn down with the activity.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onTimeout() {
        Log.d(TAG, "onTransferFailed: Sending " + filePaths.get(currentFileIndex) + " failed");
    }

    @Override
    public void onResult(boolean success, boolean cancel) {

        if (cancel) {
            Log.d(TAG, "onTransferComplete: Transfer cancel");
            return;
        }
        Log.d(TAG, "onTransferComplete: Successful: " + success);

        // A failed transfer sends the same file again while the group is there; without it the
        // chain stops with no message.
        if (!success) {
            String nextFilePath = filePaths.get(currentFileIndex);
            Log.d(TAG, "onTransferComplete: Next file path: " + nextFilePath);
            File nextFileToSend = new File(nextFilePath);
            if (nextFileToSend.exists() && groupInfo != null) {

                Log.d(TAG, "onTransferComplete: sending....");

                addFileToDb(nextFileToSend);
                FileTransfer fileTransfer = new FileTransfer(nextFileToSend.getPath(), nextFileToSend.length());
                new WifiFileSendTask(this, fileTransfer).execute(groupInfo.groupOwnerAddress.getHostAddress());
            }
            return;
        }

        if (success) {
            // Pre-increment moves the index before the bounds check; after the last of three files
            // it becomes 3, the check fails and control falls through to the completion toast.
            if (++currentFileIndex < filePaths.size()) {
                Log.d(TAG, "onTransferComplete: Complete: " + currentFileIndex);
                String nextFilePath = filePaths.get(currentFileIndex);
                Log.d(TAG, "onTransferComplete: Next file path: " + nextFilePath);
                File nextFileToSend = new File(nextFilePath);
                // If the next file is missing or the group is gone, the chain stops here with the
                // index left on that file; later files are not tried.
                if (nextFileToSend.exists() && groupInfo != null) {
                    Log.d(TAG, "onTransferComplete: sending....");
                    addFileToDb(nextFileToSend);
                    FileTransfer fileTransfer = new FileTransfer(nextFileToSend.getPath(), nextFileToSend.length());
                    new WifiFileSendTask(this, fileTransfer).execute(groupInfo.groupOwnerAddress.getHostAddress());
                }
                return;
            }
        }

        // Reached only after the last file succeeds.
        Toasty.success(SendFileActivity.this, "Transfer Complete!", Toast.LENGTH_SHORT, true).show();

    }
}
