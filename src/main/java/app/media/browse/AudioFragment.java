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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.datatransfer.phoneclone.smart.smartshare.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapters.AudioAdapter;
import d.f.a.transfer.FileEntry;

/**
 * Lists the audio files found anywhere on external storage, and forwards the selected paths to
 * the host through AudioSelectListener. AudioAdapter writes the "Audios(n)" label.
 */
public class AudioFragment extends Fragment implements AudioAdapter.AudioSelectionListener {

    /**
     * Matched without regard to case.
     */
    public static final String[] AUDIO_SUFFIXES = {".mp3", ".wav", ".m4a", ".ogg", ".aac", ".flac"};

    public int audioCount;
    public RecyclerView audiosView;
    public TextView countTextView;
    public CheckBox selectAllCheckBox;
    public ProgressBar progressBar;
    public boolean selectAll;
    public List<FileEntry> audioFiles;
    public AudioAdapter audioAdapter;

    public AudioSelectListener listener;

    /**
     * position is not used. Null paths are dropped. Otherwise the full current selection goes to
     * the host each time.
     */
    public void onAudioSelectionChanged(int position, ArrayList<String> paths) {
        if (paths != null) {
            listener.onAudiosSelected(paths);
            Log.d("AudioFragment", "onAudioClick: Selected Audios: ------------------------ " + paths.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio, container, false);
        progressBar = view.findViewById(R.id.progress_bar_audio_frag);
        countTextView = view.findViewById(R.id.tv_total_audios);
        selectAllCheckBox = view.findViewById(R.id.checkbox_select_all_audios);
        audiosView = view.findViewById(R.id.audio_recyclerview);
        audiosView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The box is restored from selectAll, not from saved view state, so that rebuilding the
        // view does not fire the listener and redo a select-all over later single picks.
        selectAllCheckBox.setSaveEnabled(false);
        selectAllCheckBox.setChecked(selectAll);
        // Each toggle replaces the adapter over the same list, passing the new select-all state.
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                selectAll = isChecked;
                // audioFiles is null until the scan finishes. The box stays usable only after
                // showAudios, so toggling reaches here with the list present.
                audioAdapter = new AudioAdapter(getContext(), audioFiles, AudioFragment.this, selectAll);
                audiosView.setAdapter(audioAdapter);
            }
        });

        if (audioAdapter != null) {
            // The pager drops this view when the tab is two away; the kept adapter still holds
            // the earlier ticks.
            showAudios();
        } else {
            // The whole tree is walked in one background task, and the list is shown once the
            // walk is done.
            final File root = Environment.getExternalStorageDirectory();
            // The scan result has to touch views, so it is posted back to the main thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            // AsyncTask.execute uses the shared serial executor. The Docs, Images and Audio walks
            // therefore run one after another, not at the same time.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    final List<FileEntry> found = new ArrayList<>();
                    FileScan.collect(root, AUDIO_SUFFIXES, found);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // audioFiles is assigned only here. Any later showAudios call
                            // therefore has a non-null list.
                            audioFiles = found;
                            // This is built without the select-all flag, so nothing starts ticked.
                            audioAdapter = new AudioAdapter(getContext(), audioFiles, AudioFragment.this);
                            showAudios();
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
    public void showAudios() {
        audiosView.setAdapter(audioAdapter);
        progressBar.setVisibility(View.GONE);
        selectAllCheckBox.setEnabled(true);
        Log.d("AudioFragment", "showAudios: size= " + audioFiles.size());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement AudioSelectListener, or the cast throws ClassCastException when
        // the fragment attaches.
        listener = (AudioSelectListener) context;
    }

    public interface AudioSelectListener {
        /**
         * Receives the whole selected path list, not only the change.
         */
        void onAudiosSelected(ArrayList<String> selected);
    }
}
