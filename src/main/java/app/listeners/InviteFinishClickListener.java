/*
 * Closes the invite screen on a tap, removing it from the back stack so the screen beneath it
 * shows.
 */
package app.listeners;

import android.view.View;

import com.bradevan.clonephone.InviteActivity;

public class InviteFinishClickListener implements View.OnClickListener {

    public final InviteActivity activity;

    public InviteFinishClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {activity.finish();
    }
}
