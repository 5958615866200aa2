/*
 * Reads the plain files from the receive folder each time the view is built, skipping subfolders,
 * and orders them by modification time. It then either gives them to ReceivedFilesAdapter or shows
 * the empty image in place of the list. receivedFiles is a single ArrayList owned by the fragment
 * and refilled in place, and a new adapter is made over it on each build that finds files.
 */
package app.media.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevan.clonephone.service.WifiServerService;
import com.datatransfer.phoneclone.smart.smartshare.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.adapters.ReceivedFilesAdapter;

/**
 * Shows the files saved in WifiServerService's receive folder, newest first.
 */
public class ReceiveFragment extends Fragment {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ReceiveFragment() {
    }

    public RecyclerView recyclerView;
    public ReceivedFilesAdapter adapter;
    public ImageView emptyView;
    public ArrayList<File> receivedFiles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receive, container, false);
        recyclerView = view.findViewById(R.id.rv_receive_history);
        emptyView = view.findViewById(R.id.ic_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The pager may build the view again, so the list is read afresh each time. The folder does
        // not exist before the first file arrives, and listFiles() then returns null.
        receivedFiles.clear();
        File[] files = WifiServerService.getReceiveFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    receivedFiles.add(file);
                }
            }
        }
        // Comparing b before a gives descending order: a file modified at 2000 ms sorts ahead of
        // one at 1000 ms.
        Collections.sort(receivedFiles, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        if (receivedFiles.size() > 0) {
            emptyView.setVisibility(View.GONE);
            adapter = new ReceivedFilesAdapter(requireContext(), receivedFiles);
            recyclerView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
