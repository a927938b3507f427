// Stand-in for the paintColor calendar view library: date helpers of the calendar.
package com.paintColor.calendarview.weiget;

import java.util.Calendar;

public final class CalendarUtils {
    private CalendarUtils() {
    }

    public static boolean isDisabled(CalendarDay day) {
        return day.disabled;
    }

    /** Compares {year, month[, day]} arrays; a missing day counts as 0. */
    static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            int x = i < a.length ? a[i] : 0;
            int y = i < b.length ? b[i] : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /** Number of days of the month (counted from 1) in the year. */
    static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Weekday of the first of the month, 0 for Sunday. */
    static int firstWeekday(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    static int[] today() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }
}
