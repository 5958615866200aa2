/*
 * Handles a tap on an app row by toggling the app's flag, its tick and its sourceDir in
 * AppAdapter's selectedPaths, with a cap of 50. It then gives the AppsFragment the position and
 * the current list.
 */
package app.adapters;

import android.view.View;
import android.widget.Toast;

import app.media.browse.AppsFragment;
import d.f.a.transfer.AppItem;

public class AppItemClickListener implements View.OnClickListener {

    public final AppAdapter adapter;
    public final AppItem item;
    public final AppAdapter.AppViewHolder holder;
    public final int position;

    public AppItemClickListener(AppAdapter adapter, AppItem item, AppAdapter.AppViewHolder holder, int position) {
        this.adapter =adapter;
        this.item =item;
        this.holder =holder;
        this.position =position;
    }

    @Override
    public void onClick(View v) {
        // Toggled before the limit check; at 50 the flag is rolled back, so flag and list agree.
        item.selected = !item.selected;
        if (!item.selected) {
            holder.tickIcon.setVisibility(View.GONE);
            // Apps are keyed by their source directory; only the first matching entry is removed.
            adapter.selectedPaths.remove(item.info.sourceDir);
        } else if (adapter.selectedPaths.size() < 50) {
            holder.tickIcon.setVisibility(View.VISIBLE);
            adapter.selectedPaths.add(item.info.sourceDir);
        } else {
            item.selected = false;
            Toast.makeText(adapter.context, "Can't select more than 50 file", Toast.LENGTH_SHORT).show();
        }
        ((AppsFragment) adapter.listener).onAppsSelectionChanged(position, adapter.selectedPaths);
    }
}
