/*
 * Receives the result of the request started by AppOpenAdManager.loadAd. A failure only clears
 * isLoading so a later call can retry. A success attaches a revenue listener, stores the ad and
 * stamps loadTime, which starts the ad's availability window.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager owner;
    public final Context context;

    public AppOpenLoadCallback(AppOpenAdManager owner, Activity activity) {
        this.owner = owner;
        this.context = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        this.owner.isLoading = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Context context = this.context;
        AppOpenAdManager manager = this.owner;
        // Kind 0 is passed but not read by AdRevenueListener.
        ad.setOnPaidEventListener(new AdRevenueListener(manager, 0, ad, context));
        manager.appOpenAd = ad;
        manager.isLoading = false;
        manager.loadTime = new Date().getTime();
    }
}
