/*
 * Keeps the history screen's TabLayout and ViewPager in step and restyles each tab's custom view.
 * The superclass moves the pager to the tapped tab's page. The newly selected tab gets a
 * primary-colour label and its icon from selectedIcons, and the tab being left gets a black label
 * and its icon from unselectedIcons.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.datatransfer.phoneclone.smart.smartshare.R;
import com.google.android.material.tabs.TabLayout;
import com.bradevan.clonephone.HistoryActivity;

public class HistoryTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final HistoryActivity activity;

    public HistoryTabListener(HistoryActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    // Tab reselected.
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    // Tab unselected.
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        // This needs every tab to have a custom view that contains nav_label and nav_icon views.
        View v = tab.getCustomView();
        TextView label = v.findViewById(R.id.nav_label);
        label.setTextColor(activity.getResources().getColor(R.color.black));
        ImageView icon = v.findViewById(R.id.nav_icon);
        int pos = tab.getPosition();
        // Icons are looked up by tab position, so both icon arrays must list their icons in tab
        // order and have an entry for each tab.
        icon.setImageResource(activity.unselectedIcons[pos]);
    }

    // Tab selected.
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The superclass call switches the ViewPager to this tab's page before the tab is
        // restyled.
        super.onTabSelected(tab);
        View v = tab.getCustomView();
        TextView label = v.findViewById(R.id.nav_label);
        label.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        ImageView icon = v.findViewById(R.id.nav_icon);
        int pos = tab.getPosition();
        icon.setImageResource(activity.selectedIcons[pos]);
    }
}
