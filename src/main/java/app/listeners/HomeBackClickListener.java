/*
 * Back button handler for the home screen. If the start-side navigation drawer is open, a tap only
 * closes it; otherwise the activity finishes.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.bradevan.clonephone.HomeActivity;

public class HomeBackClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeBackClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the drawer on the START side is checked, so a drawer on the other edge does not
        // count as open here.
        boolean isNavigationDrawerOpen = activity.drawerLayout.isDrawerOpen(GravityCompat.START);

        if (isNavigationDrawerOpen) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            activity.finish();
            Log.d("HomeActivity", "onBackPressed: finish()");
        }
    }
}
