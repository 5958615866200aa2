package app.listeners;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bradevan.clonephone.HomeActivity;

public class HomeBackClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeBackClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DrawerLayout drawer = activity.drawerLayout;
        boolean isNavigationDrawerOpen = false;
        // The drawer counts as open only if a start-side drawer view exists and is open.
        View navigationDrawer = drawer.e(Gravity.START);
        if (navigationDrawer != null) isNavigationDrawerOpen = drawer.m(navigationDrawer);

        // Back first closes an open drawer and finishes the activity only when the drawer is
        // already closed.
        if (isNavigationDrawerOpen) {
            activity.drawerLayout.b(Gravity.START);
        } else {
            activity.finish();
            Log.d("HomeActivity", "onBackPressed: finish()");
        }
    }
}
