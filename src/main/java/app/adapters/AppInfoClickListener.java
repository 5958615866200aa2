/*
 * Handles a tap on an AudioAdapter row by flipping the audio item's selected flag and updating the
 * row's tick and the adapter's selectedPaths, with a cap of 50. It then reports the tap position
 * and the whole list to the AudioFragment.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import app.media.browse.AudioFragment;
import d.f.a.transfer.FileEntry;

public class AppInfoClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final FileEntry item;
    public final int position;
    public final AudioAdapter.AudioViewHolder holder;

    public AppInfoClickListener(AudioAdapter adapter, FileEntry item, AudioAdapter.AudioViewHolder holder, int position) {
        this.adapter =adapter;
        this.item =item;
        this.holder =holder;
        this.position =position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // Toggled before the limit check; at 50 the flag is rolled back, so flag and list agree.
        item.selected = !item.selected;
        if (!item.selected) {
            holder.tickView.setVisibility(View.GONE);
            // Removes only the first entry equal to this path.
            adapter.selectedPaths.remove(item.path);
        } else if (adapter.selectedPaths.size() < 50) {
            holder.tickView.setVisibility(View.VISIBLE);
            adapter.selectedPaths.add(item.path);
        } else {
            item.selected = false;
            Toast.makeText(adapter.context, "Can't select more than 50 file", Toast.LENGTH_SHORT).show();
        }
        ((AudioFragment) adapter.listener).onAudioSelectionChanged(position, adapter.selectedPaths);
    }

}
