/*
 * One listener class serves several taps: the kind fixed at construction picks the action at click
 * time, and only then is the target cast to the promotion activity.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.HalloweenPromotionActivity;

/**
 * Click listener of the promotion screen's privacy link and yearly plan, as the other
 * dispatchers: kind selects the handler and target is the screen it acts on.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LinkClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // For kinds 0 and 1, a target that is not a HalloweenPromotionActivity fails its cast
            // on the tap.
            case 0:
                // Privacy policy.
                ((HalloweenPromotionActivity) this.target).openUrl("https://docs.studio.example/coloring_games_privacy.html");
                return;
            case 1:
                ((HalloweenPromotionActivity) this.target).selectPlan(PlanType.YEARLY_DISCOUNT);
                return;
            default:
                // An unknown kind is caught only on click, not when the listener is built.
                throw new IllegalArgumentException("No click handler of kind " + this.kind);
        }
    }
}
