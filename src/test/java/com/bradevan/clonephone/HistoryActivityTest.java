/*
 * Runs HistoryActivity under Robolectric against a real FilesDbHelper database and real files. It
 * checks what the two tabs list and how the swipe-to-delete dialog on the sent list behaves. Sent
 * history comes from rows inserted into files_table, and received history from files placed in
 * WifiServerService's receive folder. open() runs the main looper until idle, so work posted
 * during setup finishes. Lists are laid out at a fixed 720x1280 so their children exist before
 * they are counted.
 */
package com.bradevan.clonephone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.bradevan.clonephone.service.WifiServerService;
import com.datatransfer.phoneclone.smart.smartshare.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.database.FilesDbHelper;
import app.media.browse.SentFragment;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private FilesDbHelper db;

    @Before
    public void openDb() {
        db = new FilesDbHelper(app);
    }

    @After
    public void closeDb() {
        db.close();
    }

    private static File file(File dir, String name) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // 2048 zero bytes, so each file has content.
            out.write(new byte[2048]);
        }
        return f;
    }

    /** Records the given paths as sent, as SendFileActivity.addFileToDb does. */
    private void sent(File... files) {
        for (File f : files) {
            ContentValues row = new ContentValues();
            // Stores the full path. The sent list turns it back into a File, whose name a delete
            // test checks.
            row.put("file_path", String.valueOf(f));
            db.getWritableDatabase().insert("files_table", null, row);
        }
    }

    private long sentRows() {
        // Counting rows shows whether a delete reached the database and not only the list.
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "files_table");
    }

    private HistoryActivity open() {
        Intent intent = new Intent(app, HistoryActivity.class).putExtra("historyAdsValue", true);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        // Runs the tasks posted while the activity was created, such as loading the pages.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(HistoryActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Measuring and laying out by hand gives the list a size, so it creates a child view for
        // each visible item.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static SentFragment sentFragment(HistoryActivity activity) {
        // Found by type among the attached fragments. get() throws if the Sent page was never
        // created.
        return (SentFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SentFragment).findFirst().get();
    }

    @Test
    public void sentTabListsTheTableAndReceivedTabTheReceiveFolder() throws IOException {
        // The files sit in the cache folder; the sent tab lists them because of the table rows,
        // not their location.
        sent(file(app.getCacheDir(), "a.txt"), file(app.getCacheDir(), "b.txt"));
        // The only file in the receive folder, so the received tab should show one row.
        file(WifiServerService.getReceiveFolder(), "photo.txt");
        HistoryActivity activity = open();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Sent", tabs.getTabAt(0).getText().toString());
        assertEquals(2, list(activity, R.id.rv_send_history).getChildCount());

        // Selecting tab 1 must move the pager to page 1 and give that tab's label colorPrimary.
        tabs.getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(activity.getColor(R.color.colorPrimary),
                ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.nav_label)).getCurrentTextColor());
        RecyclerView received = list(activity, R.id.rv_receive_history);
        assertEquals(1, received.getChildCount());
        assertEquals("photo.txt", ((TextView) received.getChildAt(0)
                .findViewById(R.id.tv_received_file_name)).getText().toString());
    }

    @Test
    public void nothingSentOrReceivedShowsTheEmptyImages() {
        HistoryActivity activity = open();
        for (int list : new int[]{R.id.rv_send_history, R.id.rv_receive_history}) {
            // Each list's parent is its page, which also holds the ic_empty image shown when
            // nothing is listed.
            View page = (View) activity.findViewById(list).getParent();
            assertEquals(View.VISIBLE, page.findViewById(R.id.ic_empty).getVisibility());
        }
    }

    /** Swipes the oldest sent entry left, as ItemTouchHelper does, and answers the dialog. */
    private SentFragment swipeAndAnswer(int button) throws IOException {
        // a.txt is inserted first, so it sits at position 0 and is the row swiped below.
        sent(file(app.getCacheDir(), "a.txt"), file(app.getCacheDir(), "b.txt"));
        HistoryActivity activity = open();
        SentFragment sent = sentFragment(activity);
        RecyclerView.ViewHolder holder = list(activity, R.id.rv_send_history).findViewHolderForAdapterPosition(0);
        // Calls the swipe callback directly, as if ItemTouchHelper had finished a left swipe on
        // row 0.
        sent.swipeCallback.onSwiped(holder, ItemTouchHelper.LEFT);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to delete this file?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        // Whichever answer is given, the dialog closes.
        assertFalse(dialog.isShowing());
        return sent;
    }

    @Test
    public void deleteYesRemovesTheRowAndTheEntry() throws IOException {
        SentFragment sent = swipeAndAnswer(AlertDialog.BUTTON_POSITIVE);
        // Yes removes both the table row and the list item, leaving only b.txt.
        assertEquals(1, sentRows());
        assertEquals(1, sent.adapter.getItemCount());
        assertEquals("b.txt", sent.sentFiles.get(0).getName());
        assertEquals("File deleted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteNoKeepsBoth() throws IOException {
        SentFragment sent = swipeAndAnswer(AlertDialog.BUTTON_NEGATIVE);
        // No leaves both table rows and both list items in place.
        assertEquals(2, sentRows());
        assertEquals(2, sent.adapter.getItemCount());
    }
}
