/*
 * Binds a layout whose root CoordinatorLayout holds a toolbar and an included layout, and keeps
 * the included binding in step with itself. The static block tells mapBindings which view goes in
 * which slot of a three-entry array. The constructor hands the toolbar to ToolbarBindingBase and
 * stores the included binding in mboundView1. executeBindings, hasPendingBindings and
 * invalidateAll each act on this object's dirtyFlags first and then on mboundView1, so parent and
 * child are run, checked and invalidated together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

import androidx.databinding.DataBindingComponent;

public class ContentMainBinding extends app.databinding.ToolbarBindingBase  {

    /**
     * Sized 3 like the bindings array. Entry 0 describes the includes found inside the view at
     * slot 0, the root, and layouts, indexes and layoutIds are parallel arrays for that entry.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewIds;
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    static {
        // the "content_main" layout is included at binding index 1
        includes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        String[] includeStatements = {
            "content_main" };
        int[] includeIds = {
            1 };
        int[] includeLayouts = {
            R.layout.content_main };
        includes.layouts[0] = includeStatements;
        includes.indexes[0] = includeIds;
        includes.layoutIds[0] = includeLayouts;
        viewIds =
            new android.util.SparseIntArray();
        // Slot 2 holds the toolbar. With the root at 0 and the include at 1, the array needs 3
        // entries.
        viewIds.put(R.id.toolbar, 2);
    }

    public final app.databinding.RecyclerBindingBase mboundView1;

    /**
     * Inflates activity_search and binds it.
     */
    public static ContentMainBinding inflate(LayoutInflater inflater) {
        return new ContentMainBinding(null, inflater.inflate(R.layout.activity_search, null, false));
    }

    public ContentMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ContentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        // Typed as the base class so any RecyclerBindingBase subclass fits the slot. Setting
        // mContainingBinding links the child back to this parent.
        this.mboundView1 = (app.databinding.RecyclerBindingBase) bindings[1];
        if (this.mboundView1 != null) {
            this.mboundView1.mContainingBinding = this;
        }
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Keys this binding on the root under R.id.dataBinding, which is stored apart from the
        // plain tag cleared above.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        mboundView1.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Invalidates the child as well, so one requestRebind refreshes both.
        mboundView1.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
