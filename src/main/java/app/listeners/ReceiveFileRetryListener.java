package app.listeners;

import android.view.View;

import com.bradevan.clonephone.ReceiveFileActivity;

public class ReceiveFileRetryListener implements View.OnClickListener {

    public final ReceiveFileActivity activity;

    public ReceiveFileRetryListener(ReceiveFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does the same as ReceiveFileRetryClickListener; both only call the activity's showExitGroupDialog.
        activity.showExitGroupDialog();
    }

}
