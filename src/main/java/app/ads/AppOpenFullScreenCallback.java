/*
 * Handles an app-open ad's full-screen events. When the ad is dismissed or fails to show, it drops
 * the manager's ad, clears isShowing and calls loadAd to request a replacement, which is still
 * subject to the click limit. The other events only call the base class.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adholder.AdHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager owner;
    public final AdHolder adHolder;
    public final Activity activity;

    public AppOpenFullScreenCallback(AppOpenAdManager owner, AdHolder adHolder, Activity activity) {
        this.owner = owner;
        this.adHolder = adHolder;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenAdManager manager = this.owner;
        // Clearing the ad first makes isAdAvailable false, so the loadAd call below starts a new
        // request instead of keeping the used ad.
        manager.appOpenAd = null;
        manager.isShowing = false;
        this.adHolder.getClass();
        manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
        AppOpenAdManager manager = this.owner;
        // A failed show discards the ad as well, so it is never offered again.
        manager.appOpenAd = null;
        manager.isShowing = false;
        this.adHolder.getClass();
        manager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }
}
