/*
 * Abstract ViewDataBinding parent of ReceiveBinding. It forwards the component, root and field
 * count to the superclass and keeps bannerAd as a public final field. ReceiveBinding supplies all
 * eighteen views as arguments in this parameter order, which is unrelated to their slot numbers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReceiveBindingBase extends ViewDataBinding {
  /**
   * Zero, matching the count that ReceiveBinding passes as _localFieldCount.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final FrameLayout bannerAd;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ReceiveBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adlayout, FrameLayout bannerAd, Button btnCreateGroup, Button btnRemoveGroup,
      LinearLayout customToolbarLayout, ImageView icHistory, ImageView ivBackArrow,
      ImageView ivUserAvatar, LinearLayout linearLayout3, ProgressBar progressBarReceiveFiles,
      ConstraintLayout receivingProgressLayout, RecyclerView rvReceiveFiles, TextView tvFileSize,
      TextView tvLog, TextView tvReceiverName, TextView tvSenderName, TextView tvTitle,
      TextView tvTransferProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAd = bannerAd;
  }
}
