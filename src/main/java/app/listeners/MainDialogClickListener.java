/*
 * Dialog button handler that calls the main activity's openLocationSettings whichever button was
 * pressed, since the which argument is not checked.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bradevan.clonephone.MainActivity;

public class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.openLocationSettings();
    }
}
