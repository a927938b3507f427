// Stand-in for the paintColor calendar view library: listener of single-day selection.
package com.paintColor.calendarview.weiget;

public interface SingleChooseListener {
    /** A day outside the start and end dates was clicked; the selection stays. */
    void onDisabledDayClick();

    void onDaySelected(CalendarDay day);
}
