/*
 * Backs a RecyclerView of image thumbnails loaded by Glide from each entry's path, with a tick
 * over entries whose selected flag is set. Selection is split between the flags on the shared
 * entries and selectedPaths, which ImageClickListener updates on taps with a cap of 100. The
 * listener is cast to ImagesFragment wherever it is used. The select-all constructor reports each
 * added path to it, and getItemCount writes the list size into its imageCount field and Photos
 * label.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;

import d.f.a.transfer.FileEntry;
import app.media.browse.ImagesFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed in, so flag changes made here reach anyone else holding the list.
     */
    public List<FileEntry> items;
    public Context context;
    /**
     * Holds selected paths in tap order; ImageClickListener refuses additions once it has 100.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ImageSelectionListener listener;

    public interface ImageSelectionListener {
    }

    /**
     * Leaves the entry flags untouched and starts with an empty selectedPaths.
     */
    public ImageAdapter(Context context, List<FileEntry> items, ImageSelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * With selectAll true, the first 100 paths are added and the fragment is notified after each
     * one. With false, the list is cleared on each pass and ends empty.
     */
    public ImageAdapter(Context context, List<FileEntry> items, ImageSelectionListener listener, boolean selectAll) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        for (int i = 0; i < items.size(); i++) {
            // Select-all stops at the same 100 cap as a tap; later images stay unselected.
            if (selectAll && i >= 100) {
                items.get(i).selected = false;
                continue;
            }
            selectedPaths.add(items.get(i).path);
            items.get(i).selected = selectAll;
            // For images a, b and c with selectAll, the fragment is called with (0, [a]), (1, [a,
            // b]) and (2, [a, b, c]); with 150 images the last call carries index 99 and 100
            // paths.
            if (selectAll) {
                ((ImagesFragment) listener).onImagesSelected(i, selectedPaths);
            } else {
                selectedPaths.clear();
                ((ImagesFragment) listener).onImagesSelected(0, selectedPaths);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Called whenever RecyclerView needs the count, so the label is rewritten each time; a
        // null or empty list returns 0 and leaves the label unchanged.
        if (items != null && items.size() > 0) {
            // Keep the fragment's photo counter in sync with the list size
            ImagesFragment fragment = (ImagesFragment) listener;
            int size = items.size();
            if (size >= 0) {
                fragment.imageCount = size;
                fragment.countTextView.setText("Photos(" + fragment.imageCount + ")");
            }
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_recyclerview_item, parent, false);
        return new ImageViewHolder(view, listener);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        final FileEntry item = items.get(position);
        // Glide loads the file at item.path into the reused view on each bind, replacing the
        // thumbnail of whatever entry the holder showed before.
        Glide.with(this.context).load(item.path).into(imageViewHolder.imageView);
        imageViewHolder.tickView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

        // A fresh listener per bind captures this entry, holder and position.
        imageViewHolder.itemView.setOnClickListener(new ImageClickListener(this, item, imageViewHolder, position));
        
        if (item.selected) {
            imageViewHolder.tickView.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.tickView.setVisibility(View.GONE);
        }

    }


    /**
     * Looks up the thumbnail and tick views once per inflated row.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView tickView;

        public ImageViewHolder(View view, ImageSelectionListener listener) {
            super(view);
            imageView = view.findViewById(R.id.image_view);
            tickView = view.findViewById(R.id.tick_icon);
        }
    }
}
