// Stand-in for Google Mobile Ads (not served here): no network; every load reports no fill.
package com.google.android.gms.ads;

/**
 * An ad request. The stand-in sends nothing, so it carries no targeting.
 */
public class AdRequest {

    /** The ad request was successful, but no ad was returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        /** Kept for the callers that name a test device; nothing is requested, so it changes nothing. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
