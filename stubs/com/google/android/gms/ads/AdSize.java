// Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), which is not served here.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height fixed at 50; the SDK derives it from the device.
        return new AdSize(width, 50);
    }
}
