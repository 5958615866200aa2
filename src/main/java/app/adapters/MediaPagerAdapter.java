package app.adapters;

import android.content.Context;

import androidx.annotation.StringRes;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.datatransfer.phoneclone.smart.smartshare.R;

import app.media.browse.ReceiveFragment;
import app.media.browse.SentFragment;

/**
 * Two-tab pager: tab 0 is sent files and tab 1 is received files.
 */
public class MediaPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    public static final int[] TAB_TITLES = new int[]{
            R.string.tab_text_1,
            R.string.tab_text_2
    };
    public final Context context;

    public MediaPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    // Fragment shown on the given tab
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SentFragment();
            case 1:
                return new ReceiveFragment();
        }
        // Any position outside 0 and 1 yields null. getCount() limits positions to 0 and 1.
        return null;
    }

    // Title of the given tab
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes TAB_TITLES directly, so a position of 2 or more throws. The array length must
        // match getCount().
        return context.getResources().getString(TAB_TITLES[position]);
    }

    // Number of tabs
    @Override
    public int getCount() {
        return 2;
    }
}
