package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.datatransfer.phoneclone.smart.smartshare.R;

import app.media.browse.AppsFragment;
import app.media.browse.AudioFragment;
import app.media.browse.DocsFragment;
import app.media.browse.ImagesFragment;
import app.media.browse.VideosFragment;

/**
 * The adapter for the file category tabs view pager
 *
 */
public class TransferPagerAdapter extends FragmentPagerAdapter {

    /**
     * Tab order: index i here must match the fragment built for position i in getItem().
     */
    public static final int[] titleResIds = {
            R.string.title_apps,
            R.string.title_docs,
            R.string.title_images,
            R.string.title_videos,
            R.string.title_music,};

    public final Context context;

    public TransferPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        // The number of tabs comes from the title array, so adding a tab means adding both a title
        // and a case in getItem().
        return titleResIds.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(titleResIds[position]);
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0)
            return new AppsFragment();
        if (position == 1)
            return new DocsFragment();
        if (position == 2)
            return new ImagesFragment();
        if (position == 3)
            return new VideosFragment();
        if (position == 4)
            return new AudioFragment();

        // Positions outside 0 to 4 give null; getCount() keeps the pager from asking for them.
        return null;
    }
}
