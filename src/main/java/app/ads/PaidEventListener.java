/*
 * Turns each paid event of the splash interstitial into revenue analytics. Every event logs its
 * own revenue value. The value is also added to a running total kept in preferences. Once the
 * total reaches 0.01, a second event carries the whole total and the stored total resets to 0.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.SplashActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class PaidEventListener implements OnPaidEventListener {
    public final InterstitialAd ad;
    public final InterstitialSplashCallback callback;

    public PaidEventListener(InterstitialSplashCallback interstitialSplashCallback, InterstitialAd interstitialAd) {
        this.ad = interstitialAd;
        this.callback = interstitialSplashCallback;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        SplashActivity splashActivity = this.callback.activity;
        double storedAmount = splashActivity.preferenceUtil.getAdAmount();
        // Micros are millionths of a currency unit. For example, 5000 micros gives 0.005.
        double value = (double) (adValue.getValueMicros() / 1000000.0d);
        // The sum is narrowed to float, so tiny rounding drift can build up across events.
        float adAmount = (float) (storedAmount + value);
        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("currency", "USD");
        bundle.putString("precisionType", adValue.getPrecisionType() + "");
        // Names the mediation adapter that served the ad.
        bundle.putString("adNetwork", this.ad.getResponseInfo().getMediationAdapterClassName());
        String eventName = splashActivity.getResources().getString(R.string.ad_impression_revenue);
        splashActivity.analytics.logEvent(eventName, bundle);
        Log.e("太极----", "" + adAmount + "-----" + (adAmount >= 0.01d));
        // Example: stored 0.004 plus 0.005 gives 0.009, which is below the threshold and is saved.
        // A next event of 0.002 gives 0.011, so 0.011 is logged and the total resets to 0.
        if (((double) adAmount) >= 0.01d) {


            Bundle pointBundle = new Bundle();
            pointBundle.putDouble("value", adAmount);
            pointBundle.putString("currency", "USD");
            String pointEventName = splashActivity.getResources().getString(R.string.point_name);
            splashActivity.analytics.logEvent(pointEventName, pointBundle);
            splashActivity.preferenceUtil.saveAdAmount(0.0f);
            Log.e("太极---启动页-", adAmount + "----" + splashActivity.getResources().getString(R.string.point_name));


        } else {
            Log.e("太极----启动页", "" + adAmount);
            splashActivity.preferenceUtil.saveAdAmount(adAmount);
        }



    }
}
