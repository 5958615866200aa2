/*
 * Abstract ViewDataBinding parent of GpsActivityBinding. It forwards the component, root and field
 * count to the superclass and keeps adViewContainer as a public final field. The subclass supplies
 * every view argument from its slot array, in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GpsActivityBindingBase extends ViewDataBinding {
  /**
   * Zero, matching the 0 that GpsActivityBinding passes as _localFieldCount.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final FrameLayout adViewContainer;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public GpsActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, Button btnOpenGps, Button btnSend, ImageView ic,
      ImageView icBackArrow, ImageView imageView2, ImageView imageView5, ImageView ivGpsCheck,
      LinearLayout layoutGps, LinearLayout layoutHeader, TextView textView2, TextView textView4,
      TextView tvGpsInfo, TextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
  }
}
