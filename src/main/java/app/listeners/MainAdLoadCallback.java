package app.listeners;

import com.bradevan.clonephone.MainActivity;

/**
 * An ad load error is ignored; the empty body makes no retry.
 */
public class MainAdLoadCallback extends d.d.b.a.a.c_2 {

    public MainAdLoadCallback(MainActivity activity) {
    }

    @Override
    public void c(d.d.b.a.a.l error) {

    }
}
