/*
 * A Dialog built with the LoadingDialogTheme style that shows the connecting_loading layout and
 * exposes its tv_searching view as the public searchingLabel. cancel() and dismiss() pass straight
 * through to Dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.datatransfer.phoneclone.smart.smartshare.R;

public class LoadingDialog extends Dialog {
    public TextView searchingLabel;
    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogTheme);
        setContentView(R.layout.connecting_loading);
        // This works only because setContentView ran first. It yields null if the layout lacks
        // tv_searching.
        searchingLabel = findViewById(R.id.tv_searching);
    }


    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
