/*
 * Builds the transfer history screen: the tabs layout is inflated, MediaPagerAdapter is set on the
 * ViewPager and the TabLayout is linked to it. Each tab then gets a custom nav_tabs view with a
 * label and an icon, and tab 0 starts highlighted. Later tab changes go to HistoryTabListener,
 * which gets this activity and the pager.
 */
package com.bradevan.clonephone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.datatransfer.phoneclone.smart.smartshare.R;
import com.google.android.material.tabs.TabLayout;

import app.adapters.MediaPagerAdapter;
import app.databinding.MainTabsBinding;
import app.listeners.HistoryBackClickListener;
import app.listeners.HistoryTabListener;

/**
 * Transfer history in two tabs, sent files and received files.
 */
public class HistoryActivity extends AppCompatActivity {

    /**
     * Indexed by tab position in MediaPagerAdapter order (0 sent, 1 received); HistoryTabListener
     * reads them, so there must be one entry per tab.
     */
    public int[] selectedIcons = {R.drawable.ic_tab_sent_active, R.drawable.ic_tab_received_active};
    /**
     * Inactive icons in the same tab order, so index i must exist for every tab the loop below
     * visits.
     */
    public int[] unselectedIcons = {R.drawable.ic_tab_sent, R.drawable.ic_tab_received};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MainTabsBinding.inflate(getLayoutInflater()).getRoot());

        MediaPagerAdapter adapter = new MediaPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Creates one tab per adapter page, so it must run before the loop, which reads
        // getTabCount and getTabAt.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nav_tabs, null);

            TextView label = view.findViewById(R.id.nav_label);
            ImageView icon = view.findViewById(R.id.nav_icon);

            label.setText(adapter.getPageTitle(i));

            // The pager opens on page 0, so that tab starts active. With two tabs, tab 0 gets the
            // primary label color and the active sent icon, and tab 1 gets the inactive received
            // icon and keeps the layout's label color.
            if (i == 0) {
                label.setTextColor(getResources().getColor(R.color.colorPrimary));
                icon.setImageResource(selectedIcons[i]);
            } else {
                icon.setImageResource(unselectedIcons[i]);
            }

            tabLayout.getTabAt(i).setCustomView(view);
        }

        // Only later selections reach this listener; the starting look of tab 0 comes from the
        // loop above.
        tabLayout.addOnTabSelectedListener(new HistoryTabListener(this, viewPager));

        findViewById(R.id.ic_back_arrow).setOnClickListener(new HistoryBackClickListener(this));
    }
}
