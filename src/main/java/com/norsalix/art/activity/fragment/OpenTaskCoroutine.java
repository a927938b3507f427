/*
 * Runs as a coroutine body that opens a painting task by id. invokeSuspend looks the brief up in
 * LocalTaskCache and then in TaskBriefRepository, returns quietly if neither has it, and otherwise
 * picks a destination from the brief's execute status and the feature flags. Done tasks get a
 * non-cancelable TaskDetailDialogFragment in both modes. Other statuses launch a jigsaw, go
 * through TaskNavigator, or start PaintingTaskActivity. create builds a fresh instance with the
 * same captured task id, activity and fragment, and invoke runs that instance.
 */
package com.norsalix.art.activity.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.ixvonix.lib.FeatureFlags;
import kotlin.jvm.functions.Function2;
import com.ixvonix.lib.TaskNavigator;
import com.ixvonix.lib.LocalTaskCache;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.ixvonix.lib.TaskBriefRepository;
import kotlin.Unit;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment$openTask$1",
        f = "PaintingTaskListContainerFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class OpenTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // These values are captured at construction and copied by create into each new instance.
    // parentActivity supplies the fragment manager and the launch context; fragment is used only
    // to start activities.
    public final String taskId;
    public final FragmentActivity parentActivity;
    public final LibraryFragment fragment;

    public OpenTaskCoroutine(
            String taskId,
            FragmentActivity parentActivity,
            LibraryFragment fragment,
            Continuation<? super OpenTaskCoroutine> continuation) {
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, (Continuation) continuation);
        this.taskId = taskId;
        this.parentActivity = parentActivity;
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        OpenTaskCoroutine coroutine = new OpenTaskCoroutine(taskId, parentActivity, fragment, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to CoroutineScope, so any other argument throws ClassCastException. The
        // fresh instance then runs with Unit as its resumed result.
        return ((OpenTaskCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result holds a failure, its exception is rethrown here, before any
        // lookup.
        ResultKt.throwOnFailure(obj);
        // The repository is consulted only on a cache miss. A miss in both sources ends the
        // coroutine with no UI change.
        PaintingTaskBrief brief = LocalTaskCache.INSTANCE.findTask(taskId);
        if (brief == null) {
            brief = TaskBriefRepository.findBrief(taskId);
            if (brief == null) {
                return Unit.INSTANCE;
            }
        }
        PaintingTaskBrief paintingTaskBrief = brief;
        FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
        // Jigsaw mode routes every status through the jigsaw launcher; otherwise feature flags
        // choose between TaskNavigator and the painting activity.
        if (FeatureFlags.isJigsawMode()) {
            switch (paintingTaskBrief.getExecuteStatus()) {
                case Done: {
                    // The dialog is added to the activity's fragment manager under the tag
                    // task_detail_dialog. setCancelable(false) stops back presses and outside
                    // touches from dismissing it.
                    TaskDetailDialogFragment dialog = TaskDetailDialogFragment.Factory.newInstance(paintingTaskBrief.getId(), null, 6);
                    dialog.setCancelable(false);
                    dialog.show(supportFragmentManager, "task_detail_dialog");
                    break;
                }
                case Processing: {
                    FragmentActivity fragmentActivity = parentActivity;
                    String str = taskId;
                    paintingTaskBrief.getJigsawIsLandscape();
                    TaskNavigator.openJigsaw(fragmentActivity, str, "push");
                    // When the launcher call returns, the switch ends and the coroutine reaches
                    // the final return.
                    break;
                }
                case None:
                    // The None status starts a jigsaw from the brief alone, without the activity
                    // or the push tag used by the other branches.
                    TaskNavigator.startJigsaw(paintingTaskBrief);
                    break;
                // Any other status opens nothing.
                default:
                    break;
            }
        } else {
            switch (paintingTaskBrief.getExecuteStatus()) {
                case Done: {
                    TaskDetailDialogFragment dialog = TaskDetailDialogFragment.Factory.newInstance(paintingTaskBrief.getId(), null, 6);
                    dialog.setCancelable(false);
                    dialog.show(supportFragmentManager, "task_detail_dialog");
                    break;
                }
                case Processing: {
                    // When this flag is set, TaskNavigator handles the task and the activity
                    // launch below is skipped. The None case follows the same shape with its own
                    // flag.
                    if (FeatureFlags.isProcessingRedirected()) {
                        TaskNavigator.startTask(parentActivity, taskId, "push");
                        break;
                    }
                    LibraryFragment fragment = this.fragment;
                    // createIntent uses the parent activity as its context, while the launch goes
                    // through the fragment's startActivity.
                    startActivitySafely(fragment, PaintingTaskActivity.createIntent(parentActivity, paintingTaskBrief, "push"));
                    break;
                }
                case None: {
                    if (FeatureFlags.isNewTaskRedirected()) {
                        TaskNavigator.startTask(parentActivity, taskId, "push");
                        break;
                    }
                    LibraryFragment fragment = this.fragment;
                    startActivitySafely(fragment, PaintingTaskActivity.createIntent(parentActivity, paintingTaskBrief, "push"));
                    break;
                }
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    // The call is logged even when intent is null; a null intent then returns without launching.
    // Otherwise the intent goes to BrandSafetyUtils.detectAdClick and is started from the
    // fragment, which must be attached to a host or Fragment.startActivity throws
    // IllegalStateException.
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
