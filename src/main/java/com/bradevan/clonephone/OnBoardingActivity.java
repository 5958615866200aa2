package com.bradevan.clonephone;

import android.os.Bundle;

import com.datatransfer.phoneclone.smart.smartshare.R;

import d.e.a.a.d_2;
import d.e.a.a.i_2;

/**
 * Builds four onboarding slides in order.
 */
public class OnBoardingActivity extends i_2 {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Four slides, each with an empty title, the accent background and its own image
    d_2 firstSlide = new d_2();
    // Each slide sets e, i and h the same way except for its image; Z is called once per slide,
    // and the calls give the order shown.
    firstSlide.e = "";
    firstSlide.i = R.color.colorAccent;
    firstSlide.h = R.drawable.slide1;
    Z(firstSlide);

    d_2 chooseDevice = new d_2();
    chooseDevice.e = "";
    chooseDevice.i = R.color.colorAccent;
    chooseDevice.h = R.drawable.slide2;
    Z(chooseDevice);

    d_2 tapBtn = new d_2();
    tapBtn.e = "";
    tapBtn.i = R.color.colorAccent;
    tapBtn.h = R.drawable.slide3;
    Z(tapBtn);

    d_2 selectFiles = new d_2();
    selectFiles.e = "";
    selectFiles.i = R.color.colorAccent;
    selectFiles.h = R.drawable.slide4;
    Z(selectFiles);
  }
}
