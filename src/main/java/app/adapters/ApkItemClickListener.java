/*
 * Handles a tap on an APK row by flipping the item's selected flag and keeping the adapter's
 * selectedPaths and the row's tick in step with it. An eleventh selection is refused with a toast.
 * After every tap, the whole path list is passed to the AppsFragment's listener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.media.browse.AppsFragment;
import d.f.a.transfer.FileEntry;

public class ApkItemClickListener implements View.OnClickListener {

    public final ApkAdapter adapter;
    public final ApkAdapter.ApkViewHolder holder;
    public final int position;

    public ApkItemClickListener(ApkAdapter adapter, ApkAdapter.ApkViewHolder holder, int position) {
        this.adapter =adapter;
        this.holder = holder;
        this.position =position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Looked up by the position captured at bind time.
        FileEntry item = adapter.packages.get(position);
        // The flag is toggled before the limit check; at the limit it is rolled back, so the item
        // stays unselected, its path is not added and its tick stays hidden.
        item.selected = !item.selected;
        if (!item.selected) {
            holder.tickIcon.setVisibility(View.GONE);
            // Removes only the first entry equal to this path.
            adapter.selectedPaths.remove(item.path);
        } else if (adapter.selectedPaths.size() < 10) {
            holder.tickIcon.setVisibility(View.VISIBLE);
            adapter.selectedPaths.add(item.path);
        }
        else {
            item.selected = false;
            Toast.makeText(adapter.context, "Can't select more than 10 file",Toast.LENGTH_SHORT).show();
        }
        AppsFragment fragment = (AppsFragment) adapter.listener;
        ArrayList<String> selected = adapter.selectedPaths;
        if (selected != null && selected.size() >= 0) {
            // Runs after every tap, refused ones included, and passes the adapter's own list
            // rather than a copy.
            fragment.listener.onApksSelected(selected);
            Log.d("AppsFragment", "onApkClick: Selected Apks: ------------ " + selected.toString());
        }
    }
}
