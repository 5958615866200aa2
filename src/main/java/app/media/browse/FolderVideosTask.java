package app.media.browse;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import d.f.a.transfer.FileEntry;

/**
 * Reads the videos lying directly in one folder into the fragment's folderVideos. The folder is
 * read in the background; the entries are added on the main thread and the video grid is redrawn.
 */
public class FolderVideosTask implements Runnable {

    public final VideosFragment fragment;
    public final File folder;
    /**
     * The list made for this folder click. A later click replaces fragment.folderVideos, so this
     * task keeps filling the list it was started for.
     */
    public final List<FileEntry> folderVideos;

    public FolderVideosTask(VideosFragment fragment, File folder) {
        this.fragment = fragment;
        this.folder = folder;
        // Takes the list the fragment holds now, so the task must be built after the fragment sets
        // the list for this click.
        this.folderVideos = fragment.folderVideos;
    }

    @Override
    public void run() {
        final List<FileEntry> found = new ArrayList<>();
        // Only direct children are read, with no subfolders. A null result from an unreadable
        // folder gives no entries.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Case-sensitive, so a file such as CLIP.MP4 is not listed.
                if (!file.isDirectory() && VideoFolderScanTask.isVideo(file.getName())) {
                    found.add(new FileEntry(file.getPath()));
                }
            }
        }

        // folderVideos is read on the main thread, so the entries are added there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                folderVideos.addAll(found);
                RecyclerView.Adapter adapter = fragment.videosView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
