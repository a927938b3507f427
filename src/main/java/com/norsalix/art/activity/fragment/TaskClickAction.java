/*
 * Timestamped action that, when executed, passes the captured painting task brief to the ranking
 * fragment's click listener through the static onTaskClicked method, with the listener instance
 * supplied explicitly.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.TimestampedAction;
import com.norsalix.art.model.PaintingTaskBrief;

public final class TaskClickAction extends TimestampedAction {

    public final RankingFragment$taskClickListener$1 clickListener;

    public final PaintingTaskBrief taskBrief;

    public TaskClickAction(RankingFragment$taskClickListener$1 rankingFragment$taskClickListener$1, PaintingTaskBrief paintingTaskBrief) {
        this.clickListener = rankingFragment$taskClickListener$1;
        this.taskBrief = paintingTaskBrief;
    }

    @Override // com.ixvonix.lib.TimestampedAction
    public final void execute() {
        RankingFragment$taskClickListener$1.onTaskClicked(this.clickListener, this.taskBrief);
    }
}
