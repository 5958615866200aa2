/*
 * Lists the file paths stored in files_table, which are read once when the view is built, and lets
 * the user remove an entry by swiping it left. A swipe opens a dialog with Yes and No buttons.
 * DeleteFileListener handles Yes and CancelDeleteListener handles No, and both work through this
 * fragment's public sentFiles, adapter and dbHelper fields.
 */
package app.media.browse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.datatransfer.phoneclone.smart.smartshare.R;

import java.io.File;
import java.util.ArrayList;

import app.adapters.ReceivedFilesAdapter;
import app.database.FilesDbHelper;

public class SentFragment extends Fragment {


    public SentFragment() {
    }


    public RecyclerView recyclerView;

    public RecyclerView.LayoutManager layoutManager;

    /**
     * Set only when at least one row was read from the table.
     */
    public ReceivedFilesAdapter adapter;
    /**
     * Created in onCreateView, then reused by DeleteFileListener for its lookup and delete.
     */
    public FilesDbHelper dbHelper;
    public ImageView emptyView;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Drags are disabled (0); only left swipes are handled.
     */
    public ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Ask before removing the swiped entry from the sent history
            AlertDialog.Builder builder = new AlertDialog.Builder(SentFragment.this.getContext());
            builder.setMessage("Do you really want to delete this file?");
            // Because the dialog is not cancelable, it closes only through Yes or No, so one of
            // the two listeners always handles the swiped row.
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new DeleteFileListener(SentFragment.this, viewHolder));
            builder.setNegativeButton("No", new CancelDeleteListener(SentFragment.this));
            builder.create().show();

        }
    };
    /**
     * Kept in the same order as the adapter positions. DeleteFileListener reads and removes
     * entries by the holder's adapter position.
     */
    public ArrayList<File> sentFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sent, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_send_history);
        emptyView = (ImageView) view.findViewById(R.id.ic_empty);
        // A reversed layout puts adapter position 0, the first row read, at the bottom of the
        // list.
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);

        recyclerView.setLayoutManager(layoutManager);


        dbHelper = new FilesDbHelper(getContext());
        // The first open of the database runs FilesDbHelper.onCreate, which creates the table.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String selectAll = "SELECT * FROM files_table";
        Cursor cursor = db.rawQuery(selectAll, null);
        while (cursor.moveToNext()) {

            // Column 1 is file_path, because the table FilesDbHelper creates has ID as column 0.
            String filePath = cursor.getString(1);

            Log.d("SentFragment", "populateRecyclerview: File added to sent list: --------------------- " + filePath);


            sentFiles.add(new File(filePath));
        }
        cursor.close();
        // When no row was read, the empty image is shown and the list gets no adapter.
        if (sentFiles.size() > 0) {
            emptyView.setVisibility(View.GONE);
            adapter = new ReceivedFilesAdapter(getContext(), sentFiles);
            recyclerView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // Attached in both cases, so swipes are handled even on an empty list.
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);


        return view;
    }


}
