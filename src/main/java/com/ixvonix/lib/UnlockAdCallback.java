/*
 * Ends the finish page's ad step when the interstitial closes. A supplied listener takes over
 * entirely, and only without one does the activity itself go next.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.UnlockAdListener;
import com.norsalix.art.ad.AdManager;

/**
 * The finish page's interstitial listener: once the ad is over (or none was shown) the page goes
 * on, opening the unlocked task when there is one, else moving to the next page. A continue ad
 * that took the user away leaves that step to the page's onStart.
 */
public final class UnlockAdCallback implements AdManager.AdListener {
    public final UnlockAdListener listener;
    public final TaskFinishedWithRecommendListActivity activity;

    public UnlockAdCallback(UnlockAdListener listener, TaskFinishedWithRecommendListActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        } else if (!activity.getContinueAdShown()) {
            // When getContinueAdShown() is true, this close does nothing, leaving the move on to
            // another path.
            activity.goNext();
        }
    }
}
