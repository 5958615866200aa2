/*
 * Click handler that finishes the receive-connection screen, returning the user to the activity
 * below it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.bradevan.clonephone.RecConnProcessActivity;

public class RecConnFinishClickListener implements View.OnClickListener {
    public final RecConnProcessActivity activity;

    public RecConnFinishClickListener(RecConnProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
