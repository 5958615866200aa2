/*
 * Holds the views of the activity_invite layout, which has a RelativeLayout root. inflate()
 * produces an unattached tree, mapBindings fills 11 slots (0 for the root, 1 to 10 from viewIds),
 * and the private constructor casts slots 1 to 10 and forwards them to InviteMenuBindingBase. The
 * dirty bit in dirtyFlags is set on construction and by invalidateAll(), and cleared by
 * executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

public class InviteMenuBinding extends InviteMenuBindingBase {
  /**
   * For example, R.id.ic_bluetooth_invite maps to 7 and is passed to the base as
   * icBluetoothInvite.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.layout_header, 1);
    viewIds.put(R.id.ic_back_arrow_invite, 2);
    viewIds.put(R.id.tv_main_title, 3);
    viewIds.put(R.id.ic, 4);
    viewIds.put(R.id.textView, 5);
    viewIds.put(R.id.layout_btn_main, 6);
    viewIds.put(R.id.ic_bluetooth_invite, 7);
    viewIds.put(R.id.ic_more_invite, 8);
    viewIds.put(R.id.adlayout, 9);
    viewIds.put(R.id.bannerad, 10);
  }

  public final RelativeLayout rootLayout;

  /**
   * Starts at -1, which the constructor replaces with 0x1.
   */
  public long dirtyFlags = -1;

  /**
   * Inflates activity_invite and binds it.
   */
  public static InviteMenuBinding inflate(LayoutInflater inflater) {
    return new InviteMenuBinding(null, inflater.inflate(R.layout.activity_invite, null, false));
  }

  public InviteMenuBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
  }

  private InviteMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameters, so slot 9 comes first and slot 1 comes eighth of ten.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[9], (android.widget.FrameLayout) bindings[10], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that mapBindings consumed, after which the root is tagged with this binding.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks dirty after construction; executeBindings() resets to 0.
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value means a pass is pending.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set before requestRebind(), so the pass it requests finds the binding dirty.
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
