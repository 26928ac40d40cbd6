/*
 * Checks the rating popup that MainActivity keeps in popupWindow. Returning home from the
 * calculator shows the popup, and a four-star pick changes its title and star drawables. Rating
 * then saves the feedback flag, which keeps the popup hidden on the next return. calculatorAndBack
 * performs the round trip through the home menu and handleDeepLink, idling after each step.
 */
package com.calculator.converter.fast.home;

import static com.calculator.converter.fast.Screens.idle;
import static com.calculator.converter.fast.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import app.ads.RatingDialog;
import app.binding.MainMenuBinding;
import app.dialog.BaseNavFragment;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.fragment.HomeFragment;
import com.calculator.converter.fast.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Calculator -> home offers the rating popup until the user has rated. */
@RunWith(RobolectricTestRunner.class)
public class RatingPopupTest {

    @Test
    public void returnFromCalculatorOffersRatingOnce() {
        // Built without the nativeLoadComplete extra that the other home tests pass.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        calculatorAndBack(activity);
        RatingDialog popup = activity.popupWindow;
        assertTrue(popup.isShowing());
        assertEquals(activity.getString(R.string.start_title), popup.titleText.getText().toString());

        popup.star4.performClick();
        // Tapping the fourth star sets rating to 4 and swaps the title text.
        assertEquals(4, popup.rating);
        assertEquals(activity.getString(R.string.we_like_you), popup.titleText.getText().toString());
        ImageView[] stars = {popup.star1, popup.star2, popup.star3, popup.star4, popup.star5};
        // Stars up to and including the tapped one use ic_star_select and the rest use
        // ic_star_unselect. getCreatedFromResId reports which drawable resource each image was
        // built from.
        for (int i = 0; i < stars.length; i++) {
            int expected = i < 4 ? R.drawable.ic_star_select : R.drawable.ic_star_unselect;
            assertEquals(expected, shadowOf(stars[i].getDrawable()).getCreatedFromResId());
        }

        // At four stars, rating shows a thanks toast and closes the popup. It also turns the
        // stored getIsShowFeedback flag true.
        popup.rateButton.performClick();
        assertEquals(activity.getString(R.string.thanks_feedback), ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        assertTrue(new PreferenceUtil(RuntimeEnvironment.getApplication()).getIsShowFeedback());

        calculatorAndBack(activity);
        // The stored flag is what keeps the popup closed on this second round trip.
        assertFalse(activity.popupWindow.isShowing());
    }

    /**
     * Clicks the calculator entry on home, then calls handleDeepLink on the calculator screen to
     * return home.
     */
    private static void calculatorAndBack(MainActivity activity) {
        ((MainMenuBinding) ((HomeFragment) shown(activity)).binding).calculatorItem.performClick();
        idle();
        ((BaseNavFragment) shown(activity)).handleDeepLink();
        idle();
    }
}
