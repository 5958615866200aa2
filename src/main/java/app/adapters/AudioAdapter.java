/*
 * Backs a RecyclerView of audio file entries, showing each entry's file name with a tick when its
 * selected flag is set. The selected flags live on the shared entries themselves, while
 * selectedPaths holds the chosen paths. The listener is cast to AudioFragment wherever it is used:
 * the select-all constructor reports each change to it, and getItemCount writes the list size into
 * its counter and label. Row taps are handed to AppInfoClickListener with the adapter, entry,
 * holder and bound position.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.datatransfer.phoneclone.smart.smartshare.R;

import app.media.browse.AudioFragment;
import d.f.a.transfer.FileEntry;

import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed in, not copied, so changes to the selected flags made here are seen by
     * anyone else holding the list.
     */
    public List<FileEntry> items;
    public Context context;
    /**
     * Paths of the selected entries in the order they were added; starts empty for each adapter.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Must be an AudioFragment, since getItemCount and the select-all constructor cast it to one.
     */
    public AudioSelectionListener listener;

    public interface AudioSelectionListener {
    }

    /**
     * Leaves every entry's selected flag untouched and starts with an empty selectedPaths, so
     * ticks follow whatever flags the entries already carry.
     */
    public AudioAdapter(Context context, List<FileEntry> items, AudioSelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Marks every item with selectAll. When true, the first 50 paths end up selected and the
     * fragment is told after each addition. When false, the list is emptied on every pass, so it
     * ends empty and the fragment is sent an empty list for each item.
     */
    public AudioAdapter(Context context, List<FileEntry> items, AudioSelectionListener listener, boolean selectAll) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        for (int i = 0; i < items.size(); i++) {
            // Select-all stops at the same 50 cap as a tap; later items stay unselected.
            if (selectAll && i >= 50) {
                items.get(i).selected = false;
                continue;
            }
            selectedPaths.add(items.get(i).path);
            items.get(i).selected = selectAll;
            // With selectAll the fragment gets the loop index and the growing list; for three
            // items it receives (0, [a]), (1, [a, b]) and (2, [a, b, c]).
            if (selectAll) {
                ((AudioFragment) listener).onAudioSelectionChanged(i, selectedPaths);
            } else {
                selectedPaths.clear();
                ((AudioFragment) listener).onAudioSelectionChanged(0, selectedPaths);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Runs whenever RecyclerView asks for the count, so the fragment's label is rewritten each
        // time; a null or empty list returns 0 and leaves the label as it was.
        if (items != null && items.size() > 0) {
            // Keep the fragment's audio counter in sync with the list size
            AudioFragment fragment = (AudioFragment) listener;
            int size = items.size();
            if (size >= 0) {
                fragment.audioCount = size;
                fragment.countTextView.setText("Audios(" + fragment.audioCount + ")");
            }
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.audio_recyclerview_item, parent, false);
        return new AudioViewHolder(view, listener);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        AudioViewHolder holder = (AudioViewHolder) viewHolder;
        final FileEntry item = items.get(position);

        // Takes the text after the last slash, so /storage/Music/song.mp3 becomes song.mp3; a path
        // with no slash gives lastIndexOf -1, so the whole path is shown.
        String title = item.path.substring(item.path.lastIndexOf("/") + 1);
        holder.nameView.setText(title);
        holder.tickView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

        // A new listener is made on each bind so it carries this entry, holder and position rather
        // than those of an earlier bind of the reused holder.
        holder.itemView.setOnClickListener(new AppInfoClickListener(this, item, holder, position));

        if (item.selected) {
            holder.tickView.setVisibility(View.VISIBLE);
        } else {
            holder.tickView.setVisibility(View.GONE);
        }


    }

    /**
     * Looks up the name and tick views once per inflated row so that binds only set their
     * contents.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView tickView;

        public AudioViewHolder(View view, AudioSelectionListener listener) {
            super(view);
            nameView = view.findViewById(R.id.tv_audio_name);
            tickView = view.findViewById(R.id.tick_icon);

        }
    }
}
