/*
 * Ad callback for unlocking a task in the ranking list after a rewarded ad. It unlocks the task in
 * the list, clears the loading state, preloads the next unlock ad, records the task as unlocked,
 * and then opens it.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.ad.AdManager;
import com.norsalix.art.ad.AdPreloader;
import com.ixvonix.lib.UnlockedTaskStore;
import com.norsalix.art.model.PaintingTaskBrief;

public final class UnlockAdCallback2 implements AdManager.Callback {
    public final RankingFragment$taskClickListener$1 clickListener;
    public final PaintingTaskBrief brief;
    public final RankingFragment fragment;
    public final Activity activity;

    public UnlockAdCallback2(RankingFragment$taskClickListener$1 clickListener,
                             PaintingTaskBrief brief, RankingFragment fragment,
                             FragmentActivity activity) {
        this.clickListener = clickListener;
        this.brief = brief;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onRewarded() {
        // The lock is cleared by task id before the task is opened, so the list shows it as
        // unlocked when it opens.
        clickListener.updateTaskLock(brief.getId(), false);

        fragment.setLoading(false);
        // Another "unlock" ad is preloaded right after this one is used up.
        AdPreloader.preload(activity, "unlock", false, 12);
        UnlockedTaskStore.INSTANCE.add(clickListener.getTaskKey(brief));
        RankingFragment$taskClickListener$1.openTask(clickListener, brief);
    }
}
