/*
 * Runnable that holds a TransferCallback, a percent and the file being received. When run, it
 * updates three things on the callback's activity: the percentage label, a readable file-size
 * label and the progress bar. It changes views directly, so it has to run on the UI thread.
 */
package app.listeners;

import android.widget.TextView;

import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.ReceiveFileActivity;

import d.f.a.transfer.FileTransfer;

public class ReceiveProgressRunnable implements Runnable {
    public final ReceiveFileActivity.TransferCallback owner;
    public final int percent;
    public final FileTransfer fileInfo;

    public ReceiveProgressRunnable(ReceiveFileActivity.TransferCallback owner, int percent, FileTransfer fileInfo) {
        this.owner = owner;
        this.percent = percent;
        this.fileInfo = fileInfo;
    }

    @Override
    public void run() {
        TextView tv_transfer_progress = owner.activity.findViewById(R.id.tv_transfer_progress);
        tv_transfer_progress.setText(percent + "%");
        TextView tv_file_size = owner.activity.findViewById(R.id.tv_file_size);
        long file_size = fileInfo.fileLength;
        String filesize;
        // The size is shown in the largest binary unit it reaches, stepping up by a factor of 1024
        // each time. For example, 5242880 bytes is at least 1048576 and below 1073741824, so the
        // label shows 5242880 / 1048576.0 = 5 passed through formatDecimal, followed by " MB".
        if (file_size < 1024L) {
            // Any length below 1024 is shown as a raw count with " byte"; this includes zero and
            // negative lengths.
            filesize = ReceiveFileActivity.formatDecimal(file_size) + " byte";
        } else if (file_size < 1048576L) {
            filesize = ReceiveFileActivity.formatDecimal(file_size / 1024.0) + " KB";
        } else if (file_size >= 1048576L && file_size < 1073741824L) {
            filesize = ReceiveFileActivity.formatDecimal(file_size / 1048576.0) + " MB";
        } else if (file_size >= 1073741824L && file_size < 1099511627776L) {
            filesize = ReceiveFileActivity.formatDecimal(file_size / 1073741824.0) + " GB";
        } else if (file_size >= 1099511627776L && file_size < 1125899906842624L) {
            filesize = ReceiveFileActivity.formatDecimal(file_size / 1099511627776.0) + " TB";
        } else if (file_size >= 1125899906842624L && file_size < 1152921504606846976L) {
            filesize = ReceiveFileActivity.formatDecimal(file_size / 1125899906842624.0) + " PB";
        } else if (file_size >= 1152921504606846976L) {
            filesize = ReceiveFileActivity.formatDecimal(file_size / 1152921504606846976.0) + " EB";
        } else {
            filesize = "???";
        }
        tv_file_size.setText(filesize);
        // The bar gets the same percent value that the text label shows.
        owner.activity.progressBar.setProgress(percent);
    }
}
