/*
 * Closes the main activity on a tap; it shows no ad and starts no other screen.
 */
package app.listeners;

import android.view.View;

import com.bradevan.clonephone.MainActivity;

public class MainFinishClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainFinishClickListener(MainActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
