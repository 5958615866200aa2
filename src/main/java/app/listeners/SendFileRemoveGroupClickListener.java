/*
 * Dialog button that leaves the Wi-Fi Direct group and closes the send-file screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bradevan.clonephone.SendFileActivity;

public class SendFileRemoveGroupClickListener implements DialogInterface.OnClickListener {

    public final SendFileActivity activity;

    public SendFileRemoveGroupClickListener(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // removeGroup runs asynchronously and sends its result to SendFileDisconnectListener, so
        // the dialog and activity close without waiting for it.
        activity.p2pManager.removeGroup(activity.p2pChannel, new SendFileDisconnectListener(activity));
        dialog.dismiss();
        activity.finish();
    }
}
