/*
 * Opens the history screen from the receive screen with "historyAdsValue" set to false; unlike the
 * main screen's history button, it shows no interstitial.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bradevan.clonephone.HistoryActivity;
import com.bradevan.clonephone.ReceiveFileActivity;

public class ReceiveFileHistoryClickListener implements View.OnClickListener {

    public final ReceiveFileActivity activity;

    public ReceiveFileHistoryClickListener(ReceiveFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent historyIntent = new Intent(activity, HistoryActivity.class);
        historyIntent.putExtra("historyAdsValue", false);
        activity.startActivity(historyIntent);
    }

}
