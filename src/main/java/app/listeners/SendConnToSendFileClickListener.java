/*
 * Moves from the connection-process screen to the send-file screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bradevan.clonephone.SendConnProcessActivity;
import com.bradevan.clonephone.SendFileActivity;

public class SendConnToSendFileClickListener implements View.OnClickListener {

    public final SendConnProcessActivity activity;

    public SendConnToSendFileClickListener(SendConnProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SendFileActivity.class);
        // The activity then finishes itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
