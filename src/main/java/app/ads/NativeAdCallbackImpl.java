/*
 * Receives native-ad results while the splash screen is showing. kind 0 stores into the home
 * native slot and checks for MainActivity, posting "home". Any other kind uses the language slot
 * and checks for LanguageSelectActivity, posting "language". A load or a failure sets
 * nativeLoadComplete, then either posts an EventBus map and finishes the splash, or calls
 * navigateNext.
 */
package app.ads;

import android.util.Log;

import com.calculator.converter.fast.LanguageSelectActivity;
import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.SplashActivity;
import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class NativeAdCallbackImpl implements NativeAdCallback {
    public final int kind;
    public final SplashActivity activity;

    public NativeAdCallbackImpl(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void onAdClicked() {
        // Only kinds other than 0 log a click event.
        switch (this.kind) {
            case 0:
                return;
            default:
                this.activity.logAnalyticsEvent("language_ad_click");
                Log.e("埋点测试----", "language_ad_click");
                return;
        }
    }

    @Override
    public final void onAdFailed() {
        ADMobManger admobManager = ADMobManger.INSTANCE;
        SplashActivity splashActivity = this.activity;
        // Failure stores null so no stale ad stays in the slot. The routing after it matches
        // onNativeAdLoaded for the same kind.
        switch (this.kind) {
            case 0:
                admobManager.saveHomeNative(null);
                splashActivity.nativeLoadComplete = true;
                // With the splash interstitial enabled, the splash only hands off when the target
                // screen or the ads AdActivity is on top. It posts the map and finishes itself.
                // With any other top activity it does nothing further here.
                if (admobManager.mIsShowSplashCp()) {
                    String topActivityName = SplashActivity.getTopActivityName(splashActivity);
                    if (topActivityName.equals(MainActivity.class.getName()) || "com.google.android.gms.ads.AdActivity".equals(topActivityName)) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("name", "home");
                        EventBus.getDefault().post(hashMap);
                        splashActivity.finish();
                        return;
                    }
                    return;
                }
                // With the splash interstitial disabled, control always goes to navigateNext.
                SplashActivity.navigateNext(splashActivity);
                return;
            default:
                admobManager.saveLanguageNative(null);
                splashActivity.nativeLoadComplete = true;
                if (admobManager.mIsShowSplashCp()) {
                    String topActivityName = SplashActivity.getTopActivityName(splashActivity);
                    if (topActivityName.equals(LanguageSelectActivity.class.getName()) || "com.google.android.gms.ads.AdActivity".equals(topActivityName)) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("name", "language");
                        EventBus.getDefault().post(hashMap);
                        splashActivity.finish();
                        return;
                    }
                    return;
                }
                SplashActivity.navigateNext(splashActivity);
                return;
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // A result that arrives while the splash is closing or being recreated is
                // destroyed at once. It is not stored, and nativeLoadComplete stays unchanged.
                if (splashActivity.isFinishing() || splashActivity.isDestroyed() || splashActivity.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                ADMobManger admobManager = ADMobManger.INSTANCE;
                // The slot holds one ad, so the previous one is destroyed before it is replaced.
                if (admobManager.getHomeNative() != null) {
                    admobManager.getHomeNative().destroy();
                }
                admobManager.saveHomeNative(nativeAd);
                splashActivity.nativeLoadComplete = true;
                if (admobManager.mIsShowSplashCp()) {
                    String topActivityName = SplashActivity.getTopActivityName(splashActivity);
                    if (topActivityName.equals(MainActivity.class.getName()) || "com.google.android.gms.ads.AdActivity".equals(topActivityName)) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("name", "home");
                        EventBus.getDefault().post(hashMap);
                        splashActivity.finish();
                        return;
                    }
                    return;
                }
                SplashActivity.navigateNext(splashActivity);
                return;
            }
            default: {
                if (splashActivity.isFinishing() || splashActivity.isDestroyed() || splashActivity.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                ADMobManger admobManager = ADMobManger.INSTANCE;
                if (admobManager.getLanguageNative() != null) {
                    admobManager.getLanguageNative().destroy();
                }
                admobManager.saveLanguageNative(nativeAd);
                splashActivity.nativeLoadComplete = true;
                if (admobManager.mIsShowSplashCp()) {
                    String topActivityName = SplashActivity.getTopActivityName(splashActivity);
                    // Example: kind 1 loads while the ads AdActivity is on top. The map {"name":
                    // "language"} is posted and the splash finishes without calling navigateNext.
                    if (topActivityName.equals(LanguageSelectActivity.class.getName()) || "com.google.android.gms.ads.AdActivity".equals(topActivityName)) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("name", "language");
                        EventBus.getDefault().post(hashMap);
                        splashActivity.finish();
                        return;
                    }
                    return;
                }
                SplashActivity.navigateNext(splashActivity);
                return;
            }
        }
    }
}
