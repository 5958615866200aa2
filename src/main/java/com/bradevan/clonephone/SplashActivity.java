package com.bradevan.clonephone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import c.b.c.g_2;
import c.o.b.m;

import com.datatransfer.phoneclone.smart.smartshare.R;

import d.d.b.a.a.e_2;
import d.d.b.a.a.l;

import app.listeners.SplashAdCallback;
import app.listeners.SplashClickListener;
import app.listeners.SplashProgressRunnable;
import app.databinding.SplashBindingBase;

import j.a.a.i.d_2;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/**
 * Splash screen. It loads an interstitial in the background, and askPermissions opens MainActivity
 * once every listed permission is granted.
 */
public class SplashActivity extends g_2 implements j.a.a.c_2 {

    public d.d.b.a.a.x.a interstitialAd;

    /**
     * The 100 matches the request code passed with every permission request below.
     */
    @j.a.a.a(100)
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

        if (e.a.a.a.h(this, permissions)) {
            // Already have permission, do the thing
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            // Clearing the top and then finishing keeps the splash screen off the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);

            finish();

            // Null when the load failed or has not finished yet; MainActivity then opens without
            // it.
            if (interstitialAd != null) {

                interstitialAd.d(SplashActivity.this);

            }
        } else {
            // Do not have permissions, request them now

            String positiveButton = null, negativeButton = null;

            // Ids for positive and negative buttons of a dialog
            int positiveButtonId = android.R.string.ok;
            int negativeButtonId = android.R.string.cancel;

            d_2 helper = d_2.c(this);

            positiveButton = helper.b().getString(positiveButtonId);
            negativeButton = helper.b().getString(negativeButtonId);

            String[] perms = permissions.clone();
            boolean hasAllPermissions = e.a.a.a.h(helper.b(), perms.clone());

            if (!hasAllPermissions) {
                final String[] permArray = perms.clone();
                boolean shouldShowAny = false;
                for (String perm : permArray) {
                    if (helper.d(perm)) {
                        shouldShowAny = true;
                        break;
                    }
                }

                if (shouldShowAny) {
                    helper.e("In order to share data, this app needs the required permissions.", positiveButton, negativeButton, -1, 100, permArray);
                } else {
                    helper.a(100, permArray);
                }
            } else {
                // new int[n] is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so every
                // permission is reported as granted.
                e.a.a.a.j(100, perms.clone(), new int[perms.length], helper.a);
            }
        }
    }


    public void loadInterstitialAd() {
        e_2.a builder = new e_2.a();

        e_2 adRequest = new e_2(builder);


        d.d.b.a.a.x.a.a(this, getResources().getString(R.string.interstitial_splash), adRequest, new d.d.b.a.a.x.b_2() {

            @Override
            public void b(Object obj) {

                interstitialAd = (d.d.b.a.a.x.a) obj;

                // Inside this anonymous class, this is the load callback, not the activity.
                interstitialAd.b(new SplashAdCallback(this));
            }

            @Override
            public void a(l adError) {
                // A failed load leaves the field null, so askPermissions skips it.
                interstitialAd = null;

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN);


        setContentView(((SplashBindingBase) ViewDataBinding.f(getLayoutInflater(), R.layout.activity_splash, null, false, null)).g);

        ProgressBar progressBar = findViewById(R.id.progress_bar_splash);
        ImageView btnStart = findViewById(R.id.btn_start);


        new Handler().postDelayed(new

                SplashProgressRunnable(this, progressBar, btnStart), 5000);

        btnStart.setOnClickListener(new

                SplashClickListener(this));

        loadInterstitialAd();

    }

    /**
     * askPermissions is private, so code outside this class reaches it through here.
     */
    public static void requestAppPermissions(SplashActivity activity) {
        activity.askPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result returning from the settings screen is not acted on beyond super.
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onDestroy() {

        if (interstitialAd != null) {
            interstitialAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        e.a.a.a.j(requestCode, permissions, grantResults, this);
    }

    @Override
    public void u(int requestCode, List<String> perms) {
        // Only logs; granting here does not open MainActivity.
        Log.d("SplashActivity", "onPermissionsGranted: ");
    }

    @Override
    public void q(int requestCode, List<String> perms) {
        d_2 helper = d_2.c(this);
        // A permission for which helper.d returns false is counted as permanently denied.
        boolean anyPermanentlyDenied = false;
        for (String perm : perms) {
            if (!helper.d(perm)) {
                anyPermanentlyDenied = true;
                break;
            }
        }

        // A permission that can no longer be requested sends the user to the app settings screen
        if (anyPermanentlyDenied) {
            // TextUtils.isEmpty(null) is true, so each of these four always takes the resource
            // string.
            String rationale = TextUtils.isEmpty(null) ? getString(R.string.rationale_ask_again) : null;
            String title = TextUtils.isEmpty(null) ? getString(R.string.title_settings_dialog) : null;
            String positiveButton = TextUtils.isEmpty(null) ? getString(android.R.string.ok) : null;
            String negativeButton = TextUtils.isEmpty(null) ? getString(android.R.string.cancel) : null;

            j.a.a.b_2 settingsDialog = new j.a.a.b_2(this, -1, rationale, title, positiveButton, negativeButton, 16061, 0, null);
            Context context = settingsDialog.m;
            Intent intent = new Intent(context, AppSettingsDialogHolderActivity.class);
            intent.putExtra("extra_app_settings", settingsDialog);
            Object host = settingsDialog.l;
            // A host that is neither type starts nothing.
            if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(intent, settingsDialog.j);
            } else if (host instanceof m) {
                ((m) host).D0(intent, settingsDialog.j);
            }
        }
    }


}
