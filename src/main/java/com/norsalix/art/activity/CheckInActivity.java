package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.View;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickHandler;

/** The week's check-in: the days of {@link CheckInPanel}, refreshed by the check button. */
public final class CheckInActivity extends BaseActivity {
    public static final int FLAG = 0;

    public CheckInPanel panel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        View days = findViewById(R.id.rv_check_in_days);
        panel = new CheckInPanel(days);
        panel.applyState(CheckInPanel.Companion.loadState(this));
        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher2(this, 4));
        findViewById(R.id.tv_check).setOnClickListener(new ClickHandler(2, days, panel));
    }
}
