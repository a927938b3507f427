/*
 * Loads the stored check-in state into a CheckInPanel that drives the days list, then wires the
 * close and check buttons.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.View;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickHandler;

/**
 * The week's check-in: the days of {@link CheckInPanel}; the check button checks today in, and a
 * day checked in gets its reward.
 */
public final class CheckInActivity extends BaseActivity {
    public static final int FLAG = 0;

    public CheckInPanel panel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        View days = findViewById(R.id.rv_check_in_days);
        panel = new CheckInPanel(days);
        // The stored state is applied once here. Later changes reach the view only through the
        // check button's redraw.
        panel.applyState(CheckInPanel.Companion.loadState(this));
        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher2(this, 4));
        // The button checks today in, as a tap on its cell does, then draws the stored days again.
        ClickHandler redraw = new ClickHandler(2, days, panel);
        findViewById(R.id.tv_check).setOnClickListener(view -> {
            // Today is checked in first, so the redraw that follows sees the new state.
            panel.checkInToday();
            redraw.onClick(view);
        });
    }
}
