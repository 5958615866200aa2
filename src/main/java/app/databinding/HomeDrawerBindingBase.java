/*
 * Abstract ViewDataBinding parent of HomeDrawerBinding. It forwards the component, root and field
 * count to the superclass and keeps two views as public final fields: the bannerAd frame and the
 * drawerLayout. The drawer is also the inflated root, so HomeDrawerBinding reads it back from
 * drawerLayout after this constructor returns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeDrawerBindingBase extends ViewDataBinding {
  /**
   * Zero, the same count that HomeDrawerBinding passes in.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final FrameLayout bannerAd;

  public final DrawerLayout drawerLayout;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public HomeDrawerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adlayout, AppBarLayout appbarLayout, FrameLayout bannerAd,
      LinearLayout bottomNavLayout, Button btnSelectedFile, Button btnSendFile,
      DrawerLayout drawerLayout, LinearLayout fbBannerContainer, ImageView icBackArrow,
      ImageView icSearchFiles, LinearLayout layoutHeader, ProgressBar progressBarHome,
      TabLayout tabs, TextView tvMainTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAd = bannerAd;
    this.drawerLayout = drawerLayout;
  }
}
