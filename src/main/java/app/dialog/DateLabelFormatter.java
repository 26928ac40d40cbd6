package app.dialog;

import androidx.annotation.NonNull;

import java.util.Calendar;

import picker.WheelDateFormatter;

public final class DateLabelFormatter implements WheelDateFormatter {

	public final DateDialogFragment owner;

	public DateLabelFormatter(DateDialogFragment owner) {
		this.owner = owner;
	}

	@NonNull
	@Override
	public String formatMonth(int month) {
		// Picker months are 1-based and Calendar's are 0-based, so month 3 sets Calendar.MARCH
		// (2). This mutates the owner's calendar; day 1 first, so a short month cannot roll over.
		owner.calendar.set(Calendar.DAY_OF_MONTH, 1);
		owner.calendar.set(Calendar.MONTH, month - 1);
		String format = owner.monthFormat.format(
			owner.calendar.getTime()
		);
		return format;
	}

	@NonNull
	@Override
	public String formatDay(int day) {
		return "" + day;
	}

	@NonNull
	@Override
	public String formatYear(int year) {
		return "" + year;
	}
}
