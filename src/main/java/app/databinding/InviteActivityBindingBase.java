/*
 * Abstract ViewDataBinding parent of InviteActivityBinding. It forwards the component, root and
 * field count to the superclass and keeps two FrameLayouts as public final fields, adViewContainer
 * and bannerAd. The subclass must pass the views in exactly this parameter order, which differs
 * from the order of its slot numbers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InviteActivityBindingBase extends ViewDataBinding {
  /**
   * Zero, matching the _localFieldCount that the subclass passes.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final FrameLayout adViewContainer;

  public final FrameLayout bannerAd;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public InviteActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, LinearLayout adlayout, FrameLayout bannerAd, Button btnProceed,
      ConstraintLayout constraintLayout, ImageView ic, ImageView icBackArrowInvite,
      ImageView imageView4, ImageView ivAvatar1, ImageView ivAvatar2, ImageView ivAvatar3,
      ImageView ivAvatar4, ImageView ivAvatar5, ImageView ivAvatar6, ImageView ivUserAvatar,
      LinearLayout layoutAvatarRow1, LinearLayout layoutHeader, TextView tvDeviceName,
      TextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.bannerAd = bannerAd;
  }
}
