/*
 * Closes the send connection-process screen on a tap, removing it from the back stack.
 */
package app.listeners;

import android.view.View;

import com.bradevan.clonephone.SendConnProcessActivity;

public class SendConnFinishClickListener implements View.OnClickListener {

    public final SendConnProcessActivity activity;

    public SendConnFinishClickListener(SendConnProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
