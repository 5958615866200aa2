package app.media.browse;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import d.f.a.transfer.FileEntry;

/**
 * Reads the .apk files lying directly in one folder into the fragment's apkFiles. The folder is
 * read in the background; the entries are added on the main thread and the APK list is redrawn.
 */
public class FolderApksTask implements Runnable {

    public final AppsFragment fragment;
    public final File folder;
    /**
     * The list made for this folder click. A later click replaces fragment.apkFiles, so this task
     * keeps filling the list it was started for.
     */
    public final List<FileEntry> apkFiles;

    public FolderApksTask(AppsFragment fragment, File folder) {
        this.fragment = fragment;
        this.folder = folder;
        // Takes the list the fragment holds now, so the task must be built after the fragment sets
        // the list for this click.
        this.apkFiles = fragment.apkFiles;
    }

    @Override
    public void run() {
        final List<FileEntry> found = new ArrayList<>();
        // Only direct children are read, with no subfolders. A null result from an unreadable
        // folder gives no entries.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Same case-sensitive suffix test as ApkScanTask, which found this folder.
                if (!file.isDirectory() && file.getName().endsWith(".apk")) {
                    found.add(new FileEntry(file.getPath()));
                }
            }
        }

        // apkFiles is read on the main thread, so entries are added there, never from the
        // background thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                apkFiles.addAll(found);
                RecyclerView.Adapter adapter = fragment.apksView.getAdapter();
                // The list may not be attached to an adapter yet. In that case there is nothing to
                // redraw.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
