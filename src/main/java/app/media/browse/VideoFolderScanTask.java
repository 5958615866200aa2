package app.media.browse;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks a directory tree and records each distinct folder that holds a video in the fragment's
 * folderPaths. The walk runs in the background; the folders are added on the main thread, where
 * the folder list reads them.
 */
public class VideoFolderScanTask implements Runnable {

    public final VideosFragment fragment;
    public final File folder;

    public VideoFolderScanTask(VideosFragment fragment, File folder) {
        this.fragment = fragment;
        this.folder = folder;
    }

    /**
     * The suffixes VideosFragment.loadVideos lists, matched the same case-sensitive way.
     */
    public static boolean isVideo(String name) {
        // Case-sensitive, so names such as CLIP.MP4 or a.MKV are not counted.
        return name.endsWith(".mp4") || name.endsWith(".avi") || name.endsWith(".flv") || name.endsWith(".mov");
    }

    @Override
    public void run() {
        // Collected in a local list so the background thread never touches folderPaths.
        final List<String> found = new ArrayList<>();
        scan(folder, found);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (String path : found) {
                    // Several scan tasks may report the same folder. This check keeps folderPaths
                    // free of repeats.
                    if (!fragment.folderPaths.contains(path)) {
                        fragment.folderPaths.add(path);
                    }
                }
                // The adapter is made over folderPaths right after this task starts, and
                // ApplyAdapterTask attaches it later; either way it redraws with the new folders.
                if (fragment.foldersAdapter != null) {
                    fragment.foldersAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void scan(File directory, List<String> found) {
        File[] files = directory.listFiles();
        // An unreadable folder or an I/O error gives null, and that branch is skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, found);
            } else if (isVideo(file.getName())) {
                // Example: /sdcard/Movies/a.mp4 gives /sdcard/Movies.
                String path = file.getParent();
                Log.d("VideosFragment", "getFile: Path: " + path);
                // A folder holding many videos is recorded once.
                if (!found.contains(path)) {
                    found.add(path);
                }
            }
        }
    }
}
