/*
 * Binds a layout with thirteen identified views and no bound expressions. The static map assigns
 * view ids to slots 1 to 13. mapBindings fills a 14-entry array with the root at slot 0, and the
 * constructor casts each slot and passes it to GpsLayoutBindingBase before registering itself on
 * the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

import androidx.databinding.DataBindingComponent;

public class GpsLayoutBinding extends app.databinding.GpsLayoutBindingBase  {

    public static final android.util.SparseIntArray viewIds;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Slot numbers here must agree with the casts in the private constructor. The highest
        // slot, 13, plus the root gives the 14 passed to mapBindings.
        viewIds =
            new android.util.SparseIntArray();
        viewIds.put(R.id.layout_header, 1);
        viewIds.put(R.id.ic_back_arrow, 2);
        viewIds.put(R.id.tv_main_title, 3);
        viewIds.put(R.id.ic, 4);
        viewIds.put(R.id.textView2, 5);
        viewIds.put(R.id.imageView2, 6);
        viewIds.put(R.id.layout_gps, 7);
        viewIds.put(R.id.imageView5, 8);
        viewIds.put(R.id.textView4, 9);
        viewIds.put(R.id.tv_gps_info, 10);
        viewIds.put(R.id.iv_gps_check, 11);
        viewIds.put(R.id.btn_open_gps, 12);
        viewIds.put(R.id.btn_send, 13);
    }

    /**
     * Inflates gps_layout and binds it.
     */
    public static GpsLayoutBinding inflate(LayoutInflater inflater) {
        return new GpsLayoutBinding(null, inflater.inflate(R.layout.gps_layout, null, false));
    }

    public GpsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private GpsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in the base's parameter order: btn_open_gps is slot 12 yet comes first, and
        // layout_header, slot 1, comes ninth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then keys this binding on the root under R.id.dataBinding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; there is nothing to write to the views.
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
