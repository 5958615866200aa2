/*
 * Click handler that moves from the receive-connection screen to ReceiveFileActivity and finishes
 * the current screen.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.bradevan.clonephone.RecConnProcessActivity;
import com.bradevan.clonephone.ReceiveFileActivity;

public class RecConnReceiveClickListener implements View.OnClickListener {

    public final RecConnProcessActivity activity;

    public RecConnReceiveClickListener(RecConnProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        Intent intent = new Intent(activity, ReceiveFileActivity.class);
        // NO_HISTORY keeps the new screen off the back stack once the user leaves it. CLEAR_TOP
        // brings an existing ReceiveFileActivity in the task forward by closing any activities
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
