/*
 * Dialog button handler that only dismisses its dialog; the activity passed in is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bradevan.clonephone.SendFileActivity;

public class SendFileDismissClickListener implements DialogInterface.OnClickListener {


    public SendFileDismissClickListener(SendFileActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
