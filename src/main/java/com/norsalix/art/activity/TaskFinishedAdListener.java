/*
 * Responds to a reward-ad request on the finished-task screen by showing the activity's rewarded
 * ad if it is loaded, or else starting a load and scheduling a follow-up action.
 */
package com.norsalix.art.activity;

import android.view.View;

import com.ixvonix.lib.DeferredAction;
import com.ixvonix.lib.HintRewardCallback;
import com.ixvonix.lib.OnRewardAdRequestListener;

public final class TaskFinishedAdListener implements OnRewardAdRequestListener {

    public final TaskFinishedWithRecommendListActivity activity;

    public TaskFinishedAdListener(final TaskFinishedWithRecommendListActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onRewardAdRequested() {
        if (this.activity.rewardAd.isLoaded()) {
            this.activity.rewardAd.show(this.activity, new HintRewardCallback(this.activity));
        } else {
            this.activity.rewardAd.load(this.activity, null);
            final TaskFinishedWithRecommendListActivity activity1 = this.activity;
            final View rootView = activity1.rootView;
            // The follow-up is posted to the root view to run 5000 ms later and is skipped
            // entirely when the root view is null.
            if (rootView != null) {
                rootView.postDelayed(new DeferredAction(activity1, 5), 5000);
            }
        }
    }
}
