/*
 * Runs once ads initialization completes and picks the next splash step from preferences. With ads
 * disabled, a runnable built with tag 10 runs on a new thread. With ads enabled, the stored gy
 * value chooses what comes next.
 */
package app.ads;

import com.android.installreferrer.api.InstallReferrerClient;
import com.calculator.converter.fast.SplashActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import referrer.ChangeCallback;

public final class ReferrerInitListener implements OnInitializationCompleteListener {
    public final SplashActivity splashActivity;

    public ReferrerInitListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        SplashActivity activity = splashActivity;
        if (activity.preferenceUtil.getIsLoadAd()) {
            int gy = activity.preferenceUtil.getGy();
            // gy 0 starts an install-referrer connection and gy 1 applies the default ad config.
            // Any other value fetches remote config.
            if (gy != 0) {
                if (gy == 1) {
                    SplashActivity.applyDefaultAdConfig(activity);
                    return;
                }
                SplashActivity.fetchRemoteConfig(activity);
                return;
            }
            InstallReferrerClient client = InstallReferrerClient.newBuilder(activity).build();
            // The client is kept on the activity before connecting, and the connection callback is
            // built with tag 15.
            activity.referrerClient = client;
            client.startConnection(new ChangeCallback(activity, 15));
        } else {
            new Thread(new AdsOffNavigateRunnable(this, 10)).start();
        }
    }
}
