/*
 * Runs SearchFilter's two halves by hand on the test thread and reads the published result from
 * the adapter's filteredFiles.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import d.f.a.transfer.FileEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search screen's filter: a case-insensitive match on the file name only. */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterTest {

    private final FileEntry report = new FileEntry("/sdcard/Docs/Report.PDF");
    private final FileEntry notes = new FileEntry("/sdcard/Docs/notes.txt");
    /**
     * The null context and callback are never touched by filtering. Both entries share the Docs
     * folder, and their names differ in case from the queries.
     */
    private final SearchFileAdapter adapter =
            new SearchFileAdapter(null, new ArrayList<>(Arrays.asList(report, notes)), null);

    private List<FileEntry> filter(String query) {
        SearchFilter filter = new SearchFilter(adapter);
        filter.publishResults(query, filter.performFiltering(query));
        return adapter.filteredFiles;
    }

    @Test
    public void matchNoMatchAndEmptyQuery() {
        // "rEPort" matches Report.PDF despite the mixed case on both sides.
        assertEquals(Arrays.asList(report), filter("rEPort"));
        // "docs" is only in the folder, not in a name
        assertEquals(Arrays.asList(), filter("docs"));
        // An empty query restores both entries in their original order, and the item count
        // follows.
        assertEquals(Arrays.asList(report, notes), filter(""));
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void theShownListChangesOnlyWhenResultsArePublished() {
        List<FileEntry> shown = adapter.filteredFiles;
        SearchFilter filter = new SearchFilter(adapter);
        var results = filter.performFiltering("notes");
        // performFiltering only computes; the shown list stays the same object until
        // publishResults replaces it.
        assertSame(shown, adapter.filteredFiles);
        filter.publishResults("notes", results);
        assertEquals(Arrays.asList(notes), adapter.filteredFiles);
    }
}
