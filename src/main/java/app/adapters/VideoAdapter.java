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

import app.media.browse.VideosFragment;
import d.f.a.transfer.FileEntry;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<FileEntry> videos;
    public VideoSelectionListener listener;
    /**
     * Holds the paths of selected entries. Each FileEntry's selected flag is kept in step by
     * VideoClickListener.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    public VideoAdapter(final Context context, final List<FileEntry> videos, final VideoSelectionListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    /**
     * selectAll true selects the first 50 videos and notifies the fragment once per selected
     * item. False clears all flags and leaves the list empty, notifying with position 0 each time.
     */
    public VideoAdapter(final Context context, final List<FileEntry> videos, final VideoSelectionListener listener, boolean selectAll) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
        // The listener must be a VideosFragment, or the cast throws.
        for (int i = 0; i < this.videos.size(); i++) {
            // Select-all stops at the same 50 cap as a tap; later videos stay unselected.
            if (selectAll && i >= 50) {
                this.videos.get(i).selected = false;
                continue;
            }
            this.selectedPaths.add(this.videos.get(i).path);
            this.videos.get(i).selected = selectAll;
            if (selectAll) {
                ((VideosFragment) this.listener).onVideosSelectionChanged(i, this.selectedPaths);
            } else {
                // This runs after each add, so on false the list is empty when the loop ends.
                this.selectedPaths.clear();
                ((VideosFragment) this.listener).onVideosSelectionChanged(0, this.selectedPaths);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (videos == null || videos.size() <= 0) {
            return 0;
        } else {
            // also refreshes the video count label of the listening screen
            VideosFragment fragment = (VideosFragment) this.listener;
            int size = this.videos.size();
            // This is always true for a list size. The label is rewritten on every count query, so
            // the caller must be on the UI thread and totalVideosText must already exist.
            if (size >= 0) {
                fragment.totalCount = size;
                fragment.totalVideosText.setText("Videos(" + fragment.totalCount + ")");
            }
            return videos.size();
        }
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        final FileEntry fileEntry = this.videos.get(position);
        Glide.with(this.context).load(fileEntry.path).into(videoViewHolder.thumbnail);
        // The visibility is set again below from the same flag. Both steps must handle recycled
        // holders that still show a tick from an earlier row.
        videoViewHolder.tickIcon.setVisibility(fileEntry.selected ? View.VISIBLE : View.GONE);
        // A new listener is created for each bind, so the captured position matches this bind. It
        // goes stale if items move without a rebind.
        videoViewHolder.itemView.setOnClickListener(new VideoClickListener(this, fileEntry, videoViewHolder, position));
        if (fileEntry.selected) {
            videoViewHolder.tickIcon.setVisibility(View.VISIBLE);
        } else {
            videoViewHolder.tickIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videos_recyclerview_item, viewGroup, false), this.listener);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView tickIcon;

        public VideoViewHolder(final View view, final VideoSelectionListener videoSelectionListener) {
            super(view);
            this.thumbnail = view.findViewById(R.id.video_thumbnail);
            this.tickIcon = view.findViewById(R.id.tick_icon);
        }
    }

    public interface VideoSelectionListener {
    }
}
