/*
 * Opens the language list, taps the row at position 7 and checks the language name the activity
 * then keeps in currentLanguage.
 */
package com.calculator.converter.fast.launch;

import static com.calculator.converter.fast.Screens.idle;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.calculator.converter.fast.LanguageSelectActivity;
import com.calculator.converter.fast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tapped row stores the name the locale switch knows for it (Italiano: "itali"), not the shown name. */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {

    @Test
    public void tappedRowSetsTheStoredLanguage() {
        LanguageSelectActivity activity = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        tap(list, 7);
        assertEquals("itali", activity.currentLanguage);
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a row that has not
     * been laid out. Idling after the click lets the selection settle.
     */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
