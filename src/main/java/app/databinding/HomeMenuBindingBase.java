/*
 * Abstract ViewDataBinding parent of HomeMenuBinding. It forwards the component, root and field
 * count to the superclass and keeps bannerAd as a public final field, with the subclass supplying
 * each view in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HomeMenuBindingBase extends ViewDataBinding {
  /**
   * Zero, matching the count that HomeMenuBinding passes.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final FrameLayout bannerAd;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public HomeMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adlayout, FrameLayout bannerAd, ImageView historyBtn, ImageView iconmain,
      ImageView inviteBtn, LinearLayout layout1, LinearLayout layout2, LinearLayout layoutempty,
      ImageView receiveBtn, ImageView sendBtn, ImageView texttop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAd = bannerAd;
  }
}
