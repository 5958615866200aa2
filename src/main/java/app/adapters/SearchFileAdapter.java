/*
 * Shows file entries in a RecyclerView, one row per file with its name, a readable size and a type
 * icon or thumbnail, and filters them by name through SearchFilter. filteredFiles is the list
 * actually shown: it starts as the same list object as allFiles, and SearchFilter replaces it when
 * results are published. Tapping a row returns that file's path to the hosting SearchActivity as
 * an activity result and closes the activity.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.datatransfer.phoneclone.smart.smartshare.R;
import com.bradevan.clonephone.SearchActivity;

import d.f.a.transfer.FileEntry;
import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchFileAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Must be the SearchActivity itself, because the click handler casts it.
     */
    public SearchCallback callback;
    public List<FileEntry> allFiles;
    /**
     * Every position given to onBindViewHolder and the click handler indexes this list, so it must
     * not be replaced without notifying the adapter.
     */
    public List<FileEntry> filteredFiles;

    public SearchFileAdapter(Context context, final List<FileEntry> files, SearchCallback callback) {
        this.context = context;
        this.callback = callback;
        this.allFiles = files;
        this.filteredFiles = files;
    }

    @Override
    public int getItemCount() {
        return filteredFiles.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new SearchFilter; the filters share state only through this
        // adapter's lists.
        return new SearchFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_recyclerview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final FileEntry file = filteredFiles.get(position);

        Log.d("SearchAdapter", "onBindViewHolder: Search files list: " + filteredFiles.get(position));
        Log.d("SearchAdapter", "onBindViewHolder: SearchFile= " + file.path);

        holder.nameView.setText(new File(file.path).getName());

        // File.length() returns 0 for a missing file, so such a row shows "0 byte".
        long fileSizeInBytes = new File(file.path).length();
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        long tb = gb * 1024;
        long pb = tb * 1024;
        long eb = pb *1024;


        // Picks the largest unit the size reaches and divides by it. For example, 500 bytes gives
        // "500 byte", and 1536 bytes gives 1536 / 1024 = 1.5, or "1.5 KB". 1,500,000 bytes is at
        // least 1,048,576, so it gives about 1.43, or "1.4 MB".
        holder.sizeView.setText(
                fileSizeInBytes < kb
                        ? formatSize(fileSizeInBytes) + " byte"
                        : fileSizeInBytes >= kb && fileSizeInBytes < mb
                        ? formatSize(fileSizeInBytes / (double) kb) + " KB"
                        : fileSizeInBytes >= mb && fileSizeInBytes < gb
                        ? formatSize(fileSizeInBytes / (double) mb) + " MB"
                        : fileSizeInBytes >= gb && fileSizeInBytes < tb
                        ? formatSize(fileSizeInBytes / (double) gb) + " GB"
                        : fileSizeInBytes >= tb && fileSizeInBytes < pb
                        ? formatSize(fileSizeInBytes / (double) tb) + " TB"
                        : fileSizeInBytes >= pb && fileSizeInBytes < eb
                        ? formatSize(fileSizeInBytes / (double) pb) + " PB"
                        : fileSizeInBytes < eb
                        ? "???"
                        : formatSize(fileSizeInBytes / (double) eb) + " EB");

        RequestBuilder<Drawable> requestBuilder;

        // Suffix checks are case-sensitive; known document, archive, app and audio types get a
        // fixed icon resource.
        if(file.path.endsWith(".pdf")){
            requestBuilder = Glide.with(context).load(R.drawable.ic_pdf);
        }else if(file.path.endsWith(".docx") || file.path.endsWith(".doc")){
            requestBuilder = Glide.with(context).load(R.drawable.ic_doc);
        }else if(file.path.endsWith(".xlsx") || file.path.endsWith(".xls")){
            requestBuilder = Glide.with(context).load(R.drawable.ic_excel);
        }else if(file.path.endsWith(".pptx") || file.path.endsWith(".ppt")){
            requestBuilder = Glide.with(context).load(R.drawable.ic_ppt);
        }else if(file.path.endsWith(".txt")){
            requestBuilder = Glide.with(context).load(R.drawable.ic_txt);
        }else if(file.path.endsWith(".html")){
            requestBuilder = Glide.with(context).load(R.drawable.ic_html);
        }else if(file.path.endsWith(".zip")){
            requestBuilder = Glide.with(context).load(R.drawable.ic_zip);
        }else if(file.path.endsWith(".rar")){
            requestBuilder = Glide.with(context).load(R.drawable.ic_rar);
        }else if(file.path.endsWith(".iso")){
            requestBuilder = Glide.with(context).load(R.drawable.ic_iso);
        }else if(file.path.endsWith(".apk")){
            requestBuilder = Glide.with(context).load(R.drawable.ic_default_app);
        }else if(file.path.endsWith(".mp3") || file.path.endsWith(".m4a")){
            requestBuilder = Glide.with(context).load(R.drawable.ic_audio_bg);
        }else {
            // Other files are loaded directly from their path as a thumbnail
            requestBuilder = Glide.with(context).load(file.path);
            // Any other file is handed to Glide by its path so Glide decodes a thumbnail from the
            // file itself; returning here means the placeholder below is not applied to it.
            requestBuilder.into(holder.thumbnailView);
            return;
        }

        // Icon rows show ic_default_app while the resource loads.
        requestBuilder.placeholder(R.drawable.ic_default_app).into(holder.thumbnailView);

    }

    public static String formatSize(double size) {
        // Pattern "#.#" keeps at most one decimal and drops a trailing zero, so 2.0 prints "2" and
        // 1.46 prints "1.5".
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(size);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public ImageView thumbnailView;

        public ItemViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.name);
            this.sizeView = view.findViewById(R.id.tv_search_file_size);
            this.thumbnailView = view.findViewById(R.id.thumbnail);

            // The listener is set once per holder, so it finds the row at click time through
            // getAdapterPosition instead of a bound position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchCallback callback = SearchFileAdapter.this.callback;
                    FileEntry file = filteredFiles.get(getAdapterPosition());

                    // A callback that is not a SearchActivity throws ClassCastException here; a
                    // null one passes the cast and is stopped by requireNonNull.
                    Activity searchActivity = (SearchActivity) callback;
                    Objects.requireNonNull(searchActivity);
                    ArrayList<String> selectedFiles = new ArrayList<>();
                    selectedFiles.add(file.path);
                    Intent intent = new Intent();
                    if (selectedFiles.size() > 0) {
                        intent.putStringArrayListExtra("search_files_key", selectedFiles);
                        Log.d("SearchActivity",
                                "onSearchFileSelected: File to be sent:------------------- " + selectedFiles.toString());
                        // The caller reads the paths under "search_files_key".
                        searchActivity.setResult(Activity.RESULT_OK, intent);
                        // finish() after setResult delivers RESULT_OK and this intent to the
                        // activity that started SearchActivity.
                        searchActivity.finish();
                    } else {
                        Toasty.warning(searchActivity, "No file selected!", Toast.LENGTH_SHORT, true).show();
                    }
                }
            });
        }
    }

    /**
     * Empty marker type; the adapter's only use of it is to cast it to SearchActivity.
     */
    public interface SearchCallback {
    }
}
