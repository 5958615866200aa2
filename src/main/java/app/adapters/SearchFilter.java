package app.adapters;

import android.widget.Filter;

import d.f.a.transfer.FileEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Filters the adapter's allFiles by a case-insensitive match on the file name.
 */
public class SearchFilter extends Filter {

    public final SearchFileAdapter adapter;

    public SearchFilter(SearchFileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence query) {
        // A null query throws here, so callers must pass an empty string to clear the filter.
        final String search = query.toString();

        List<FileEntry> filteredList;
        //if the query is empty, return all files
        if (search.isEmpty()) {
            // An empty query reuses the allFiles reference rather than copying it.
            filteredList = adapter.allFiles;
        } else {
            //Otherwise filter based on the name using the search query
            //to avoid duplicating in the results
            filteredList = new ArrayList<>();
            for (FileEntry file : adapter.allFiles) {
                if (new File(file.path).getName().toLowerCase().contains(search.toLowerCase())) {
                    // contains() relies on FileEntry equality, so repeated entries appear only
                    // once when they compare as equal.
                    if (!filteredList.contains(file))
                        filteredList.add(file);
                }
            }
        }

        // filteredFiles is only replaced in publishResults, on the UI thread that reads it.
        FilterResults results = new FilterResults();
        results.values = filteredList;

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // With an empty query, values is whatever list type allFiles is, so this cast needs
        // allFiles to be an ArrayList.
        adapter.filteredFiles = (ArrayList<FileEntry>) results.values;
        adapter.notifyDataSetChanged();
    }
}
