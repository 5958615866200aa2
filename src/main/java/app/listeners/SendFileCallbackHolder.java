/*
 * Gives DeviceAdapter the send-file activity as its device selection listener, and declares no
 * methods of its own.
 */
package app.listeners;

import com.bradevan.clonephone.SendFileActivity;

import app.adapters.DeviceAdapter;

public class SendFileCallbackHolder implements DeviceAdapter.DeviceSelectionListener {

    public final SendFileActivity activity;

    public SendFileCallbackHolder(SendFileActivity activity) {
        this.activity = activity;
    }
}
