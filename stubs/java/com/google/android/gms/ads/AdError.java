// Stand-in for Google Mobile Ads (not served here): no network; every load reports no fill.
package com.google.android.gms.ads;

/**
 * An error with a code and a message.
 */
public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
