/*
 * Toggles an image's selection when it is tapped, keeping the adapter's selectedPaths to at most
 * 100 entries. It then reports the tapped position and the full list to the ImagesFragment,
 * including after a refused tap.
 */
package app.adapters;

import android.view.View;
import android.widget.Toast;

import app.media.browse.ImagesFragment;
import d.f.a.transfer.FileEntry;

public class ImageClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final FileEntry item;
    public final ImageAdapter.ImageViewHolder holder;
    /**
     * The position at bind time, passed on to the fragment with each tap.
     */
    public final int position;

    @Override
    public void onClick(View view) {

        // Flipped first and flipped back when the cap is reached: with 100 paths chosen, tapping
        // another image shows the toast and changes neither the flag nor the list.
        item.selected = !item.selected;
        if (!item.selected) {
            holder.tickView.setVisibility(View.GONE);
            adapter.selectedPaths.remove(item.path);
        } else {
            if (adapter.selectedPaths.size() < 100) {
                holder.tickView.setVisibility(View.VISIBLE);
                adapter.selectedPaths.add(item.path);
            } else {
                item.selected = false;
                Toast.makeText(adapter.context, "Can't select more than 100 file", Toast.LENGTH_SHORT).show();
            }
        }

        ((ImagesFragment) adapter.listener).onImagesSelected(position, adapter.selectedPaths);
    }

    public ImageClickListener(ImageAdapter imageAdapter, FileEntry item, ImageAdapter.ImageViewHolder holder, int position) {
        adapter = imageAdapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }
}
