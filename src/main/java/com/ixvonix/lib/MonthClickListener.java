package com.ixvonix.lib;

import android.view.View;

/**
 * A tap on a month row of the daily list: tells the month's listener the year and month and
 * whether the row is to open (it was closed) or close.
 */
public final class MonthClickListener implements View.OnClickListener {
    private final DailyLegacyDetailAdapter.MonthViewHolder holder;
    private final String year;
    private final String month;
    private final int kind;

    public MonthClickListener(DailyLegacyDetailAdapter.MonthViewHolder holder, String year, String month, int kind) {
        this.holder = holder;
        this.year = year;
        this.month = month;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DailyLegacyDetailAdapter.MonthSelectListener listener = holder.monthListener;
        if (listener != null) {
            listener.onMonthSelected(year, month, !holder.selected);
        }
    }
}
