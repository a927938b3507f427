/*
 * When the remove-watermark dialog is confirmed, shows the activity's ad loading state, then shows
 * its watermark reward ad with a RewardedAdCallback bound to the same activity.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.RemoveWatermarkConfirmDialog;

public final class TaskFinishedConfirmListener implements RemoveWatermarkConfirmDialog.ConfirmListener {
    public final TaskFinishedWithRecommendListActivity activity;

    public TaskFinishedConfirmListener(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity) {
        this.activity = taskFinishedWithRecommendListActivity;
    }

    @Override // com.norsalix.art.activity.fragment.RemoveWatermarkConfirmDialog.ConfirmListener
    public final void onConfirm() {
        TaskFinishedWithRecommendListActivity activity = this.activity;
        // The loading state is turned on before show is called on the watermark reward ad.
        activity.showLoadingAd(true);
        activity.getWatermarkRewardAd().show(activity, new RewardedAdCallback(activity));
    }
}
