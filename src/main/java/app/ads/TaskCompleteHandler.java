/*
 * Applies the result of a remote-config fetch to ADMobManger's ad flags, then continues the splash
 * through loadAds. Only kind 0 has a branch; other kinds do nothing. Big-card flags are drawn at
 * random from configured weights.
 */
package app.ads;

import com.calculator.converter.fast.SplashActivity;
import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Kind 0 handles a remote-config fetch for a SplashActivity.
 */
public final class TaskCompleteHandler implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public TaskCompleteHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                if (task.isSuccessful()) {
                    ADMobManger admobManager = ADMobManger.INSTANCE;
                    // Home native is switched on whatever the config says.
                    admobManager.saveIsShowHomeNative(true);
                    admobManager.saveIsShowBanner(FirebaseRemoteConfig.getInstance().getBoolean("bannerIsShow"));
                    admobManager.saveIsShowInnerCp(FirebaseRemoteConfig.getInstance().getBoolean("innerCp"));
                    admobManager.saveIsShowSplashCp(FirebaseRemoteConfig.getInstance().getBoolean("splashIsShow"));
                    long isShowBigCard = FirebaseRemoteConfig.getInstance().getLong("isShowBigCard");
                    // The draw is a whole number from 1 to 10, and the flag is true when the draw
                    // is at most the configured value. So a value of 3 gives a 3-in-10 chance, 10
                    // or more is always true, and 0 or less is always false.
                    if (isShowBigCard == 0) {
                        admobManager.saveIsShowBigCard(false);
                    } else if ((int) (Math.random() * 10 + 1) <= isShowBigCard) {
                        admobManager.saveIsShowBigCard(true);
                    } else {
                        admobManager.saveIsShowBigCard(false);
                    }
                    // Drawn separately from the previous flag, so the two results can differ.
                    long homeIsShowBigCard = FirebaseRemoteConfig.getInstance().getLong("homeIsShowBigCard");
                    if (homeIsShowBigCard == 0) {
                        admobManager.saveHomeIsShowBigCard(false);
                    } else if ((int) (Math.random() * 10 + 1) <= homeIsShowBigCard) {
                        admobManager.saveHomeIsShowBigCard(true);
                    } else {
                        admobManager.saveHomeIsShowBigCard(false);
                    }
                    final SplashActivity splashActivity = (SplashActivity) target;
                    // Both branches end in loadAds, so splash continues even when the fetch
                    // fails.
                    splashActivity.loadAds();
                } else {
                    // Fallback when the fetch fails: banner, inner, big card and splash
                    // interstitial on, navigator off. The home native and home big-card flags are
                    // left as they were.
                    ADMobManger admobManager = ADMobManger.INSTANCE;
                    admobManager.saveIsShowBanner(true);
                    admobManager.saveIsShowInnerCp(true);
                    admobManager.saveIsShowBigCard(true);
                    admobManager.saveIsShowSplashCp(true);
                    admobManager.saveIsShowNavigator(false);
                    final SplashActivity splashActivity = (SplashActivity) target;
                    splashActivity.loadAds();
                }
                return;
        }
    }
}
