/*
 * Rewarded-ad listener used to unlock one painting task. onRewarded sets the shared flag, marks
 * the task unlocked on the listener and adds its key to UnlockedTaskStore. onAdClosed then hides
 * the fragment's loading state, preloads the next "unlock" ad and shows the unlock dialog only if
 * the flag is set. The dialog therefore depends on the reward arriving before the ad closes.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.ad.AdManager;
import com.norsalix.art.ad.AdPreloader;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.UnlockedTaskStore;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class PaintingTaskUnlockCallback implements AdManager.AdListener {
    public final Activity activity;
    public final PaintingTaskBrief brief;
    public final PaintingTaskListener listener;
    public final PaintingFragment owner;
    /**
     * Shared with the creating code; it becomes true only in onRewarded.
     */
    public final BooleanHolder resultHolder;

    public PaintingTaskUnlockCallback(PaintingFragment fragment, FragmentActivity activity, BooleanHolder shouldShowUnlockDialogAfterDismissCongratsDialog, PaintingTaskBrief paintingTaskBrief, PaintingTaskListener paintingTaskListener) {
        super();
        this.owner = fragment;
        this.activity = activity;
        this.resultHolder = shouldShowUnlockDialogAfterDismissCongratsDialog;
        this.brief = paintingTaskBrief;
        this.listener = paintingTaskListener;
    }

    @Override
    public final void onAdClosed() {
        PaintingFragment.showLoading(this.owner, false);
        AdPreloader.preload(this.activity, "unlock", false, 12);
        // If the ad closes without a reward, the flag stays unset, the task stays locked and no
        // unlock dialog is shown.
        if (this.resultHolder.value) {
            this.owner.showUnlockDialog(this.brief);
        }
    }

    @Override
    public final void onRewarded(int amount, @Nullable String type) {
        this.resultHolder.value = true;
        this.listener.setTaskLocked(this.brief.getId(), false);
        UnlockedTaskStore recorder = UnlockedTaskStore.INSTANCE;
        // The key comes from the brief, so the store and the listener refer to the same task.
        String taskKey = PaintingTaskListener.getTaskKey(this.brief);
        recorder.add(taskKey);
    }
}
