// Stand-in for the paintColor calendar view library: one month page of the calendar, a grid of
// day cells (whole weeks, so it starts and ends with days of the months around it).
package com.paintColor.calendarview.weiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class CalendarDayView extends GridLayout {
    public final CalendarView.Config config;
    /** Every cell's day, in child order. */
    public final List<CalendarDay> days = new ArrayList<>();
    /** The cell clicked or selected last; unmarked when another one is selected. */
    public View lastClickedView;
    /** Told of the selected day; null means selection is off. */
    public SingleChooseListener chooseListener;

    private final CalendarView calendar;
    private final int position;

    public CalendarDayView(Context context, CalendarView calendar, int position) {
        super(context);
        this.calendar = calendar;
        this.config = calendar.config;
        this.position = position;
        this.chooseListener = calendar.singleChooseListener;
        setColumnCount(7);
        build();
    }

    /** The days of the shown month only. */
    public List<CalendarDay> getDateList() {
        List<CalendarDay> list = new ArrayList<>();
        for (CalendarDay day : days) {
            if (day.monthType == 1) {
                list.add(day);
            }
        }
        return list;
    }

    /** Marks cell as selected (state 1) or not (state 0). */
    public void updateDayView(CalendarDay day, View cell, int state, boolean fromClick) {
        if (cell == null) {
            return;
        }
        cell.setSelected(state == 1);
        if (cell instanceof TextView) {
            ((TextView) cell).setTypeface(null, state == 1 ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            updateDayView(i < days.size() ? days.get(i) : null, getChildAt(i), 0, false);
        }
        lastClickedView = null;
    }

    /** Selects day in cell and remembers it; the listener is told only when notify is set. */
    public void selectDay(CalendarDay day, View cell, int flags, boolean notify) {
        if (lastClickedView != null && lastClickedView != cell) {
            updateDayView(day, lastClickedView, 0, false);
        }
        updateDayView(day, cell, 1, false);
        lastClickedView = cell;
        calendar.lastClick[0] = position;
        calendar.lastClick[1] = day.date[2];
        if (notify && chooseListener != null) {
            chooseListener.onDaySelected(day);
        }
    }

    void build() {
        removeAllViews();
        days.clear();
        lastClickedView = null;
        int[] ym = calendar.monthAt(position);
        int year = ym[0];
        int month = ym[1];
        int lead = CalendarUtils.firstWeekday(year, month);
        int count = CalendarUtils.daysInMonth(year, month);
        int prevYear = month == 1 ? year - 1 : year;
        int prevMonth = month == 1 ? 12 : month - 1;
        int prevCount = CalendarUtils.daysInMonth(prevYear, prevMonth);
        for (int i = lead; i > 0; i--) {
            days.add(dayOf(new int[]{prevYear, prevMonth, prevCount - i + 1}, 0));
        }
        for (int d = 1; d <= count; d++) {
            days.add(dayOf(new int[]{year, month, d}, 1));
        }
        int nextYear = month == 12 ? year + 1 : year;
        int nextMonth = month == 12 ? 1 : month + 1;
        for (int d = 1; days.size() % 7 != 0; d++) {
            days.add(dayOf(new int[]{nextYear, nextMonth, d}, 2));
        }
        int[] today = CalendarUtils.today();
        for (CalendarDay day : days) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(day.date[2]));
            cell.setAlpha(day.monthType == 1 && !day.disabled ? 1f : 0.4f);
            // Background slots: 0 a day up to today, 2 a day after today (slot 1, finished, is for
            // the item load listener to choose).
            int slot = CalendarUtils.compare(day.date, today) > 0 ? 2 : 0;
            if (day.monthType == 1 && calendar.dateBackgrounds != null && slot < calendar.dateBackgrounds.size()) {
                cell.setBackgroundResource(calendar.dateBackgrounds.get(slot));
            }
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            lp.height = (int) (40 * getResources().getDisplayMetrics().density);
            addView(cell, lp);
            cell.setOnClickListener(v -> onCellClick(day, v));
            if (calendar.itemViewLoadListener != null) {
                calendar.itemViewLoadListener.onItemViewLoad(cell, day);
            }
        }
        if (calendar.lastClick[0] == position && calendar.lastClick[1] != 0) {
            for (int i = 0; i < days.size(); i++) {
                CalendarDay day = days.get(i);
                if (day.monthType == 1 && day.date[2] == calendar.lastClick[1]) {
                    selectDay(day, getChildAt(i), 0, false);
                    break;
                }
            }
        }
    }

    private CalendarDay dayOf(int[] date, int monthType) {
        return new CalendarDay(date, monthType, !calendar.isInRange(date));
    }

    private void onCellClick(CalendarDay day, View cell) {
        if (CalendarUtils.isDisabled(day)) {
            if (chooseListener != null) {
                chooseListener.onDisabledDayClick();
            }
            return;
        }
        if (day.monthType == 1) {
            // Select mode 1 keeps the selection as it is.
            if (config.selectMode != 1 && !config.lockSelection) {
                selectDay(day, cell, 0, true);
            }
            return;
        }
        // A day of the month before or after: the calendar turns to that month.
        int target = calendar.currentPosition + (day.monthType == 0 ? -1 : 1);
        if (config.selectOtherMonthDay) {
            calendar.lastClick[0] = target;
            calendar.lastClick[1] = day.date[2];
        }
        if (target >= 0 && target < calendar.pageCount) {
            calendar.setCurrentItem(target, false);
            if (config.selectOtherMonthDay) {
                calendar.refreshMonth(target);
            }
        }
        if (chooseListener != null) {
            chooseListener.onDaySelected(day);
        }
    }
}
