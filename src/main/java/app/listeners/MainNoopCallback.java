/*
 * Video lifecycle callback that ignores its activity and takes no action when a video ends.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;
import com.bradevan.clonephone.MainActivity;

public class MainNoopCallback extends VideoController.VideoLifecycleCallbacks {

    public MainNoopCallback(MainActivity activity) {
    }

    @Override
    public void onVideoEnd() {

    }
}
