/*
 * Starts SplashActivity under Robolectric with preferences written beforehand, drains the main
 * looper, then reads the next started activity and the ad flags on the ADMobManger singleton. The
 * order matters: the preferences go in before setup() so the splash opens with them. The asserts
 * come after idle() because posted work, such as the ad stubs' callbacks, runs through the main
 * looper.
 */
package com.calculator.converter.fast.launch;

import static com.calculator.converter.fast.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.SplashActivity;
import com.calculator.converter.fast.util.ADMobManger;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A campaign install asks remote config; its failed fetch turns the ads on and the splash moves on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRemoteConfigTest {

    @Test
    public void failedFetchSetsDefaultFlagsAndOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil preferences = new PreferenceUtil(app);
        preferences.setGy(2);
        preferences.saveLangEnter(false);

        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();

        // getNextStartedActivity gives null if nothing was started, and the next line would then
        // throw instead of failing an assert.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ADMobManger manager = ADMobManger.INSTANCE;
        assertTrue(manager.mIsShowBanner());
        assertTrue(manager.mIsShowInnerCp());
        assertTrue(manager.mIsShowSplashCp());
        assertFalse(manager.mIsShowNavigator());
    }
}
