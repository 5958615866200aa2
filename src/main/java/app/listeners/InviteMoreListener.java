package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bradevan.clonephone.InviteActivity;

/**
 * Invites a friend through the system share sheet with a line holding this app's store link.
 */
public class InviteMoreListener implements View.OnClickListener {

    public final InviteActivity activity;

    public InviteMoreListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // Same store link form as RatingChangeListener's web fallback.
        send.putExtra(Intent.EXTRA_TEXT, "Get this app to share files with me: "
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser appears on every share, even if the user has set a default app for text.
        activity.startActivity(Intent.createChooser(send, "Share via"));
    }
}
