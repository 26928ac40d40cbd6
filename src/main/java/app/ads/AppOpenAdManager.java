/*
 * Loads and holds one app-open ad, recording when it loaded and whether a load is in progress.
 * loadAd first applies the stored click limit. If the clicks reached the maximum inside the time
 * window, it marks ads off and returns without loading. If the window has passed, it resets the
 * counters and goes on. It starts a request only when none is running and no unexpired ad is held.
 * AppOpenLoadCallback then fills appOpenAd and loadTime, and AppOpenFullScreenCallback clears the
 * ad after use and asks for another.
 */
package app.ads;

import android.app.Activity;

import com.calculator.converter.fast.CalculatorApplication;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.PreferenceUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.LazyKt;

import java.util.Date;

public final class AppOpenAdManager
{
    /**
     * Milliseconds since the epoch when the held ad loaded; the expiry check in isAdAvailable
     * counts from here.
     */
    public long loadTime;
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    public boolean isShowing;
    /**
     * Built from the application on the first getPreferenceUtil call and reused after that.
     */
    public final Lazy preferenceUtil$delegate;

    public AppOpenAdManager(final CalculatorApplication calculatorApplication) {
        this.preferenceUtil$delegate = LazyKt.lazy(new Initializer(calculatorApplication, 0));
    }

    public final PreferenceUtil getPreferenceUtil() {
        return (PreferenceUtil)this.preferenceUtil$delegate.getValue();
    }

    // A loaded ad is only used within four hours of loading
    public final boolean isAdAvailable() {
        // A null ad is never available, however recent loadTime is.
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    public final void loadAd(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        final int clickCount = this.getPreferenceUtil().getClickCount();
        final long firstTime = this.getPreferenceUtil().getFirstTime();
        final long currentTimeMillis = System.currentTimeMillis();
        // Same click-limit rule as BaseActivity.onCreate: at or over MAX_COUNT within TIME_MAX of
        // firstTime means no load; past the window both counters return to zero.
        if (clickCount >= this.getPreferenceUtil().getMAX_COUNT()) {
            if (currentTimeMillis - firstTime < this.getPreferenceUtil().getTIME_MAX()) {
                this.getPreferenceUtil().saveIsLoadAd(false);
                return;
            }
            this.getPreferenceUtil().saveIsLoadAd(true);
            this.getPreferenceUtil().setClickCount(0);
            this.getPreferenceUtil().setFirstTime(0L);
        }
        else {
            this.getPreferenceUtil().saveIsLoadAd(true);
        }
        // isLoading is cleared by AppOpenLoadCallback on success and on failure, so a failed
        // request does not block later calls.
        if (!this.isLoading && !this.isAdAvailable()) {
            this.isLoading = true;
            final AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
            AppOpenAd.load(activity, activity.getResources().getString(R.string.open_ad_id), adRequest, 1, new AppOpenLoadCallback(this, activity));
        }
    }
}
