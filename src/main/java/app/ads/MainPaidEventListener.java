/*
 * For each paid event it picks the ad's ResponseInfo by kind and converts the micros value to
 * currency units. It logs one impression event with the value and the mediation adapter name. It
 * then adds the value to the total stored in PreferenceUtil. A total that reaches the threshold is
 * logged once as a point event and reset to 0; a smaller one is saved for the next event.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.ADMobManger;
import com.calculator.converter.fast.util.PreferenceUtil;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Revenue logging for MainActivity's ads: kind 2 the banner AdView, kind 3 the home interstitial.
 * Like PaidEventListener it logs each event and keeps a running total until it reaches 0.01.
 */
public final class MainPaidEventListener implements OnPaidEventListener {
    public final int kind;
    public final Object ad;
    public final MainActivity activity;

    public MainPaidEventListener(int kind, Object ad, MainActivity activity) {
        this.kind = kind;
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        PreferenceUtil preferenceUtil = ADMobManger.INSTANCE.getMPreferenceUtil();
        ResponseInfo responseInfo;
        // kind decides the cast: any kind other than 2 is treated as an InterstitialAd, so ad must
        // match kind.
        switch (this.kind) {
            case 2:
                responseInfo = ((AdView) this.ad).getResponseInfo();
                break;
            default:
                responseInfo = ((InterstitialAd) this.ad).getResponseInfo();
                break;
        }
        // getValueMicros counts millionths of the currency unit, so 2500 micros becomes 0.0025.
        double value = adValue.getValueMicros() / 1000000.0d;
        // The sum is narrowed to float because the total is stored with a float setter.
        float adAmount = (float) (preferenceUtil.getAdAmount() + value);
        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("currency", "USD");
        bundle.putString("precisionType", adValue.getPrecisionType() + "");
        bundle.putString("adNetwork", responseInfo.getMediationAdapterClassName());
        this.activity.firebaseAnalytics.logEvent(this.activity.getString(R.string.ad_impression_revenue), bundle);
        Log.e("revenue----", adAmount + "-----" + (adAmount >= 0.01d));
        // With 0.008 stored and 0.0025 earned, the total 0.0105 reaches 0.01, so one point event
        // carries 0.0105 and the stored total goes back to 0.
        if (adAmount >= 0.01d) {
            Bundle pointBundle = new Bundle();
            pointBundle.putDouble("value", adAmount);
            pointBundle.putString("currency", "USD");
            this.activity.firebaseAnalytics.logEvent(this.activity.getString(R.string.point_name), pointBundle);
            preferenceUtil.saveAdAmount(0.0f);
        } else {
            preferenceUtil.saveAdAmount(adAmount);
        }
    }
}
