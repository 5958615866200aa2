/*
 * Holds the views of the activity_receive_file layout: a ConstraintLayout root with a ProgressBar,
 * a RecyclerView and several TextViews. inflate() builds an unattached tree, and mapBindings fills
 * 19 slots (0 for the root, 1 to 18 from viewIds). The private constructor casts each slot to the
 * type ReceiveBindingBase expects, in its parameter order. dirtyFlags, guarded by this object's
 * lock, records a pending binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

public class ReceiveBinding extends ReceiveBindingBase {
  /**
   * For example, R.id.rv_receive_files maps to 15 and is cast to RecyclerView.
   * R.id.receiving_progress_layout maps to 8 and is cast to ConstraintLayout.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.custom_toolbar_layout, 1);
    viewIds.put(R.id.iv_back_arrow, 2);
    viewIds.put(R.id.tv_title, 3);
    viewIds.put(R.id.ic_history, 4);
    viewIds.put(R.id.linearLayout3, 5);
    viewIds.put(R.id.btn_createGroup, 6);
    viewIds.put(R.id.btn_removeGroup, 7);
    viewIds.put(R.id.receiving_progress_layout, 8);
    viewIds.put(R.id.tv_file_size, 9);
    viewIds.put(R.id.progress_bar_receive_files, 10);
    viewIds.put(R.id.tv_transfer_progress, 11);
    viewIds.put(R.id.iv_user_avatar, 12);
    viewIds.put(R.id.tv_sender_name, 13);
    viewIds.put(R.id.tv_receiver_name, 14);
    viewIds.put(R.id.rv_receive_files, 15);
    viewIds.put(R.id.tv_log, 16);
    viewIds.put(R.id.adlayout, 17);
    viewIds.put(R.id.bannerad, 18);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Stays at -1 until the constructor body sets 0x1.
   */
  public long dirtyFlags = -1;

  /**
   * Inflates activity_receive_file and binds it.
   */
  public static ReceiveBinding inflate(LayoutInflater inflater) {
    // Returns a detached root, which the caller attaches through getRoot().
    return new ReceiveBinding(null, inflater.inflate(R.layout.activity_receive_file, null, false));
  }

  public ReceiveBinding(DataBindingComponent bindingComponent, View root) {
    // The 19 slots are the root plus the 18 ids above. An id missing from the layout leaves its
    // slot null.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIds));
  }

  private ReceiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The TextViews reach the base in its parameter order, which is slots 9, 16, 14, 13, 3 and 11,
    // not ascending slots. Reordering them would swap fields without an error.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[17], (android.widget.FrameLayout) bindings[18], (android.widget.Button) bindings[6], (android.widget.Button) bindings[7], (android.widget.LinearLayout) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[12], (android.widget.LinearLayout) bindings[5], (android.widget.ProgressBar) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[15], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[11]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings consumed. The next line links the root to this binding.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks dirty after construction; hasPendingBindings() reports true until executeBindings() resets to 0.
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True for any nonzero value, including the initial -1.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

  @Override
  public void invalidateAll() {
    // Re-marks dirty before requestRebind(), as the constructor does.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flags. Nothing else is bound.
        dirtyFlags = 0;
    }
}
}
