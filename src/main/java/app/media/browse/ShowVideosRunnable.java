package app.media.browse;

import android.view.View;

import app.adapters.VideoAdapter;

/**
 * Runs on the main thread after a delay: it attaches the prepared video adapter and hides the
 * spinner.
 */
public class ShowVideosRunnable implements Runnable {

    public final VideosFragment fragment;
    public final VideoAdapter adapter;

    public ShowVideosRunnable(VideosFragment fragment, VideoAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;

    }

    @Override
    public void run() {
        // The adapter shares the allVideos list; videos the walk adds after this point redraw it.
        fragment.allVideosView.setAdapter(adapter);
        fragment.progressBar.setVisibility(View.GONE);

    }
}
