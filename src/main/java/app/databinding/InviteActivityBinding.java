/*
 * Holds the views of the activity_choose_avatar layout, which has a ConstraintLayout root.
 * inflate() creates the tree unattached, and mapBindings fills 20 slots (0 for the root, 1 to 19
 * from viewIds). The private constructor then casts the slots to the types
 * InviteActivityBindingBase expects, in that constructor's parameter order rather than in slot
 * order. dirtyFlags, read and written under this object's lock, marks whether a binding pass is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

public class InviteActivityBinding extends InviteActivityBindingBase {
  /**
   * For example, R.id.iv_avatar1 maps to 11 and R.id.iv_user_avatar maps to 7. The constructor
   * passes bindings[11] to bindings[16] as ivAvatar1 to ivAvatar6, and passes bindings[7] after
   * them as ivUserAvatar.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ad_view_container, 1);
    viewIds.put(R.id.layout_header, 2);
    viewIds.put(R.id.ic_back_arrow_invite, 3);
    viewIds.put(R.id.tv_main_title, 4);
    viewIds.put(R.id.ic, 5);
    viewIds.put(R.id.constraintLayout, 6);
    viewIds.put(R.id.iv_user_avatar, 7);
    viewIds.put(R.id.imageView4, 8);
    viewIds.put(R.id.tv_device_name, 9);
    viewIds.put(R.id.layout_avatar_row1, 10);
    viewIds.put(R.id.iv_avatar1, 11);
    viewIds.put(R.id.iv_avatar2, 12);
    viewIds.put(R.id.iv_avatar3, 13);
    viewIds.put(R.id.iv_avatar4, 14);
    viewIds.put(R.id.iv_avatar5, 15);
    viewIds.put(R.id.iv_avatar6, 16);
    viewIds.put(R.id.btn_proceed, 17);
    viewIds.put(R.id.adlayout, 18);
    viewIds.put(R.id.bannerad, 19);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Stays at -1 until the constructor body sets 0x1.
   */
  public long dirtyFlags = -1;

  /**
   * Inflates activity_choose_avatar and binds it.
   */
  public static InviteActivityBinding inflate(LayoutInflater inflater) {
    // Returns a detached root, which the caller attaches through getRoot().
    return new InviteActivityBinding(null, inflater.inflate(R.layout.activity_choose_avatar, null, false));
  }

  public InviteActivityBinding(DataBindingComponent bindingComponent, View root) {
    // The 20 slots cover the root plus slots 1 to 19. A listed id that is missing from the layout
    // leaves a null slot.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIds));
  }

  private InviteActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 19 are both FrameLayouts, and they reach the base as adViewContainer and
    // bannerAd. Swapping their positions in this argument list would swap those fields without any
    // error.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1],
        (android.widget.LinearLayout) bindings[18], (android.widget.FrameLayout) bindings[19], (android.widget.Button) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[16], (android.widget.ImageView) bindings[7], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[4]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it. The next line links the root back to
    // this binding.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // One bit set marks the binding dirty right after construction; hasPendingBindings() reports true until executeBindings()
    // clears it.
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flags, including the initial -1, mean a pass is pending.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the dirty bit again before requestRebind(), as the constructor does.
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resets the flags. There are no expressions to evaluate.
        dirtyFlags = 0;
    }
}
}
