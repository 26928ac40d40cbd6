/*
 * Reports revenue from each paid event of an app-open ad. The event's micro-unit value is
 * converted to dollars and logged to Firebase Analytics as a per-impression revenue event. The
 * amount is then added to a running total stored in the manager's PreferenceUtil. When that total
 * reaches the threshold, a second event carries the whole total and the stored total is reset to
 * zero; otherwise the new total is saved for the next event. AppOpenLoadCallback attaches one
 * listener to each ad it loads.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.calculator.converter.fast.R;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs an app-open ad's paid event: owner is the AppOpenAdManager, primary the ad and
 * secondary the context; the kind is not read.
 */
public final class AdRevenueListener implements OnPaidEventListener {
    /**
     * Stored but never read by onPaidEvent; AppOpenLoadCallback passes 0.
     */
    public final int callbackKind;
    public final Object callbackOwner;
    public final Object callbackPrimary;
    public final Object callbackSecondary;

    public AdRevenueListener(Object owner, int kind, Object primary, Object secondary) {
        this.callbackKind = kind;
        this.callbackOwner = owner;
        this.callbackPrimary = primary;
        this.callbackSecondary = secondary;
    }

    @Override
    public final void onPaidEvent(final AdValue adValue) {
        // These casts throw ClassCastException if the constructor got other types; the shown
        // creator passes the manager, the ad and an Activity.
        final AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.callbackOwner;
        final AppOpenAd ad = (AppOpenAd) this.callbackPrimary;
        final Context context = (Context) this.callbackSecondary;
        Intrinsics.checkNotNullParameter(appOpenAdManager, "this$0");
        Intrinsics.checkNotNullParameter(ad, "$ad");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        // Revenue is accumulated and only reported once it reaches 0.01
        final float adAmount = (float) (appOpenAdManager.getPreferenceUtil().getAdAmount() + adValue.getValueMicros() / 1000000.0);
        final Bundle bundle = new Bundle();
        // This is only the single event's amount: 25000 micros gives 0.025, whatever the stored
        // total is.
        bundle.putDouble("value", adValue.getValueMicros() / 1000000.0);
        bundle.putString("currency", "USD");
        bundle.putString("precisionType", adValue.getPrecisionType() + "");
        // Reads the mediation adapter class of the ad's response, so the event names which network
        // served it.
        bundle.putString("adNetwork", ad.getResponseInfo().getMediationAdapterClassName());
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
        analytics.logEvent(context.getResources().getString(R.string.ad_impression_revenue), bundle);
        Log.e("太极----", adAmount + "-----" + (adAmount >= 0.01));
        // Example: stored 0.004 plus a 3000-micro event gives 0.007, which is saved. A later
        // 5000-micro event gives 0.012, which is reported as the point event and the store is
        // reset. The reported value includes the event that crossed the line, so nothing carries
        // over.
        if (adAmount >= 0.01) {
            final Bundle pointBundle = new Bundle();
            pointBundle.putDouble("value", (double)adAmount);
            pointBundle.putString("currency", "USD");
            analytics.logEvent(context.getResources().getString(R.string.point_name), pointBundle);
            appOpenAdManager.getPreferenceUtil().saveAdAmount(0.0f);
            Log.e("太极---native-", adAmount + "--打点上包");
        }
        else {
            appOpenAdManager.getPreferenceUtil().saveAdAmount((float)adAmount);
            Log.e("太极---native-", adAmount + "");
        }
    }
}
