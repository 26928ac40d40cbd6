/*
 * Captures the ad, the activity, the slot and the card choice at construction. The later
 * showNativeAd call in run therefore uses exactly those objects.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a cached native ad in the language screen's slot once the slot's queue runs.
 */
public final class LanguageNativeAdRunnable implements Runnable {
    public final NativeAd nativeAd;
    public final Activity activity;
    public final FrameLayout frameLayout;
    public final boolean showCard;

    public LanguageNativeAdRunnable(NativeAd nativeAd, Activity activity, FrameLayout frameLayout, boolean showCard) {
        this.nativeAd = nativeAd;
        this.activity = activity;
        this.frameLayout = frameLayout;
        this.showCard = showCard;
    }

    @Override
    public final void run() {
        // The fourth argument is always false here, where HomeNativeAdRunnable passes true;
        // showCard goes through unchanged as the last argument.
        ADMobManger.INSTANCE.showNativeAd(this.nativeAd, this.activity, this.frameLayout, false, this.showCard);
    }
}
