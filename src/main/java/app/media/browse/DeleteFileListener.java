/*
 * Runs on the Yes button of the delete dialog for one swiped row of SentFragment. It looks up that
 * row's path in files_table and deletes the matching database row when one exists. It then removes
 * the file from the fragment's list and redraws the list. Only the history entry is removed, and
 * the file on disk is left alone.
 */
package app.media.browse;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public class DeleteFileListener implements DialogInterface.OnClickListener {

    public final SentFragment fragment;
    public final RecyclerView.ViewHolder viewHolder;

    public DeleteFileListener(SentFragment fragment, RecyclerView.ViewHolder viewHolder) {
        this.fragment = fragment;
        this.viewHolder = viewHolder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(DialogInterface dialog, int which) {

        int id = -1;
        Cursor cursor = fragment.dbHelper.getWritableDatabase().rawQuery("SELECT ID FROM files_table WHERE file_path = ?",
                new String[]{String.valueOf(fragment.sentFiles.get(viewHolder.getAdapterPosition()))});
        // If several rows share the path, the last ID read is kept, and only that one row is
        // deleted.
        while (cursor.moveToNext()) {
            id = cursor.getInt(0);
        }
        cursor.close();
        if (id > -1) {
            File file = fragment.sentFiles.get(viewHolder.getAdapterPosition());
            SQLiteDatabase db = fragment.dbHelper.getWritableDatabase();
            String query = "DELETE FROM files_table WHERE ID = ? AND file_path = ?";
            Log.d("DatabaseHelper", "deleteName: query: " + query);
            Log.d("DatabaseHelper", "deleteName: Deleting " + file + " from database.");
            db.execSQL(query, new Object[]{id, String.valueOf(file)});
            Toast.makeText(fragment.getActivity(), "File deleted successfully", Toast.LENGTH_SHORT).show();
        }
        // The entry is removed from the list even when no database row matched, and the position
        // is read again from the holder.
        fragment.sentFiles.remove(viewHolder.getAdapterPosition());
        fragment.adapter.notifyDataSetChanged();
    }
}
