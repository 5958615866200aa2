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
        // Hands the retry request to the activity; this listener keeps no retry state of its own.
        activity.retry();
    }

}
