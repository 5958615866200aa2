/*
 * Opens the received file at the stored row in an external viewer, choosing the MIME type from its
 * path suffix: Word, PDF, PowerPoint, Excel, zip, rar or plain text. On Android 7.0 and later the
 * file is shared as a FileProvider content URI, and older versions get a file URI. Both branches
 * build the same intent and catch only ActivityNotFoundException, which is logged.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

public class OpenDocumentListener implements View.OnClickListener {
    public final ReceivedFilesAdapter adapter;
    /**
     * Read only at click time, so the click uses whatever adapter.files holds at this index then;
     * an index past the end throws IndexOutOfBoundsException.
     */
    public final int position;

    public OpenDocumentListener(ReceivedFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri contentUri = FileProvider.getUriForFile(adapter.context,"com.datatransfer.phoneclone.smart.smartshare.fileprovider",adapter.files.get(position).getAbsoluteFile());
                // Suffix tests are case-sensitive and run in order. For example, "report.pdf"
                // fails the Word test and gets application/pdf, while "REPORT.PDF" matches no
                // test. Both .doc and .docx map to application/msword.
                if (adapter.files.get(position).getAbsolutePath().endsWith(".doc") || adapter.files.get(position).getAbsolutePath().endsWith(".docx")) {
                    // Word document
                    intent.setDataAndType(contentUri, "application/msword");
                } else if (adapter.files.get(position).getAbsolutePath().endsWith(".pdf")) {
                    // PDF file
                    intent.setDataAndType(contentUri, "application/pdf");
                } else if (adapter.files.get(position).getAbsolutePath().endsWith(".ppt") || adapter.files.get(position).getAbsolutePath().endsWith(".pptx")) {
                    // Powerpoint file
                    intent.setDataAndType(contentUri, "application/vnd.ms-powerpoint");
                } else if (adapter.files.get(position).getAbsolutePath().endsWith(".xls") || adapter.files.get(position).getAbsolutePath().endsWith(".xlsx")) {
                    // Excel file
                    intent.setDataAndType(contentUri, "application/vnd.ms-excel");
                } else if (adapter.files.get(position).getAbsolutePath().endsWith(".zip") || adapter.files.get(position).getAbsolutePath().endsWith(".rar")) {
                    // Archives
                    intent.setDataAndType(contentUri, adapter.files.get(position).getAbsolutePath().endsWith(".zip") ? "application/zip" : "application/x-rar-compressed");
                } else if (adapter.files.get(position).getAbsolutePath().endsWith(".txt")) {
                    // Text file
                    intent.setDataAndType(contentUri, "text/plain");
                }
                // If no suffix matched, setDataAndType was never called, so the intent goes out as
                // a bare ACTION_VIEW with no data. NEW_TASK allows the start from a context that
                // is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                adapter.context.startActivity(intent);
            }catch(ActivityNotFoundException e){
                e.printStackTrace();
                Log.e("TransferFilesAdapter", "Error in opening the file!");
            }
        }else {
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Before 7.0 other apps accept a plain file URI, so no provider is needed.
                Uri contentUri = Uri.fromFile(adapter.files.get(position).getAbsoluteFile());
                if (adapter.files.get(position).getAbsolutePath().endsWith(".doc") || adapter.files.get(position).getAbsolutePath().endsWith(".docx")) {
                    // Word document
                    intent.setDataAndType(contentUri, "application/msword");
                } else if (adapter.files.get(position).getAbsolutePath().endsWith(".pdf")) {
                    // PDF file
                    intent.setDataAndType(contentUri, "application/pdf");
                } else if (adapter.files.get(position).getAbsolutePath().endsWith(".ppt") || adapter.files.get(position).getAbsolutePath().endsWith(".pptx")) {
                    // Powerpoint file
                    intent.setDataAndType(contentUri, "application/vnd.ms-powerpoint");
                } else if (adapter.files.get(position).getAbsolutePath().endsWith(".xls") || adapter.files.get(position).getAbsolutePath().endsWith(".xlsx")) {
                    // Excel file
                    intent.setDataAndType(contentUri, "application/vnd.ms-excel");
                } else if (adapter.files.get(position).getAbsolutePath().endsWith(".zip") || adapter.files.get(position).getAbsolutePath().endsWith(".rar")) {
                    // One branch covers both archive types: the ternary picks application/zip for
                    // .zip and application/x-rar-compressed for .rar.
                    intent.setDataAndType(contentUri, adapter.files.get(position).getAbsolutePath().endsWith(".zip") ? "application/zip" : "application/x-rar-compressed");
                } else if (adapter.files.get(position).getAbsolutePath().endsWith(".txt")) {
                    // Text file
                    intent.setDataAndType(contentUri, "text/plain");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Any failure other than a missing handler propagates out of onClick.
                adapter.context.startActivity(intent);
            }catch(ActivityNotFoundException e){
                e.printStackTrace();
                Log.e("TransferFilesAdapter", "Error in opening the file!");
            }
        }
    }
}
