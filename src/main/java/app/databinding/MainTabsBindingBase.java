/*
 * Abstract ViewDataBinding parent of MainTabsBinding. It forwards the component, root and field
 * count to the superclass and keeps bannerAd as a public final field. The other views arrive as
 * arguments from the subclass, in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBindingBase extends ViewDataBinding {
  /**
   * Zero, matching the _localFieldCount that MainTabsBinding passes.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final FrameLayout bannerAd;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public MainTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adlayout, AppBarLayout appbarLayout, FrameLayout bannerAd,
      CoordinatorLayout coordinateLayout, ImageView icBackArrow, ImageView icSearchSendActivity,
      LinearLayout layoutHeader, TabLayout tabs, TextView tvMainTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAd = bannerAd;
  }
}
