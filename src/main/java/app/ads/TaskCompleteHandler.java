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

    public TaskCompleteHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    ADMobManger aDMobManger = ADMobManger.INSTANCE;
                    // Home native is switched on whether or not remote config says otherwise.
                    aDMobManger.saveIsShowHomeNative(true);
                    aDMobManger.saveIsShowBanner(FirebaseRemoteConfig.getInstance().getBoolean("bannerIsShow"));
                    aDMobManger.saveIsShowInnerCp(FirebaseRemoteConfig.getInstance().getBoolean("innerCp"));
                    aDMobManger.saveIsShowSplashCp(FirebaseRemoteConfig.getInstance().getBoolean("splashIsShow"));
                    long isShowBigCard = FirebaseRemoteConfig.getInstance().getLong("isShowBigCard");
                    if (isShowBigCard == 0) {
                        aDMobManger.saveIsShowBigCard(false);
                    } else if (((int) ((Math.random() * ((double) 10)) + ((double) 1))) <= isShowBigCard) {
                        aDMobManger.saveIsShowBigCard(true);
                    } else {
                        aDMobManger.saveIsShowBigCard(false);
                    }
                    long homeIsShowBigCard = FirebaseRemoteConfig.getInstance().getLong("homeIsShowBigCard");
                    if (homeIsShowBigCard == 0) {
                        aDMobManger.saveHomeIsShowBigCard(false);
                    } else if (((int) ((Math.random() * ((double) 10)) + ((double) 1))) <= homeIsShowBigCard) {
                        aDMobManger.saveHomeIsShowBigCard(true);
                    } else {
                        aDMobManger.saveHomeIsShowBigCard(false);
                    }
                    final SplashActivity splashActivity = (SplashActivity) obj;
                    int flag = SplashActivity.NO_FLAG;
                    // Both branches end in loadAds, so splash continues even when the fetch
                    // fails.
                    splashActivity.loadAds();
                } else {
                    // On failure every flag defaults to shown except navigator. Home native and
                    // the home big card keep their earlier values.
                    ADMobManger aDMobManger2 = ADMobManger.INSTANCE;
                    aDMobManger2.saveIsShowBanner(true);
                    aDMobManger2.saveIsShowInnerCp(true);
                    aDMobManger2.saveIsShowBigCard(true);
                    aDMobManger2.saveIsShowSplashCp(true);
                    aDMobManger2.saveIsShowNavigator(false);
                    final SplashActivity splashActivity2 = (SplashActivity) obj;
                    int flag = SplashActivity.NO_FLAG;
                    splashActivity2.loadAds();
                }
                return;
        }
    }
}
