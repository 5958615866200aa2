/*
 * Toggles a video's selection on tap and keeps three things in step: the entry's flag, the row's
 * tick icon and the adapter's shared selectedPaths list. Selection is capped at 50. After each
 * tap, including a rejected one, it reports the position and the list to the fragment behind the
 * adapter's listener.
 */
package app.adapters;

import android.view.View;
import android.widget.Toast;

import app.media.browse.VideosFragment;
import d.f.a.transfer.FileEntry;

public class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;

    public final FileEntry item;

    public final VideoAdapter.VideoViewHolder holder;

    /**
     * The position from the bind that created this listener.
     */
    public final int position;

    public VideoClickListener(final VideoAdapter adapter, final FileEntry item,
                              VideoAdapter.VideoViewHolder holder, final int position) {
        this.adapter =  adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The flag is flipped first and is only set back when the cap rejects the tap.
        item.selected = !item.selected;
        if (!item.selected) {
            holder.tickIcon.setVisibility(View.GONE);
            adapter.selectedPaths.remove(item.path);
        } else {
            // With 49 selected, the 50th tap is accepted; with 50 selected, the 51st is refused.
            if(adapter.selectedPaths.size()<50){
                holder.tickIcon.setVisibility(View.VISIBLE);
                adapter.selectedPaths.add(item.path);
            }
            else {
                item.selected = false;
                Toast.makeText(adapter.context, "Can't select more than 50 file", Toast.LENGTH_SHORT).show();
            }
        }
        ((VideosFragment) adapter.listener).onVideosSelectionChanged(position, adapter.selectedPaths);
    }
}
