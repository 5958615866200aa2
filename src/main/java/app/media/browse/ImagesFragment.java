package app.media.browse;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.datatransfer.phoneclone.smart.smartshare.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapters.ImageAdapter;
import d.f.a.transfer.FileEntry;

/**
 * Lists the images found anywhere on external storage as a grid, and forwards the selected paths
 * to the host through ImageSelectionListener. ImageAdapter writes the "Photos(n)" label.
 */
public class ImagesFragment extends Fragment implements ImageAdapter.ImageSelectionListener {

    /**
     * Matched without regard to case, so camera files such as IMG_1.JPG are listed too.
     */
    public static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    public int imageCount;
    public RecyclerView imagesView;
    public TextView countTextView;
    public CheckBox selectAllCheckBox;
    public ProgressBar progressBar;
    public boolean selectAll;
    public List<FileEntry> imageFiles;
    public ImageAdapter imageAdapter;

    public ImageSelectionListener listener;

    public void onImagesSelected(int position, ArrayList<String> paths) {
        if (paths != null) {
            listener.onSelectionChanged(paths);
            Log.d("ImagesFragment", "onImageClick: Selected Images: ------------------------ " + paths.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_images, container, false);
        progressBar = view.findViewById(R.id.progress_bar_images_frag);
        countTextView = view.findViewById(R.id.tv_total_images);
        selectAllCheckBox = view.findViewById(R.id.checkbox_select_all_images);
        imagesView = view.findViewById(R.id.images_recyclerview);
        // Three columns.
        imagesView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // The box is restored from selectAll, not from saved view state, so that rebuilding the
        // view does not fire the listener and redo a select-all over later single picks.
        selectAllCheckBox.setSaveEnabled(false);
        selectAllCheckBox.setChecked(selectAll);
        // Each toggle replaces the adapter over the same list, passing the new select-all state.
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                selectAll = isChecked;
                imageAdapter = new ImageAdapter(getContext(), imageFiles, ImagesFragment.this, selectAll);
                imagesView.setAdapter(imageAdapter);
            }
        });

        // A kept adapter means imageFiles was already filled, so showImages does not rescan.
        if (imageAdapter != null) {
            // The pager drops this view when the tab is two away; the kept adapter still holds
            // the earlier ticks.
            showImages();
        } else {
            // The whole tree is walked in one background task, and the grid is shown once the
            // walk is done.
            final File root = Environment.getExternalStorageDirectory();
            // The scan result updates views, so it is posted back to the main thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            // AsyncTask.execute uses the shared serial executor. This walk queues behind the other
            // tabs' walks.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    final List<FileEntry> found = new ArrayList<>();
                    FileScan.collect(root, IMAGE_SUFFIXES, found);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // imageFiles is assigned only here. showImages then always has a
                            // non-null list.
                            imageFiles = found;
                            // Built without the select-all flag, so nothing starts ticked.
                            imageAdapter = new ImageAdapter(getContext(), imageFiles, ImagesFragment.this);
                            showImages();
                        }
                    });
                }
            });
        }
        return view;
    }

    /**
     * Attaches the adapter, hides the spinner and lets the select-all box be used, which needs
     * the list.
     */
    public void showImages() {
        imagesView.setAdapter(imageAdapter);
        progressBar.setVisibility(View.GONE);
        selectAllCheckBox.setEnabled(true);
        Log.d("ImagesFragment", "showImages: size= " + imageFiles.size());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ImageSelectionListener, or the cast throws ClassCastException
        // when the fragment attaches.
        listener = (ImageSelectionListener) context;
    }

    public interface ImageSelectionListener {
        /**
         * Receives the whole selected path list each time.
         */
        void onSelectionChanged(ArrayList<String> selected);
    }
}
