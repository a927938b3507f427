// Stand-in for the paintColor calendar view library: one day cell of a month page.
package com.paintColor.calendarview.weiget;

import java.util.Locale;

public class CalendarDay {
    /** {year, month counted from 1, day of month}. */
    public final int[] date;
    /** 0: a day of the previous month, 1: of the shown month, 2: of the next month. */
    public final int monthType;
    /** True when the day lies outside the calendar's start and end dates. */
    public final boolean disabled;

    public CalendarDay(int[] date, int monthType, boolean disabled) {
        this.date = date;
        this.monthType = monthType;
        this.disabled = disabled;
    }

    /** The day as yyyy-MM-dd, the form the task dates use. */
    public String getDateString() {
        return String.format(Locale.US, "%04d-%02d-%02d", date[0], date[1], date[2]);
    }
}
