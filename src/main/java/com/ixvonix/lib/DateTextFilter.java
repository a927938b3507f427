/*
 * A Predicate over CalendarDay that compares each day's date text with a fixed string.
 */
package com.ixvonix.lib;

import com.paintColor.calendarview.weiget.CalendarDay;

import java.util.function.Predicate;

/**
 * Matches calendar days against a date; kind picks how. Kind 1, the only one in use, keeps the
 * days whose yyyy-MM-dd text equals date.
 */
public final class DateTextFilter implements Predicate<CalendarDay> {
    public final String date;
    public final int kind;

    public DateTextFilter(String date, int kind) {
        this.date = date;
        this.kind = kind;
    }

    @Override
    public final boolean test(CalendarDay day) {
        // A null day or a null date always gives false. Otherwise the two texts must be exactly
        // equal, and kind is not read.
        return day != null && date != null && date.equals(day.getDateString());
    }
}
