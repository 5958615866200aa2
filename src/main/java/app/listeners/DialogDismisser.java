/*
 * Activity base class that holds an optional LoadingDialog; dismissDialog closes it when one is
 * set and does nothing when the field is null.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dialog.LoadingDialog;

public class DialogDismisser extends AppCompatActivity {
    public LoadingDialog dialog;

    public void dismissDialog() {
        if (this.dialog != null)
            this.dialog.dismiss();
    }
}
