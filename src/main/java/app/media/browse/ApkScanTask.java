/*
 * Walks one directory listing and records, once each, the parent folder of every file ending in
 * .apk in the fragment's folderPaths list. It goes deeper by starting a new task for each
 * subdirectory instead of recursing on the same thread.
 */
package app.media.browse;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;

public class ApkScanTask implements Runnable {

    public final AppsFragment fragment;
    public final File[] files;

    public ApkScanTask(AppsFragment fragment, File[] files) {
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public void run() {

        // listFiles gives null for a path it cannot read or that is not a directory, so this check
        // covers those cases as well as an empty folder.
        if (files != null && files.length > 0) {

            for (File file : files) {
                if (file.isDirectory()) {

                    // Each subdirectory becomes its own background task, so the folders are
                    // scanned concurrently into a shared list; each check-then-add holds its lock.
                    AsyncTask.execute(new ApkScanTask(fragment, file.listFiles()));


                } else if (file.getName().endsWith(".apk")) {
                    // The folder is the path up to the last slash, so /sdcard/Download/app.apk
                    // gives /sdcard/Download.
                    int lastSlash = file.getPath().lastIndexOf('/');
                    String path = file.getPath().substring(0, lastSlash);
                    Log.d("AppsFragment", "getFile: Path: " + path);

                    synchronized (fragment.folderPaths) {
                        // Several APKs in one folder add that folder only once.
                        if (!fragment.folderPaths.contains(path)) {

                            fragment.folderPaths.add(path);

                        }
                    }
                }
            }
        }
    }
}
