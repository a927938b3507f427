/*
 * Binds item_task rows through BaseQuickAdapter: convert fills each row from its ItemTaskInfo and
 * turns the status into the operator button's label and enabled state. Taps on that button reach
 * the child click listener installed with setItemListener, and each id in hiddenViewIds is hidden
 * in every bound row.
 */
package com.ixvonix.lib;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.model.ItemTaskInfo;
import com.norsalix.art.model.TaskStatusEnum;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The task rows of the daily task dialog: icon, title, progress towards the finish count and the
 * operator button. Views whose ids are in hiddenViewIds are hidden in every row; clicks on the
 * operator go to itemListener.
 */
public class TaskAdapter extends BaseQuickAdapter<ItemTaskInfo, BaseViewHolder> {

    /**
     * Read during convert, so an id added later hides its view only in rows bound after that; the
     * set keeps insertion order and ignores duplicates.
     */
    public final Set<Integer> hiddenViewIds = new LinkedHashSet<>();

    public TaskAdapter() {
        super(R.layout.item_task, null);
        // Registering tv_operator is what routes its taps to the child click listener.
        addChildClickViewIds(R.id.tv_operator);
    }

    public OnItemChildClickListener getItemListener() {
        return getOnItemChildClickListener();
    }

    public void setItemListener(OnItemChildClickListener listener) {
        setOnItemChildClickListener(listener);
    }

    /** Replaces the tasks; a null list clears them. */
    public void submitList(List<ItemTaskInfo> items) {
        // A null list becomes a new empty list, so setList never receives null.
        setList(items != null ? items : new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemTaskInfo item) {
        holder.setImageResource(R.id.iv_icon, item.getIconResId());
        holder.setText(R.id.tv_title, item.getTitle());
        // Progress 3 with finish count 5 shows "3/5".
        holder.setText(R.id.tv_progress, item.getProgress() + "/" + item.getFinishCount());
        int status = item.getStatus();
        String operator;
        if (status == TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.getValue()) {
            operator = "Claim";
        } else if (status == TaskStatusEnum.TASK_STATUS_COMPLETED.getValue()) {
            operator = "Done";
        } else {
            operator = "Go";
        }
        holder.setText(R.id.tv_operator, operator);
        // Only the completed status disables the button, so a finished task's "Done" takes no
        // taps, while "Claim" and "Go" stay tappable.
        holder.setEnabled(R.id.tv_operator, status != TaskStatusEnum.TASK_STATUS_COMPLETED.getValue());
        for (Integer id : hiddenViewIds) {
            // getViewOrNull yields null for an id the row lacks, so such ids are skipped.
            View view = holder.getViewOrNull(id);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
