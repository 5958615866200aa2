package com.bradevan.clonephone;

import android.os.Bundle;

import com.datatransfer.phoneclone.smart.smartshare.R;

import com.github.appintro.AppIntro;
import com.github.appintro.model.SliderPage;

/**
 * Builds four onboarding slides in order.
 */
public class OnBoardingActivity extends AppIntro {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Four slides, each with an empty title, the accent background and its own image
    SliderPage firstSlide = new SliderPage();
    // Each slide sets title, colour and image the same way except for its image; addSlide is
    // called once per slide, and the calls give the order shown.
    firstSlide.title = "";
    firstSlide.backgroundColorRes = R.color.colorAccent;
    firstSlide.imageDrawable = R.drawable.slide1;
    addSlide(firstSlide);

    SliderPage chooseDevice = new SliderPage();
    chooseDevice.title = "";
    chooseDevice.backgroundColorRes = R.color.colorAccent;
    chooseDevice.imageDrawable = R.drawable.slide2;
    addSlide(chooseDevice);

    SliderPage tapBtn = new SliderPage();
    tapBtn.title = "";
    tapBtn.backgroundColorRes = R.color.colorAccent;
    tapBtn.imageDrawable = R.drawable.slide3;
    addSlide(tapBtn);

    SliderPage selectFiles = new SliderPage();
    selectFiles.title = "";
    selectFiles.backgroundColorRes = R.color.colorAccent;
    selectFiles.imageDrawable = R.drawable.slide4;
    addSlide(selectFiles);
  }
}
