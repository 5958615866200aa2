/*
 * Shows the invite screen: a banner ad built in code and sized to the screen width, plus back,
 * Bluetooth and more buttons, each wired to a listener that receives the activity. The banner is
 * destroyed in onDestroy.
 */
package com.bradevan.clonephone;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.datatransfer.phoneclone.smart.smartshare.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.databinding.InviteMenuBinding;
import app.listeners.InviteAdsRevealCallback;
import app.listeners.InviteBluetoothListener;
import app.listeners.InviteFinishClickListener;
import app.listeners.InviteMoreListener;

public class InviteActivity extends AppCompatActivity {

  public static final int DEFAULT_VALUE = 0;
  public ImageView bluetoothButton, moreButton;
  public ImageView backArrowButton;
  public FrameLayout adContainerView;
  public AdView mAdView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    InviteMenuBinding inviteBinding = InviteMenuBinding.inflate(getLayoutInflater());
    setContentView(inviteBinding.getRoot());

    bluetoothButton = findViewById(R.id.ic_bluetooth_invite);
    moreButton = findViewById(R.id.ic_more_invite);
    backArrowButton = findViewById(R.id.ic_back_arrow_invite);

    adContainerView = findViewById(R.id.bannerad);
    // The ad view is created in code and placed into the bannerad container; its unit ID and size
    // are set before loadAd.
    mAdView = new AdView(this);
    mAdView.setAdUnitId(getString(R.string.ad_banner));
    adContainerView.addView(mAdView);
    AdRequest adRequest = new AdRequest.Builder().build();

    AdSize adSize = getAdSize();
    mAdView.setAdSize(adSize);

    mAdView.loadAd(adRequest);

    mAdView.setAdListener(new InviteAdsRevealCallback(this));

    // Each listener gets the activity, so it can reach its fields and methods.
    backArrowButton.setOnClickListener(new InviteFinishClickListener(this));
    bluetoothButton.setOnClickListener(new InviteBluetoothListener(this));
    moreButton.setOnClickListener(new InviteMoreListener(this));

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the banner when the activity is destroyed.
    if (mAdView != null) {
      mAdView.destroy();
    }
  }

  /**
   * Same width conversion as the home screen: pixel width divided by density, truncated, e.g. 720
   * px at density 2.0 gives 360 dp.
   */
  private AdSize getAdSize() {
    // Use the full screen width, in dp, as the ad width.
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float density = outMetrics.density;

    float adWidthPixels = outMetrics.widthPixels;

    int adWidth = (int) (adWidthPixels / density);

    // Get adaptive ad size and return for setting on the ad view.
    return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
  }

}
