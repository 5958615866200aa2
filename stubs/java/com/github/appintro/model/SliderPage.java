// Small working replacement for AppIntro (not served here): one slide's content.
package com.github.appintro.model;

/**
 * What one slide shows: a title, an image and the colour behind them.
 */
public class SliderPage {

    public String title;

    /** A colour resource id, not a colour value. */
    public int backgroundColorRes;

    /** A drawable resource id; 0 shows no image. */
    public int imageDrawable;
}
