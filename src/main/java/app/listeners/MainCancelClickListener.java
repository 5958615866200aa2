/*
 * Click handler that cancels the main activity's exitDialog; the dialog must already exist when
 * the button is tapped.
 */
package app.listeners;

import android.view.View;

import com.bradevan.clonephone.MainActivity;

public class MainCancelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.cancel();
    }
}
