/*
 * Handles clicks for two controls of the painting screen, with `kind` choosing which one. Kind 0
 * logs a back event and calls `onBackPressed`. Any other kind handles the double-hints icon. It
 * shows the rewarded ad if one is loaded, or else the card event ad. If neither is loaded, it
 * shows a toast, requests both ads, marks the hints as pending and restarts the event timer. In
 * each of these cases it then hides the icon and logs the click.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.PaintingTaskActivity;

public final class ActivityClickListener2 implements View.OnClickListener
{
    /**
     * Only 0 is told apart. Every other value, not just 1, takes the double-hints path.
     */
    public final int kind;
    public final PaintingTaskActivity activity;

    public ActivityClickListener2(PaintingTaskActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (this.kind)
        {
            case 0:
                {
                    PaintingTaskActivity activity = this.activity;
                    KotlinChecks.checkNotNullParameter(activity, "this$0");
                    AnalyticsTracker.AnalyticsEvent.reportEvent(AnalyticsTracker.reporter, "PaintingTaskActivity_Back");
                    activity.onBackPressed();
                    break;
                }
            default:
                {
                    PaintingTaskActivity activity = this.activity;
                    KotlinChecks.checkNotNullParameter(activity, "this$0");
                    if (activity.isRewardAdLoaded())
                    {
                        // The hint amount is `getBreakRewardCount() * rewardHintDefaultAmount`
                        // only when the flag is on and the activity is in three-hints mode.
                        // Otherwise it is twice the default. For example, with a default of 5 and
                        // the flag off, 10 hints are offered.
                        if (FeatureFlags.isEnabled() && activity.isThreeHints)
                        {
                            PaintingTaskActivity.showRewardAd(activity, activity.getBreakRewardCount() * HintManager.rewardHintDefaultAmount, false, false, 6);
                        }
                        else
                        {
                            PaintingTaskActivity.showRewardAd(activity, HintManager.rewardHintDefaultAmount * 2, false, false, 6);
                        }

                        Bundle rewardedBundle = BundleUtils.bundleOf("type", "rewarded");
                        AnalyticsTracker.AnalyticsEvent.logEvent(rewardedBundle, "DoubleHints_Icon_AdShow");
                    }
                    else if (activity.cardEventAd.isLoaded())
                    {
                        if (FeatureFlags.isEnabled() && activity.isThreeHints)
                        {
                            PaintingTaskActivity.showRewardAd(activity, activity.getBreakRewardCount() * HintManager.rewardHintDefaultAmount, false, true, 2);
                        }
                        else
                        {
                            PaintingTaskActivity.showRewardAd(activity, HintManager.rewardHintDefaultAmount * 2, false, true, 2);
                        }

                        Bundle interstitialBundle = BundleUtils.bundleOf("type", "interstitial");
                        AnalyticsTracker.AnalyticsEvent.logEvent(interstitialBundle, "DoubleHints_Icon_AdShow");
                    }
                    else
                    {
                        ToastHelper.Companion.makeText(activity, R.string.toast_message_double_hints_not_ready, 0).show();
                        activity.loadRewardAd();
                        activity.cardEventAd.load(activity, null);
                        activity.pendingDoubleHints = true;
                        // `cancel` runs before `start`, so a timer that is already running is
                        // stopped and started again.
                        activity.eventTimer.cancel();
                        activity.eventTimer.start();
                    }

                    // `clDoubleHints` is read like a late-initialised property. If it is still
                    // null, the helper reports the missing property and the `throw` ends this path
                    // before `setVisibility`.
                    View doubleHints = activity.clDoubleHints;
                    if (doubleHints == null)
                    {
                        KotlinChecks.throwUninitializedPropertyAccessException("clDoubleHints");
                        throw null;
                    }

                    // The icon is hidden after every double-hints click, even when no ad could be
                    // shown.
                    doubleHints.setVisibility(View.GONE);
                    Bundle clickBundle = new Bundle();
                    // When the flag is off, the bundle gets no `type` entry and the click event is
                    // logged with an empty bundle.
                    if (FeatureFlags.isEnabled())
                    {
                        if (activity.isThreeHints)
                        {
                            clickBundle.putString("type", "3hints");
                        }
                        else
                        {
                            clickBundle.putString("type", "2hints");
                        }
                    }

                    AnalyticsTracker.AnalyticsEvent.logEvent(clickBundle, "DoubleHints_Icon_onClick");
                    break;
                }
        }
    }
}
