/*
 * Handles the load stage directly and the show stage through an inner listener handed to the
 * activity's loadController. Both load outcomes first hide the loading view, which is
 * null-checked. The inner listener keeps its own rewarded flag, so each shown ad starts
 * unrewarded.
 */
package com.ixvonix.lib;

import android.view.View;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The unlock ad of a locked puzzle event picture: once the ad has loaded the loading view goes and
 * the ad plays; a reward records the picture as unlocked ("ad") and opens it. A failed load only
 * tells the user.
 */
public final class UnlockTaskCallback implements AdManager.AdListener {
    public final PuzzleEventActivity activity;
    public final PaintingTaskBrief brief;

    public UnlockTaskCallback(PuzzleEventActivity activity, PaintingTaskBrief brief) {
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    public void onAdLoaded(Object ad) {
        hideLoading();
        activity.loadController.show(activity, new AdManager.AdListener() {
            private boolean rewarded;

            @Override
            public void onRewarded(int rewardAmount, String rewardType) {
                rewarded = true;
            }

            @Override
            public void onAdClosed() {
                // A close with no reward, or on an activity that is finishing, neither unlocks nor
                // opens.
                if (!rewarded || activity.isFinishing()) {
                    return;
                }
                UnlockViewModel unlockViewModel = activity.unlockViewModel;
                if (unlockViewModel != null) {
                    // The unlock is stored with source "ad"; without a view model the picture
                    // still opens below, just unrecorded.
                    unlockViewModel.unlock(brief.getId(), "ad");
                }
                activity.openTask(brief);
            }
        });
    }

    @Override
    public void onAdLoadFailed(String failDescription) {
        hideLoading();
        // Nothing is retried here; the toast is the only outcome.
        ToastUtil.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
    }

    private void hideLoading() {
        View loading = activity.loadingView;
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }
}
