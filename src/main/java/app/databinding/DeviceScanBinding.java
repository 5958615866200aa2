/*
 * Binds a layout with nineteen identified views and no bound expressions. The static map assigns
 * view ids to slots 1 to 19. mapBindings fills a 20-entry array with the root at slot 0, and the
 * constructor passes the views on to DeviceScanBindingBase. The rebind methods only track and
 * clear a single dirty bit.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.datatransfer.phoneclone.smart.smartshare.R;

import androidx.databinding.DataBindingComponent;

public class DeviceScanBinding extends app.databinding.DeviceScanBindingBase  {

    /**
     * Maps each view id to its fixed slot in the bindings array. A new entry needs the next free
     * number and a larger count in mapBindings.
     */
    public static final android.util.SparseIntArray viewIds;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        viewIds =
            new android.util.SparseIntArray();
        viewIds.put(R.id.ad_view_container, 1);
        viewIds.put(R.id.top_layout, 2);
        viewIds.put(R.id.iv_back_arrow, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.menuDirectEnable, 5);
        viewIds.put(R.id.searching_lottie, 6);
        viewIds.put(R.id.linearLayout2, 7);
        viewIds.put(R.id.ic_user_avatar, 8);
        viewIds.put(R.id.tv_myDeviceName, 9);
        viewIds.put(R.id.tv_myDeviceAddress, 10);
        viewIds.put(R.id.tv_myDeviceStatus, 11);
        viewIds.put(R.id.tv_status, 12);
        viewIds.put(R.id.rv_deviceList, 13);
        viewIds.put(R.id.scan_layout, 14);
        viewIds.put(R.id.menuDirectDiscover, 15);
        viewIds.put(R.id.tv_invite_friend, 16);
        viewIds.put(R.id.btn_chooseFile, 17);
        viewIds.put(R.id.adlayout, 18);
        viewIds.put(R.id.bannerad, 19);
    }

    /**
     * Inflates activity_send_file and binds it.
     */
    public static DeviceScanBinding inflate(LayoutInflater inflater) {
        return new DeviceScanBinding(null, inflater.inflate(R.layout.activity_send_file, null, false));
    }

    public DeviceScanBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the slot count: the root at 0 plus ids 1 to 19. A view id missing from the layout
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIds));
    }

    private DeviceScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // bindings[1] (ad_view_container) goes first into adViewContainer, while bindings[18]
        // (adlayout) comes second.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view. The keyed tag set next under R.id.dataBinding is
        // stored separately and lets the library find this binding from the view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so running bindings only clears the flags, under the same lock
        // that invalidateAll uses.
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value, including the initial all-ones one, reports pending work.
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
