/*
 * Receives native ad results for the language screen. A loaded ad is destroyed if the activity is
 * finishing, destroyed or changing configuration. Otherwise the container is made visible, an
 * impression event is logged and ADMobManger renders the ad in it, using the compact flag. Clicks
 * log an event, and a failure hides the container.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.calculator.converter.fast.LanguageSelectActivity;
import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdListener implements NativeAdCallback {
    public final LanguageSelectActivity activity;
    public final boolean compact;

    public LanguageAdListener(LanguageSelectActivity activity, boolean compact) {
        this.activity = activity;
        this.compact = compact;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        LanguageSelectActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed() || activity.isChangingConfigurations()) {
            // The ad is released here because no view will hold it.
            nativeAd.destroy();
            return;
        }
        FrameLayout adLayout = activity.languageAdLayout;
        if (adLayout != null) {
            // 0 is View.VISIBLE; the container may have been hidden by an earlier failure.
            adLayout.setVisibility(0);
            activity.logAnalyticsEvent("language_ad_impression");
            Log.e("埋点测试----", "language_ad_impression");
            // Fixed when the listener was created, so each request chooses its own layout size.
            boolean isCompact = this.compact;
            ADMobManger.INSTANCE.showNativeAd(nativeAd, activity, adLayout, false, isCompact);
        }
    }

    @Override
    public final void onAdClicked() {
        this.activity.logAnalyticsEvent("language_ad_click");
        Log.e("埋点测试----", "language_ad_click");
    }

    @Override
    public final void onAdFailed() {
        View adLayout = this.activity.languageAdLayout;
        if (adLayout != null) {
            // GONE rather than INVISIBLE, so the empty container takes no space.
            adLayout.setVisibility(View.GONE);
        }
    }
}
