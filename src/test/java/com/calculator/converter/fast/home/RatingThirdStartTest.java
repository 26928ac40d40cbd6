/*
 * Checks that MainActivity counts its starts in PreferenceUtil and shows the rating popup on the
 * third one. It then checks that a five-star rating starts a view intent aimed at the store app
 * for this package, unlike the four-star path, which only shows a toast.
 */
package com.calculator.converter.fast.home;

import static com.calculator.converter.fast.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The third start of the main screen offers the rating popup; five stars lead to the store. */
@RunWith(RobolectricTestRunner.class)
public class RatingThirdStartTest {

    @Test
    public void thirdStartShowsThePopup() {
        PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());
        // Preset to 2 so that this start raises the count to 3, the start that opens the popup.
        preferences.setEnterCount(2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(3, preferences.getEnterCount());
        assertTrue(activity.popupWindow.isShowing());

        // Five stars, then rate: the store listing opens.
        activity.popupWindow.star5.performClick();
        activity.popupWindow.rateButton.performClick();
        // Taken from the application shadow, which records the activity intent that the rate
        // button started.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.calculator.converter.fast", store.getDataString());
        // Setting the package on the intent limits its resolution to that one app.
        assertEquals("com.android.vending", store.getPackage());
    }
}
