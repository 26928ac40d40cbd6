/*
 * Receives native ad results for the home screen and puts a loaded ad into the home fragment's
 * frame layout through the shared ad manager. The manager's home setting decides between the big
 * and small card. Failures and clicks are ignored.
 */
package app.dialog;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.ads.NativeAdCallback;
import app.binding.HomeFragmentBaseBinding;

import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.ads.nativead.NativeAd;

public final class HomeNativeAdListener implements NativeAdCallback {
    public final FragmentActivity activity;
    public final HomeFragment fragment;

    public HomeNativeAdListener(FragmentActivity fragmentActivity, HomeFragment homeFragment) {
        this.activity = fragmentActivity;
        this.fragment = homeFragment;
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        FragmentActivity fragmentActivity = this.activity;
        // An ad that arrives while the activity is finishing, destroyed or being recreated is
        // destroyed at once instead of shown, which frees it without touching a view that is going
        // away.
        if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed() || fragmentActivity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        HomeFragment homeFragment = this.fragment;
        HomeFragmentBaseBinding homeBinding = homeFragment.binding;
        homeBinding.frameLayout.setVisibility(0);
        ADMobManger adManager = ADMobManger.INSTANCE;
        FrameLayout frameLayout = homeFragment.binding.frameLayout;
        adManager.showNativeAd(nativeAd, fragmentActivity, frameLayout, true, adManager.isHomeShowBigCard());
    }
}
