/*
 * Binds a layout with a RelativeLayout root and one RecyclerView, using a two-entry array from
 * mapBindings. As a RecyclerBindingBase it fits the type of ContentMainBinding.mboundView1. That
 * binding's executeBindings, hasPendingBindings and invalidateAll call into it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

import androidx.databinding.DataBindingComponent;

public class RecyclerBinding extends app.databinding.RecyclerBindingBase  {

    public static final android.util.SparseIntArray viewIds;
    // views
    public final android.widget.RelativeLayout rootLayout;

    static {
        viewIds =
            new android.util.SparseIntArray();
        viewIds.put(R.id.recycler_view, 1);
    }

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and recycler_view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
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
                dirtyFlags = 0x1L;
        }
        // When this binding is included in another, the library routes the rebind request to the
        // containing binding.
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
