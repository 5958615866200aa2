/*
 * Holds the views of the activity_home layout, whose root in slot 0 is a DrawerLayout that is
 * passed to the base class and not kept here. inflate() creates an unattached tree, mapBindings
 * fills 15 slots using viewIds, and the private constructor casts each slot to the type
 * HomeDrawerBindingBase expects. dirtyFlags is set by the constructor and by invalidateAll() and
 * cleared by executeBindings(), always under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

public class HomeDrawerBinding extends HomeDrawerBindingBase {
  /**
   * Slots 1 to 14. For example, R.id.view_pager maps to 10, which the constructor casts to
   * ViewPager.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.layout_header, 1);
    viewIds.put(R.id.ic_back_arrow, 2);
    viewIds.put(R.id.tv_main_title, 3);
    viewIds.put(R.id.ic_search_files, 4);
    viewIds.put(R.id.adlayout, 5);
    viewIds.put(R.id.bannerad, 6);
    viewIds.put(R.id.appbar_layout, 7);
    viewIds.put(R.id.tabs, 8);
    viewIds.put(R.id.progress_bar_home, 9);
    viewIds.put(R.id.view_pager, 10);
    viewIds.put(R.id.bottom_nav_layout, 11);
    viewIds.put(R.id.btn_selected_file, 12);
    viewIds.put(R.id.btn_send_file, 13);
    viewIds.put(R.id.fb_banner_container, 14);
  }

  /**
   * Stays at -1 only until the constructor body sets 0x1. Any nonzero value means a pass is
   * pending.
   */
  public long dirtyFlags = -1;

  /**
   * Inflates activity_home and binds it.
   */
  public static HomeDrawerBinding inflate(LayoutInflater inflater) {
    // Returns a detached root, which the caller attaches through getRoot().
    return new HomeDrawerBinding(null, inflater.inflate(R.layout.activity_home, null, false));
  }

  public HomeDrawerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIds));
  }

  private HomeDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[5], (com.google.android.material.appbar.AppBarLayout) bindings[7], (android.widget.FrameLayout) bindings[6], (android.widget.LinearLayout) bindings[11], (android.widget.Button) bindings[12], (android.widget.Button) bindings[13], (androidx.drawerlayout.widget.DrawerLayout) bindings[0], (android.widget.LinearLayout) bindings[14], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[1], (android.widget.ProgressBar) bindings[9], (com.google.android.material.tabs.TabLayout) bindings[8], (android.widget.TextView) bindings[3], (androidx.viewpager.widget.ViewPager) bindings[10]);
    // Uses the field the base constructor just set from bindings[0], and clears the tag that
    // mapBindings read from it.
    this.drawerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks dirty after construction; hasPendingBindings() stays true until executeBindings().
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock before requestRebind(), so hasPendingBindings() already reports the
        // pass as pending.
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flags. No expressions are evaluated.
        dirtyFlags = 0;
    }
}
}
