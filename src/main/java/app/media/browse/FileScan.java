package app.media.browse;

import java.io.File;
import java.util.List;
import java.util.Locale;

import d.f.a.transfer.FileEntry;

/**
 * The storage walk shared by the Docs, Images and Audio tabs and by SearchActivity.
 */
public class FileScan {

    /**
     * Adds every file under directory, subfolders included, whose name ends with one of suffixes
     * (matched without regard to case) to found. The suffix "" matches every file.
     */
    public static void collect(File directory, String[] suffixes, List<FileEntry> found) {
        File[] files = directory.listFiles();
        // listFiles() returns null for unreadable folders or on I/O errors. Such folders are
        // skipped without notice.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, suffixes, found);
            } else {
                // Locale.ROOT keeps the lowercasing the same on every device language. The
                // suffixes must themselves be lowercase to match.
                String name = file.getName().toLowerCase(Locale.ROOT);
                for (String suffix : suffixes) {
                    if (name.endsWith(suffix)) {
                        found.add(new FileEntry(file.getPath()));
                        // Stops at the first match, so a file is added at most once.
                        break;
                    }
                }
            }
        }
    }
}
