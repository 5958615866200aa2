/*
 * Drives the row click listeners and binders of DocsAdapter, ImageAdapter and ApkAdapter directly,
 * with no RecyclerView on screen. Each fragment's selection callback only records the list it is
 * handed in reported. View holders come from onCreateViewHolder with a plain FrameLayout parent,
 * so they are real inflated rows whose tick visibility can be read. The cap test pre-fills each
 * adapter's selectedPaths up to its limit and then taps a fresh entry. The rebind test binds two
 * items to one holder in turn.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.media.browse.AppsFragment;
import app.media.browse.DocsFragment;
import app.media.browse.ImagesFragment;
import com.datatransfer.phoneclone.smart.smartshare.R;
import d.f.a.transfer.FileEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The tick rules the row click listeners hold: a tap toggles the row, and each list has a cap. */
@RunWith(RobolectricTestRunner.class)
public class SelectionRulesTest {

    /**
     * Wraps the application context in AppTheme, so the row layouts inflate with that theme's
     * attributes.
     */
    private final Context ctx = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
    private final FrameLayout parent = new FrameLayout(ctx);
    /** The last selection a fragment handed to the host. */
    private List<String> reported;

    @Test
    public void tapTicksTheRowAndTapAgainUnticksIt() {
        DocsFragment fragment = new DocsFragment();
        // Copies the list, so the value seen after the first tap is not changed by the second tap.
        fragment.selectionListener = selected -> reported = new ArrayList<>(selected);
        FileEntry doc = new FileEntry("/sdcard/a.pdf");
        DocsAdapter adapter = new DocsAdapter(ctx, Collections.singletonList(doc), fragment);
        DocsAdapter.DocViewHolder holder = (DocsAdapter.DocViewHolder) adapter.onCreateViewHolder(parent, 0);
        // Position 0 matches the single item in the adapter.
        View.OnClickListener tap = new DocClickListener(adapter, doc, holder, 0);

        tap.onClick(holder.itemView);
        assertTrue(doc.selected);
        assertEquals(View.VISIBLE, holder.tickView.getVisibility());
        // The fragment receives exactly the path that was just ticked.
        assertEquals(Arrays.asList("/sdcard/a.pdf"), reported);

        tap.onClick(holder.itemView);
        assertFalse(doc.selected);
        assertEquals(View.GONE, holder.tickView.getVisibility());
        // An untick reports an empty list rather than skipping the callback.
        assertEquals(Collections.emptyList(), reported);
    }

    @Test
    public void aTickPastTheListsCapIsRefused() {
        DocsFragment docs = new DocsFragment();
        docs.selectionListener = selected -> reported = selected;
        FileEntry doc = new FileEntry("/sdcard/new");
        DocsAdapter docsAdapter = new DocsAdapter(ctx, Collections.singletonList(doc), docs);
        DocsAdapter.DocViewHolder docHolder = (DocsAdapter.DocViewHolder) docsAdapter.onCreateViewHolder(parent, 0);
        assertCapped(50, docsAdapter.selectedPaths, new DocClickListener(docsAdapter, doc, docHolder, 0));
        // A refused tap leaves the entry unselected as well as out of the list.
        assertFalse(doc.selected);

        ImagesFragment images = new ImagesFragment();
        images.listener = selected -> reported = selected;
        FileEntry image = new FileEntry("/sdcard/new");
        ImageAdapter imageAdapter = new ImageAdapter(ctx, Collections.singletonList(image), images);
        ImageAdapter.ImageViewHolder imageHolder = (ImageAdapter.ImageViewHolder) imageAdapter.onCreateViewHolder(parent, 0);
        assertCapped(100, imageAdapter.selectedPaths, new ImageClickListener(imageAdapter, image, imageHolder, 0));
        assertFalse(image.selected);

        AppsFragment apps = new AppsFragment();
        // AppsFragment's listener has two callbacks. ApkAdapter reports through onApksSelected, so
        // only that one records.
        apps.listener = new AppsFragment.AppsListener() {
            @Override
            public void onAppsSelected(ArrayList<String> selected) {
            }

            @Override
            public void onApksSelected(ArrayList<String> selected) {
                reported = selected;
            }
        };
        ApkAdapter apkAdapter = new ApkAdapter(ctx, Collections.singletonList(new FileEntry("/sdcard/new")), apps);
        ApkAdapter.ApkViewHolder apkHolder = (ApkAdapter.ApkViewHolder) apkAdapter.onCreateViewHolder(parent, 0);
        // APK rows cap at 10. This listener takes the holder and position but no entry.
        assertCapped(10, apkAdapter.selectedPaths, new ApkItemClickListener(apkAdapter, apkHolder, 0));
    }

    @Test
    public void aReusedRowShowsTheTickOfItsNewItem() {
        FileEntry picked = new FileEntry("/sdcard/a.pdf"), other = new FileEntry("/sdcard/b.pdf");
        // Only item 0 starts ticked, so the same row must show and then hide its tick.
        picked.selected = true;
        List<FileEntry> items = Arrays.asList(picked, other);
        assertTickFollowsItem(new DocsAdapter(ctx, items, new DocsFragment()), R.id.tick_icon);
        assertTickFollowsItem(new ApkAdapter(ctx, items, new AppsFragment()), R.id.tick_icon);
    }

    /** Binds the selected item 0, then the unselected item 1, to one row. */
    private void assertTickFollowsItem(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int tickId) {
        // One holder bound to two positions in turn, as a scrolled list reuses a row.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(tickId).getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(tickId).getVisibility());
    }

    /** Fills the selection up to the cap, taps a new row and checks it is refused with a toast. */
    private void assertCapped(int cap, List<String> selection, View.OnClickListener tap) {
        // The list is filled directly, so no toast or callback comes from it. For a cap of 10 it
        // holds /sdcard/0 to /sdcard/9. Clearing reported lets the checks below prove that the
        // refused tap itself reported.
        for (int i = 0; i < cap; i++) selection.add("/sdcard/" + i);
        reported = null;

        // A null view shows that the refusal path never reads the clicked view.
        tap.onClick(null);

        assertEquals(cap, selection.size());
        assertFalse(selection.contains("/sdcard/new"));
        // Even a refused tap hands the unchanged selection to the host.
        assertEquals(selection, reported);
        // The message carries the cap, for example "Can't select more than 50 file" for docs.
        assertEquals("Can't select more than " + cap + " file", ShadowToast.getTextOfLatestToast());
    }
}
