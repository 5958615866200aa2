/*
 * On a click, copies the installed APK from the activity's source directory into its external
 * files folder under the app's name. It then wraps that copy in a FileProvider content URI and
 * sends it with an ACTION_SEND intent that grants read access. A failed copy, or a device without
 * the Bluetooth share target, ends in a short toast instead of a crash.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.InviteActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sends this app's own installed APK to a friend over Bluetooth.
 */
public class InviteBluetoothListener implements View.OnClickListener {

    public final InviteActivity activity;

    public InviteBluetoothListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The installed APK lies outside the provider's paths, so a copy in the app's external
        // files folder is what gets shared.
        File installed = new File(activity.getApplicationInfo().sourceDir);
        // Named from the app_name string plus ".apk"; each click writes over the same file,
        // because FileOutputStream truncates an existing one.
        File apk = new File(activity.getExternalFilesDir(null), activity.getString(R.string.app_name) + ".apk");
        try {
            copy(installed, apk);
        } catch (IOException e) {
            Log.e("InviteBluetoothListener", "Error in copying the APK!", e);
            Toast.makeText(activity, "Could not prepare the app file", Toast.LENGTH_SHORT).show();
            return;
        }

        // The authority has to match a provider declared for this package, and getUriForFile
        // throws IllegalArgumentException for a file outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity, "com.datatransfer.phoneclone.smart.smartshare.fileprovider", apk);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("application/vnd.android.package-archive");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the Bluetooth app could not open the content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Aimed straight at the system Bluetooth share target instead of the chooser.
        send.setPackage("com.android.bluetooth");
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Bluetooth sharing is not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Streams 8 KB at a time, so the APK is never held whole in memory; try-with-resources closes
     * both streams even when a read or write fails.
     */
    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
