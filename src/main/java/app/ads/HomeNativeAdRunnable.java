/*
 * Shows an already loaded native ad in HomeFragment's frame layout when run. owner and value are
 * cast only at that point, so they must be the fragment and a NativeAd. The card size is read from
 * isHomeShowBigCard at run time, not at construction.
 */
package app.ads;

import androidx.fragment.app.FragmentActivity;

import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Posted to HomeFragment's ad slot (kind 12): shows the cached home native ad in that slot.
 */
public final class HomeNativeAdRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public HomeNativeAdRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        HomeFragment fragment = (HomeFragment) this.owner;
        NativeAd homeNative = (NativeAd) this.value;
        // 0 is View.VISIBLE, so the slot is shown before the activity is checked.
        fragment.binding.frameLayout.setVisibility(0);
        FragmentActivity activity = fragment.getActivity();
        // getActivity is null once the fragment is detached; in that case the ad is not shown.
        if (activity != null) {
            ADMobManger admobManager = ADMobManger.INSTANCE;
            admobManager.showNativeAd(homeNative, activity, fragment.binding.frameLayout, true, admobManager.isHomeShowBigCard());
        }
    }
}
