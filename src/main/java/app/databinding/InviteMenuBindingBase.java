/*
 * Abstract ViewDataBinding parent of InviteMenuBinding. It forwards the component, root and field
 * count to the superclass and keeps bannerAd as a public final field, with every view argument
 * supplied by the subclass in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InviteMenuBindingBase extends ViewDataBinding {
  /**
   * Zero, matching the count that InviteMenuBinding passes.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final FrameLayout bannerAd;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public InviteMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adlayout, FrameLayout bannerAd, ImageView ic, ImageView icBackArrowInvite,
      ImageView icBluetoothInvite, ImageView icMoreInvite, LinearLayout layoutBtnMain,
      LinearLayout layoutHeader, TextView textView, TextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAd = bannerAd;
  }
}
