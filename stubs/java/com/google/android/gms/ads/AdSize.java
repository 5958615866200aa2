// Stand-in for Google Mobile Ads (not served here): no network; every load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The size of a banner, in dp.
 */
public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, with the standard 50 dp banner height. */
    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        // The real SDK computes an adaptive height instead.
        return new AdSize(width, 50);
    }
}
