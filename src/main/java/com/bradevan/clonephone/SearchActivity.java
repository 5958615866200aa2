package com.bradevan.clonephone;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.datatransfer.phoneclone.smart.smartshare.R;

import java.io.File;
import java.util.ArrayList;

import app.adapters.SearchFileAdapter;
import app.media.browse.FileScan;
import app.databinding.ContentMainBinding;
import d.f.a.transfer.FileEntry;

/**
 * Lists every file on external storage and narrows the list by name as the user types. A tap on
 * a row is handled by SearchFileAdapter, which returns the path under "search_files_key" and
 * finishes this screen.
 */
public class SearchActivity extends AppCompatActivity implements SearchFileAdapter.SearchCallback {

    public RecyclerView recyclerView;
    public SearchView searchView;
    /**
     * Null until the background walk ends; onQueryTextChange skips filtering until then.
     */
    public SearchFileAdapter adapter;
    /**
     * Must be an ArrayList: SearchFilter casts an unfiltered result back to one.
     */
    public ArrayList<FileEntry> files;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContentMainBinding binding = ContentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        recyclerView = findViewById(R.id.recycler_view);
        // Set now so the empty list can lay out before the adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The whole tree is walked in one background task; the list is shown once the walk is
        // done.
        final File root = Environment.getExternalStorageDirectory();
        // The result is handed to the main thread here, so files, adapter and the list are only
        // touched there.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Runs on AsyncTask's default executor, so it queues behind other work on that executor.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Filled only on the walk thread and handed over whole, so the main thread never
                // sees a half-filled list.
                final ArrayList<FileEntry> found = new ArrayList<>();
                FileScan.collect(root, new String[]{""}, found);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        files = found;
                        // Text typed before this point is not applied to the new adapter; the full
                        // list shows until the query changes again.
                        adapter = new SearchFileAdapter(SearchActivity.this, files, SearchActivity.this);
                        recyclerView.setAdapter(adapter);
                        Log.d("SearchActivity", "onCreate: files size= " + files.size());
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A new SearchView each time the menu is built; the field always points to the latest one.
        searchView = new SearchView(this);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("Search files");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // The list already follows the typed text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // SearchFilter needs a non-null query; "" shows every file again.
                if (adapter != null) {
                    // The Filter works off the main thread and publishes on it, so the list
                    // changes a moment after the text.
                    adapter.getFilter().filter(newText == null ? "" : newText);
                }
                return true;
            }
        });

        MenuItem searchItem = menu.add("Search");
        searchItem.setActionView(searchView);
        // Keeps the search field in the toolbar instead of the overflow menu.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }
}
