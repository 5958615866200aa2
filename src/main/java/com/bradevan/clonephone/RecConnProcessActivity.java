/*
 * Controls a screen that lets the user continue only while the GPS location provider is on.
 * onCreate inflates the layout, finds the views by id and gives each click listener a reference to
 * this activity. It then calls updateGpsStatus. onResume calls it again, so the screen is checked
 * again whenever the user comes back, for example from the location settings.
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

import app.listeners.RecConnFinishClickListener;
import app.listeners.RecConnLocationClickListener;
import app.listeners.RecConnReceiveClickListener;
import app.databinding.GpsActivityBinding;

public class RecConnProcessActivity extends AppCompatActivity {
    public ImageView backArrow;
    public ImageView gpsCheckIcon;
    public Button sendButton;
    public Button openGpsButton;
    public TextView gpsInfoText;
    public static final int NO_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding object is used only for its root view. The fields below are found by id in
        // that root, so each id must exist in this layout.
        setContentView(GpsActivityBinding.inflate(getLayoutInflater()).getRoot());
        backArrow = findViewById(R.id.ic_back_arrow);
        gpsCheckIcon = findViewById(R.id.iv_gps_check);
        sendButton = findViewById(R.id.btn_send);
        openGpsButton = findViewById(R.id.btn_open_gps);
        gpsInfoText = findViewById(R.id.tv_gps_info);
        // Each listener gets this activity, so it can act on it, for example to finish it.
        backArrow.setOnClickListener(new RecConnFinishClickListener(this));
        sendButton.setOnClickListener(new RecConnReceiveClickListener(this));
        openGpsButton.setOnClickListener(new RecConnLocationClickListener(this));
        updateGpsStatus();
    }

    // Shows the send button only while GPS is on, otherwise the button to turn it on.
    @SuppressLint("WrongConstant")
    public void updateGpsStatus() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The four views form two pairs that are always shown in opposite states, so exactly one
        // of the two buttons is visible.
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
        // This runs on every resume, including the first one right after onCreate, so on launch
        // the GPS check runs twice.
        updateGpsStatus();
        super.onResume();
    }
}
