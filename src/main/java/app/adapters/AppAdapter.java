/*
 * Lists installed apps with icon, label, the on-disk size of each app's source file and a
 * selection tick. Taps go to AppItemClickListener, which edits the item's flag and selectedPaths,
 * keyed by the app's sourceDir. The four-argument constructor presets every item's flag and
 * reports to the fragment as it goes. The listener must be an AppsFragment, because the
 * constructor, getItemCount and the click handler all cast it.
 */
package app.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;

import app.media.browse.AppsFragment;
import d.f.a.transfer.AppItem;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter {
    /**
     * Final, so the constructor and the click listener always work on this one list of source-dir
     * paths.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public Context context;
    public List<AppItem> apps;
    public AppSelectionListener listener;
    /**
     * Fetched once per constructor and reused for every icon and label lookup.
     */
    public PackageManager packageManager;


    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameView;
        public TextView sizeView;
        public ImageView tickIcon;

        public AppViewHolder(View itemView, AppSelectionListener listener) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.app_icon);
            this.nameView = itemView.findViewById(R.id.tv_app_name);
            this.sizeView = itemView.findViewById(R.id.tv_app_size);
            this.tickIcon = itemView.findViewById(R.id.tick_icon);
        }
    }

    public interface AppSelectionListener {
    }

    public AppAdapter(Context context, List<AppItem> apps, AppSelectionListener listener) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;

        this.packageManager = context.getPackageManager();
    }

    /**
     * Builds the adapter with the first 50 apps selected or every app unselected, notifying the
     * fragment for each selected app.
     */
    public AppAdapter( Context context, List<AppItem> apps, AppSelectionListener listener, boolean isSelectedAll) {
        this.context = context;
        this.apps   = apps;
        this.listener=listener;

        this.packageManager = context.getPackageManager();

        // Trace for 60 apps with isSelectedAll true: indices 0 to 49 are selected, each adding its
        // path at index 0 and notifying the fragment with its index and the growing list; indices
        // 50 to 59 are unselected and send no notice.
        for(int i=0; i<this.apps.size(); i++) {

            // Select-all stops at the same 50 cap as a tap; later apps stay unselected.
            if(isSelectedAll && i >= 50) {
                this.apps.get(i).selected = false;
                continue;
            }

            // add each source dir at the front, duplicates included
            this.selectedPaths.add(0
                    , this.apps.get(i).info.sourceDir);

            this.apps.get(i)
                    .selected = isSelectedAll;

            // With isSelectedAll false, the path just added is cleared at once, and the fragment
            // gets index 0 and an empty list, once per app.
            if(isSelectedAll) {
                ((AppsFragment) listener).onAppsSelectionChanged(
                        i
                        , this.selectedPaths
                );
            }
            else {
                this.selectedPaths.clear();
                ((AppsFragment) listener).onAppsSelectionChanged(
                        0
                        , this.selectedPaths
                );
            }
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_recyclerview_item, parent, false), this.listener);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows and leaves the header as it was; otherwise it
        // reads, say, "Apps(12)".
        if (this.apps == null || this.apps.size() <= 0) {
            return 0;
        }
        int size = this.apps.size();
        AppsFragment fragment = (AppsFragment) this.listener;
        if (size >= 0) {
            fragment.totalAppsText.setText("Apps(" + size + ")");
        }
        return this.apps.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position becomes its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Keeps at most one decimal and drops a trailing zero: 2.0 gives "2", and 1.25 gives "1.2"
     * under DecimalFormat's default half-even rounding.
     */
    public static String formatSize(double size) {
        return new DecimalFormat("#.#").format(size);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        AppItem app = this.apps.get(position);
        // File.length reports 0 for a missing file, which displays as "0 byte".
        File file = new File( app.info.sourceDir );
        Log.d("AppsAdapter", "onBindViewHolder: app size= "+file.length());

        if (app.info != null) {
            Glide.with(this.context).load(this.packageManager.getApplicationIcon(app.info)).into(viewHolder.icon);
            viewHolder.nameView.setText(this.packageManager.getApplicationLabel(app.info));
            // Picks the unit whose range holds the length and divides by it: 1536 bytes lies in
            // [1024, 1048576), so 1536/1024 shows "1.5 KB"; 5,000,000 bytes is about 4.77 MB,
            // shown as "4.8 MB".
            viewHolder.sizeView.setText(
                    file.length() < 1024 ? formatSize(file.length()) + " byte" :
                            file.length() >= 1024 && file.length() < (1024 * 1024) ? formatSize((double) file.length() / 1024) + " KB" :
                                    file.length() >= (1024 * 1024) && file.length() < (1024 * 1024 * 1024) ? formatSize((double) file.length() / (1024 * 1024)) + " MB" :
                                            file.length() >= (1024 * 1024 * 1024) && file.length() < (1024L * 1024 * 1024 * 1024) ? formatSize((double) file.length() / (1024 * 1024 * 1024)) + " GB" :
                                                    file.length() >= (1024L * 1024 * 1024 * 1024) && file.length() < (1024L * 1024 * 1024 * 1024 * 1024) ? formatSize((double) file.length() / (1024L * 1024 * 1024 * 1024)) + " TB" :
                                                            file.length() >= (1024L * 1024 * 1024 * 1024 * 1024) && file.length() < (1024L * 1024 * 1024 * 1024 * 1024 * 1024) ? formatSize((double) file.length() / (1024L * 1024 * 1024 * 1024 * 1024)) + " PB" :
                                                                    file.length() >= (1024L * 1024 * 1024 * 1024 * 1024 * 1024) ? formatSize((double) file.length() / (1024L * 1024 * 1024 * 1024 * 1024 * 1024)) + " EB" : "???"
            );
        }

        // Captures this item, holder and position for the tap handler.
        viewHolder.itemView.setOnClickListener(new AppItemClickListener(this, app, viewHolder, position));
        if (app.selected)
            viewHolder.tickIcon.setVisibility(View.VISIBLE);
        else
            viewHolder.tickIcon.setVisibility(View.GONE);

    }
}
