/*
 * Drives the receiving screen over a real loopback socket. Setup registers WifiServerService's
 * binder for bindService, launches the activity and checks the device-name and group-creation
 * results. groupFormed reports a group this device owns, runs the service start the activity
 * requested and waits until the server socket is bound. send writes a FileTransfer header and then
 * the raw bytes. The tests check the saved files, the progress views, the newest-first list, the
 * row actions, rejection on a wrong MD5 and the leave-group dialog. After each test the service is
 * destroyed and its thread is joined.
 */
package com.bradevan.clonephone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bradevan.clonephone.service.WifiServerService;
import com.datatransfer.phoneclone.smart.smartshare.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;

import app.adapters.ReceivedFilesAdapter;
import app.common.utils.hash.Md5Util;
import d.f.a.transfer.FileTransfer;

/** The receiving screen owns the group; its service takes files on port 1995 and they are listed. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveFileActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<WifiServerService> service;
    private ReceiveFileActivity activity;

    @Before
    public void startScreen() throws Exception {
        TransferTestUtil.forgetFileProviderRoots();
        // The permission is granted before the activity is built, so its start-up code sees it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // What the system hands the activity's bindService.
        service = Robolectric.buildService(WifiServerService.class).create();
        // The service's own binder is registered for its component name, so the activity's
        // bindService reaches this controller's instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WifiServerService.class), service.get().onBind(null));
        activity = Robolectric.buildActivity(ReceiveFileActivity.class).setup().get();
        WifiP2pDevice me = new WifiP2pDevice();
        me.deviceName = "My phone";
        activity.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE, me));
        // Idling delivers the broadcast, which sets the receiver name checked next.
        shadowOf(getMainLooper()).idle();
        assertEquals("My phone", ((TextView) activity.findViewById(R.id.tv_receiver_name)).getText().toString());
        assertTrue(activity.logText.getText().toString().contains("createGroup onSuccess"));
    }

    @After
    public void stopService() throws InterruptedException {
        service.destroy();   // closes port 1995 for the next test
        // The join waits at most 5 seconds. serverThread stays null when a test never reaches
        // groupFormed.
        if (service.get().serverThread != null) service.get().serverThread.join(5000);
    }

    /** This device owns the formed group: the activity starts the service, which the system then runs. */
    private void groupFormed() throws InterruptedException {
        // Passing true marks this device as the group owner, which is why the activity starts the
        // server service.
        TransferTestUtil.groupFormed(activity, activity.wifiP2pManager, activity.wifiP2pChannel, true);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WifiServerService.class.getName(), started.getComponent().getClassName());
        // The captured intent runs on the same controller that was bound, so the bound service and
        // the started service are one instance.
        service.withIntent(started).startCommand(0, 1);
        // Sending before the socket is bound would have its connection refused.
        TransferTestUtil.await(() -> service.get().serverSocket != null && service.get().serverSocket.isBound());
    }

    /** A file of `size` bytes, sent as WifiFileSendTask sends: the FileTransfer header, then the bytes. */
    private File send(String name, int size, String md5) throws Exception {
        File file = tmp.newFile(name);
        byte[] bytes = new byte[size];
        // The cast wraps, so for example i = 40 gives 280 and stores 24. The result is a varied
        // pattern, and a misplaced byte would fail the comparison.
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 7);
        Files.write(file.toPath(), bytes);
        FileTransfer header = new FileTransfer(file.getPath(), file.length());
        // Passing null uses the file's real digest. A supplied value lets a test send a digest
        // that does not match.
        header.md5 = md5 != null ? md5 : Md5Util.getFileMd5(file);
        try (Socket s = new Socket(InetAddress.getLoopbackAddress(), 1995)) {
            // The header is written first because the receiver reads the object before the file
            // bytes.
            new ObjectOutputStream(s.getOutputStream()).writeObject(header);
            s.getOutputStream().write(bytes);
        }
        return file;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void receivesFilesAndListsThemNewestFirst() throws Exception {
        groupFormed();
        File image = send("photo.jpg", 30000, null);
        // Waiting after each file keeps the arrival order fixed, which the newest-first check
        // depends on.
        TransferTestUtil.await(() -> activity.receivedFiles.size() == 1);
        File pdf = send("doc.pdf", 2048, null);
        TransferTestUtil.await(() -> activity.receivedFiles.size() == 2);
        shadowOf(getMainLooper()).idle();

        File folder = WifiServerService.getReceiveFolder();
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(new File(folder, "photo.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(new File(folder, "doc.pdf").toPath()));
        assertEquals("100%", ((TextView) activity.findViewById(R.id.tv_transfer_progress)).getText().toString());
        // These views show the last file: 2048 bytes is displayed as "2 KB".
        assertEquals("2 KB", ((TextView) activity.findViewById(R.id.tv_file_size)).getText().toString());
        assertEquals(100, activity.progressBar.getProgress());

        // Layout must run so the RecyclerView creates child views for getChildAt.
        TransferTestUtil.layout(activity);
        assertEquals(2, activity.filesRecyclerView.getChildCount());
        View newest = activity.filesRecyclerView.getChildAt(0);
        assertEquals("doc.pdf", text(newest, R.id.tv_received_file_name));
        assertEquals("Open", text(newest, R.id.tv_view_file));
        // The label depends on the file type: the PDF shows "Open" and the JPEG shows "View".
        assertEquals("View", text(activity.filesRecyclerView.getChildAt(1), R.id.tv_view_file));
        newest.findViewById(R.id.tv_view_file).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.datatransfer.phoneclone.smart.smartshare.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/PhoneClone/doc.pdf"));
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void aReusedRowTakesTheActionOfItsNewFile() throws Exception {
        // The files are written straight into the receive folder, so the adapter is tested without
        // any transfer.
        File folder = WifiServerService.getReceiveFolder();
        folder.mkdirs();
        ArrayList<File> files = new ArrayList<>();
        for (String name : new String[]{"song.mp3", "notes.xyz", "pack.zip"}) {
            files.add(new File(folder, name));
            Files.write(files.get(files.size() - 1).toPath(), new byte[]{1});
        }
        ReceivedFilesAdapter adapter = new ReceivedFilesAdapter(activity, files);
        // One holder is bound three times to mimic recycling. Each bind must reset the label and
        // listener left by the previous file.
        ReceivedFilesAdapter.ReceivedFileViewHolder row =
                (ReceivedFilesAdapter.ReceivedFileViewHolder) adapter.onCreateViewHolder(activity.filesRecyclerView, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("Play", row.actionButton.getText().toString());
        // A type with no action keeps the layout's label and does nothing when tapped.
        adapter.onBindViewHolder(row, 1);
        assertEquals("Open", row.actionButton.getText().toString());
        // The previous bind set "Play" and a click listener. Binding a type with no action has to
        // restore the label and clear that listener.
        assertFalse(row.actionButton.hasOnClickListeners());
        // An archive opens as an archive.
        adapter.onBindViewHolder(row, 2);
        row.actionButton.performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertTrue(view.getData().getPath().endsWith("/PhoneClone/pack.zip"));
        assertEquals("application/zip", view.getType());
    }

    @Test
    public void aFileWhoseMd5DoesNotMatchIsCanceled() throws Exception {
        groupFormed();
        // The supplied digest is not the file's own, so the receiver cancels the transfer. Nothing
        // is listed and no file is kept.
        send("song.mp3", 5000, "0123456789abcdef0123456789abcdef");
        TransferTestUtil.await(() -> TransferTestUtil.toastShown("Transfer canceled!"));
        assertTrue(activity.receivedFiles.isEmpty());
        assertFalse(new File(WifiServerService.getReceiveFolder(), "song.mp3").exists());
    }

    @Test
    public void leavingTheGroupAsksFirst() throws Exception {
        groupFormed();
        activity.removeGroupButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and leaves the activity and the group in place.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Back brings up the same confirmation, and the positive button removes the group and
        // finishes.
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(TransferTestUtil.toastShown("Group removed!"));
        assertTrue(activity.isFinishing());
        assertTrue(activity.logText.getText().toString().contains("removeGroup onSuccess"));
    }
}
