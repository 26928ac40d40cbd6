package androidx.fragment.app;

import android.app.Activity;
import android.widget.FrameLayout;

import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a cached native ad in the language screen's slot once the slot's queue runs.
 */
public final class e_2 implements Runnable {
    public final NativeAd nativeAd;
    public final Activity activity;
    public final FrameLayout frameLayout;
    public final boolean showCard;

    public e_2(NativeAd nativeAd, Activity activity, FrameLayout frameLayout, boolean showCard) {
        this.nativeAd = nativeAd;
        this.activity = activity;
        this.frameLayout = frameLayout;
        this.showCard = showCard;
    }

    @Override
    public final void run() {
        ADMobManger.INSTANCE.showNativeAd(this.nativeAd, this.activity, this.frameLayout, false, this.showCard);
    }
}
