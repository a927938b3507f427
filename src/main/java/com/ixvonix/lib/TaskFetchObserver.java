/*
 * Observes paged task-fetch results for one of two event dialog fragments and updates that
 * fragment's views from them. Mode 0 treats the owner as an EasterEventFragment and any other mode
 * treats it as a PrincessEventFragment, so the owner must match the mode or the cast throws
 * ClassCastException. In both branches the result's LoadState ordinal selects the action: show the
 * loading view while loading, or toast on failure. On success it hides the loader, binds each task
 * to its view and pushes the task id list into the event's shared info object. A null result or
 * null status does nothing.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.FuriousRacingEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.FuriousRacingTaskView;
import com.norsalix.art.view.PrincessEventTaskView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds no state beyond its three final fields, so one instance can receive any number of updates,
 * each re-binding the views from the newest result.
 */
public final class TaskFetchObserver implements Observer
{
    /**
     * Mode 0 selects the Easter branch; every other value selects the Princess branch.
     */
    public final int mode;
    
    public final BaseDialogFragment owner;
    
    /**
     * Used only as the context of the failure toast, and passed to the not-null check on every
     * update in both branches.
     */
    public final FragmentActivity parentActivity;
    
    public TaskFetchObserver(final BaseDialogFragment owner, final FragmentActivity parentActivity, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.parentActivity = parentActivity;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.mode) {
            default: {
                // The owner is cast to PrincessEventFragment here, so an observer built with
                // another fragment type and a nonzero mode throws ClassCastException on its first
                // update.
                final PrincessEventFragment fragment = (PrincessEventFragment) this.owner;
                final FragmentActivity activity = this.parentActivity;
                final PagedResult pagedResult = (PagedResult) o;
                // Both references are checked before the result is looked at, so a null owner or
                // activity is caught even when the update itself is null.
                KotlinChecks.checkParameterNotNull(fragment, "this$0");
                KotlinChecks.checkParameterNotNull(activity, "$parentActivity");
                if (pagedResult != null) {
                    final LoadState status = pagedResult.status;
                    if (status != null) {
                        // 0: loaded, 1: failed, 2: loading
                        final int ordinal = status.ordinal();
                        if (ordinal != 0) {
                            // Any ordinal other than 0, 1 or 2 returns without touching the views.
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    final View loadingView = fragment.loadingView;
                                    if (loadingView != null) {
                                        loadingView.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                    // A loadingView that was never assigned is reported through
                                    // the uninitialized-property helper instead of being skipped.
                                    KotlinChecks.throwUninitializedProperty("loadingView");
                                    throw null;
                                }
                                return;
                            }
                            else {
                                final int defaultStyle = ToastHelper.defaultStyle;
                                // The failure branch shows only the toast, with 1 as the duration
                                // argument, and leaves the loading view as it is.
                                ToastHelper.Companion.makeText(activity, R.string.toast_message_failed_to_fetch_picture, 1).show();
                            }
                        }
                        else {
                            // The loading view is hidden before binding, so it disappears even
                            // when the data is null.
                            fragment.hideLoadingView();
                            // The data is cast unchecked to PagedList, and each element is then
                            // cast to PaintingTaskBrief, so a list holding any other element type
                            // throws ClassCastException while iterating.
                            final PagedList<Object> pagedList = (PagedList<Object>) pagedResult.data;
                            if (pagedList != null) {
                                final PrincessEventInfo princessEventInfo = PrincessEventInfo.Companion.getPrincessEventInfo();
                                final ArrayList<String> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(pagedList, 10));
                                for (final Object next : pagedList) {
                                    list.add(((PaintingTaskBrief) next).getId());
                                }
                                // The event info receives every id in page order before any view
                                // is bound.
                                princessEventInfo.updateTaskIdList(list);
                                int i = 0;
                                for (Object next2 : pagedList) {
                                    final int nextIndex = i + 1;
                                    // The index turns negative only after incrementing past
                                    // Integer.MAX_VALUE, so this check is reached only on an
                                    // overflowing count.
                                    if (i < 0) {
                                        BuildersKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    final PaintingTaskBrief taskBrief = (PaintingTaskBrief) next2;
                                    // getTaskView(i) supplies the slot for the i-th item; a null
                                    // slot skips binding for that item while the index still
                                    // advances.
                                    final PrincessEventTaskView taskView = fragment.getTaskView(i);
                                    if (taskView != null) {
                                        KotlinChecks.checkExpressionNotNull(taskBrief, "taskBrief");
                                        taskView.setTask(taskBrief);
                                        taskView.setOnClickListener(fragment.taskClickListener);
                                        // XOR with true negates the lookup, so a task is locked
                                        // exactly when its id is missing from the unlocked list.
                                        // With unlocked ids [a] and task b, contains is false and
                                        // setLock receives true.
                                        taskView.setLock(PrincessEventInfo.Companion.getPrincessEventInfo().getUnlockedTaskIdList().contains(taskBrief.getId()) ^ true);
                                    }
                                    i = nextIndex;
                                }
                            }
                        }
                        return;
                    }
                }
                return;
            }
            case 0: {
                // Mode 0 requires an EasterEventFragment owner; its views are
                // FuriousRacingTaskView slots and its progress goes to FuriousRacingEventInfo.
                final EasterEventFragment easterFragment = (EasterEventFragment) this.owner;
                final FragmentActivity activity = this.parentActivity;
                final PagedResult pagedResult = (PagedResult) o;
                KotlinChecks.checkParameterNotNull(easterFragment, "this$0");
                KotlinChecks.checkParameterNotNull(activity, "$parentActivity");
                if (pagedResult != null) {
                    final LoadState status = pagedResult.status;
                    // i is the item index for the binding loop below and starts at 0 on each
                    // update.
                    int i = 0;
                    // The loop body runs at most once, because every path ends in break or throws,
                    // so it serves only as a block that can be left early.
                    while (true) {
                        if (status == null) {
                            break;
                        }
                        // 0: loaded, 1: failed, 2: loading
                        final int ordinal = status.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    break;
                                }
                                final View loadingView = easterFragment.loadingView;
                                if (loadingView == null) {
                                    KotlinChecks.throwUninitializedProperty("loadingView");
                                    throw null;
                                }
                                loadingView.setVisibility(View.VISIBLE);
                                break;
                            }
                            else {
                                // As in the other branch, failure shows only the toast and does
                                // not hide the loading view.
                                final int defaultStyle = ToastHelper.defaultStyle;
                                ToastHelper.Companion.makeText(activity, R.string.toast_message_failed_to_fetch_picture, 1).show();
                                break;
                            }
                        }
                        else {
                            // A loaded result is read in three passes over the same data, in
                            // order: binding and done-recording, publishing the id list, then
                            // finding the special task.
                            easterFragment.hideLoadingView();
                            final PagedList<Object> pagedList = (PagedList<Object>) pagedResult.data;
                            if (pagedList != null) {
                                for (final Object next : pagedList) {
                                    final int nextIndex = i + 1;
                                    if (i < 0) {
                                        BuildersKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    final PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) next;
                                    // Done tasks are recorded for every item, including items past
                                    // the sixth that get no view.
                                    if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                                        FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().recordTaskDone(paintingTaskBrief.getId());
                                    }
                                    FuriousRacingTaskView taskView;
                                    // Indexes 0 to 5 map to taskView1 through taskView6, and any
                                    // later index gets null. For eight items, items 0 to 5 are
                                    // bound, while items 6 and 7 are only checked for done status.
                                    // A slot that was never assigned throws instead of being
                                    // skipped.
                                    switch (i) {
                                        default: {
                                            taskView = null;
                                            break;
                                        }
                                        case 5: {
                                            taskView = easterFragment.taskView6;
                                            if (taskView == null) {
                                                KotlinChecks.throwUninitializedProperty("taskView6");
                                                throw null;
                                            }
                                            break;
                                        }
                                        case 4: {
                                            taskView = easterFragment.taskView5;
                                            if (taskView == null) {
                                                KotlinChecks.throwUninitializedProperty("taskView5");
                                                throw null;
                                            }
                                            break;
                                        }
                                        case 3: {
                                            taskView = easterFragment.taskView4;
                                            if (taskView == null) {
                                                KotlinChecks.throwUninitializedProperty("taskView4");
                                                throw null;
                                            }
                                            break;
                                        }
                                        case 2: {
                                            taskView = easterFragment.taskView3;
                                            if (taskView == null) {
                                                KotlinChecks.throwUninitializedProperty("taskView3");
                                                throw null;
                                            }
                                            break;
                                        }
                                        case 1: {
                                            taskView = easterFragment.taskView2;
                                            if (taskView == null) {
                                                KotlinChecks.throwUninitializedProperty("taskView2");
                                                throw null;
                                            }
                                            break;
                                        }
                                        case 0: {
                                            taskView = easterFragment.taskView1;
                                            if (taskView == null) {
                                                KotlinChecks.throwUninitializedProperty("taskView1");
                                                throw null;
                                            }
                                            break;
                                        }
                                    }
                                    // Skipped only for indexes past the sixth slot.
                                    if (taskView != null) {
                                        taskView.setTask(paintingTaskBrief);
                                        taskView.setOnClickListener(easterFragment.taskClickListener);
                                    }
                                    i = nextIndex;
                                }
                            }
                            // The id list is published after the done records and holds every
                            // item's id in page order, including items with no view.
                            final PagedList<Object> idSource = (PagedList<Object>) pagedResult.data;
                            if (idSource != null) {
                                final ArrayList<String> idList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(idSource, 10));
                                final Iterator<Object> idIterator = idSource.iterator();
                                while (idIterator.hasNext()) {
                                    idList.add(((PaintingTaskBrief) idIterator.next()).getId());
                                }
                                FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().updateTaskIdList(idList);
                            }
                            final PagedList<Object> searchList = (PagedList<Object>) pagedResult.data;
                            if (searchList != null) {
                                // Look up the task with the fixed id "4GAiqBUUQQ"
                                final Iterator<Object> searchIterator = searchList.iterator();
                                // found is reset to null before each hasNext check, so when the
                                // iterator runs out without a match the search ends with null.
                                Object found;
                                while (true) {
                                    final boolean hasNext = searchIterator.hasNext();
                                    found = null;
                                    if (!hasNext) {
                                        break;
                                    }
                                    found = searchIterator.next();
                                    if (KotlinChecks.areEqual(((PaintingTaskBrief) found).getId(), "4GAiqBUUQQ")) {
                                        break;
                                    }
                                }
                                final PaintingTaskBrief specialTask = (PaintingTaskBrief) found;
                                // If no item has that id, the fragment's previous specialTask and
                                // its views are left unchanged.
                                if (specialTask != null) {
                                    // The task is stored on the fragment first, then its view and
                                    // then its state are refreshed.
                                    easterFragment.specialTask = specialTask;
                                    easterFragment.refreshSpecialTaskView();
                                    easterFragment.refreshSpecialTaskState();
                                }
                                break;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
}
