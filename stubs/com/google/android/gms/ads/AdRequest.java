// Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), which is not served here.
// Only the builder is called; the stand-in ignores the request.
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
