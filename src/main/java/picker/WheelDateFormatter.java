/*
 * Implementations return the display label for a single wheel value, with one method per wheel.
 */
package picker;

/**
 * Turns the numbers of the date wheels into their labels. Months are 1 to 12.
 */
public interface WheelDateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
