/*
 * Runs on the No button of the delete dialog. It closes the dialog and redraws the sent list so
 * the swiped-away row is bound and drawn again.
 */
package app.media.browse;

import android.content.DialogInterface;

public class CancelDeleteListener implements DialogInterface.OnClickListener {

    public final SentFragment fragment;

    public CancelDeleteListener(SentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        fragment.adapter.notifyDataSetChanged();
    }
}
