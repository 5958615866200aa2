/*
 * Forwards the splash binding's context to ViewDataBinding. Its view parameters set the order
 * SplashBinding must follow, ending with the progress bar.
 */
package app.databinding;

import android.view.View;

public abstract class SplashBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        // Zero, matching the localFieldCount that SplashBinding passes up.
        LOCAL_FIELD_COUNT = 0;
    }

    public SplashBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView btnStart
        , android.widget.ImageView imagetopsplash
        , android.widget.ImageView layout1
        , android.widget.ImageView layout2
        , android.widget.ImageView layout3
        , android.widget.LinearLayout layout4
        , android.widget.ProgressBar progressBarSplash
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
