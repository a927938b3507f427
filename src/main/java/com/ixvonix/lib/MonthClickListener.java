/*
 * A month row's tap is handled in one of two ways. The four-argument form tells the holder's month
 * listener the year and month, with the reverse of the holder's selected flag. The three-argument
 * form toggles the month's (month, year) pair in the daily adapter's selected set and redraws the
 * list. The adapter form is used whenever an adapter was given.
 */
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

    /** A month row of the daily list: a tap picks or unpicks the month [month] of this year. */
    private com.ixvonix.lib.DailyDetailAdapter dailyAdapter;

    public MonthClickListener(com.norsalix.art.model.PaintingTaskBrief brief, com.ixvonix.lib.DailyDetailAdapter adapter, String month) {
        // The year is read from the adapter when the listener is made, not when the row is tapped.
        this(null, String.valueOf(adapter.getYear()), month, 1);
        this.dailyAdapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (dailyAdapter != null) {
            // The key is month first, then year, and a null month becomes "". For example, month
            // "03" in year 2024 gives ("03", "2024").
            kotlin.Pair<String, String> key = new kotlin.Pair<>(month != null ? month : "", year);
            // remove returns false when the key was absent, so the tap adds it instead. Each tap
            // therefore flips the month between picked and unpicked.
            if (!dailyAdapter.getSelectedKeys().remove(key)) {
                dailyAdapter.getSelectedKeys().add(key);
            }
            // The whole list is redrawn, since the changed row's position is not known here.
            dailyAdapter.notifyDataSetChanged();
            return;
        }
        DailyLegacyDetailAdapter.MonthSelectListener listener = holder.monthListener;
        if (listener != null) {
            // A holder whose selected flag is false reports true, meaning the row is to open.
            listener.onMonthSelected(year, month, !holder.selected);
        }
    }
}
