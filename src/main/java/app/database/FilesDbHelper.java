/*
 * Opens an SQLite database named files_table at schema version 1, with one table of the same name
 * holding an auto-increment ID and a file_path text column. Any version upgrade drops the table
 * and recreates it empty, so every stored row is lost.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FilesDbHelper extends SQLiteOpenHelper {
    public FilesDbHelper(Context context) {
        super(context, "files_table", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL("CREATE TABLE files_table (ID INTEGER PRIMARY KEY AUTOINCREMENT, file_path TEXT)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS files_table");
        sqLiteDatabase.execSQL("CREATE TABLE files_table (ID INTEGER PRIMARY KEY AUTOINCREMENT, file_path TEXT)");
    }
}
