/*
 * Exercises HomeActivity with six files created on Robolectric's external storage and one
 * installed package that has a launcher entry. It covers picking on each tab, the Send button and
 * the search screen's result. start() opens the screen with the con_status_name extra and moves
 * the looper clock past the 2000 ms delay after which the pager is built. showTab() then pages to
 * a tab and waits for its list. Scans run on real background threads, so await() runs the main
 * looper without moving its clock until a condition holds. advance() moves the clock so delayed
 * posts fire.
 */
package com.bradevan.clonephone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import app.media.browse.AppsFragment;
import app.media.browse.VideosFragment;
import com.datatransfer.phoneclone.smart.smartshare.R;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Picking files on HomeActivity's tabs and in the search screen, and handing them on. */
@RunWith(RobolectricTestRunner.class)
public class HomePickTest {

    /**
     * Robolectric's external storage folder, which the tabs and the search screen scan.
     */
    private File root;

    @Before
    public void putFilesAndAnApp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        // One file per tab kind, plus a second document and an .apk in its own folder.
        // createNewFile returning true means none existed before.
        for (String name : new String[]{"Docs/a.pdf", "Docs/b.docx", "Pics/c.jpg", "Movies/d.mp4", "e.mp3", "Apks/f.apk"}) {
            File f = new File(root, name);
            f.getParentFile().mkdirs();
            assertTrue(f.createNewFile());
        }
        // AppsFragment lists only apps with a launcher entry.
        PackageInfo game = new PackageInfo();
        // sourceDir gives the fake app an apk path without any real file behind it.
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.sourceDir = "/data/app/game.apk";
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = game.packageName;
        launcher.activityInfo.name = "Main";
        ShadowPackageManager pm = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager());
        pm.installPackage(game);
        // The launcher entry is registered for an intent scoped to this one package.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(game.packageName), launcher);
    }

    @Test
    public void tickedFilesAreReturnedBySend() {
        // With con_status_name true, Send finishes with RESULT_OK and the picked paths instead of
        // starting another screen.
        HomeActivity home = start(true);
        RecyclerView docs = showTab(home, 1, R.id.docs_recyclerview);
        assertEquals("Docs(2)", label(home, R.id.tv_total_docs));
        row(docs, 0).performClick();
        row(docs, 1).performClick();
        // The button text counts the ticked rows: two taps give "2 Selected".
        assertEquals("2 Selected", home.selectedFilesButton.getText().toString());
        assertEquals("Send", home.sendButton.getText().toString());

        home.sendButton.performClick();

        assertTrue(home.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
        // Compared as sets, so the order of the returned list is not checked.
        assertEquals(new HashSet<>(Arrays.asList(path("Docs/a.pdf"), path("Docs/b.docx"))), new HashSet<>(
                shadowOf(home).getResultIntent().getStringArrayListExtra(SendFileActivity.EXTRA_SEND_FILE)));
    }

    /** An empty pick keeps the one before, and the label counts the pick that is kept. */
    @Test
    public void theLabelCountsThePickThatIsKept() {
        HomeActivity home = start(true);
        showTab(home, 3, R.id.all_videos_recyclerview);
        View all = home.findViewById(R.id.checkbox_select_all_videos);
        // The first tap ticks the one video. The second unticks it and reports an empty pick,
        // which the host ignores.
        all.performClick();
        all.performClick();
        assertEquals(Arrays.asList(path("Movies/d.mp4")), home.selectedItems);
        assertEquals("1 Selected", home.selectedFilesButton.getText().toString());
        assertEquals("Send", home.sendButton.getText().toString());
    }

    /** Leaving before the tabs are built drops the delayed build. */
    @Test
    public void leavingWithinTwoSecondsBuildsNoTabs() {
        // Built without the extra and torn down at once. Advancing 2000 ms then passes the point
        // where the pager would have been built.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        screen.pause().stop().destroy();
        advance(2000);
        assertEquals(null, ((ViewPager) screen.get().findViewById(R.id.view_pager)).getAdapter());
    }

    @Test
    public void eachTabListsItsKindAndTheApkFolderListsItsApks() {
        HomeActivity home = start(true);
        AppsFragment apps = fragment(home, AppsFragment.class);
        // Only the Apks folder holds an .apk, so the folder scan is done once folderPaths has one
        // entry.
        await(() -> apps.folderPaths.size() == 1);
        advance(1000);
        assertEquals("Apps(2)", apps.totalAppsText.getText().toString());
        // The folders button switches the list and its label to the APK folders.
        apps.foldersButton.performClick();
        advance(100);
        assertEquals("Dirs(1)", apps.totalAppsText.getText().toString());
        // Tapping the folder starts a background scan for its apks, so the test waits for
        // apkFiles.
        row(apps.folderView, 0).performClick();
        await(() -> apps.apkFiles.size() == 1);
        advance(100);
        assertEquals("Packages(1)", apps.totalAppsText.getText().toString());
        // Tapping the apk row makes its path the host's whole selection.
        row(apps.apksView, 0).performClick();
        assertEquals(Arrays.asList(path("Apks/f.apk")), home.selectedItems);
        assertEquals("1 Selected", home.selectedFilesButton.getText().toString());

        showTab(home, 2, R.id.images_recyclerview);
        // Each remaining tab counts the one matching file created in setup.
        assertEquals("Photos(1)", label(home, R.id.tv_total_images));
        showTab(home, 3, R.id.all_videos_recyclerview);
        assertEquals("Videos(1)", label(home, R.id.tv_total_videos));
        showTab(home, 4, R.id.audio_recyclerview);
        assertEquals("Audios(1)", label(home, R.id.tv_total_audios));
    }

    /** The pager drops a tab's view two tabs away; rebuilding it must not list or pick again. */
    @Test
    public void rebuiltTabsKeepTheirCountAndTheHostsPick() {
        HomeActivity home = start(true);
        // Each new pick replaces the host's selection, so only the audio row tapped last is kept.
        home.findViewById(R.id.checkbox_select_all_apps).performClick();
        showTab(home, 3, R.id.all_videos_recyclerview);
        home.findViewById(R.id.checkbox_select_all_videos).performClick();
        assertEquals(Arrays.asList(path("Movies/d.mp4")), home.selectedItems);
        row(showTab(home, 4, R.id.audio_recyclerview), 0).performClick();
        // Paging to tab 0 drops tab 3's view, two tabs away; paging back rebuilds it.
        showTab(home, 0, R.id.apps_recyclerview);
        showTab(home, 3, R.id.all_videos_recyclerview);
        assertEquals("Videos(1)", label(home, R.id.tv_total_videos));
        // The rebuilt videos tab neither changes its count nor puts its earlier pick back.
        assertEquals(Arrays.asList(path("e.mp3")), home.selectedItems);
    }

    /** The video walk runs in the background; what it finds after the grid shows still appears. */
    @Test
    public void videosFoundAfterTheGridShowsAreListed() throws Exception {
        HomeActivity home = start(true);
        BlockingQueue<Runnable> held = new LinkedBlockingQueue<>();
        // AsyncTask work is queued instead of run, holding the video scan until the grid has
        // attached.
        AsyncTask.setDefaultExecutor(held::add);
        try {
            ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(3, false);
            advance(1600);
            RecyclerView grid = home.findViewById(R.id.all_videos_recyclerview);
            // The grid has its adapter after the 1500 ms step but no rows yet.
            assertTrue(grid.getAdapter() != null && grid.getChildCount() == 0);
            Thread walk = new Thread(() -> {
                // Runs the held scan off the main thread, as it would run after the grid showed.
                for (Runnable r; (r = held.poll()) != null; ) r.run();
            });
            walk.start();
            walk.join(10_000);
            // Lets the main looper deliver what the late scan posted.
            advance(100);
            assertEquals(1, grid.getChildCount());
            assertEquals("Videos(1)", label(home, R.id.tv_total_videos));
        } finally {
            // Puts back the executor AsyncTask uses by default, so later tests run their tasks
            // again.
            AsyncTask.setDefaultExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    @Test
    public void sendWithNothingSelectedWarnsAndStays() {
        HomeActivity home = start(true);
        // With nothing ticked, Send shows a toast and the screen stays open.
        home.sendButton.performClick();
        assertFalse(home.isFinishing());
        assertEquals("Select at least one file!", toastText());
    }

    @Test
    public void sendWhenNotConnectedOpensTheSendScreenOnlyWithGps() {
        // start(false) takes the path where Send starts other screens instead of returning a
        // result.
        HomeActivity home = start(false);
        RecyclerView docs = showTab(home, 1, R.id.docs_recyclerview);
        LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Nothing is ticked and GPS is off, yet Send opens SendConnProcessActivity rather than
        // warning.
        home.sendButton.performClick();
        assertEquals(SendConnProcessActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        row(docs, 0).performClick();
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With a doc ticked and GPS on, Send opens SendFileActivity and passes the host's
        // selection list.
        home.sendButton.performClick();
        Intent send = shadowOf(home).getNextStartedActivity();
        assertEquals(SendFileActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(1, home.selectedItems.size());
        assertEquals(home.selectedItems, send.getStringArrayListExtra(SendFileActivity.EXTRA_SEND_FILE));
    }

    @Test
    public void searchedFileTappedInSearchBecomesTheSelection() {
        HomeActivity home = start(true);
        home.searchIcon.performClick();
        // Robolectric records the started screen instead of launching it, so the test builds
        // SearchActivity from the same intent.
        Intent search = shadowOf(home).getNextStartedActivityForResult().intent;
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        await(() -> screen.adapter != null);
        // All six files from setup are listed, found by the background walk.
        assertEquals(6, screen.adapter.getItemCount());

        // "b" matches only b.docx by name; no other name contains a b.
        screen.searchView.setQuery("b", false);
        // Filter results are published later, so the test waits for the count to drop.
        await(() -> screen.adapter.getItemCount() == 1);
        advance(100);
        row(screen.recyclerView, 0).performClick();

        assertTrue(screen.isFinishing());
        // Hands the search screen's result back to the home screen by hand.
        shadowOf(home).receiveResult(search, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(Arrays.asList(path("Docs/b.docx")), home.selectedItems);
        assertEquals("1 Selected", home.selectedFilesButton.getText().toString());
    }

    private String path(String name) {
        return new File(root, name).getPath();
    }

    /** Starts HomeActivity and lets its pager be built after the 2000 ms delay. */
    private static HomeActivity start(boolean forResult) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class)
                .putExtra("con_status_name", forResult);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Moves the clock past the delayed pager build.
        advance(2000);
        return home;
    }

    /**
     * Shows a tab and returns its list once filled. Videos' scan must end before the clock passes
     * the 1500 ms after which it attaches its list.
     */
    private static RecyclerView showTab(HomeActivity home, int position, int listId) {
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        // Lets the new page create its views and start its scan.
        advance(100);
        if (position == 3) {
            VideosFragment videos = fragment(home, VideosFragment.class);
            await(() -> videos.allVideos.size() == 1);
            advance(1500);
        }
        RecyclerView list = home.findViewById(listId);
        // Waits for background loading to fill the list, and 100 ms more moves the clock so rows
        // are laid out.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        advance(100);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(HomeActivity home, Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The first attached fragment of the asked type is returned. An AssertionError means
            // the tab was never created.
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static View row(RecyclerView list, int position) {
        // Throws if the row at this position has no holder, for example when it is not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String label(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        // The toast uses a custom view whose last child holds the message text.
        ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) toast.getChildAt(toast.getChildCount() - 1)).getText().toString();
    }

    private static void advance(long ms) {
        // Moves the looper's fake clock and runs every post that falls due on the way.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper, without moving its clock, until background work has made cond true. */
    private static void await(BooleanSupplier cond) {
        // A real-time limit of 10 s. The 5 ms sleeps give background threads time to make progress
        // between idles.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
