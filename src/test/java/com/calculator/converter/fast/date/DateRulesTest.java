/*
 * Exercises date rules with no screen. One test builds a month label from a dialog's calendar. The
 * other feeds picked times to a bare DateFragment through CalculatorEventCallback and reads
 * maxDays.
 */
package com.calculator.converter.fast.date;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import app.dialog.CalculatorEventCallback;
import app.dialog.DateDialogFragment;
import app.dialog.DateLabelFormatter;

import com.calculator.converter.fast.fragment.DateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** The rules the date job rests on: month labels on the 31st and whole days across daylight saving. */
@RunWith(RobolectricTestRunner.class)
public class DateRulesTest {

    @Test
    public void monthLabelOnTheThirtyFirst() {
        Locale.setDefault(Locale.US);
        DateDialogFragment dialog = new DateDialogFragment();
        // With day 31 set, a lenient Calendar moved to February rolls over into March. The label
        // for month 2 must still read Feb.
        dialog.calendar.set(2025, Calendar.JANUARY, 31);
        assertEquals("Feb", new DateLabelFormatter(dialog).formatMonth(2));
    }

    @Test
    public void daysAcrossDaylightSaving() {
        TimeZone zone = TimeZone.getDefault();
        // New York moves its clocks in spring, so the span from 1 March to 1 April is one hour
        // short of 31 days.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            DateFragment fragment = new DateFragment();
            fragment.startDate.setValue("Jan 01, 2025");
            fragment.endDate.setValue("Jan 11, 2025");
            // pickerIndex 0 makes the next result the start date; 1 makes it the end date.
            fragment.pickerIndex.setValue(0);
            pick(fragment, 2025, Calendar.MARCH, 1);
            fragment.pickerIndex.setValue(1);
            pick(fragment, 2025, Calendar.APRIL, 1);
            // 31 days minus one hour is 2,674,800,000 ms. Truncating that by 86,400,000 would give
            // 30, so the expected value is the calendar-day count, 31.
            assertEquals(Integer.valueOf(31), fragment.maxDays.getValue());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static void pick(DateFragment fragment, int year, int month, int day) {
        // Calendar.set keeps the current time of day, the same for both picks, so only the clock
        // change separates the span from 31 whole days.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        Bundle result = new Bundle();
        result.putLong("data", calendar.getTimeInMillis());
        // Delivered straight to the callback under the key timeDialog, with the time in
        // milliseconds under data.
        new CalculatorEventCallback(fragment, 1).invoke("timeDialog", result);
    }
}
