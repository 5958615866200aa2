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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.datatransfer.phoneclone.smart.smartshare.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapters.DocsAdapter;
import d.f.a.transfer.FileEntry;

/**
 * Lists documents and archives found anywhere on external storage. DocClickListener hands the
 * selected paths straight to the host through selectionListener.
 */
public class DocsFragment extends Fragment implements DocsAdapter.DocSelectionListener {

    /**
     * The endings DocsAdapter has icons for, plus .xls. Matched without regard to case.
     */
    public static final String[] DOC_SUFFIXES = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".xlx",
            ".ppt", ".pptx", ".txt", ".html", ".zip", ".rar", ".iso"};

    public RecyclerView docsView;
    public TextView countTextView;
    public ProgressBar progressBar;
    /**
     * Set in onAttach. Null before the fragment is attached.
     */
    public DocsSelectListener selectionListener;
    public List<FileEntry> docFiles;
    public DocsAdapter docsAdapter;
    public int docsCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_docs, container, false);
        progressBar = view.findViewById(R.id.progress_bar_docs_frag);
        countTextView = view.findViewById(R.id.tv_total_docs);
        docsView = view.findViewById(R.id.docs_recyclerview);
        docsView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A kept adapter means docFiles was already filled, so showDocs does not rescan.
        if (docsAdapter != null) {
            // The pager drops this view when the tab is two away; the kept adapter still holds
            // the earlier ticks.
            showDocs();
        } else {
            // The whole tree is walked in one background task, and the list is shown once the
            // walk is done.
            final File root = Environment.getExternalStorageDirectory();
            // The result updates views, so it is posted back to the main thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            // AsyncTask.execute uses the shared serial executor. This walk queues behind any other
            // tab's walk.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    final List<FileEntry> found = new ArrayList<>();
                    FileScan.collect(root, DOC_SUFFIXES, found);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // docFiles is assigned only here. showDocs then always has a non-null
                            // list.
                            docFiles = found;
                            docsAdapter = new DocsAdapter(getContext(), docFiles, DocsFragment.this);
                            showDocs();
                        }
                    });
                }
            });
        }
        return view;
    }

    /**
     * Attaches the adapter, writes the count label and hides the spinner.
     */
    public void showDocs() {
        docsView.setAdapter(docsAdapter);
        // Recomputed each time the view is rebuilt. For example, 12 files shows "Docs(12)".
        docsCount = docFiles.size();
        countTextView.setText("Docs(" + docsCount + ")");
        progressBar.setVisibility(View.GONE);
        Log.d("DocsFragment", "showDocs: size= " + docsCount);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement DocsSelectListener, or the cast throws ClassCastException when
        // the fragment attaches.
        selectionListener = (DocsSelectListener) context;
    }

    public interface DocsSelectListener {
        /**
         * Receives the whole selected path list each time.
         */
        void onDocsSelected(ArrayList<String> selected);
    }
}
