/*
 * Touch listener whose behaviour is fixed by the code passed at construction. Code 0 delegates to
 * Q9.a and returns its result. Any other code consumes every event by returning true without
 * handling it.
 */
package com.ixvonix.lib;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Q9;
import com.norsalix.art.activity.HintsStoreActivity;

public final class ViewTouchHandler implements View.OnTouchListener {
    public final int defaultCode;

    public ViewTouchHandler(int defaultCode) {
        this.defaultCode = defaultCode;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.defaultCode) {
            case 0:
                return Q9.a(view, motionEvent);
            case 1:
                int i = HintsStoreActivity.defaultCode;
                return true;
            default:
                int i2 = DailyDetailAdapter.TodayViewHolder.DEFAULT_ORDER;
                return true;
        }
    }
}
