/*
 * Builds a date picker from three NumberPickers of equal width. setRange stores the bounds and
 * starts a cascade: it limits the year wheel, then updateMonths limits the months for the shown
 * year and calls updateDays, which limits the days for the shown month. The wheels' change
 * listeners run the same cascade, so the bounds only narrow the first and last year and month. The
 * wheels get limits only through setRange, so setRange must be called before they show dates.
 */
package com.calculator.converter.fast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import picker.DateUtil;
import picker.WheelDateFormatter;

/**
 * Three wheels side by side: year, month (1 to 12) and day. setRange limits them to a span of
 * dates; the months and days follow the year and month shown.
 */
public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateUtil start = DateUtil.of(1900, 1, 1);
    private DateUtil end = DateUtil.of(2100, 12, 31);

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        yearWheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateMonths(monthWheel.getValue(), dayWheel.getValue()));
        monthWheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateDays(dayWheel.getValue()));
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        // Keeps the picker's inner text field from taking focus, so values are chosen by scrolling
        // rather than typed in.
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setDateFormatter(WheelDateFormatter formatter) {
        yearWheel.setFormatter(formatter::formatYear);
        monthWheel.setFormatter(formatter::formatMonth);
        dayWheel.setFormatter(formatter::formatDay);
    }

    public void setRange(DateUtil start, DateUtil end, DateUtil selected) {
        this.start = start;
        this.end = end;
        setLimits(yearWheel, start.year, end.year, selected.year);
        updateMonths(selected.month, selected.day);
    }

    private void updateMonths(int month, int day) {
        int year = yearWheel.getValue();
        setLimits(monthWheel, year == start.year ? start.month : 1, year == end.year ? end.month : 12, month);
        updateDays(day);
    }

    private void updateDays(int day) {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months count from 0 and the wheel's months from 1. Day 1 keeps the date valid,
        // so the maximum is that month's length, such as 29 for February 2024.
        calendar.set(year, month - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == end.year && month == end.month) {
            max = Math.min(max, end.day);
        }
        // Example: start 2020-03-15, end 2021-02-10 and selected 2020-02-01 give years 2020 to
        // 2021. Months run 3 to 12, with 2 clamped to 3, and days run 15 to 31, with 1 clamped to
        // 15.
        setLimits(dayWheel, year == start.year && month == start.month ? start.day : 1, max, day);
    }

    private static void setLimits(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        // Clamps the old value into the new limits, so day 31 becomes 30 when the month changes to
        // April.
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }
}
