/*
 * Runnable that ends the splash loading state by hiding the progress bar and showing the image
 * view in its place.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bradevan.clonephone.SplashActivity;

public class SplashProgressRunnable implements Runnable {
    public final SplashActivity activity;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public SplashProgressRunnable(SplashActivity activity, ProgressBar progressBar, ImageView imageView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // runOnUiThread lets this runnable be run from any thread; when it is already on the UI
        // thread, the inner block runs at once instead of being queued.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            @SuppressLint("WrongConstant")
            public void run() {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            }
        });
    }
}
