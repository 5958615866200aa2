/*
 * Lists APK files with each file's name, the icon read from the archive itself and a tick for
 * selected items. Each bind attaches a fresh ApkItemClickListener, which toggles the item's flag
 * and the shared selectedPaths list. The listener given to the constructor must be an
 * AppsFragment, because getItemCount casts it to write the "Packages(n)" header into the
 * fragment's totalAppsText.
 */
package app.adapters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;

import app.media.browse.AppsFragment;
import d.f.a.transfer.FileEntry;

import java.util.ArrayList;
import java.util.List;

public class ApkAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, read by the adapter and by ApkItemClickListener through the position it
     * captured; a null or empty list gives zero rows.
     */
    public List<FileEntry> packages;
    /**
     * Paths in tap order; ApkItemClickListener caps it at 10.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public Context context;
    public ApkSelectionListener listener;
    /**
     * Item of the latest bind, overwritten by every onBindViewHolder call.
     */
    public FileEntry currentPackage;


    public class ApkViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameView;
        public ImageView tickIcon;

        public ApkViewHolder(View itemView, ApkSelectionListener listener) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.apk_icon);
            this.nameView = itemView.findViewById(R.id.tv_apk_name);
            this.tickIcon = itemView.findViewById(R.id.tick_icon);
        }
    }


    public interface ApkSelectionListener {
    }


    public ApkAdapter(Context context, List<FileEntry> apks, ApkSelectionListener listener) {
        this.context = context;
        this.packages = apks;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.apks_recyclerview_item, parent, false), this.listener);
    }

    @Override
    public int getItemCount() {
        // Each non-empty count also refreshes the fragment header, so three files show
        // "Packages(3)".
        if (this.packages == null || this.packages.size() <= 0) {
            return 0;
        }
        int size = this.packages.size();
        AppsFragment fragment = (AppsFragment) this.listener;
        if (size >= 0) {
            fragment.totalAppsText.setText("Packages(" + size + ")");
        }
        return this.packages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApkViewHolder viewHolder = (ApkViewHolder) holder;
        this.currentPackage = this.packages.get(position);
        String path = this.currentPackage.path;
        // Shows the text after the last slash, so "/sdcard/Download/app.apk" shows "app.apk"; a
        // path with no slash shows whole, since lastIndexOf gives -1 and substring starts at 0.
        viewHolder.nameView.setText(path.substring(path.lastIndexOf("/") + 1));
        PackageManager packageManager = this.context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, 0);
        Drawable icon = null;
        if (packageInfo != null) {
            try {
                // PackageManager loads label and icon from these source paths, so pointing both at
                // the archive lets an uninstalled APK supply its own icon; any exception is
                // printed and leaves icon null.
                packageInfo.applicationInfo.sourceDir = path;
                packageInfo.applicationInfo.publicSourceDir = path;
                String label = (String) packageManager.getApplicationLabel(packageInfo.applicationInfo);
                icon = packageManager.getApplicationIcon(packageInfo.applicationInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Glide.with(this.context).load(icon).placeholder(R.drawable.ic_default_app).into(viewHolder.icon);
        // Holders are reused, so the tick is set from the item on every bind.
        viewHolder.tickIcon.setVisibility(this.currentPackage.selected ? View.VISIBLE : View.GONE);
        // The new listener captures this holder and position, so a tap acts on the item bound
        // there.
        viewHolder.itemView.setOnClickListener(new ApkItemClickListener(this,viewHolder,position));
    }
}
