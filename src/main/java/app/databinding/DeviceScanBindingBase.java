/*
 * Holds the views of the device-scan layout that are exposed as fields and forwards the binding
 * context to ViewDataBinding. DeviceScanBinding supplies the views in this constructor's parameter
 * order.
 */
package app.databinding;

import android.view.View;

public abstract class DeviceScanBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final android.widget.FrameLayout adViewContainer;
    public final android.widget.FrameLayout bannerAd;

    static {
        // Zero, the same localFieldCount that DeviceScanBinding passes up, so ViewDataBinding
        // tracks no observable fields.
        LOCAL_FIELD_COUNT = 0;
    }

    public DeviceScanBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout adViewContainer
        , android.widget.LinearLayout adlayout
        , android.widget.FrameLayout bannerAd
        , android.widget.Button btnChooseFile
        , android.widget.ImageView icUserAvatar
        , android.widget.ImageView ivBackArrow
        , android.widget.LinearLayout linearLayout2
        , android.widget.Button menuDirectDiscover
        , android.widget.TextView menuDirectEnable
        , androidx.recyclerview.widget.RecyclerView rvDeviceList
        , android.widget.LinearLayout scanLayout
        , com.airbnb.lottie.LottieAnimationView searchingLottie
        , android.widget.LinearLayout topLayout
        , android.widget.TextView tvInviteFriend
        , android.widget.TextView tvMyDeviceAddress
        , android.widget.TextView tvMyDeviceName
        , android.widget.TextView tvMyDeviceStatus
        , android.widget.TextView tvStatus
        , android.widget.TextView tvTitle
    ) {
        // adViewContainer and bannerAd are the only views this type keeps, so they are the only
        // ones reachable through the binding.
        super(bindingComponent, root, localFieldCount);
        this.adViewContainer = adViewContainer;
        this.bannerAd = bannerAd;
    }

}
