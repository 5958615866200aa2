/*
 * Binds a layout with seven identified views and no bound expressions. mapBindings fills an
 * eight-entry array with the root at slot 0. The constructor passes the seven views to
 * SplashBindingBase in its parameter order and registers itself on the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

import androidx.databinding.DataBindingComponent;

public class SplashBinding extends app.databinding.SplashBindingBase  {

    public static final android.util.SparseIntArray viewIds;
    // views
    public final android.widget.RelativeLayout rootLayout;

    static {
        // btn_start is given the last slot, 7, which makes it the highest index and sets the array
        // size at 8.
        viewIds =
            new android.util.SparseIntArray();
        viewIds.put(R.id.imagetopsplash, 1);
        viewIds.put(R.id.layout1, 2);
        viewIds.put(R.id.layout2, 3);
        viewIds.put(R.id.layout3, 4);
        viewIds.put(R.id.layout4, 5);
        viewIds.put(R.id.progress_bar_splash, 6);
        viewIds.put(R.id.btn_start, 7);
    }

    /**
     * Inflates activity_splash and binds it.
     */
    public static SplashBinding inflate(LayoutInflater inflater) {
        return new SplashBinding(null, inflater.inflate(R.layout.activity_splash, null, false));
    }

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btn_start comes first in the base's parameter list although its slot is 7. The remaining
        // casts follow slots 1 to 6 in order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; the keyed dataBinding tag set after it is stored
        // separately.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so this only resets the flags.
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
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
