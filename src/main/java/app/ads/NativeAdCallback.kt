/*
 * Callers must implement all three methods, since none has a default body, unlike
 * FullScreenCallback.
 */
package app.ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Receives a native ad load's outcome: the ad, a click on it, or the failure.
 */
interface NativeAdCallback {
    fun onNativeAdLoaded(nativeAd: NativeAd)

    fun onAdClicked()

    fun onAdFailed()
}
