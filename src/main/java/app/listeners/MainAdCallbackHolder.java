package app.listeners;

import com.bradevan.clonephone.MainActivity;

/**
 * Keeps a reference to the main activity and overrides nothing.
 */
public class MainAdCallbackHolder implements d.d.b.a.a.z.b_2.c_2 {

    public final MainActivity activity;

    public MainAdCallbackHolder(MainActivity activity) {
        this.activity = activity;
    }
}
