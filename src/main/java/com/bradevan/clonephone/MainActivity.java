/*
 * Runs the start menu. On creation it prompts the user when the GPS provider is off, loads a
 * banner and an interstitial ad, sends a first-time user to the avatar screen, and wires the send,
 * receive, history and invite buttons. Pressing back opens an exit dialog with a rating bar and a
 * native ad instead of leaving at once. Ad results and dialog clicks are handled by listener
 * classes that receive the activity, or the load callback, and reach the public fields such as
 * interstitialAd, exitDialog, ratingScaleText and nativeAdContainer.
 */
package com.bradevan.clonephone;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.datatransfer.phoneclone.smart.smartshare.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import app.databinding.HomeMenuBinding;
import app.listeners.CancelDialogListener;
import app.listeners.DialogDismisser;
import app.listeners.MainAdCallback;
import app.listeners.MainAdCallbackHolder;
import app.listeners.MainAdLoadCallback;
import app.listeners.MainCancelClickListener;
import app.listeners.MainDialogClickListener;
import app.listeners.MainFinishClickListener;
import app.listeners.MainHistoryClickListener;
import app.listeners.MainHomeClickListener;
import app.listeners.MainInviteClickListener;
import app.listeners.MainReceiveClickListener;
import app.listeners.MainRevealCallback;
import app.listeners.RatingChangeListener;

public class MainActivity extends DialogDismisser {

  public static final int DEFAULT_VALUE = 0;
  public ImageView sendButton;
  public ImageView receiveButton;
  public ImageView historyButton;
  public ImageView inviteButton;
  /**
   * A fresh dialog is assigned on each back press.
   */
  public Dialog exitDialog;
  public TextView ratingScaleText;
  /**
   * Set by the load callback on success and cleared on failure, so null means no loaded ad is
   * held.
   */
  public InterstitialAd interstitialAd;
  public FrameLayout nativeAdContainer;
  public AdView mAdView;
  public FrameLayout adContainerView;
  public NativeAd nativeAd;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    HomeMenuBinding menuBinding = HomeMenuBinding.inflate(getLayoutInflater());
    setContentView(menuBinding.getRoot());

    // Only the GPS provider is checked; network location being on does not prevent the prompt.
    LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

      AlertDialog.Builder alert = new AlertDialog.Builder(this);
      alert.setMessage(
          "Your GPS seems to be disabled, enable it in order to establish connection.");
      // Not cancelable, so the dialog closes only through Yes or No.
      alert.setCancelable(false);
      alert.setPositiveButton("Yes", new MainDialogClickListener(this));
      alert.setNegativeButton("No", CancelDialogListener.INSTANCE);
      AlertDialog alertDialog = alert.create();
      alertDialog.show();
    }

    adContainerView = findViewById(R.id.bannerad);
    mAdView = new AdView(this);
    mAdView.setAdUnitId(getString(R.string.ad_banner));
    adContainerView.addView(mAdView);
    AdRequest adRequest = new AdRequest.Builder().build();

    AdSize adSize = getAdSize();
    mAdView.setAdSize(adSize);

    mAdView.loadAd(adRequest);

    mAdView.setAdListener(new MainRevealCallback(this));

    sendButton = findViewById(R.id.send_btn);
    receiveButton = findViewById(R.id.receive_btn);
    historyButton = findViewById(R.id.history_btn);
    inviteButton = findViewById(R.id.invite_btn);

    SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
    // "isNewbie" defaults to true, so a fresh install launches the avatar screen.
    if (sharedPreferences.getBoolean("isNewbie", true)) {
      Intent intent = new Intent(MainActivity.this, ChooseAvatarActivity.class);
      startActivity(intent);

    }
    // Written false right after the check, whether or not the avatar screen was launched, so every
    // later onCreate skips it; apply() saves asynchronously.
    sharedPreferences.edit().putBoolean("isNewbie", false).apply();

    sendButton.setOnClickListener(new MainHomeClickListener(this));
    receiveButton.setOnClickListener(new MainReceiveClickListener(this));
    historyButton.setOnClickListener(new MainHistoryClickListener(this));
    inviteButton.setOnClickListener(new MainInviteClickListener(this));

    showInterstitialAd();

  }

  /**
   * Each call starts a new load; the result reaches interstitialAd only through
   * InterstitialLoadCallback.
   */
  public void showInterstitialAd() {
    AdRequest adRequest = new AdRequest.Builder().build();

    InterstitialAd.load(this, getResources().getString(R.string.interstitial1), adRequest,
        new InterstitialLoadCallback());
  }

  /**
   * The interstitial load callback; MainAdCallback reaches the activity through outerActivity.
   */
  public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
          public final MainActivity outerActivity = MainActivity.this;

          @Override
          public void onAdLoaded(InterstitialAd ad) {
            interstitialAd = ad;
            // The full-screen callback is attached as soon as the ad arrives, so it is in place
            // before anything can show the ad.
            interstitialAd.setFullScreenContentCallback(new MainAdCallback(this));
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Clearing here means a failed load leaves no earlier ad stored.
            interstitialAd = null;
          }
  }

  @Override
  public void onBackPressed() {

    // Back never leaves directly: each press builds a new exit dialog with its own native ad
    // request.
    exitDialog = new Dialog(MainActivity.this, android.R.style.ThemeOverlay_Material_Dialog_Alert);
    exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    exitDialog.setCancelable(true);
    final ProgressBar progressBar = exitDialog.findViewById(R.id.progresss);
    // The views looked up below come from dialog_exit, so their lookups have to follow
    // setContentView.
    exitDialog.setContentView(R.layout.dialog_exit);

    LinearLayout ratingTab = exitDialog.findViewById(R.id.layout_rate);

    RatingBar ratingBar = exitDialog.findViewById(R.id.ratingBar);
    ratingScaleText = exitDialog.findViewById(R.id.tv_rating_scale);

    // Rating changes go to RatingChangeListener, which gets the activity and can reach
    // ratingScaleText.
    ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

    final TextView exitButton = exitDialog.findViewById(R.id.btnexit);
    final TextView cancelButton = exitDialog.findViewById(R.id.cancle);
    final TextView messageText = exitDialog.findViewById(R.id.txt);
    // The font is read from the assets folder on every back press and applied to all four dialog
    // text views.
    Typeface typeface = Typeface
        .createFromAsset(getAssets(), "jameelNaltaleq.ttf");
    messageText.setTypeface(typeface);
    exitButton.setTypeface(typeface);
    cancelButton.setTypeface(typeface);

    TextView titleText = exitDialog.findViewById(R.id.title);
    titleText.setTypeface(typeface);

    // Kept in a field so the native-ad callbacks can place the loaded ad into it.
    nativeAdContainer = exitDialog.findViewById(R.id.nativeadmob);

    String nativeAdUnitId = getResources().getString(R.string.nativead);

    AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdUnitId);
    // forNativeAd receives the loaded native ad, while withAdListener receives load events such as
    // failure.
    builder.forNativeAd(new MainAdCallbackHolder(this));

    AdLoader adLoader = builder
        .withAdListener(new MainAdLoadCallback(this))
        .build();
    AdRequest request = new AdRequest.Builder().
        addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").
        build();
    adLoader.loadAd(request);

    exitButton.setOnClickListener(new MainFinishClickListener(this));

    cancelButton.setOnClickListener(new MainCancelClickListener(this));

    // Shown only after every listener and the ad request are set up.
    exitDialog.show();

  }

  /**
   * resolveActivity first checks that some app handles the location-settings action, so
   * startActivity is never called when none does; that case is only logged.
   */
  public void openLocationSettings() {
    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    if (intent.resolveActivity(getPackageManager()) == null) {
      Log.d("MainActivity", "onClick: No Activity to handle Intent action");
    } else {
      startActivity(intent);
    }
  }

  /**
   * Same pixel-to-dp width conversion as the other screens, e.g. 1440 px at density 3.5 gives
   * 411.4, truncated to 411 dp.
   */
  private AdSize getAdSize() {
    // Use the full screen width, in dp, as the ad width.
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float density = outMetrics.density;

    float adWidthPixels = outMetrics.widthPixels;

    int adWidth = (int) (adWidthPixels / density);

    return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
  }

  /**
   * The market: URI points at the store page for this app's own package; when no app handles that
   * scheme, the ActivityNotFoundException is caught and logged.
   */
  public void openMarketPage(View v) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Log.e("MainActivity", "ActivityNotFoundException: Error " + e.getMessage());
    }
  }

  /**
   * Destroys the banner and drops the interstitial reference when the activity goes.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mAdView != null) {
      mAdView.destroy();
    }
    if (interstitialAd != null) {
      interstitialAd = null;
    }
  }
}
