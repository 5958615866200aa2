package app.listeners;

import com.bradevan.clonephone.MainActivity;

/**
 * Overrides the callback with an empty body, so that event is ignored.
 */
public class MainNoopCallback extends d.d.b.a.a.q.a {

    public MainNoopCallback(MainActivity activity) {
    }

    @Override
    public void a() {

    }
}
