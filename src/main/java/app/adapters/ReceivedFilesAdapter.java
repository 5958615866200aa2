/*
 * Lists received files in a RecyclerView, one row per File, each showing a thumbnail, the name,
 * the size in KB, MB, GB or TB, and an action button. onBindViewHolder picks the row's icon,
 * button label and click listener from the path's extension. For APK rows it reads the app's label
 * and icon from the archive through PackageManager. Every listener is built with this adapter and
 * the bound position, so it reaches its file through this adapter's list.
 */
package app.adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;


import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReceivedFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide requests and for PackageManager lookups while binding rows.
     */
    public Context context;
    /**
     * Kept exactly as passed in. Each row's position indexes into it, and a null list gives zero
     * rows.
     */
    public ArrayList<File> files;

    public ReceivedFilesAdapter(final Context context, final ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    // size is given in kilobytes
    public static String formatFileSize(long size) {
        // A zero or negative size returns a bare "0" with no unit.
        if (size <= 0) {
            return "0";
        }
        double value = size;
        // Counts the powers of 1024 in the size. For 1536 KB, log10(1536)/log10(1024) ≈ 1.06
        // truncates to 1, which gives 1536/1024 = 1.5 and "1.5 MB". For 500 KB the index is 0,
        // giving "500 KB".
        int unitIndex = (int) (Math.log10(value) / Math.log10(1024.0d));
        // The pattern keeps at most one decimal place and groups thousands, so 1023 KB shows as
        // "1,023 KB".
        return new DecimalFormat("#,##0.#").format(value / Math.pow(1024.0d, unitIndex)) + " " + new String[]{"KB", "MB", "GB", "TB"}[unitIndex];
    }

    @Override
    public int getItemCount() {
        if (files == null || files.size() <= 0) {
            return 0;
        } else {
            return files.size();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ReceivedFileViewHolder receivedFileViewHolder = (ReceivedFileViewHolder) holder;
        // The thumbnail is loaded from the file itself first. The audio, document and APK branches
        // replace it, while video and image rows keep it.
        Glide.with(this.context).load(this.files.get(position).getAbsolutePath()).into(receivedFileViewHolder.thumbnail);
        Log.d("TransferFilesAdapter", "onBindViewHolder: Received File Path:---------------------- " + this.files.get(position).getAbsolutePath());
        receivedFileViewHolder.fileNameView.setText(this.files.get(position).getName());
        Log.d("TransferFilesAdapter", "onBindViewHolder: Received File Name:---------------------- " + this.files.get(position).getName());
        // Bytes are divided by 1024 with integer division, so a file under 1 KB shows "0". For
        // example, 2,621,440 bytes becomes 2560 KB and "2.5 MB".
        long length = Integer.parseInt(String.valueOf(new File(this.files.get(position).getAbsolutePath()).length() / 1024));
        Log.d("TransferFilesAdapter", "onBindViewHolder: Received File Size:--------------------- " + formatFileSize(length));
        receivedFileViewHolder.fileSizeView.setText(formatFileSize(length));
        // Only .mp4, .flv and .avi skip this chain and reach the Play setup at the end. Matching
        // is case-sensitive, so a name such as "clip.MP4" lands in the generic branch.
        if (!this.files.get(position).getAbsolutePath().endsWith(".mp4") && !this.files.get(position).getAbsolutePath().endsWith(".flv") && !this.files.get(position).getAbsolutePath().endsWith(".avi")) {
            if (this.files.get(position).getAbsolutePath().endsWith(".mp3") || this.files.get(position).getAbsolutePath().endsWith(".m4a")) {
                Glide.with(this.context).load(R.drawable.ic_audio).into(receivedFileViewHolder.thumbnail);
                receivedFileViewHolder.actionButton.setText("Play");
                // Each branch returns, so the video setup after the chain never overwrites these
                // settings. The listener keeps the position from this bind.
                receivedFileViewHolder.actionButton.setOnClickListener(new OpenAudioListener(this, position));
                return;
            } else if (this.files.get(position).getAbsolutePath().endsWith(".doc") || this.files.get(position).getAbsolutePath().endsWith(".docx") || this.files.get(position).getAbsolutePath().endsWith(".ppt") || this.files.get(position).getAbsolutePath().endsWith(".pptx") || this.files.get(position).getAbsolutePath().endsWith(".xls") || this.files.get(position).getAbsolutePath().endsWith(".xlsx") || this.files.get(position).getAbsolutePath().endsWith(".zip") || this.files.get(position).getAbsolutePath().endsWith(".rar") || this.files.get(position).getAbsolutePath().endsWith(".txt") || this.files.get(position).getAbsolutePath().endsWith(".pdf")) {
                Glide.with(this.context).load(R.drawable.ic_file).into(receivedFileViewHolder.thumbnail);
                receivedFileViewHolder.actionButton.setText("Open");
                receivedFileViewHolder.actionButton.setOnClickListener(new OpenDocumentListener(this, position));
                return;
            } else if (this.files.get(position).getAbsolutePath().endsWith(".png") || this.files.get(position).getAbsolutePath().endsWith(".jpg") || this.files.get(position).getAbsolutePath().endsWith(".jpeg") || this.files.get(position).getAbsolutePath().endsWith(".gif") || this.files.get(position).getAbsolutePath().endsWith(".bmp") || this.files.get(position).getAbsolutePath().endsWith(".webp")) {
                receivedFileViewHolder.actionButton.setText("View");
                receivedFileViewHolder.actionButton.setOnClickListener(new OpenImageListener(this, position));
                return;
            } else if (!this.files.get(position).getAbsolutePath().endsWith(".apk")) {
                // Any other type keeps the layout's label and no action, also on a reused row.
                receivedFileViewHolder.actionButton.setText(R.string.open);
                // Rows are reused, so clearing the listener stops a row that earlier showed an
                // audio or image file from keeping that handler.
                receivedFileViewHolder.actionButton.setOnClickListener(null);
                return;
            } else {
                PackageManager packageManager = this.context.getPackageManager();
                String absolutePath = this.files.get(position).getAbsolutePath();
                // With flags 0 only basic package data is parsed. A null result means the file
                // could not be read as a package; the row then keeps the file name and file
                // thumbnail but still gets Install.
                PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(absolutePath, 0);
                if (packageArchiveInfo != null) {
                    Drawable applicationIcon = packageManager.getApplicationIcon(packageArchiveInfo.applicationInfo);
                }
                if (packageArchiveInfo != null) {
                    try {
                        ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                        // Pointing both directories at the archive lets PackageManager load the
                        // label and icon resources from an APK that is not installed. The same
                        // ApplicationInfo object is used again for the icon and the label below.
                        applicationInfo.sourceDir = absolutePath;
                        applicationInfo.publicSourceDir = absolutePath;
                        String applicationLabel = (String) packageManager.getApplicationLabel(applicationInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Drawable applicationIcon = packageManager.getApplicationIcon(packageArchiveInfo.applicationInfo);
                        // ic_default_app is shown while the icon drawable loads.
                        Glide.with(this.context).load(applicationIcon).placeholder(R.drawable.ic_default_app).into(receivedFileViewHolder.thumbnail);
                        receivedFileViewHolder.fileNameView.setText(packageManager.getApplicationLabel(packageArchiveInfo.applicationInfo));
                        receivedFileViewHolder.actionButton.setText("Install");
                        receivedFileViewHolder.actionButton.setOnClickListener(new InstallApkListener(this, position));
                    }
                }
                if (packageArchiveInfo != null) {
                    Drawable applicationIcon = packageManager.getApplicationIcon(packageArchiveInfo.applicationInfo);
                    Glide.with(this.context).load(applicationIcon).placeholder(R.drawable.ic_default_app).into(receivedFileViewHolder.thumbnail);
                }
                if (packageArchiveInfo != null) {
                    // The app label replaces the file name that was set earlier in this bind.
                    receivedFileViewHolder.fileNameView.setText(packageManager.getApplicationLabel(packageArchiveInfo.applicationInfo));
                }
                // These lines run on every APK path, after the try, so an APK row always ends with
                // the label Install and an OpenApkListener.
                receivedFileViewHolder.actionButton.setText("Install");
                receivedFileViewHolder.actionButton.setOnClickListener(new OpenApkListener(this, position));
                return;
            }
        }
        // Reached only for the three video extensions.
        receivedFileViewHolder.actionButton.setText("Play");
        receivedFileViewHolder.actionButton.setOnClickListener(new OpenVideoListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching it to the RecyclerView.
        return new ReceivedFileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_received, viewGroup, false));
    }

    public class ReceivedFileViewHolder extends RecyclerView.ViewHolder {
        public TextView actionButton;
        public TextView fileNameView;
        public TextView fileSizeView;
        public ImageView thumbnail;

        /**
         * Looks up the four views once per holder, so each bind only sets values on them.
         */
        public ReceivedFileViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.iv_received_file);
            this.fileNameView = view.findViewById(R.id.tv_received_file_name);
            this.fileSizeView = view.findViewById(R.id.tv_received_file_size);
            this.actionButton = view.findViewById(R.id.tv_view_file);
        }
    }
}
