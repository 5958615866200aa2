/*
 * Shows a full-screen splash, and after five seconds SplashProgressRunnable runs with the progress
 * bar and start button. The start button's SplashClickListener leads to askPermissions through the
 * static requestAppPermissions. askPermissions opens MainActivity once all seven permissions are
 * held, and otherwise requests them through EasyPermissions. An interstitial is loaded meanwhile
 * and shown only if it is ready when MainActivity is opened. Denials that can no longer be asked
 * again lead to the app-settings dialog.
 */
package com.bradevan.clonephone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.datatransfer.phoneclone.smart.smartshare.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.listeners.SplashAdCallback;
import app.listeners.SplashClickListener;
import app.listeners.SplashProgressRunnable;
import app.databinding.SplashBinding;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import java.util.List;

public class SplashActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    public InterstitialAd interstitialAd;
    /** Holds the delayed swap of the progress bar for the start button, dropped at destroy. */
    public Handler handler;

    /**
     * EasyPermissions runs this method again once every permission of request code 100 is granted,
     * so granting goes straight on to MainActivity; the code passed to the requests below must
     * stay 100.
     */
    @AfterPermissionGranted(100)
    @SuppressLint("WrongConstant")
    private void askPermissions() {

        String[] permissions = {
                Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        // Opens MainActivity in a cleared task and finishes the splash. The interstitial appears
        // only if its load already finished; otherwise no ad is shown.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // Already have permission, do the thing
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);

            finish();

            if (interstitialAd != null) {

                interstitialAd.show(SplashActivity.this);

            }
        } else {
            // Do not have permissions, request them now

            String positiveButton = null, negativeButton = null;

            // Ids for positive and negative buttons of a dialog
            int positiveButtonId = android.R.string.ok;
            int negativeButtonId = android.R.string.cancel;

            PermissionHelper<? extends Activity> helper = PermissionHelper.newInstance(this);

            positiveButton = helper.getContext().getString(positiveButtonId);
            negativeButton = helper.getContext().getString(negativeButtonId);

            String[] perms = permissions.clone();
            // Repeats the outer check on a copy of the same set, so here it is normally false. The
            // else below, which reports every permission as granted (a new int array is all
            // PERMISSION_GRANTED), runs only if the state changed between the two checks.
            boolean hasAllPermissions = EasyPermissions.hasPermissions(helper.getContext(), perms.clone());

            if (!hasAllPermissions) {
                final String[] permArray = perms.clone();
                boolean shouldShowAny = false;
                // One permission needing a rationale is enough to show the explanation dialog
                // before the request; otherwise the system prompt is requested directly.
                for (String perm : permArray) {
                    if (helper.shouldShowRequestPermissionRationale(perm)) {
                        shouldShowAny = true;
                        break;
                    }
                }

                if (shouldShowAny) {
                    helper.showRequestPermissionRationale("In order to share data, this app needs the required permissions.", positiveButton, negativeButton, -1, 100, permArray);
                } else {
                    helper.directRequestPermissions(100, permArray);
                }
            } else {
                EasyPermissions.onRequestPermissionsResult(100, perms.clone(), new int[perms.length], helper.getHost());
            }
        }
    }


    /**
     * Loads asynchronously; interstitialAd stays null until InterstitialLoadCallback reports
     * success.
     */
    public void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();


        InterstitialAd.load(this, getResources().getString(R.string.interstitial_splash), adRequest, new InterstitialLoadCallback());
    }

    /**
     * The interstitial load callback; SplashAdCallback reaches the activity through outerActivity.
     */
    public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        /**
         * Exposes the enclosing activity to code that receives this callback object.
         */
        public final SplashActivity outerActivity = SplashActivity.this;

            @Override
            public void onAdLoaded(InterstitialAd ad) {

                interstitialAd = ad;

                // Inside this class, this is the load callback, not the activity.
                interstitialAd.setFullScreenContentCallback(new SplashAdCallback(this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Clearing it makes askPermissions skip the ad.
                interstitialAd = null;

            }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN);


        setContentView(SplashBinding.inflate(getLayoutInflater()).getRoot());

        ProgressBar progressBar = findViewById(R.id.progress_bar_splash);
        ImageView btnStart = findViewById(R.id.btn_start);


        // A Handler built without a looper binds to the current thread, which here is the main
        // thread.
        handler = new Handler();
        handler.postDelayed(new

                SplashProgressRunnable(this, progressBar, btnStart), 5000);

        btnStart.setOnClickListener(new

                SplashClickListener(this));

        loadInterstitialAd();

    }

    /**
     * Public static entry to the private askPermissions, used from outside this class.
     */
    public static void requestAppPermissions(SplashActivity activity) {
        activity.askPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onDestroy() {

        if (interstitialAd != null) {
            interstitialAd = null;
        }
        // Drops the pending five-second runnable so it cannot touch views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns askPermissions when all are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs; moving on to MainActivity is left to the AfterPermissionGranted rerun.
        Log.d("SplashActivity", "onPermissionsGranted: ");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionHelper<? extends Activity> helper = PermissionHelper.newInstance(this);
        // A permission whose rationale would not be shown is counted as permanently denied.
        boolean anyPermanentlyDenied = false;
        for (String perm : perms) {
            if (!helper.shouldShowRequestPermissionRationale(perm)) {
                anyPermanentlyDenied = true;
                break;
            }
        }

        // A permission that can no longer be requested sends the user to the app settings screen
        if (anyPermanentlyDenied) {
            // The settings screen returns under DEFAULT_SETTINGS_REQ_CODE to onActivityResult,
            // which only calls super, so permissions are not checked again there.
            new AppSettingsDialog.Builder(this)
                    .setRationale(getString(R.string.rationale_ask_again))
                    .setTitle(getString(R.string.title_settings_dialog))
                    .setPositiveButton(getString(android.R.string.ok))
                    .setNegativeButton(getString(android.R.string.cancel))
                    .setRequestCode(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE)
                    .build().show();
        }
    }


}
