/*
 * A single-method callback that receives the picked CalendarDay.
 */
package com.ixvonix.lib;

import com.paintColor.calendarview.weiget.CalendarDay;

/**
 * Told of the day picked in the daily calendar.
 */
public interface DateSelectListener {
    void onDateSelected(CalendarDay day);
}
