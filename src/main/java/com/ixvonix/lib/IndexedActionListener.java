/*
 * A single click listener class for two My Works controls, told apart by the kind given at
 * construction. Any other kind makes clicks do nothing.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.MyWorksFragment;

/**
 * Clicks of the My Works page, by kind: 0 the scroll-to-top button (back to the top of the shown
 * list), 1 the collection tab (its page, the third).
 */
public final class IndexedActionListener implements View.OnClickListener {
    private final MyWorksFragment fragment;
    private final int kind;

    public IndexedActionListener(MyWorksFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.scrollToTop();
            AnalyticsTracker.EventLogger.logEventWithParams(BundleUtil.create("page", "my_works"),
                    "ScrollToTop_Button_onClick");
        } else if (kind == 1 && fragment.pager != null) {
            // Pager pages count from 0, so 2 is the third. With no pager yet, the tab click does
            // nothing.
            fragment.pager.setCurrentItem(2);
        }
    }
}
