/*
 * Holds the views of the activity_main layout. inflate() creates a detached tree, mapBindings
 * fills 12 slots (0 for the RelativeLayout root, 1 to 11 from viewIds), and the private
 * constructor passes slots 1 to 11 to HomeMenuBindingBase in its parameter order. dirtyFlags holds
 * one pending bit under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

public class HomeMenuBinding extends HomeMenuBindingBase {
  /**
   * For example, R.id.send_btn maps to 5, so bindings[5] becomes the sendBtn ImageView.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.texttop, 1);
    viewIds.put(R.id.iconmain, 2);
    viewIds.put(R.id.layoutempty, 3);
    viewIds.put(R.id.layout1, 4);
    viewIds.put(R.id.send_btn, 5);
    viewIds.put(R.id.receive_btn, 6);
    viewIds.put(R.id.layout2, 7);
    viewIds.put(R.id.history_btn, 8);
    viewIds.put(R.id.invite_btn, 9);
    viewIds.put(R.id.adlayout, 10);
    viewIds.put(R.id.bannerad, 11);
  }

  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1;

  /**
   * Inflates activity_main and binds it.
   */
  public static HomeMenuBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller must attach getRoot() itself.
    return new HomeMenuBinding(null, inflater.inflate(R.layout.activity_main, null, false));
  }

  public HomeMenuBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
  }

  private HomeMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[10], (android.widget.FrameLayout) bindings[11], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[9], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[3], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[1]);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Drops the tag that mapBindings consumed. The root is then tagged with this binding under
    // R.id.dataBinding.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks dirty after construction; hasPendingBindings() returns true until executeBindings() clears it.
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True for the initial -1 and for the 0x1 bit alike.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock before requestRebind(), so a concurrent hasPendingBindings() call
        // already sees the pending bit.
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to evaluate, so the pass just clears the bit.
        dirtyFlags = 0;
    }
}
}
