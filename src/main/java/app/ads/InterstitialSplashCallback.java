/*
 * Handles loading of the splash interstitial. Both outcomes end in navigateNext, so the splash
 * screen moves on whether or not an ad arrived. A loaded ad is stored in ADMobManger's splash
 * slot. Its paid events go to a PaidEventListener.
 */
package app.ads;

import android.util.Log;

import com.calculator.converter.fast.SplashActivity;
import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialSplashCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;
    public final boolean isNewUser;

    public InterstitialSplashCallback(SplashActivity splashActivity, boolean isNewUser) {
        this.activity = splashActivity;
        this.isNewUser = isNewUser;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("load----", "失败");
        ADMobManger.INSTANCE.saveInterstitialAdmob(null);
        SplashActivity.navigateNext(this.activity);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        Log.e("load----", "interstitialAd");
        SplashActivity splashActivity = this.activity;
        splashActivity.logAnalyticsEvent("splash_que_suc");
        // New users log a second success event on top of the general one.
        if (this.isNewUser) {
            splashActivity.logAnalyticsEvent("splash_new_que_suc");
        }
        // The listener keeps this callback so it can reach the activity and its preferences later.
        interstitialAd.setOnPaidEventListener(new PaidEventListener(this, interstitialAd));
        ADMobManger.INSTANCE.saveInterstitialAdmob(interstitialAd);
        SplashActivity.navigateNext(splashActivity);
    }
}
