/*
 * Lists folder paths in a RecyclerView, showing only the last path segment of each. Each time
 * RecyclerView asks for the count on a non-empty list, the listener is told the size through
 * onCountChanged. A tap on a row reports its current position and full path through onFolderClick.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.datatransfer.phoneclone.smart.smartshare.R;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter {

    public List<String> folders;
    public FolderListener listener;


    public interface FolderListener {
        /**
         * Called from getItemCount, which RecyclerView invokes often, so it can fire many times
         * with the same count.
         */
        void onCountChanged(int count);

        void onFolderClick(int position,String path);
    }

    public FolderAdapter(Context context, List<String> folders, FolderListener listener) {
        this.folders = folders;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (folders != null && folders.size() > 0) {
            // A null or empty list returns 0 without calling onCountChanged, so the listener keeps
            // its last count.
            listener.onCountChanged(folders.size());
            return folders.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_folders_recyclerview_item, parent, false);
        return new FolderViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        String item = folders.get(position);
        // /sdcard/DCIM/Camera shows as Camera; a path ending in a slash shows an empty name.
        String cutName = item.substring(item.lastIndexOf("/") + 1);
        holder.nameView.setText(cutName);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;

        public FolderViewHolder(View view, FolderListener listener) {
            super(view);
            nameView = view.findViewById(R.id.tv_folder_name);
            // The holder is its own click listener, set once when the row is created, and it looks
            // up the position at click time instead of capturing it at bind.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() is read twice; both reads must give the same position so the reported index and
            // path agree.
            listener.onFolderClick(getAdapterPosition(),folders.get(getAdapterPosition()));
        }
    }
}
