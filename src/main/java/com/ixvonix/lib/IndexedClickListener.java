/*
 * One click listener class shared by several screens. kind picks the branch in onClick, and target
 * is cast to the type that branch expects, so a listener built with a mismatched target and kind
 * throws ClassCastException on click. Kinds other than 0, 1, 7 and 15 do nothing.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.fragment.MyWorksFragment;

/**
 * Clicks by kind: 0 the My Works page's "more" of its badges (the achievements screen), 1 its
 * finished tab (the second page), 7 the yearly plan of the Christmas promotion (selected, and the
 * click logged with the page's source).
 */
public final class IndexedClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    private final Object payload;

    /**
     * The two constructors take their arguments in different orders, (target, kind) and (kind,
     * target, payload). This one leaves payload null, which kind 15 needs filled.
     */
    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.payload = null;
    }

    /** A click that needs a second object (kind 15: a news post and its adapter). */
    public IndexedClickListener(int kind, Object target, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MyWorksFragment fragment = (MyWorksFragment) target;
                FragmentActivity activity = fragment.getActivity();
                // getActivity() returns null once the fragment is detached; then the screen does
                // not open and the click is not logged.
                if (activity != null) {
                    Intent intent = new Intent(activity, AchievementActivity.class);
                    fragment.startActivity(intent);
                    AnalyticsTracker.EventLogger.logEvent("MyWorks_Honor_onClick");
                }
                return;
            }
            case 1: {
                MyWorksFragment fragment = (MyWorksFragment) target;
                if (fragment.pager != null) {
                    fragment.pager.setCurrentItem(1);
                }
                return;
            }
            case 7: {
                ChristmasPromotionActivity activity = (ChristmasPromotionActivity) target;
                // The plan is selected before the click is logged. The event records both the
                // button text "year" and where the page was opened from.
                activity.selectPlan(PlanType.YEARLY);
                Bundle bundle = BundleUtil.create("btn_text", "year");
                bundle.putString("from", activity.getFromSource());
                AnalyticsTracker.EventLogger.logEventWithParams(bundle, "ChristmasPage_onClick");
                return;
            }
            case 15:
                // A news post's row: the news page hears of the click.
                OnNewsActionListener.postClicked((NewsAdapter) payload, (com.norsalix.art.model.NewsInfo) target);
                return;
            default:
                return;
        }
    }
}
