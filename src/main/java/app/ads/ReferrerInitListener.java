package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import androidx.activity.k_2;

import com.bumptech.glide.c_2;
import com.calculator.converter.fast.SplashActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;

import referrer.ChangeCallback;
import referrer.ReferrerClient;
import referrer.ReferrerServiceConnection;

/**
 * Runs once ad SDK initialisation completes. It picks the next startup step from the stored
 * preferences.
 */
public final class ReferrerInitListener implements OnInitializationCompleteListener {
    public final SplashActivity splashActivity;

    public ReferrerInitListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        SplashActivity activity = splashActivity;
        // When ad loading is off, the else branch only starts a background thread.
        if (activity.preferenceUtil.getIsLoadAd()) {
            // gy chooses the path. 1 configures ad flags directly, 0 runs the install referrer
            // setup below, and any other value fetches remote config.
            int gy = activity.preferenceUtil.getGy();
            if (gy != 0) {
                if (gy == 1) {
                    SplashActivity.configureAdFlags(activity);
                    return;
                }
                SplashActivity.fetchRemoteConfig(activity);
                return;
            }
            int i = SplashActivity.NO_FLAG;
            ReferrerClient client = new ReferrerClient(activity);
            activity.adLoader = client;
            ChangeCallback callback = new ChangeCallback(activity, 15);
            int state = client.state;
            boolean valid = true;
            // The connection counts as valid only in state 2 with both service and connection
            // present. Any missing piece falls through to the checks below.
            if (state != 2 || client.service == null || client.connection == null) {
                valid = false;
            }
            if (valid) {
                c_2.p("Service connection is valid. No need to re-initialize.");
                callback.onSetupFinished(0);
            } else if (state == 1) {
                c_2.q("Client is already in the process of connecting to the service.");
                callback.onSetupFinished(3);
            } else if (state == 3) {
                c_2.q("Client was already closed and can't be reused. Please create another instance.");
                callback.onSetupFinished(3);
            } else {
                c_2.p("Starting install referrer service setup.");
                // The bind target is pinned to the Play Store package and its referrer service
                // class.
                Intent serviceIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                serviceIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                Context context = client.context;
                PackageManager pm = context.getPackageManager();
                List<ResolveInfo> services = pm.queryIntentServices(serviceIntent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        // The resolved service is accepted only if it belongs to the Play Store
                        // package and has a class name.
                        if ("com.android.vending".equals(packageName) && className != null) {
                            PackageManager pm2 = context.getPackageManager();
                            boolean hasCompatiblePlayStore;
                            try {
                                // 128 is PackageManager.GET_META_DATA. A missing package counts as
                                // incompatible.
                                PackageInfo packageInfo = pm2.getPackageInfo("com.android.vending", 128);
                                hasCompatiblePlayStore = packageInfo.versionCode >= 80837300;
                            } catch (PackageManager.NameNotFoundException e) {
                                hasCompatiblePlayStore = false;
                            }
                            if (hasCompatiblePlayStore) {
                                Intent intent = new Intent(serviceIntent);
                                ReferrerServiceConnection connection = new ReferrerServiceConnection(client, callback);
                                client.connection = connection;
                                boolean bound;
                                try {
                                    // Flag 1 is Context.BIND_AUTO_CREATE. On success the result
                                    // comes later through the connection, so no callback is called
                                    // here.
                                    bound = context.bindService(intent, connection, 1);
                                } catch (SecurityException e2) {
                                    c_2.q("No permission to connect to service.");
                                    // Every failure resets state to 0 before reporting, so a later
                                    // call takes the setup branch again.
                                    client.state = 0;
                                    callback.onSetupFinished(4);
                                    return;
                                }
                                if (bound) {
                                    c_2.p("Service was bonded successfully.");
                                    return;
                                }
                                c_2.q("Connection to service is blocked.");
                                client.state = 0;
                                callback.onSetupFinished(1);
                                return;
                            }
                        }
                        // Reached when the service is not from the Play Store, has no class name,
                        // or the store version is below 80837300.
                        c_2.q("Play Store missing or incompatible. Version 8.3.73 or later required.");
                        client.state = 0;
                        callback.onSetupFinished(2);
                        return;
                    }
                }
                // No matching service, or a null serviceInfo, reports code 2, the same as an
                // incompatible store.
                client.state = 0;
                c_2.p("Install Referrer service unavailable on device.");
                callback.onSetupFinished(2);
            }
        } else {
            new Thread(new k_2(this, 10)).start();
        }
    }
}
