/*
 * Posted by AppsFragment to run after a delay. It attaches the folder adapter over whatever APK
 * folders the scan has added by then and hides the progress bar.
 */
package app.media.browse;

import android.annotation.SuppressLint;
import android.view.View;

public class ShowAppsRunnable implements Runnable {

    public final AppsFragment fragment;

    public ShowAppsRunnable(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        fragment.folderView.setAdapter(fragment.folderAdapter);
        fragment.progressBar.setVisibility(View.GONE);
    }
}
