/*
 * Routes one click on the Christmas promotion screen by kind: kind 0 selects the weekly plan, and
 * kind 1 opens the privacy page through the screen.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;

/**
 * Click listener of the Christmas promotion's weekly plan and privacy link, as the other
 * dispatchers: kind selects the handler and target is the screen it acts on.
 */
public final class PromotionActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PromotionActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The cast comes before any kind is checked, so a target that is not a
        // ChristmasPromotionActivity throws ClassCastException for every kind.
        ChristmasPromotionActivity activity = (ChristmasPromotionActivity) this.target;
        switch (this.kind) {
            case 0:
                activity.selectPlan(PlanType.WEEKLY);
                return;
            case 1:
                activity.openUrl("https://docs.studio.example/coloring_games_privacy.html");
                return;
            default:
                // A wrong kind fails only when the view is tapped, not when the listener is built.
                throw new IllegalArgumentException("No click handler of kind " + this.kind);
        }
    }
}
