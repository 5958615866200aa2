/*
 * Builds the video-selection screen, which has a three-column grid of every video on external
 * storage, a list of video folders and a second grid for the videos of one clicked folder.
 * onCreateView starts VideoFolderScanTask on the storage root and a loadVideos walk that adds to
 * allVideos on the main thread as each directory is read. After 1.5 seconds ApplyAdapterTask runs
 * and ShowVideosRunnable attaches the all-videos adapter. Selections go to the host activity,
 * which must implement VideosListener.
 */
package app.media.browse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.datatransfer.phoneclone.smart.smartshare.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapters.FolderAdapter;
import app.adapters.VideoAdapter;
import d.f.a.transfer.FileEntry;

/**
 * Passes itself as the listener to every FolderAdapter and VideoAdapter it creates.
 */
public class VideosFragment extends Fragment implements FolderAdapter.FolderListener, VideoAdapter.VideoSelectionListener {
    /**
     * albumCount is set only by onCountChanged.
     */
    public int albumCount, totalCount;
    public RecyclerView videosView, foldersView, allVideosView;
    public ImageButton videosButton, albumsButton;
    /**
     * A field, so it survives view rebuilds. onCreateView clears it, and loadVideos changes it
     * only through posts to the main thread.
     */
    public List<FileEntry> allVideos = new ArrayList<>();
    public FolderAdapter foldersAdapter;
    public ArrayList<String> folderPaths = new ArrayList<>();
    public TextView totalVideosText;
    public CheckBox selectAllCheckBox;
    /**
     * Follows the select-all checkbox and is passed into the adapter built on each toggle.
     */
    public boolean selectAll;
    /**
     * A new list is made on each folder click, then filled by FolderVideosTask.
     */
    public List<FileEntry> folderVideos;
    public ProgressBar progressBar;
    public static final int ZERO_POSITION = 0;

    public VideosListener listener;

    public VideosFragment() {
    }

    /**
     * The size test passes for any non-null list, even an empty one, so a cleared selection is
     * still sent to the host.
     */
    public void onVideosSelectionChanged(int position, ArrayList<String> paths) {


        if (paths != null && paths.size() >= 0) {
            listener.onVideosSelected(paths);
            Log.d("VideosFragment", "onVideoClick: Selected Videos: ------------------------ " + paths.toString());
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar_videos_frag);
        videosButton = view.findViewById(R.id.btn_show_videos);
        albumsButton = view.findViewById(R.id.btn_show_video_folders);
        totalVideosText = view.findViewById(R.id.tv_total_videos);
        selectAllCheckBox = view.findViewById(R.id.checkbox_select_all_videos);
        // Not restored when the pager rebuilds this view, or the restore would select all again
        // and replace the host's latest pick.
        selectAllCheckBox.setSaveEnabled(false);


        // Each toggle puts a new adapter over the same allVideos list, so toggling never scans
        // storage again.
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    selectAll = true;
                    allVideosView.setAdapter(new VideoAdapter(getContext(), allVideos, VideosFragment.this, selectAll));
                }
                if (!isChecked) {
                    selectAll = false;
                    allVideosView.setAdapter(new VideoAdapter(getContext(), allVideos, VideosFragment.this, selectAll));
                }
            }
        });

        foldersView = (RecyclerView) view.findViewById(R.id.videos_folder_recyclerview);
        foldersView.setLayoutManager(new LinearLayoutManager(getContext()));
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        AsyncTask.execute(new VideoFolderScanTask(this, folder));
        Log.d("VideosFragment", "onCreateView: Folders --------------- : " + folderPaths.toString());
        foldersAdapter = new FolderAdapter(getContext(), folderPaths, this);
        // Posted on this thread's looper to run 1.5 seconds later.
        new Handler().postDelayed(new ApplyAdapterTask(this), 1500L);

        videosView = (RecyclerView) view.findViewById(R.id.videos_recyclerview);
        videosView.setHasFixedSize(true);
        videosView.setLayoutManager(new GridLayoutManager(getContext(), 3));


        allVideosView = (RecyclerView) view.findViewById(R.id.all_videos_recyclerview);

        allVideosView.setLayoutManager(new GridLayoutManager(getContext(), 3));


        // The pager keeps this fragment when it drops the view, so the scan starts from an empty
        // list instead of listing every video a second time.
        allVideos.clear();
        // Recursive scan of all storage. It returns at once while background tasks keep finding
        // videos for allVideos.
        loadVideos(new File(Environment.getExternalStorageDirectory().getAbsolutePath()));
        // Built now but attached only when ShowVideosRunnable runs. Until then loadVideos finds no
        // adapter to redraw.
        VideoAdapter videoAdapter = new VideoAdapter(getContext(), allVideos, this);

        new Handler().postDelayed(new ShowVideosRunnable(this, videoAdapter), 1500L);


        // Each of the two buttons shows either the folder list or the all-videos grid, and both
        // hide the per-folder grid.
        albumsButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                selectAllCheckBox.setVisibility(View.GONE);
                allVideosView.setVisibility(View.GONE);
                videosView.setVisibility(View.GONE);
                foldersView.setVisibility(View.VISIBLE);
            }
        });
        videosButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                selectAllCheckBox.setVisibility(View.VISIBLE);
                allVideosView.setVisibility(View.VISIBLE);
                videosView.setVisibility(View.GONE);
                foldersView.setVisibility(View.GONE);
            }
        });


        return view;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onFolderClick(int position, String folder) {


        // Used only for the log. It is the text after the last slash.
        int lastSlash = folder.lastIndexOf("/");
        Log.d("VideosFragment", "onFolderClick: Folder Name ------------------> : " + folder.substring(lastSlash + 1));
        foldersView.setVisibility(View.GONE);
        allVideosView.setVisibility(View.GONE);
        videosView.setVisibility(View.VISIBLE);
        Context context = getContext();
        File parentDir = new File(folder);
        // A fresh list for each click keeps videos from the folder opened before out of this grid.
        folderVideos = new ArrayList<>();

        // The list is filled in the background while the adapter already shows it
        AsyncTask.execute(new FolderVideosTask(this, parentDir));
        Log.i("VideosFragment", "getVideos: Videos ============== " + folderVideos.toString());
        videosView.setAdapter(new VideoAdapter(context, folderVideos, this));

    }


    /**
     * Every directory gets its own background task. Its videos are added to allVideos on the main
     * thread, where the grid reads them, and the grid is redrawn. Only the .mp4, .avi, .flv and
     * .mov suffixes match, and the match is case-sensitive.
     */
    public final void loadVideos(File directory) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // When the directory cannot be listed, nothing is posted for it.
                File[] files = directory.listFiles();
                if (files != null) {
                    // One batch is made per directory. For example, a folder with three .mp4 files
                    // and two subfolders posts one batch of three and starts two more tasks.
                    final List<FileEntry> found = new ArrayList<>();

                    for (File file : files) {
                        if (file.isDirectory()) {

                            // This call does not wait for the subdirectory, so the order of
                            // entries in allVideos depends on which task finishes first.
                            loadVideos(file);

                        } else if (file.getName().endsWith(".mp4") ||
                                file.getName().endsWith(".avi") ||
                                file.getName().endsWith(".flv") ||
                                file.getName().endsWith(".mov")) {
                            found.add(new FileEntry(file.toString()));

                        }
                    }

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            allVideos.addAll(found);
                            // Before an adapter is attached there is nothing to redraw, but the
                            // batch is still kept in allVideos.
                            if (allVideosView.getAdapter() != null) {
                                allVideosView.getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
                }

            }
        });
        // These logs run just after the first task is queued, so they show the list before this
        // call's walk has added anything.
        Log.d("VideosFragment", "getAllVideos: size= " + allVideos.size());
        Log.d("VideosFragment", "getAllVideos: " + allVideos.toString());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host context does not implement VideosListener.
        listener = (VideosListener) context;
    }

    /**
     * Shows the count as Albums(n). A negative count is ignored and the text keeps its old value.
     */
    @Override
    public void onCountChanged(int count) {
        if (count >= 0) {
            albumCount = count;
            totalVideosText.setText("Albums(" + albumCount + ")");
        }

    }


    /**
     * Implemented by the activity this fragment is attached to.
     */
    public interface VideosListener {
        void onVideosSelected(ArrayList<String> selected);
    }
}
