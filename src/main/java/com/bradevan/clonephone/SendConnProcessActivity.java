/*
 * Controls a screen that lets the user continue to sending only while the GPS location provider is
 * on. onCreate inflates the layout, finds the views, gives each click listener this activity and
 * runs updateGpsStatus. onResume repeats the check, so the screen updates after the user returns
 * from the location settings.
 */
package com.bradevan.clonephone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.datatransfer.phoneclone.smart.smartshare.R;

import app.listeners.SendConnFinishClickListener;
import app.listeners.SendConnLocationSettingsClickListener;
import app.listeners.SendConnToSendFileClickListener;
import app.databinding.GpsLayoutBinding;

public class SendConnProcessActivity extends AppCompatActivity {
    public ImageView backArrow, gpsCheckIcon;
    public Button sendButton, openGpsButton;
    public TextView gpsInfoText;
    public static final int NO_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the binding's root is used. The views below are found by id in that root, so every
        // id must exist in this layout.
        setContentView(GpsLayoutBinding.inflate(getLayoutInflater()).getRoot());
        backArrow = findViewById(R.id.ic_back_arrow);
        gpsCheckIcon = findViewById(R.id.iv_gps_check);
        sendButton = findViewById(R.id.btn_send);
        openGpsButton = findViewById(R.id.btn_open_gps);
        gpsInfoText = findViewById(R.id.tv_gps_info);
        // The listeners get this activity, so they can finish it or start the next step from it.
        backArrow.setOnClickListener(new SendConnFinishClickListener(this));
        sendButton.setOnClickListener(new SendConnToSendFileClickListener(this));
        openGpsButton.setOnClickListener(new SendConnLocationSettingsClickListener(this));
        updateGpsStatus();
    }

    // Shows the send button only while GPS is on, otherwise the button to turn it on.
    @SuppressLint("WrongConstant")
    public void updateGpsStatus() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The two groups of views are always set to opposite states, so only one of the send and
        // open-GPS buttons is visible at a time.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            sendButton.setVisibility(View.GONE);
            openGpsButton.setVisibility(View.VISIBLE);
            gpsInfoText.setVisibility(View.VISIBLE);
            gpsCheckIcon.setVisibility(View.GONE);
        } else {
            sendButton.setVisibility(View.VISIBLE);
            openGpsButton.setVisibility(View.GONE);
            gpsInfoText.setVisibility(View.GONE);
            gpsCheckIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Because this also runs on the first resume right after onCreate, the GPS check runs
        // twice when the screen opens.
        updateGpsStatus();
        super.onResume();
    }
}
