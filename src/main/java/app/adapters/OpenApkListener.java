/*
 * Opens the received file at the stored row with an APK view intent, which the system sends to its
 * package installer, and builds the intent exactly as InstallApkListener does. A missing handler
 * is caught and only logged, so the tap then shows nothing.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

public class OpenApkListener  implements View.OnClickListener {
    public final ReceivedFilesAdapter adapter;
    public final int position;

    public OpenApkListener(ReceivedFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Android 7.0 and later reject file URIs handed to other apps, so this path shares the
        // file as a content URI with a read grant. getUriForFile throws IllegalArgumentException
        // if the file lies outside the provider's configured paths.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Intent install = new Intent();
            install.setAction(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(adapter.context, "com.datatransfer.phoneclone.smart.smartshare.fileprovider", adapter.files.get(position).getAbsoluteFile());

            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets startActivity work when adapter.context is not an Activity.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                adapter.context.startActivity(install);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Log.e("TransferFilesAdapter", "Error in opening the file!");
            }
        }else {

            Intent install = new Intent();
            install.setAction(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(adapter.files.get(position).getAbsoluteFile()), "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                adapter.context.startActivity(install);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Log.e("TransferFilesAdapter", "Error in opening the file!");
            }
        }

    }
}
