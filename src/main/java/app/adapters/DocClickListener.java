/*
 * Toggles a document's selection when its row is tapped, keeping at most 50 paths in the adapter's
 * selectedPaths. After each tap, accepted or refused, the whole list is passed to the
 * DocsFragment's selectionListener. The fragment therefore receives the current selection rather
 * than a single change.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.media.browse.DocsFragment;
import d.f.a.transfer.FileEntry;

import java.util.ArrayList;

public class DocClickListener implements View.OnClickListener {

    public final DocsAdapter adapter;
    public final FileEntry item;
    public final DocsAdapter.DocViewHolder holder;
    public final int position;

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {

        // The flag is flipped first and flipped back when the cap is hit: with 50 paths already
        // chosen, tapping an unselected row shows the toast and leaves both the flag and the list
        // unchanged.
        item.selected = !item.selected;
        if (!item.selected) {
            holder.tickView.setVisibility(View.GONE);
            // remove takes out the first path string that matches.
            adapter.selectedPaths.remove(item.path);
        } else {
            if (adapter.selectedPaths.size() < 50) {
                holder.tickView.setVisibility(View.VISIBLE);
                adapter.selectedPaths.add(item.path);
            } else {
                item.selected = false;
                Toast.makeText(adapter.context, "Can't select more than 50 file", Toast.LENGTH_SHORT).show();
            }
        }

        ArrayList<String> selected = adapter.selectedPaths;
        DocsFragment fragment = (DocsFragment) adapter.listener;
        if (selected != null && selected.size() >= 0) {
            fragment.selectionListener.onDocsSelected(selected);
            Log.d("ImagesFragment", "onDocClick: Selected Docs: ---------------------------- " + selected.toString());
        }

    }

    public DocClickListener(DocsAdapter docsAdapter, FileEntry item, DocsAdapter.DocViewHolder holder, int position) {
        adapter = docsAdapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }
}
