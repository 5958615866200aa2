/*
 * Click handler for the history screen's back button that calls the activity's onBackPressed, so a
 * tap acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.bradevan.clonephone.HistoryActivity;

public class HistoryBackClickListener implements View.OnClickListener {

    public final HistoryActivity activity;

    public HistoryBackClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
