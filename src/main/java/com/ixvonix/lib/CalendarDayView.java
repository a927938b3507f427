package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

/**
 * One month of the daily calendar: a seven-column grid of day views. The day list, selection
 * and config members (days, getDateList, selectDay, updateDayView, chooseListener, config) wait
 * for the CalendarDay and calendar config classes.
 */
public class CalendarDayView extends GridLayout {

    /** The day view tapped last, so the next tap can unmark it. */
    public View lastClickedView;

    public CalendarDayView(Context context) {
        this(context, null);
    }

    public CalendarDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColumnCount(7);
    }

    /** Unmarks every day of the month. */
    public final void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        lastClickedView = null;
    }
}
