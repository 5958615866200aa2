package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.bradevan.clonephone.SendConnProcessActivity;
import com.bradevan.clonephone.SendFileActivity;

public class SendConnToSendFileClickListener implements View.OnClickListener {

    public final SendConnProcessActivity activity;

    public SendConnToSendFileClickListener(SendConnProcessActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SendFileActivity.class);
        // 1140850688 is 0x44000000, the sum of two Intent flag bits; the lint suppression exists
        // because a raw number is passed. The activity then finishes itself.
        intent.setFlags(1140850688);
        activity.startActivity(intent);
        activity.finish();
    }
}
