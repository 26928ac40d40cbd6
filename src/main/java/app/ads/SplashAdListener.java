/*
 * Handles the splash interstitial's events on the language screen. A click logs a splash_ad_click
 * event. A dismiss clears the stored interstitial and its shown flag in ADMobManger.
 */
package app.ads;

import android.util.Log;

import com.calculator.converter.fast.LanguageSelectActivity;
import com.calculator.converter.fast.util.ADMobManger;

public final class SplashAdListener implements FullScreenCallback {
    public final LanguageSelectActivity activity;

    public SplashAdListener(LanguageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        this.activity.logAnalyticsEvent("splash_ad_click");
        Log.e("埋点测试----", "splash_ad_click");
    }

    @Override
    public final void dismiss() {
        final ADMobManger mobManger = ADMobManger.INSTANCE;
        // Dropping the stored ad means a dismissed interstitial is not shown again.
        mobManger.saveInterstitialAdmob(null);
        mobManger.saveInterstitialAdIsShow(false);
    }
}
