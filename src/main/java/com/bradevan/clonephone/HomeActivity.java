/*
 * Hosts the file-picking screen. It lays out a drawer, a toolbar and an adaptive banner ad, then
 * shows a spinner and, after two seconds, builds a tabbed pager of five media categories. Each
 * category fragment reports its picks through one of the selection callbacks below, and a search
 * screen returns its picks through onActivityResult. All of these write into the shared
 * selectedItems list and relabel the two buttons from its size. The send, back and search
 * listeners receive the activity itself, so they can reach its public fields such as selectedItems
 * and connectionStatus.
 */
package com.bradevan.clonephone;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.datatransfer.phoneclone.smart.smartshare.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.adapters.TransferPagerAdapter;
import app.databinding.HomeDrawerBinding;
import app.listeners.HomeAdsRevealCallback;
import app.listeners.HomeBackClickListener;
import app.listeners.HomeSearchClickListener;
import app.listeners.HomeSendClickListener;
import app.media.browse.AppsFragment;
import app.media.browse.AudioFragment;
import app.media.browse.DocsFragment;
import app.media.browse.ImagesFragment;
import app.media.browse.VideosFragment;

import java.util.ArrayList;

/**
 * All selection callbacks share one store and one labelling rule, so picks reported by one tab
 * replace, rather than merge with, picks from another tab.
 */
public class HomeActivity extends AppCompatActivity implements AppsFragment.AppsListener, AudioFragment.AudioSelectListener,
    DocsFragment.DocsSelectListener, ImagesFragment.ImageSelectionListener, VideosFragment.VideosListener {

    /**
     * sendButton reads "Send" while something is stored and "Next" otherwise; selectedFilesButton
     * shows the stored count, such as "4 Selected".
     */
    public Button sendButton, selectedFilesButton;
    /**
     * Holds the very list object passed by the last callback, not a copy, so later changes to that
     * list by its sender show up here. Within this class it is only ever replaced by a non-empty
     * list.
     */
    public ArrayList<String> selectedItems;
    public DrawerLayout drawerLayout;
    public ImageView searchIcon;
    /**
     * Read once in onCreate from the launch intent; stays false when the extra is absent.
     */
    public boolean connectionStatus = false;
    public AdView mAdView;
    public FrameLayout adContainerView;
    /** Holds the delayed pager build, which is dropped if the screen goes before it runs. */
    public Handler handler;

    /**
     * The three arrays are parallel and indexed by tab position, with five entries each, so the
     * pager must have no more than five pages or the tab loop indexes past their end.
     */
    public final int activeTabIcons[] = {R.drawable.ic_tab_apps_active, R.drawable.ic_tab_files_active,
        R.drawable.ic_tab_images_active, R.drawable.ic_tab_videos_active, R.drawable.ic_tab_audios_active};
    public final int inactiveTabIcons[] = {R.drawable.ic_tab_apps, R.drawable.ic_tab_files,
        R.drawable.ic_tab_images, R.drawable.ic_tab_videos, R.drawable.ic_tab_audios};
    public final int tabTitles[] = {R.string.title_apps, R.string.title_docs, R.string.title_images,
        R.string.title_videos, R.string.title_music};

    @Override
    public void onBackPressed() {
        // Back first closes an open start drawer; only a press with the drawer already shut
        // finishes the activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
            Log.d("HomeActivity", "onBackPressed: finish()");
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HomeDrawerBinding bindingHome = HomeDrawerBinding.inflate(getLayoutInflater());
        setContentView(bindingHome.getRoot());

        sendButton = findViewById(R.id.btn_send_file);
        selectedFilesButton = findViewById(R.id.btn_selected_file);
        drawerLayout = findViewById(R.id.drawer_layout);
        searchIcon = findViewById(R.id.ic_search_files);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar from the layout becomes the action bar.
        setSupportActionBar(toolbar);

        // Declared final so the delayed Runnable can hide it once the pager is built.
        final ProgressBar progressBar = findViewById(R.id.progress_bar_home);

        // Admob banner ad
        adContainerView = findViewById(R.id.bannerad);
        // Create a new ad view.
        mAdView = new AdView(this);
        // The unit ID and the adaptive size are both set before loadAd, since the ad view needs
        // them before it can make a request.
        mAdView.setAdUnitId(getString(R.string.ad_banner));
        // Add the new ad view to the container.
        adContainerView.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new HomeAdsRevealCallback(this));

        progressBar.setVisibility(View.VISIBLE);

        // The no-argument Handler posts to the looper of the thread running onCreate, the main
        // thread, so the delayed build may touch views.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs 2000 ms after posting, by which time onCreate has returned and
                // selectedItems already exists for any fragment callback.
                TransferPagerAdapter adapter = new TransferPagerAdapter(HomeActivity.this, getSupportFragmentManager());
                ViewPager viewPager = findViewById(R.id.view_pager);
                viewPager.setAdapter(adapter);

                // Keeps one page on each side of the visible one alive, so an adjacent tab's
                // fragment keeps its state while the user swipes between neighbours.
                viewPager.setOffscreenPageLimit(1);

                TabLayout tabLayout = findViewById(R.id.tabs);
                // setupWithViewPager creates one tab per adapter page, so getTabCount below equals
                // the page count.
                tabLayout.setupWithViewPager(viewPager);

                // Replaces each tab's default content with a custom icon-and-label view; the
                // selection listener below restyles these same views.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {

                    LayoutInflater inflater = LayoutInflater.from(HomeActivity.this);
                    // Inflated with no parent; setCustomView attaches it to the tab further down.
                    LinearLayout view = (LinearLayout) inflater.inflate(R.layout.nav_tabs, null);

                    TextView label = view.findViewById(R.id.nav_label);
                    ImageView icon = view.findViewById(R.id.nav_icon);

                    label.setText(getResources().getString(tabTitles[i]));

                    // The selection listener is attached only after this loop, so the first tab's
                    // initial selected look has to be set here; the other tabs start with the
                    // inactive icon and the layout's default text colour.
                    if (i == 0) {
                        label.setTextColor(getResources().getColor(R.color.colorPrimary));
                        icon.setImageResource(activeTabIcons[i]);
                    } else {
                        icon.setImageResource(inactiveTabIcons[i]);
                    }

                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    tab.setCustomView(view);
                }

                // Extending ViewPagerOnTabSelectedListener keeps pager and tabs in step: each
                // super call switches the page, and the overrides only restyle the tab's custom
                // view.
                tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager){
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        super.onTabSelected(tab);

                        // getCustomView returns the view set in the loop above, so both IDs
                        // resolve inside it.
                        View view = tab.getCustomView();
                        TextView label = view.findViewById(R.id.nav_label);
                        ImageView icon = view.findViewById(R.id.nav_icon);

                        label.setTextColor(getResources().getColor(R.color.colorPrimary));
                        // The tab position picks the icon, e.g. selecting tab 3 shows
                        // activeTabIcons[3], the active videos icon.
                        icon.setImageResource(activeTabIcons[tab.getPosition()]);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        super.onTabUnselected(tab);
                        View view = tab.getCustomView();
                        TextView label = view.findViewById(R.id.nav_label);
                        ImageView icon = view.findViewById(R.id.nav_icon);

                        // Restores the unselected look, a black label and the inactive icon for
                        // the same position.
                        label.setTextColor(getResources().getColor(R.color.black));
                        icon.setImageResource(inactiveTabIcons[tab.getPosition()]);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        super.onTabReselected(tab);
                    }
                });

                // Hides the spinner only after the pager and every tab view are in place.
                progressBar.setVisibility(View.GONE);

            }

        }, 2000);

        Intent launchIntent = this.getIntent();
        connectionStatus = launchIntent.getBooleanExtra("con_status_name", false);

        // Each listener receives the activity, giving it access to selectedItems and the other
        // public fields.
        findViewById(R.id.ic_back_arrow).setOnClickListener(new HomeBackClickListener(this));
        sendButton.setOnClickListener(new HomeSendClickListener(this));
        searchIcon.setOnClickListener(new HomeSearchClickListener(this));

        // Assigned in onCreate, before the delayed pager build can run, so no fragment callback
        // finds it null.
        selectedItems = new ArrayList<String>();
    }

    /**
     * A null or empty list leaves the stored selection in place, e.g. with three images stored, an
     * empty audio list still shows "3 Selected" and "Send". The "Next" branch is reached only
     * while selectedItems is still the empty list from onCreate.
     */
    @Override
    public void onAudiosSelected(ArrayList<String> selectedAudios) {

        if (selectedAudios != null && selectedAudios.size() > 0) {
            selectedItems = selectedAudios;
        }

        // The label counts the stored list, the one that Send hands on.
        if (selectedItems.size() > 0) {
            int selectedCount = selectedItems.size();
            sendButton.setText("Send");
            selectedFilesButton.setText(selectedCount + " Selected");
        } else {
            sendButton.setText("Next");
            selectedFilesButton.setText("0 Selected");
        }

        Log.d("HomeActivity", "onDataPass: Selected Audios: ------------------------------ " + selectedAudios.toString());
    }

    /**
     * Same store-if-non-empty and labelling rule as onAudiosSelected, for document picks.
     */
    @Override
    public void onDocsSelected(ArrayList<String> selectedDocs) {

        if (selectedDocs != null && selectedDocs.size() > 0) {
            selectedItems = selectedDocs;
        }

        if (selectedItems.size() > 0) {
            int selectedCount = selectedItems.size();
            sendButton.setText("Send");
            selectedFilesButton.setText(selectedCount + " Selected");
        } else {
            sendButton.setText("Next");
            selectedFilesButton.setText("0 Selected");
        }

        Log.d("HomeActivity", "onDataPass: Selected Docs: ------------------------------ " + selectedDocs.toString());
    }

    /**
     * Stores the image list only when it has items, then applies the same labels as the other
     * callbacks.
     */
    @Override
    public void onSelectionChanged(ArrayList<String> selectedImages) {

        Log.d("HomeActivity", "onImagePass: Selected Images size: ------------------------------ " + selectedImages.size());

        if (selectedImages.size() > 0) {
            selectedItems = selectedImages;
        }

        if (selectedItems.size() > 0) {
            int selectedCount = selectedItems.size();
            sendButton.setText("Send");
            selectedFilesButton.setText(selectedCount + " Selected");
        } else {
            sendButton.setText("Next");
            selectedFilesButton.setText("0 Selected");
        }

        Log.d("HomeActivity", "onDataPass: Selected Images: ------------------------------ " + selectedImages.toString());
    }


    /**
     * Only results with request code 444 and RESULT_OK are used; the "search_files_key" list
     * replaces the selection only when it has items, otherwise selection and labels stay as they
     * were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ArrayList<String> searchedItems = new ArrayList<>();

        if (requestCode == 444) {
            if (resultCode == RESULT_OK) {

                searchedItems = data.getStringArrayListExtra("search_files_key");

                if (searchedItems != null && !searchedItems.isEmpty()) {

                    Log.d("HomeActivity", "onActivityResult: Search files list:-------- " + searchedItems.toString());
                    Log.d("HomeActivity", "onActivityResult: Search files list size:-------- " + searchedItems.size());

                    // Search results take over whatever any tab had selected, just as a fragment
                    // callback would.
                    selectedItems = searchedItems;

                    if (selectedItems.size() > 0) {
                        int selectedCount = selectedItems.size();
                        selectedFilesButton.setText(selectedCount + " Selected");
                        sendButton.setText("Send");
                    } else {
                        selectedFilesButton.setText("0 Selected");
                        sendButton.setText("Next");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token matches every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        if (mAdView != null) {
            // Releases the banner's resources when the screen is destroyed.
            mAdView.destroy();
        }
    }

    /**
     * Converts the screen width from pixels to dp, e.g. 1080 px at density 2.75 gives 392.7,
     * truncated to 392 dp, and asks the ads library for an adaptive banner of that width in the
     * current orientation.
     */
    private AdSize getAdSize() {
        // Use the full screen width, in dp, as the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    /**
     * App picks follow the same keep-last-non-empty rule as the other tabs.
     */
    @Override
    public void onAppsSelected(ArrayList<String> selectedApps) {

        if (selectedApps != null && selectedApps.size() > 0) {
            selectedItems = selectedApps;
        }

        if (selectedItems.size() > 0) {
            int selectedCount = selectedItems.size();
            selectedFilesButton.setText(selectedCount + " Selected");
            sendButton.setText("Send");
        } else {
            selectedFilesButton.setText("0 Selected");
            sendButton.setText("Next");
        }

        Log.d("HomeActivity", "onDataPass: Selected Audios: ------------------------------ " + selectedApps.toString());
    }

    /**
     * Video picks replace the stored selection only when the list has items.
     */
    @Override
    public void onVideosSelected(ArrayList<String> selectedVideos) {

        if (selectedVideos != null && selectedVideos.size() > 0) {
            selectedItems = selectedVideos;
        }

        if (selectedItems.size() > 0) {
            int selectedCount = selectedItems.size();
            selectedFilesButton.setText(selectedCount + " Selected");
            sendButton.setText("Send");
        } else {
            sendButton.setText("Next");
            selectedFilesButton.setText("0 Selected");
        }

        Log.d("HomeActivity", "onVideoPass: Selected Videos: ----------------------------- " + selectedVideos.toString());
    }

    /**
     * Shares the single store with every other callback, so APKs picked after apps replace the app
     * selection.
     */
    @Override
    public void onApksSelected(ArrayList<String> selectedApks) {

        if (selectedApks != null && selectedApks.size() > 0) {
            selectedItems = selectedApks;
        }

        if (selectedItems.size() > 0) {
            int selectedCount = selectedItems.size();
            selectedFilesButton.setText(selectedCount + " Selected");
            sendButton.setText("Send");
        } else {
            selectedFilesButton.setText("0 Selected");
            sendButton.setText("Next");
        }

        Log.d("HomeActivity", "onDataPass: Selected Apks: ------------------------------ " + selectedApks.toString());

    }

}
