package app.adapters;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

public class OpenVideoListener implements View.OnClickListener {
    public final ReceivedFilesAdapter adapter;
    public final int position;

    public OpenVideoListener(ReceivedFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(adapter.context, "com.datatransfer.phoneclone.smart.smartshare.fileprovider", adapter.files.get(position).getAbsoluteFile());
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Log.e("TransferFilesAdapter", "Error in opening the file!");
        }
    }
}
