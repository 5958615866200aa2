/*
 * Opens the search screen for a result under request code 444, which Android delivers back to
 * HomeActivity's onActivityResult with that code.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bradevan.clonephone.HomeActivity;
import com.bradevan.clonephone.SearchActivity;

public class HomeSearchClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeSearchClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, SearchActivity.class) , 444);
    }
}
