/*
 * Serves as one LiveData observer for three screens, chosen by kind, with first and second holding
 * the screen objects the branch needs. Kind 0 takes a paged task list for the Halloween promotion
 * screen, picks one random task key and starts observing that key's task list into a store banner.
 * Kind 1 hands a list of task briefs to a task list fragment's adapter and then opens any pending
 * brief. Any other kind logs a task-detail result, hides the error view while loading and, on
 * success, shows the task and may queue a preload for an idle moment.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.PagedTaskFilter;
import com.norsalix.art.activity.fragment.FunctionObserver;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.tasklist.LibraryTaskData;
import com.norsalix.art.view.StoreBannerView;

import java.util.List;

public final class ScreenUpdateObserver implements Observer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScreenUpdateObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                HalloweenPromotionActivity activity = (HalloweenPromotionActivity) this.first;
                StoreBannerView bannerView = (StoreBannerView) this.second;
                PagedResult result = (PagedResult) obj;
                boolean flag = HalloweenPromotionActivity.shownInSession;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                KotlinChecks.checkNotNullParameter(bannerView, "$it");
                // A null data list makes this change a no-op.
                List data = (List) result.data;
                if (data != null) {
                    // Shuffling before taking the first element picks a random entry; an empty
                    // list yields null and nothing happens.
                    LibraryTaskData taskData = (LibraryTaskData) CollectionUtils.firstOrNull(CollectionUtils.shuffled(data));
                    if (taskData != null) {
                        String key = taskData.getKey();
                        // A null or blank key is skipped, since the key is what the view model
                        // factory loads.
                        if (key != null && !kotlin.text.StringsKt.isBlank(key)) {
                            Application application = activity.getApplication();
                            KotlinChecks.checkNotNullExpressionValue(application, "application");
                            TaskListViewModelFactory factory = new TaskListViewModelFactory(application, key, "store");
                            // ViewModelProvider scoped to the activity returns any
                            // TaskListViewModel already created there, so the factory and its key
                            // only take effect the first time one is created.
                            LiveData liveData = new ViewModelProvider(activity, factory).get(TaskListViewModel.class).getTaskList();
                            PagedTaskFilter filter = new PagedTaskFilter(bannerView);
                            // Each change adds another observer tied to the activity's lifecycle;
                            // they are removed when the activity is destroyed.
                            liveData.observe(activity, new FunctionObserver(filter));
                        }
                    }
                }
                return;
            }
            case 1: {
                PaintingTaskListFragment fragment = (PaintingTaskListFragment) this.first;
                FragmentActivity parentActivity = (FragmentActivity) this.second;
                List list = (List) obj;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                KotlinChecks.checkNotNullParameter(parentActivity, "$parentActivity");
                KotlinChecks.checkNotNullExpressionValue(list, "it");
                // The list is stored on the fragment before the adapter is checked, so the
                // fragment keeps it even if the adapter is missing and this throws.
                fragment.taskBriefs = list;
                PaintingTaskAdapter adapter = fragment.mPaintingTaskAdapter;
                // An unset adapter field throws the uninitialized-property exception; the throw
                // null after it is never reached.
                if (adapter == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("mPaintingTaskAdapter");
                    throw null;
                }
                adapter.submitTasks(list);
                PaintingTaskBrief brief = fragment.pendingTaskBrief;
                // Only one pending brief is handled, and it is cleared on either path so a later
                // list change does not open it again.
                if (brief != null) {
                    // A pending jigsaw brief is started through the navigator and then cleared.
                    if (brief.isJigsaw()) {
                        // The fragment manager is only null-checked here; startJigsaw receives the
                        // brief alone.
                        KotlinChecks.checkNotNullExpressionValue(parentActivity.getSupportFragmentManager(), "parentActivity.supportFragmentManager");
                        TaskNavigator.startJigsaw(brief);
                        fragment.pendingTaskBrief = null;
                        return;
                    }
                    fragment.openTask(brief);
                    fragment.pendingTaskBrief = null;
                }
                return;
            }
            default: {
                FragmentActivity parentActivity = (FragmentActivity) this.first;
                TaskDetailDialogFragment fragment = (TaskDetailDialogFragment) this.second;
                PagedResult result = (PagedResult) obj;
                KotlinChecks.checkNotNullParameter(parentActivity, "$parentActivity");
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                KotlinChecks.checkNotNullParameter(result, "it");
                Log2.i(TaskDetailDialogFragment.TAG,
                        new StringBuilder().append("onChange: ").append(result.status).append(", message: ").append(result.message)
                        .append(", data: ").append((PaintingTask) result.data).toString());
                // A loading result only hides the error view; other states leave its visibility
                // unchanged.
                if (result.isLoading()) {
                    fragment.setErrorVisible(false);
                }
                PaintingTask task = (PaintingTask) result.data;
                // Both non-null data and a success status are needed; a loading or error result
                // that carries data is not shown.
                if (task != null && result.isSuccess()) {
                    fragment.setTask(task);
                    View previewView = fragment.ivPreviewAnimation;
                    if (previewView == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("ivPreviewAnimation");
                        throw null;
                    }
                    // Posting queues the runnable on the main thread, so it runs after this
                    // callback, including updateViews, has returned.
                    previewView.post(new TaskRunnable(fragment, 21));
                    fragment.updateViews();
                    // Preloading needs DeviceUtils to allow it and the fragment to still be
                    // attached to an activity.
                    if (DeviceUtils.shouldPreload()) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            // Defer the work until the main thread is idle
                            Looper.myQueue().addIdleHandler(new PreloadIdleHandler(activity, fragment));
                        }
                    }
                }
                return;
            }
        }
    }
}
