/*
 * onClick switches on kind, casts target to the type that kind expects and acts on it. Kind 0 logs
 * the cancel and finishes the promotion screen, and 1 selects the PlanType.YEARLY_DISCOUNT_3999
 * plan. Kind 5 finishes any activity, 7 logs and dismisses the theme guide, and 18 and 28 just
 * dismiss a dialog fragment.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.norsalix.art.activity.HalloweenPromotionActivity;

/**
 * Click listener of close buttons (and the promotion screen's Halloween yearly plan), as the other
 * dispatchers: kind selects the handler and target is the screen or dialog it closes. key is the
 * theme key of a theme guide.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final String key;

    public CloseClickListener(Object target, int kind) {
        // The argument order differs from the three-argument constructor: target comes first here,
        // and key is null.
        this(kind, target, null);
    }

    public CloseClickListener(int kind, Object target, String key) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        // A target of the wrong type for its kind fails with a ClassCastException at the cast.
        switch (this.kind) {
            case 0: {
                HalloweenPromotionActivity activity = (HalloweenPromotionActivity) this.target;
                activity.logCancelClick();
                activity.finish();
                return;
            }
            case 1:
                ((HalloweenPromotionActivity) this.target).selectPlan(PlanType.YEARLY_DISCOUNT_3999);
                return;
            case 5:
                ((Activity) this.target).finish();
                return;
            case 7:
                // The theme guide: the close is logged with the theme it showed.
                AnalyticsTracker.Companion.logEvent(BundleUtils.bundleOf("themeName", this.key), "Theme_GuideDialog_Close_onClick");
                ((DialogFragment) this.target).dismissAllowingStateLoss();
                return;
            case 18:
            case 28:
                ((DialogFragment) this.target).dismissAllowingStateLoss();
                return;
            default:
                // Any other kind throws on click, not at construction.
                throw new IllegalArgumentException("No click handler of kind " + this.kind);
        }
    }
}
