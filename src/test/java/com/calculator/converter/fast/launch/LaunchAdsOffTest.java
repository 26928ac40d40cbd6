/*
 * Starts the splash with the stored state of a returning user who has passed the click cap. It
 * checks that ads are switched off at once and that the splash still hands over to MainActivity.
 * The hand-over is polled rather than awaited, alternating main-looper idling with real sleeps.
 */
package com.calculator.converter.fast.launch;

import static com.calculator.converter.fast.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.SplashActivity;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A later run with ads switched off by the click cap goes straight to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAdsOffTest {

    @Test
    public void clickCapTurnsAdsOffAndSplashStillMovesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil preferences = new PreferenceUtil(app);
        // Ten clicks together with a first-run time of now is the stored state that makes the
        // splash turn ads off, as getIsLoadAd shows.
        preferences.setClickCount(10);
        preferences.setFirstTime(System.currentTimeMillis());
        // This is the value left after a language has been picked, so the splash goes to the main
        // screen instead of the language list.
        preferences.saveLangEnter(false);

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(preferences.getIsLoadAd());
        // The hand-over runs on a background thread that posts back to the main thread.
        Intent next = null;
        // Polls at most 100 rounds with a 20 ms sleep in each. getNextStartedActivity removes the
        // intent it returns, so a found intent is read only once.
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
