/*
 * Binds a navigation item whose root LinearLayout holds an icon and a label. mapBindings fills a
 * three-entry array, with the root at slot 0 and the two views at 1 and 2. The constructor hands
 * all three to NavItemBindingBase, which keeps the root as navContainer.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

import androidx.databinding.DataBindingComponent;

public class NavItemBinding extends app.databinding.NavItemBindingBase  {

    public static final android.util.SparseIntArray viewIds;

    static {
        viewIds =
            new android.util.SparseIntArray();
        viewIds.put(R.id.nav_icon, 1);
        viewIds.put(R.id.nav_label, 2);
    }

    public NavItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private NavItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root arrives last, as navContainer, so its tag can only be cleared through that
        // field after super has stored it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
        );
        // the root view is the container itself
        this.navContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so this only resets the flags under the lock.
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
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
