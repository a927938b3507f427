/*
 * Waits for a reward ad to load, then shows it with a HintAdCallback that carries the same hint
 * type and flag, and reports an analytics event. If loading fails, only the idle hint timer is
 * restarted.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskActivity;

import org.jetbrains.annotations.Nullable;

public final class HintRewardCallback2 extends RewardAdLoader.Callback {
    public final PaintingTaskActivity activity2;
    public final AdHelper handler;
    public final int hintType;
    public final boolean rewarded;

    public HintRewardCallback2(AdHelper adHandle, PaintingTaskActivity paintingTaskActivity, boolean z, int i) {
        this.handler = adHandle;
        this.activity2 = paintingTaskActivity;
        this.rewarded = z;
        this.hintType = i;
    }

    @Override
    public final void onLoadFailed(@Nullable String error) {
        this.activity2.startIdleHintTimer();
    }

    @Override
    public final void onLoaded(@Nullable Object obj) {
        // The ad is shown before the event is reported, so the report goes out even if showing has
        // no visible effect yet.
        this.handler.show(this.activity2, new HintAdCallback(this.hintType, this.activity2, this.rewarded));
        if (this.rewarded) {
            AnalyticsTracker.AnalyticsEvent reporter = AnalyticsTracker.reporter;
            reporter.reportRewardEvent("paintingtask_propsreward");
        } else {
            AnalyticsTracker.AnalyticsEvent reporter = AnalyticsTracker.reporter;
            // The type is compared to twice the default reward amount: with a default of 1, a type
            // of 2 reports "doublehint" and any other type reports "hint".
            reporter.reportRewardEvent(this.hintType == 2 * HintManager.rewardHintDefaultAmount ? "doublehint" : "hint");
        }
    }
}
