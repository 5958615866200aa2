/*
 * Holds the views of the activity_history layout: a RelativeLayout root with a TabLayout and a
 * ViewPager. The public constructor builds an 11-slot array with mapBindings (0 for the root, 1 to
 * 10 from viewIds), and the private one casts the slots into MainTabsBindingBase's parameters.
 * dirtyFlags, locked on this object, signals a pending pass between construction or
 * invalidateAll() and executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

public class MainTabsBinding extends MainTabsBindingBase {
  /**
   * For example, R.id.coordinate_layout maps to 1, which the constructor casts to
   * CoordinatorLayout.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.coordinate_layout, 1);
    viewIds.put(R.id.layout_header, 2);
    viewIds.put(R.id.ic_back_arrow, 3);
    viewIds.put(R.id.tv_main_title, 4);
    viewIds.put(R.id.ic_search_send_activity, 5);
    viewIds.put(R.id.appbar_layout, 6);
    viewIds.put(R.id.tabs, 7);
    viewIds.put(R.id.view_pager, 8);
    viewIds.put(R.id.adlayout, 9);
    viewIds.put(R.id.bannerad, 10);
  }

  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1;

  /**
   * Inflates activity_history and binds it.
   */
  public static MainTabsBinding inflate(LayoutInflater inflater) {
    // The root comes back unattached, so the caller attaches getRoot() itself.
    return new MainTabsBinding(null, inflater.inflate(R.layout.activity_history, null, false));
  }

  public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
  }

  private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[9], (com.google.android.material.appbar.AppBarLayout) bindings[6], (android.widget.FrameLayout) bindings[10], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[2], (com.google.android.material.tabs.TabLayout) bindings[7], (android.widget.TextView) bindings[4], (androidx.viewpager.widget.ViewPager) bindings[8]);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that mapBindings read from the root. The root is then tagged with this
    // binding.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks dirty after construction; cleared only by executeBindings().
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial -1, counts as pending.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set before requestRebind(), so the pending bit is visible once the pass is requested.
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flags.
        dirtyFlags = 0;
    }
}
}
