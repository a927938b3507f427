/*
 * Runs for every day cell as the calendar builds it and only ever marks a cell, never clears one.
 * A matching cell gets the calendar's second background, and every other cell is left as drawn.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paintColor.calendarview.weiget.CalendarDay;
import com.paintColor.calendarview.weiget.CalendarView;

import java.util.List;

/**
 * Dresses each day cell of a calendar as it is made; kind picks the calendar, and first and
 * second are cast to what that kind expects.
 */
public final class ItemViewLoadListener implements CalendarView.OnItemViewLoadListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemViewLoadListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onItemViewLoad(View cell, CalendarDay day) {
        // Kind 12: in DailyCalendarDialog (first, with its root view second) a day of the shown
        // month whose daily task is done takes the finished background, the second of the three.
        DailyCalendarDialog dialog = (DailyCalendarDialog) this.first;
        View root = (View) this.second;
        // Days with any other monthType are left untouched.
        if (day.monthType != 1) {
            return;
        }
        Fragment parent = dialog.getParentFragment();
        if (!(parent instanceof DailyTaskFragment)) {
            return;
        }
        // The calendar is looked up again for every cell. A missing view or fewer than two
        // backgrounds returns early, which keeps get(1) in range.
        CalendarView calendarView = root.findViewById(R.id.calendar);
        List<Integer> backgrounds = calendarView != null ? calendarView.dateBackgrounds : null;
        if (backgrounds == null || backgrounds.size() < 2) {
            return;
        }
        String date = day.getDateString();
        // Scans all tasks for each cell and stops at the first done task of that day. Dates match
        // only as equal strings, so getDateString and getDate must share one format, and a null
        // getDate never matches.
        for (Object item : ((DailyTaskFragment) parent).getAllTasks()) {
            PaintingTaskBrief task = (PaintingTaskBrief) item;
            if (date.equals(task.getDate()) && task.getExecuteStatus() == ExecuteStatus.Done) {
                cell.setBackgroundResource(backgrounds.get(1));
                return;
            }
        }
    }
}
