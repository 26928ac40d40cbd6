/*
 * Handles loading of the in-app interstitial for MainActivity. On success the ad gets a paid-event
 * listener built with tag 3, is stored in ADMobManger, and gets a full-screen content callback. On
 * failure the stored slot is cleared.
 */
package app.ads;

import android.util.Log;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import admob.AdDismissListener;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("ying-----", "fasle");
        // Storing null means any earlier interstitial in this slot is dropped.
        ADMobManger.INSTANCE.saveInterstitialHomeAdmob(null);
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        Log.e("ying-----","true");
        MainActivity activity = this.activity;
        interstitialAd.setOnPaidEventListener(new MainPaidEventListener(3, interstitialAd, activity));
        Log.e("广告加载-----","程序内插屏成功");

        ADMobManger admobManager = ADMobManger.INSTANCE;
        // The ad is stored before the full-screen callback is attached. The callback receives an
        // AdDismissListener built with 1.
        admobManager.saveInterstitialHomeAdmob(interstitialAd);
        admobManager.fullScreenContentCallbackEvent(activity, interstitialAd, new AdDismissListener(1));

    }
}
