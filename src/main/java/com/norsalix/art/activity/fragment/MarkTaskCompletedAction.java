/*
 * A no-argument function object that, when invoked, marks one task item as completed. It then
 * refreshes that item's row in the adapter and records the completion in the fragment's view
 * model. The record matches on task id and target page; a matching record is updated, otherwise a
 * new one is appended. The whole record list is then saved under "prefTaskExecuteRecord". The call
 * always returns Unit.INSTANCE.
 */
package com.norsalix.art.activity.fragment;

import kotlin.jvm.functions.Function0;

import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.DateUtils;
import com.ixvonix.lib.KotlinChecks;
import kotlin.Unit;
import com.ixvonix.lib.TaskRecordStore;
import com.ixvonix.lib.TaskAdapter;
import com.ixvonix.lib.TaskViewModel;
import com.norsalix.art.model.ItemTaskInfo;
import com.norsalix.art.model.TaskExecuteRecord;
import com.norsalix.art.model.TaskStatusEnum;

import java.util.List;

public final class MarkTaskCompletedAction extends ComposeLambdaBase implements Function0 {

    public final ItemTaskInfo taskInfo;
    public final TaskAdapter taskAdapter;
    /**
     * Adapter position of taskInfo's row; if the list changes before invoke runs, a different row
     * is refreshed.
     */
    public final int position;
    public final DailyTaskDialogFragment taskFragment;

    @Override
    public final Object invoke() {
        // The item is updated in memory first so that notifyItemChanged redraws the row with the
        // completed status.
        this.taskInfo.setStatus(TaskStatusEnum.TASK_STATUS_COMPLETED.getValue());
        this.taskAdapter.notifyItemChanged(this.position);
        DailyTaskDialogFragment taskFragment = this.taskFragment;
        int i = DailyTaskDialogFragment.defaultIndex;
        TaskViewModel viewModel = taskFragment.getViewModel();
        // With no view model the row still shows as completed, but no record is changed or saved.
        if (viewModel != null) {
            int taskId = this.taskInfo.getTaskId();
            String targetPage = this.taskInfo.getTargetPage();
            KotlinChecks.checkNotNullParameter(targetPage, "targetPage");
            // Mark the matching execute record as no longer rewardable, or add a new one, then persist.
            List<TaskExecuteRecord> records = viewModel.taskExecuteRecord;
            if (records == null) {
                KotlinChecks.throwUninitializedPropertyAccessException("taskExecuteRecord");
                throw null;
            }
            TaskExecuteRecord found = null;
            // Linear search that stops at the first record with the same task id and an equal
            // target page; later duplicates are left as they are.
            for (TaskExecuteRecord record : records) {
                if (record.getTaskId() == taskId && KotlinChecks.areEqual(record.getTargetPage(), targetPage)) {
                    found = record;
                    break;
                }
            }
            if (found != null) {
                found.setCanReceiveReward(false);
                found.setLastSignDate(DateUtils.today());
            } else {
                List<TaskExecuteRecord> addTarget = viewModel.taskExecuteRecord;
                if (addTarget == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("taskExecuteRecord");
                    throw null;
                }
                // A new record starts with canReceiveReward false and today's date, the same state
                // a matching record is given above.
                addTarget.add(new TaskExecuteRecord(taskId, targetPage, false, DateUtils.today()));
            }
            List<TaskExecuteRecord> saved = viewModel.taskExecuteRecord;
            if (saved == null) {
                KotlinChecks.throwUninitializedPropertyAccessException("taskExecuteRecord");
                throw null;
            }
            // The full list is saved on every call, not only the record that changed.
            TaskRecordStore.INSTANCE.save(saved, "prefTaskExecuteRecord");
        }
        return Unit.INSTANCE;
    }

    public MarkTaskCompletedAction(ItemTaskInfo itemTaskInfo, TaskAdapter taskAdapter, int position, DailyTaskDialogFragment dailyTaskDialogFragment) {
        super(0);
        this.taskInfo = itemTaskInfo;
        this.taskAdapter = taskAdapter;
        this.position = position;
        this.taskFragment = dailyTaskDialogFragment;
    }
}
