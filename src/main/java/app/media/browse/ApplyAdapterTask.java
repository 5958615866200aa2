package app.media.browse;

/**
 * Runs on the main thread after a delay to attach the video folder list.
 */
public class ApplyAdapterTask implements Runnable {

    /**
     * run() reads foldersView and foldersAdapter, so both must be set before the delayed post
     * fires.
     */
    public final VideosFragment fragment;

    public ApplyAdapterTask(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The adapter shares folderPaths, so it shows whatever folders the scan has found so far
        // and redraws when VideoFolderScanTask adds the rest.
        fragment.foldersView.setAdapter(fragment.foldersAdapter);
    }
}
