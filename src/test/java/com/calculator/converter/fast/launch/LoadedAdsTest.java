/*
 * Calls the ad callbacks by hand with test objects, since the ad stubs only ever answer no fill
 * and never deliver an ad. One test hands two LateAd instances to NativeAdCallbackImpl for a
 * splash that has already finished, and checks that each ends destroyed and outside the
 * ADMobManger singleton. The other fires BannerAdListener.onAdLoaded twice for one AdView and
 * counts the children of the banner frame.
 */
package com.calculator.converter.fast.launch;

import static com.calculator.converter.fast.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.ads.BannerAdListener;
import app.ads.NativeAdCallbackImpl;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.SplashActivity;
import com.calculator.converter.fast.util.ADMobManger;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ads that arrive late: a native ad for a finishing splash is not kept, a refreshed banner stays one view. */
@RunWith(RobolectricTestRunner.class)
public class LoadedAdsTest {

    @Test
    public void nativeAdForFinishingSplashIsNotKept() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // finish() runs before either ad arrives, so both callbacks meet a finishing activity.
        splash.finish();
        LateAd home = new LateAd();
        LateAd language = new LateAd();
        // The second argument picks the slot: the asserts match 0 with the home native and 1 with
        // the language native.
        new NativeAdCallbackImpl(splash, 0).onNativeAdLoaded(home);
        new NativeAdCallbackImpl(splash, 1).onNativeAdLoaded(language);

        assertTrue(home.destroyed && language.destroyed);
        assertNotSame(home, ADMobManger.INSTANCE.getHomeNative());
        assertNotSame(language, ADMobManger.INSTANCE.getLanguageNative());
    }

    @Test
    public void refreshedBannerStaysOneView() {
        MainActivity activity = startMain();
        AdView banner = new AdView(activity);
        BannerAdListener listener = new BannerAdListener(activity, banner);
        listener.onAdLoaded();
        // The second call stands for a refresh of the same AdView; a count of 1 means the view was
        // not added twice.
        listener.onAdLoaded();

        assertEquals(1, activity.mBinding.bannerFrame.getChildCount());
    }

    /** A native ad as the ad library hands it over; it records its destruction. */
    private static final class LateAd extends NativeAd {
        boolean destroyed;

        @Override
        public Image getIcon() {
            // Null and empty values are enough here, as only destroy() is observed.
            return null;
        }

        @Override
        public String getHeadline() {
            return "";
        }

        @Override
        public String getBody() {
            return "";
        }

        @Override
        public String getCallToAction() {
            return "";
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return null;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
