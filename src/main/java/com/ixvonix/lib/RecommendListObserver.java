/*
 * Observer that applies LiveData updates to either the task-finished activity or the task detail
 * dialog, with mode choosing how the value is read. Mode 13 passes the value to the dialog
 * fragment as a PagedResult. Mode 0 treats it as a PagedResult of recommended tasks and refills
 * the activity's recommend adapter. Any other mode treats it as a Boolean that can hide the
 * watermark.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RecTaskBriefList;

import java.util.List;

public final class RecommendListObserver implements Observer
{
    public final int mode;
    
    public final TaskFinishedWithRecommendListActivity activity;
    
    /**
     * This constructor leaves fragment null, so it must not be used with mode 13. The fragment
     * constructor leaves activity null, so in any other mode the not-null check receives null.
     */
    public RecommendListObserver(final TaskFinishedWithRecommendListActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /** Mode 13: the task detail dialog's recommend list (a PagedResult of recommendations). */
    public TaskDetailDialogFragment fragment;

    public RecommendListObserver(final TaskDetailDialogFragment fragment, final int mode) {
        this.mode = mode;
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        // Mode 13 is tested before the switch; otherwise it would fall into the Boolean default
        // branch.
        if (this.mode == 13) {
            this.fragment.onRecommendList((PagedResult) o);
            return;
        }
        switch (this.mode) {
            default: {
                final TaskFinishedWithRecommendListActivity owner = this.activity;
                final Boolean b = (Boolean)o;
                final boolean sShowingDialog = TaskFinishedWithRecommendListActivity.sShowingDialog;
                KotlinChecks.checkParameterNotNull(owner, "this$0");
                // The watermark is hidden only when the feature flag is on and the value is
                // exactly true; a false or null value leaves it as it is.
                if (FeatureFlags.isEnabled() && KotlinChecks.areEqual(b, true)) {
                    final View ivWatermark = owner.ivWatermark;
                    if (ivWatermark != null) {
                        ivWatermark.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 0: {
                final TaskFinishedWithRecommendListActivity owner = this.activity;
                final PagedResult pagedResult = (PagedResult)o;
                final boolean sShowingDialog = TaskFinishedWithRecommendListActivity.sShowingDialog;
                KotlinChecks.checkParameterNotNull(owner, "this$0");
                // A null result or null data changes nothing, so the adapter keeps its previous
                // list.
                if (pagedResult == null) {
                    return;
                }
                final RecTaskBriefList recTaskBriefList = (RecTaskBriefList)pagedResult.data;
                if (recTaskBriefList != null) {
                    final List<PaintingTaskBrief> fullList = recTaskBriefList.getFullList();
                    final FinishRecommendAdapter recommendAdapter = owner.recommendAdapter;
                    if (recommendAdapter != null) {
                        // The list is set first and notifyDataSetChanged follows, so the
                        // RecyclerView redraws from the new list.
                        recommendAdapter.setTaskList(fullList);
                    }
                    final RecyclerView.Adapter recommendAdapter2 = owner.recommendAdapter;
                    if (recommendAdapter2 != null) {
                        recommendAdapter2.notifyDataSetChanged();
                    }
                }
                return;
            }
        }
    }
}
