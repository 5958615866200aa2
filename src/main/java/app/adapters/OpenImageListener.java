package app.adapters;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

public class OpenImageListener implements View.OnClickListener {
    public final ReceivedFilesAdapter adapter;
    public final int position;

    public OpenImageListener(ReceivedFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(adapter.context, "com.datatransfer.phoneclone.smart.smartshare.fileprovider", adapter.files.get(position).getAbsoluteFile());
        intent.setDataAndType(uri, "image/*");
        // Without this grant the viewer could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Log.e("TransferFilesAdapter", "Error in opening the file!");
        }
    }
}
