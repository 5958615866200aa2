/*
 * Holds the views of the activity_connection_processing layout. inflate() builds the view tree,
 * the public constructor collects its views into a slot array with mapBindings and viewIds, and
 * the private constructor casts the slots for GpsActivityBindingBase and keeps slot 0 as
 * rootLayout. A single dirty bit in dirtyFlags, read and written under this object's lock, records
 * whether a binding pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

public class GpsActivityBinding extends GpsActivityBindingBase {
  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.btn_open_gps maps to
   * 13, so bindings[13] is cast to Button and becomes btnOpenGps. Slot 0 is not listed here and is
   * read as the root.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ad_view_container, 1);
    viewIds.put(R.id.layout_header, 2);
    viewIds.put(R.id.ic_back_arrow, 3);
    viewIds.put(R.id.tv_main_title, 4);
    viewIds.put(R.id.ic, 5);
    viewIds.put(R.id.textView2, 6);
    viewIds.put(R.id.imageView2, 7);
    viewIds.put(R.id.layout_gps, 8);
    viewIds.put(R.id.imageView5, 9);
    viewIds.put(R.id.textView4, 10);
    viewIds.put(R.id.tv_gps_info, 11);
    viewIds.put(R.id.iv_gps_check, 12);
    viewIds.put(R.id.btn_open_gps, 13);
    viewIds.put(R.id.btn_send, 14);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1 and stays there only until the constructor body sets 0x1.
   */
  public long dirtyFlags = -1;

  /**
   * Inflates activity_connection_processing and binds it.
   */
  public static GpsActivityBinding inflate(LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the caller must attach getRoot() itself.
    return new GpsActivityBinding(null, inflater.inflate(R.layout.activity_connection_processing, null, false));
  }

  public GpsActivityBinding(DataBindingComponent bindingComponent, View root) {
    // The size 15 covers slot 0 plus slots 1 to 14. An id that is missing from the layout leaves
    // its slot null.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIds));
  }

  private GpsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. A view of the wrong
    // type in the layout fails here with ClassCastException.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1],
        (android.widget.Button) bindings[13], (android.widget.Button) bindings[14], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[12], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[4]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it. The next line stores this binding under
    // R.id.dataBinding, the key ViewDataBinding uses to find a binding from its root view.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty after construction; hasPendingBindings() returns true until executeBindings() resets the flags to
    // 0.
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    // Asks ViewDataBinding for a binding pass, which ends in executeBindings().
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the initial -1.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

  @Override
  public void invalidateAll() {
    // Re-marks dirty before requestRebind(), matching the constructor.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flags, so hasPendingBindings() then returns false.
        dirtyFlags = 0;
    }
}
}
