/*
 * Backs a RecyclerView of document files, showing each file's name, a size scaled to the largest
 * fitting binary unit, a type icon chosen by extension, and a tick when the entry's selected flag
 * is set. Taps are handled by DocClickListener, which edits the entry flags and the selectedPaths
 * held here and reports to the listener cast to DocsFragment. Size is read from the file each time
 * a row is bound, so it reflects the file on disk at that moment. getItemCount also records a null
 * or empty list in hasNoItems.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.datatransfer.phoneclone.smart.smartshare.R;

import d.f.a.transfer.FileEntry;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DocsAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed in; the selected flags on these entries drive the ticks.
     */
    public List<FileEntry> items;
    public Context context;
    /**
     * Filled and emptied by DocClickListener, which caps it at 50.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public DocSelectionListener listener;

    /**
     * Set true when getItemCount finds a null or empty list; nothing in this class sets it back to
     * false.
     */
    public boolean hasNoItems = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        DocViewHolder docViewHolder = (DocViewHolder) viewHolder;

        FileEntry item = items.get(position);
        File file = new File(item.path);
        docViewHolder.nameView.setText(file.getName());

        // File.length returns 0 for a missing file, so such a row shows 0 byte.
        double size = file.length();
        String hrSize = "???";
        // Each branch divides by a power of 1024: 1536 bytes gives 1.5 KB and 5242880 bytes gives
        // 5 MB.
        if (size < 1024)
            hrSize = formatSize(size) + " byte";
        else if (size >= 1024 && size < 1048576)
            hrSize = formatSize(size / 1024.0D) + " KB";
        else if (size >= 1048576 && size < 1073741824)
            hrSize = formatSize(size / 1048576.0D) + " MB";
        else if (size >= 1073741824 && size < 1099511627776l)
            hrSize = formatSize(size / 1073741824.0D) + " GB";
        else if (size >= 1099511627776l && size < 1125899906842624l)
            hrSize = formatSize(size / 1099511627776.0D) + " TB";
        else if (size >= 1125899906842624l && size < 1152921504606846976l)
            hrSize = formatSize(size / 1125899906842624.0D) + " PB";
        else if (size >= 1152921504606846976l)
            hrSize = formatSize(size / 1152921504606847000.0D) + " EB";
        docViewHolder.sizeView.setText(hrSize);
        // Holders are reused, so the tick is set from the item on every bind.
        docViewHolder.tickView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

        // Load icon by file extension
        if (file.getAbsolutePath().endsWith(".pdf")) {
            // Extensions are matched case-sensitively on the absolute path and the first match
            // wins, so REPORT.PDF falls through to the default icon. The placeholder shows while
            // Glide loads the drawable.
            Glide.with(context)
                    .load(R.drawable.ic_pdf)
                    .placeholder(R.drawable.ic_default_app)
                    .into(docViewHolder.iconView);
        } else if (file.getAbsolutePath().endsWith(".docx") || file.getAbsolutePath().endsWith(".doc")) {
            Glide.with(context)
                    .load(R.drawable.ic_doc)
                    .placeholder(R.drawable.ic_default_app)
                    .into(docViewHolder.iconView);
        } else if (file.getAbsolutePath().endsWith(".xlsx") || file.getAbsolutePath().endsWith(".xls")) {
            Glide.with(context)
                    .load(R.drawable.ic_excel)
                    .placeholder(R.drawable.ic_default_app)
                    .into(docViewHolder.iconView);
        } else if (file.getAbsolutePath().endsWith(".pptx") || file.getAbsolutePath().endsWith(".ppt")) {
            Glide.with(context)
                    .load(R.drawable.ic_ppt)
                    .placeholder(R.drawable.ic_default_app)
                    .into(docViewHolder.iconView);
        } else if (file.getAbsolutePath().endsWith(".txt")) {
            Glide.with(context)
                    .load(R.drawable.ic_txt)
                    .placeholder(R.drawable.ic_default_app)
                    .into(docViewHolder.iconView);
        } else if (file.getAbsolutePath().endsWith(".html")) {
            Glide.with(context)
                    .load(R.drawable.ic_html)
                    .placeholder(R.drawable.ic_default_app)
                    .into(docViewHolder.iconView);
        } else if (file.getAbsolutePath().endsWith(".zip")) {
            Glide.with(context)
                    .load(R.drawable.ic_zip)
                    .placeholder(R.drawable.ic_default_app)
                    .into(docViewHolder.iconView);
        } else if (file.getAbsolutePath().endsWith(".rar")) {
            Glide.with(context)
                    .load(R.drawable.ic_rar)
                    .placeholder(R.drawable.ic_default_app)
                    .into(docViewHolder.iconView);
        } else if (file.getAbsolutePath().endsWith(".iso")) {
            Glide.with(context)
                    .load(R.drawable.ic_iso)
                    .placeholder(R.drawable.ic_default_app)
                    .into(docViewHolder.iconView);
        } else {
            // Any other type gets the default icon, so a reused row drops the previous one.
            Glide.with(context)
                    .load(R.drawable.ic_default_app)
                    .into(docViewHolder.iconView);
        }

        // Rebuilt on each bind so the listener holds this row's entry and holder, not those from
        // an earlier use of the reused holder.
        docViewHolder.itemView.setOnClickListener(new DocClickListener(this, item, docViewHolder, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.docs_recyclerview_item, parent, false),
                listener
        );
    }

    /**
     * Keeps at most one decimal and drops a trailing zero, so 1.46 gives 1.5 and 2.0 gives 2. It
     * uses the default locale's symbols, so the separator may be a comma.
     */
    public static String formatSize(double size) {
        DecimalFormat format = new DecimalFormat("#.#");
        return format.format(size);
    }

    /**
     * Starts with an empty selectedPaths even if some entries already carry selected flags.
     */
    public DocsAdapter(Context context, List<FileEntry> items, DocSelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            hasNoItems = true;
            return 0;
        }
    }

    /**
     * Looks up the icon, name, size and tick views once per inflated row.
     */
    public class DocViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView sizeView;
        public ImageView tickView;


        public DocViewHolder(View view, DocSelectionListener listener) {
            super(view);

            iconView = view.findViewById(R.id.docs_icon);
            nameView = view.findViewById(R.id.tv_doc_name);
            sizeView = view.findViewById(R.id.tv_doc_size);
            tickView = view.findViewById(R.id.tick_icon);
        }
    }

    /**
     * Has no methods; DocClickListener casts the stored listener to DocsFragment, so the object
     * passed in must be one.
     */
    public interface DocSelectionListener {
    }
}
