/*
 * Calls XmasSaveInfo save when invoked with a finished task or with null, choosing the page name
 * the save is tagged with. A task matching the current module's id is tagged module_detail, one
 * found by key in the store view model's task list is tagged gallery, and anything else, including
 * null, uses the activity's origin page. The final flag is true only when the activity's current
 * brief exists with subNew equal to 1.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.XmasSaveInfo;
import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.Iterator;
import java.util.List;

public final class SaveRecordFunction extends ComposeLambdaBase implements Function1 {
    public final TaskFinishedWithRecommendListActivity activity;
    public final StoreViewModel listProvider;
    public final String source;

    public SaveRecordFunction(StoreViewModel storeViewModel, TaskFinishedWithRecommendListActivity activity2, String str) {
        super(1);
        this.listProvider = storeViewModel;
        this.activity = activity2;
        this.source = str;
    }

    @Override
    public Object invoke(Object obj) {
        FinishedTask finishedTask = (FinishedTask) obj;
        Object obj2 = null;
        // A null argument skips all lookups and goes straight to the fallback save below.
        if (finishedTask != null) {
            StoreViewModel storeViewModel = this.listProvider;
            TaskFinishedWithRecommendListActivity activity2 = this.activity;
            String str = this.source;
            String pageName;
            Object it;
            List list;
            // The module check runs first, so a task that is both the current module and in the
            // gallery list is tagged module_detail.
            if (KotlinChecks.areEqual((Object) finishedTask.taskId, (Object) ModuleRegistry.current.getId())) {
                pageName = "module_detail";
            } else {
                // No list value yet, or a result with null data, counts as not found.
                PagedResult pagedResult = (PagedResult) storeViewModel.getTaskListData().getValue();
                if (pagedResult == null) {
                    list = null;
                } else {
                    list = (List) pagedResult.data;
                }
                if (list != null) {
                    // Linear search for the first entry whose key equals the task id; it is set to
                    // null when the loop runs out.
                    Iterator it2 = list.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            it = null;
                            break;
                        }
                        it = it2.next();
                        if (KotlinChecks.areEqual((Object) ((LibraryTaskData) it).getKey(), (Object) finishedTask.taskId)) {
                            break;
                        }
                    }
                    // obj2 stays null when there is no list, so the gallery tag needs both a list
                    // and a match.
                    obj2 = (LibraryTaskData) it;
                }
                if (obj2 != null) {
                    pageName = "gallery";
                } else {
                    pageName = activity2.getFrom();
                }
            }
            XmasSaveInfo.Companion companion = XmasSaveInfo.Companion;
            PaintingTaskBrief brief = activity2.currentTask;
            // The last argument is true only for a non-null current brief with subNew 1; e.g.
            // subNew 0 or a null brief gives false.
            companion.save(activity2, pageName, str, brief != null && brief.getSubNew() == 1);
            return Unit.INSTANCE;
        }
        // Fallback for a null task: the same save, tagged with the activity's origin page.
        TaskFinishedWithRecommendListActivity activity3 = this.activity;
        String str2 = this.source;
        XmasSaveInfo.Companion companion2 = XmasSaveInfo.Companion;
        String fromPageName = activity3.getFrom();
        PaintingTaskBrief brief2 = activity3.currentTask;
        companion2.save(activity3, fromPageName, str2, brief2 != null && brief2.getSubNew() == 1);
        return Unit.INSTANCE;
    }
}
