package com.bradevan.clonephone;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.datatransfer.phoneclone.smart.smartshare.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.databinding.InviteActivityBinding;
import app.listeners.AvatarFiveClickListener;
import app.listeners.AvatarFourClickListener;
import app.listeners.AvatarOneClickListener;
import app.listeners.AvatarSaveClickListener;
import app.listeners.AvatarSixClickListener;
import app.listeners.AvatarThreeClickListener;
import app.listeners.AvatarTwoClickListener;
import app.listeners.ChooseAvatarRevealCallback;

/**
 * First-run screen: the user taps one of six avatars, sees it in the preview and saves it with
 * Proceed. Shown once, from MainActivity, while the "isNewbie" flag is still set.
 */
public class ChooseAvatarActivity extends AppCompatActivity {

    public ImageView avatarPreview;
    /** Set by the Avatar*ClickListener of the tapped avatar; null until one is tapped. */
    public String selectedAvatar;
    public AdView bannerAdView;
    public FrameLayout bannerAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(InviteActivityBinding.inflate(getLayoutInflater()).getRoot());

        avatarPreview = findViewById(R.id.iv_user_avatar);
        ImageView avatar1 = findViewById(R.id.iv_avatar1);
        ImageView avatar2 = findViewById(R.id.iv_avatar2);
        ImageView avatar3 = findViewById(R.id.iv_avatar3);
        ImageView avatar4 = findViewById(R.id.iv_avatar4);
        ImageView avatar5 = findViewById(R.id.iv_avatar5);
        ImageView avatar6 = findViewById(R.id.iv_avatar6);
        Button proceedButton = findViewById(R.id.btn_proceed);

        // Admob banner ad, built the same way as on the other screens.
        bannerAdContainer = findViewById(R.id.bannerad);
        bannerAdView = new AdView(this);
        // The ad unit and size must both be set before loadAd, or AdView throws.
        bannerAdView.setAdUnitId(getString(R.string.ad_banner));
        bannerAdContainer.addView(bannerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        bannerAdView.setAdSize(adSize);

        // Ad callbacks arrive on the main thread, so none can run before onCreate returns and the
        // listener below is in place.
        bannerAdView.loadAd(adRequest);

        // Makes the banner and its container visible once the ad has loaded.
        bannerAdView.setAdListener(new ChooseAvatarRevealCallback(this));

        avatar1.setOnClickListener(new AvatarOneClickListener(this));
        avatar2.setOnClickListener(new AvatarTwoClickListener(this));
        avatar3.setOnClickListener(new AvatarThreeClickListener(this));
        avatar4.setOnClickListener(new AvatarFourClickListener(this));
        avatar5.setOnClickListener(new AvatarFiveClickListener(this));
        avatar6.setOnClickListener(new AvatarSixClickListener(this));
        // The Proceed listener reads selectedAvatar, which stays null if no avatar was tapped.
        proceedButton.setOnClickListener(new AvatarSaveClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the banner once the screen is gone.
        if (bannerAdView != null) {
            // Null only if onCreate did not get as far as creating the view.
            bannerAdView.destroy();
        }
    }

    private AdSize getAdSize() {
        // Use the full screen width, in dp, as the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411 dp, with the
        // fraction dropped by the cast.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }
}
