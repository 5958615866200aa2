/*
 * Builds the app-selection screen, which has a four-column grid of installed apps that have a
 * launch intent and a list of folders that hold APK files. onCreateView fills the grid at once and
 * starts an ApkScanTask over external storage that adds folders to folderPaths in the background.
 * One second later ShowAppsRunnable attaches the folder adapter and hides the progress bar.
 * Clicking a folder clears apkFiles and runs FolderApksTask to fill it for the APK list. App
 * selections go to the host activity, which must implement AppsListener because onAttach casts the
 * context to it.
 */
package app.media.browse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.datatransfer.phoneclone.smart.smartshare.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapters.ApkAdapter;
import app.adapters.AppAdapter;
import app.adapters.FolderAdapter;
import d.f.a.transfer.AppItem;
import d.f.a.transfer.FileEntry;

/**
 * Passes itself as the listener to every FolderAdapter, AppAdapter and ApkAdapter it creates.
 */
public class AppsFragment extends Fragment implements FolderAdapter.FolderListener, AppAdapter.AppSelectionListener, ApkAdapter.ApkSelectionListener {

    public RecyclerView appsView, apksView, folderView;
    public ImageButton appsButton, foldersButton;
    public AppsListener listener;
    public AppAdapter appsAdapter = null;
    /**
     * Many ApkScanTask threads add to this list while holding its lock. FolderAdapter is given
     * this same list instance.
     */
    public ArrayList<String> folderPaths = new ArrayList<>();
    public FolderAdapter folderAdapter;
    /**
     * A new list is made on each folder click, then filled by FolderApksTask.
     */
    public List<FileEntry> apkFiles;
    public TextView totalAppsText;
    public CheckBox selectAllCheckBox;
    public ImageView emptyView;
    public ProgressBar progressBar;
    public int folderCount;
    /**
     * Set in onCreateView. loadApps needs it set before its first call.
     */
    public PackageManager packageManager = null;

    /**
     * The size test passes for any non-null list, even an empty one, so a cleared selection is
     * still sent to the host.
     */
    public void onAppsSelectionChanged(int position, ArrayList<String> paths) {

        if (paths != null && paths.size() >= 0) {
            listener.onAppsSelected(paths);
            Log.d("AppsFragment", "onAppClick: Selected Applications: -------------------------------- " + paths.toString());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps, container, false);
        packageManager = getContext().getPackageManager();
        progressBar = (ProgressBar) view.findViewById(R.id.frag_progress_bar);
        appsButton = view.findViewById(R.id.btn_show_apps);
        foldersButton = view.findViewById(R.id.btn_show_apk_folders);
        totalAppsText = view.findViewById(R.id.tv_total_apps);
        selectAllCheckBox = view.findViewById(R.id.checkbox_select_all_apps);
        // Not restored when the pager rebuilds this view, or the restore would select all again
        // and replace the host's latest pick.
        selectAllCheckBox.setSaveEnabled(false);
        emptyView = view.findViewById(R.id.ic_empty);
        // Each toggle builds a new AppAdapter over a fresh loadApps result and passes the checked
        // state as its fourth argument.
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    appsAdapter = new AppAdapter(getContext(), loadApps(), AppsFragment.this, true);
                    appsView.setAdapter(appsAdapter);
                }
                if (!isChecked) {
                    appsAdapter = new AppAdapter(getContext(), loadApps(), AppsFragment.this, false);
                    appsView.setAdapter(appsAdapter);
                }


            }
        });

        appsView = (RecyclerView) view.findViewById(R.id.apps_recyclerview);
        appsView.setHasFixedSize(true);
        appsView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // loadApps queries the package manager again on every call. When no launchable app is
        // found, the grid gets no adapter and the empty image is shown instead.
        if (loadApps().size() > 0) {
            emptyView.setVisibility(View.GONE);
            appsAdapter = new AppAdapter(getContext(), loadApps(), this);
            appsView.setAdapter(appsAdapter);

        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        apksView = (RecyclerView) view.findViewById(R.id.apks_recyclerview);
        apksView.setHasFixedSize(true);
        apksView.setLayoutManager(new LinearLayoutManager(getContext()));
        folderView = (RecyclerView) view.findViewById(R.id.apk_folder_recyclerview);
        folderView.setLayoutManager(new LinearLayoutManager(getContext()));
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        // The scan starts from the top-level listing of external storage, and each subdirectory
        // there starts its own task.
        AsyncTask.execute(new ApkScanTask(this, folder.listFiles()));
        Log.d("AppsFragment", "onCreateView: Folders --------------- : " + folderPaths.toString());
        folderAdapter = new FolderAdapter(getContext(), folderPaths, this);
        // Posted on this thread's looper to run one second later. By then the background scan may
        // have added folders to folderPaths.
        new Handler().postDelayed(new ShowAppsRunnable(this), 1000L);

        // Each of the two buttons shows either the folder list or the app grid, and both hide the
        // APK list.
        foldersButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                selectAllCheckBox.setVisibility(View.GONE);
                appsView.setVisibility(View.GONE);
                apksView.setVisibility(View.GONE);
                folderView.setVisibility(View.VISIBLE);

            }
        });
        appsButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                selectAllCheckBox.setVisibility(View.VISIBLE);
                appsView.setVisibility(View.VISIBLE);
                apksView.setVisibility(View.GONE);
                folderView.setVisibility(View.GONE);

            }
        });


        return view;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onFolderClick(int position, String folder) {

        // Used only for the log. It is the text after the last slash, so /sdcard/Download gives
        // Download.
        int lastSlash = folder.lastIndexOf("/");
        Log.d("AppsFragment", "onFolderClick: Folder Name ------------------> : " + folder.substring(lastSlash + 1));
        folderView.setVisibility(View.GONE);
        apksView.setVisibility(View.VISIBLE);
        Context context = getContext();
        File folderFile = new File(folder);
        // A fresh list for each click keeps APKs from the folder opened before out of this one.
        apkFiles = new ArrayList<>();

        // The list is filled in the background while the adapter already shows it
        AsyncTask.execute(new FolderApksTask(this, folderFile));
        Log.i("AppsFragment", "getApks: Apks ============== " + apkFiles.toString());
        apksView.setAdapter(new ApkAdapter(context, apkFiles, this));
    }

    /**
     * Keeps only the packages that PackageManager returns a launch intent for. An exception for
     * one package is printed and that package is skipped, so the others still load. Each call
     * returns a new list.
     */
    public final List<AppItem> loadApps() {
        ArrayList<AppItem> items = new ArrayList<>();
        List<ApplicationInfo> applicationInfos = packageManager.getInstalledApplications(0);
        for (ApplicationInfo info : applicationInfos) {
            try {
                if (packageManager.getLaunchIntentForPackage(info.packageName) != null) {
                    items.add(new AppItem(info));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d("AppsFragment", "LoadApps: Apps ============== " + items.toString());
        return items;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host context does not implement AppsListener.
        listener = (AppsListener) context;
    }

    /**
     * Shows the count as Dirs(n), so 3 gives Dirs(3). A negative count is ignored and the text
     * keeps its old value.
     */
    @Override
    public void onCountChanged(int count) {
        if (count >= 0) {
            folderCount = count;
            totalAppsText.setText("Dirs(" + folderCount + ")");
        }

    }


    /**
     * Implemented by the activity this fragment is attached to.
     */
    public interface AppsListener {
        void onAppsSelected(ArrayList<String> selected);

        void onApksSelected(ArrayList<String> selected);

        // Nothing calls this; an unselection reaches the host as a smaller list through the calls above.
        default void onAppsUnselected(ArrayList<String> selected) {
        }
    }


}
