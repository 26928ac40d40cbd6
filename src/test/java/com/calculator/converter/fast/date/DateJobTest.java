/*
 * Opens Date from a fresh main screen. It checks the default span first, then a span picked
 * through the wheel dialog that each date button opens.
 */
package com.calculator.converter.fast.date;

import static com.calculator.converter.fast.Screens.find;
import static com.calculator.converter.fast.Screens.menu;
import static com.calculator.converter.fast.Screens.startMain;
import static com.calculator.converter.fast.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import app.binding.DateDialogBinding;
import app.binding.DateFragmentBindingImpl;
import app.dialog.DateDialogFragment;

import com.calculator.converter.fast.fragment.DateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Date job: open Date from the home menu, pick both dates in the wheel dialog, the count follows. */
@RunWith(RobolectricTestRunner.class)
public class DateJobTest {

    @Test
    public void countsDaysBetweenPickedDates() {
        FragmentActivity activity = startMain();
        tap(menu(activity).dateItem);

        DateFragment date = find(activity.getSupportFragmentManager(), DateFragment.class);
        DateFragmentBindingImpl binding = (DateFragmentBindingImpl) date.mBinding;
        // The expected texts use the same pattern and the default locale, with English saved by
        // startMain.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
        Calendar calendar = Calendar.getInstance();
        assertEquals(format.format(calendar.getTime()), binding.minusButton.getText().toString());
        // The end date defaults to ten days after today, hence 10 days.
        calendar.add(Calendar.DAY_OF_YEAR, 10);
        assertEquals(format.format(calendar.getTime()), binding.plusButton.getText().toString());
        assertEquals("10 days", binding.unit.getText().toString());
        assertEquals(View.VISIBLE, binding.label.getVisibility());

        pick(activity, binding.minusButton, 2024, 1, 1);
        assertEquals("Jan 01, 2024", binding.minusButton.getText().toString());
        // label hides once a date has been picked.
        assertEquals(View.GONE, binding.label.getVisibility());

        pick(activity, binding.plusButton, 2024, 3, 1);
        assertEquals("Mar 01, 2024", binding.plusButton.getText().toString());
        // 2024 is a leap year, so 1 Jan to 1 Mar is 31 + 29 = 60 days.
        assertEquals("60 days", binding.unit.getText().toString());
    }

    private static void pick(FragmentActivity activity, View dateText, int year, int month, int day) {
        tap(dateText);
        // The dialog sits in the activity's manager. Its wheelLayout children 0, 1 and 2 take the
        // year, the month (1 to 12) and the day. These are set directly on the NumberPickers
        // before the confirm view, mboundView2, is tapped.
        DateDialogFragment dialog = find(activity.getSupportFragmentManager(), DateDialogFragment.class);
        ((NumberPicker) dialog.binding.wheelLayout.getChildAt(0)).setValue(year);
        ((NumberPicker) dialog.binding.wheelLayout.getChildAt(1)).setValue(month);
        ((NumberPicker) dialog.binding.wheelLayout.getChildAt(2)).setValue(day);
        tap(((DateDialogBinding) dialog.binding).mboundView2);
    }
}
