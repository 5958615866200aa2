/*
 * Handles one finished transfer on the UI thread, where TransferCallback posts it. Only a non-null
 * file that exists and reports progress exactly 100 counts as received. Such a file is added at
 * the front of the activity's receivedFiles, and a new adapter over that list is installed. Any
 * other result shows a "Transfer canceled!" error.
 */
package com.bradevan.clonephone;

import android.util.Log;
import android.widget.Toast;

import app.adapters.ReceivedFilesAdapter;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class TransferFinishedTask implements Runnable {
    public final ReceiveFileActivity.TransferCallback receiver;
    public final File transferredFile;
    public final int progress;

    public TransferFinishedTask(ReceiveFileActivity.TransferCallback receiver, File transferredFile, int progress) {
        this.receiver = receiver;
        this.transferredFile = transferredFile;
        this.progress = progress;
    }

    @Override
    public void run() {
        // All three conditions must hold. For example, an existing file reported at 99 is still
        // treated as canceled.
        if (transferredFile != null && transferredFile.exists() && progress == 100) {
            Log.d("ReceiveFileActivity", "onTransferFinished: File received: " + transferredFile.toString());
            // Inserting at index 0 keeps the newest file at the top of the list.
            receiver.activity.receivedFiles.add(0, transferredFile);
            Log.d("ReceiveFileActivity", "onTransferFinished: Received File List ------------------ = " + receiver.activity.receivedFiles.toString());
            // A new adapter is built on each success, so the list view shows the whole updated
            // list.
            receiver.activity.fileAdapter = new ReceivedFilesAdapter(receiver.activity, receiver.activity.receivedFiles);
            receiver.activity.fileAdapter.notifyDataSetChanged();
            receiver.activity.filesRecyclerView.setAdapter(receiver.activity.fileAdapter);
        } else {
            Toasty.error(receiver.activity, "Transfer canceled!", Toast.LENGTH_SHORT, true).show();
        }
    }
}
