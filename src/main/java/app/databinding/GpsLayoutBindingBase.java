/*
 * Passes the binding context for the GPS layout up to ViewDataBinding. Its view parameters fix the
 * order in which GpsLayoutBinding must supply them.
 */
package app.databinding;

import android.view.View;

public abstract class GpsLayoutBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        // Zero, matching the localFieldCount that GpsLayoutBinding passes up.
        LOCAL_FIELD_COUNT = 0;
    }

    public GpsLayoutBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnOpenGps
        , android.widget.Button btnSend
        , android.widget.ImageView ic
        , android.widget.ImageView icBackArrow
        , android.widget.ImageView imageView2
        , android.widget.ImageView imageView5
        , android.widget.ImageView ivGpsCheck
        , android.widget.LinearLayout layoutGps
        , android.widget.LinearLayout layoutHeader
        , android.widget.TextView textView2
        , android.widget.TextView textView4
        , android.widget.TextView tvGpsInfo
        , android.widget.TextView tvMainTitle
    ) {
        // ViewDataBinding receives only the component, the root and the field count.
        super(bindingComponent, root, localFieldCount);
    }

}
