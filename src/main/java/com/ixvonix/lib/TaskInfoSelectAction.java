/*
 * Callback given to DailyImageDialog. When a task is picked there, it stores the task's date as
 * the dialog's pendingDate, then forwards the task to the parent DailyTaskFragment's item listener
 * together with its position in the captured task list.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.TaskItemListener;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

public final class TaskInfoSelectAction extends ComposeLambdaBase implements Function1 {
    public final DailyCalendarDialog dialog;
    public final List<PaintingTaskBrief> tasks;

    public TaskInfoSelectAction(DailyCalendarDialog dialog, ArrayList list) {
        super(1);
        this.dialog = dialog;
        this.tasks = list;
    }

    @Override
    public final Object invoke(Object o) {
        PaintingTaskBrief taskInfo = (PaintingTaskBrief) o;
        KotlinChecks.checkNotNullParameter(taskInfo, "taskInfo");
        // Set before the click, so the calendar reselects this date when the parent's achieve data
        // next updates.
        dialog.pendingDate = taskInfo.getDate();
        Fragment parentFragment = dialog.getParentFragment();
        DailyTaskFragment fragment = (parentFragment instanceof DailyTaskFragment) ? (DailyTaskFragment) parentFragment : null;
        if (fragment != null) {
            TaskItemListener listener = fragment.taskItemListener;
            if (listener != null) {
                // indexOf relies on the task's equals, so a task missing from the list is reported
                // at position -1.
                listener.onTaskClick(tasks.indexOf(taskInfo), taskInfo);
            }
        }
        return Unit.INSTANCE;
    }
}
