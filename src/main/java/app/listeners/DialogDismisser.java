package app.listeners;

import app.ui.dialog.LoadingDialog;

public class DialogDismisser extends c.b.c.g_2 {
    public LoadingDialog dialog;

    /**
     * Does nothing when no dialog has been assigned, so it can be called before any dialog is set.
     */
    public void dismissDialog() {
        if (this.dialog != null)
            this.dialog.dismiss();
    }
}
