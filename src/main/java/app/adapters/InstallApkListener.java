/*
 * Asks the system to open the received file at this listener's row as an APK package, which
 * normally shows the package installer. Android 7.0 and later get a FileProvider content URI with
 * a read grant, and older releases get a plain file URI. If no app handles the intent, the error
 * is only logged.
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

public class InstallApkListener implements View.OnClickListener {
    public final ReceivedFilesAdapter adapter;
    /**
     * This index is fixed when the listener is built but read only when the row is clicked, so the
     * click opens whatever adapter.files holds at that index at that moment.
     */
    public final int position;

    public InstallApkListener(ReceivedFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Intent install = new Intent();
            install.setAction(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(adapter.context, "com.datatransfer.phoneclone.smart.smartshare.fileprovider", adapter.files.get(position).getAbsoluteFile());

            install.setDataAndType(uri, "application/vnd.android.package-archive");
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
