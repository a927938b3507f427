/*
 * An ad callback that, once the ad closes, opens the ranking task with the brief, category name
 * and list position captured at construction. It does not check whether the ad granted a reward.
 */
package com.norsalix.art.activity.fragment;

import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class RankingTaskAction implements AdManager.AdCallback {
    public final int position;
    public final PaintingTaskBrief brief;
    public final RankingFragment fragment;
    public final String categoryName;

    public RankingTaskAction(RankingFragment fragment, PaintingTaskBrief brief, String DIYCategoryName, int position) {
        this.fragment = fragment;
        this.brief = brief;
        this.categoryName = DIYCategoryName;
        this.position = position;
    }

    @Override
    public final void onAdClosed() {
        fragment.openTask(position, brief, categoryName);
    }
}
