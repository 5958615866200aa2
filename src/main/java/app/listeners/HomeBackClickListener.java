package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.core.view.GravityCompat;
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
        isNavigationDrawerOpen = drawer.isDrawerOpen(GravityCompat.START);

        // Back first closes an open drawer and finishes the activity only when the drawer is
        // already closed.
        if (isNavigationDrawerOpen) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            activity.finish();
            Log.d("HomeActivity", "onBackPressed: finish()");
        }
    }
}
