/*
 * Opens a painting task once a continue ad closes, on whichever screen created the listener. Each
 * constructor sets exactly one owner: a theme page, a module page or the daily list.
 */
package com.norsalix.art.activity;

import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Listens to the "continue" ad shown before a picture that already earned its enter ad: once the
 * ad is closed the picture opens, whether or not it was watched to the end.
 */
public final class ContinueAdListener implements AdManager.RewardListener {
    public final ThemeDetailActivity themeActivity;
    public final ModuleDetailActivity moduleActivity;
    public final PaintingTaskBrief task;

    public ContinueAdListener(ThemeDetailActivity activity, PaintingTaskBrief task) {
        this.themeActivity = activity;
        this.moduleActivity = null;
        this.task = task;
    }

    /** The daily list's picture: it opens from the daily page. */
    public com.norsalix.art.activity.fragment.DailyTaskFragment dailyFragment;

    public ContinueAdListener(com.norsalix.art.activity.fragment.DailyTaskFragment fragment, PaintingTaskBrief task) {
        this.themeActivity = null;
        this.moduleActivity = null;
        this.task = task;
        this.dailyFragment = fragment;
    }

    public ContinueAdListener(ModuleDetailActivity activity, PaintingTaskBrief task) {
        this.themeActivity = null;
        this.moduleActivity = activity;
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        // The daily list is checked first; after that, a null theme page means the module
        // constructor was used, and the task opens on that page with true as its second argument.
        if (dailyFragment != null) {
            com.norsalix.art.activity.fragment.DailyTaskFragment.startTask(dailyFragment, task);
            return;
        }
        if (themeActivity != null) {
            themeActivity.openTask(task, true);
        } else {
            moduleActivity.openTask(task, true);
        }
    }
}
