package app.listeners;

import android.view.View;

import com.bradevan.clonephone.ReceiveFileActivity;

public class ReceiveFileRetryClickListener implements View.OnClickListener {

    public final ReceiveFileActivity activity;

    public ReceiveFileRetryClickListener(ReceiveFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hands the request to the activity, which asks before leaving a formed group.
        activity.showExitGroupDialog();
    }

}
