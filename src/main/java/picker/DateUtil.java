/*
 * Holds one picked date as three public final ints. `of` stores the values as given, with no range
 * check. `from` reads them from a Calendar.
 */
package picker;

import java.util.Calendar;

/**
 * An immutable date for the date wheels: year, month 1 to 12 and day of month.
 */
public final class DateUtil {
    public final int year;
    public final int month;
    public final int day;

    private DateUtil(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateUtil of(int year, int month, int day) {
        return new DateUtil(year, month, day);
    }

    public static DateUtil from(Calendar calendar) {
        // Calendar months count from 0, so the +1 gives the 1 to 12 month the wheels use. For
        // example, Calendar's 2 becomes 3 here, for March.
        return new DateUtil(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
