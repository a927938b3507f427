/*
 * Routes androidx Observer callbacks to twelve different screens from one class. The int type
 * fixed at construction selects a branch of onChanged, types 0 to 10 each have their own branch
 * and any other value falls to the promotion store dialog branch, and that branch casts target to
 * the screen it expects. Most branches receive a PagedResult, log its status, message and data,
 * then toggle the target's list, empty and loading views, or hand the data to an updater through
 * ModeAHandler.execute. The others react to a Boolean flag, an Integer count or a map of product
 * prices. All state that changes lives on the targets, so the observer must be paired with the
 * type whose cast matches its target or onChanged fails with ClassCastException.
 */
package com.ixvonix.lib;

import kotlin.collections.EmptyList;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.ConstellationsEventFragment;
import com.norsalix.art.activity.fragment.GroupedDailyListFragment;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.PaintingFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.SpecialCardFragment;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ModuleList;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.tasklist.LibraryTaskData;
import com.norsalix.art.view.AchievementAdapter;
import com.norsalix.art.view.ConstellationsTaskView;
import com.norsalix.art.view.ModuleListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance binds one target to one branch, and both fields are final, so switching which
 * screen an emission updates means building a new observer.
 */
public final class PlanObserver implements Observer {
    /**
     * type picks the switch branch in onChanged; target is kept as Object and cast to the screen
     * class of that branch on every emission.
     */
    public final int type; public final Object target;
    /**
     * Takes the target first and the branch selector second; nothing is validated here, so a wrong
     * pairing only shows up at the first emission.
     */
    public PlanObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The runtime type of a0 depends on the branch: Boolean for 0 and 9, Integer for 3, a HashMap
     * for the default branch and a PagedResult for every other type.
     */
    @Override
    public final void onChanged(Object a0) {
        // Each case ends with a return or a throw, so no branch falls through into the next one.
        switch (type) {
            case 0: {
                // Branch 0 copies the removed-ad flag to the activity and to its achievement
                // adapter, then redraws the whole list.
                AchievementActivity activity = ((AchievementActivity) this.target);
                Boolean a0Casted = (Boolean) a0;
                int integer = AchievementActivity.pageCode;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                // A null emission throws here, before either the activity or the adapter is
                // touched.
                KotlinChecks.checkNotNullExpressionValue(a0Casted, "isRemovedAd");
                activity.removedAd = a0Casted;
                // If the adapter was never assigned the branch ends in a throw, so the observer
                // must not receive a value before the activity has created its adapter.
                AchievementAdapter achievementAdapter = activity.achievementAdapter;
                if (achievementAdapter == null) {
                    KotlinChecks.throwUninitializedPropertyAccess("achievementAdapter");
                    throw null;
                }
                // The flag is set on the adapter before notifyDataSetChanged so that rows rebound
                // by that call already see the new value.
                achievementAdapter.removedAd = a0Casted;
                RecyclerView.Adapter<?> achievementAdapter2 = activity.achievementAdapter;
                if (achievementAdapter2 == null) {
                    KotlinChecks.throwUninitializedPropertyAccess("achievementAdapter");
                    throw null;
                }
                // Rebinds every visible row, since any row may render differently when the ad flag
                // changes.
                achievementAdapter2.notifyDataSetChanged();
                return;
            }
            case 1: {
                // Branch 1 drives the daily detail task list from a PagedResult whose data is a
                // PaintingTaskBriefList.
                DailyDetailActivity activity1 = (DailyDetailActivity) this.target;
                PagedResult pagedResult = (PagedResult) a0;
                int i = DailyDetailActivity.requestCode;
                KotlinChecks.checkNotNullParameter(activity1, "this$0");
                // The log line is built null-safely, so a null result still logs "status: null,
                // message: null".
                StringBuilder builder = new StringBuilder().append("onChange, status: ")
                        .append(pagedResult != null ? pagedResult.status : null).append(", message: ")
                        .append(pagedResult != null ? pagedResult.message : null).append(", data: ");
                PaintingTaskBriefList fullTaskList;
                List<PaintingTaskBrief> fullList;
                // The full list is read only for the log; what is shown on screen comes from
                // getDisplayList further down.
                if (pagedResult != null && (fullTaskList = (PaintingTaskBriefList) pagedResult.data) != null) {
                    fullList = fullTaskList.getFullList();
                } else {
                    fullList = null;
                }
                Logger2.info("DailyDetailActivity", builder.append(fullList).toString());
                // A null result or a null status leaves the screen and hasMore unchanged.
                if (pagedResult != null && pagedResult.status != null) {
                    LoadState status = pagedResult.status;
                    // LOADING shows the list and hides the empty view, and it does not change
                    // hasMore.
                    if (status == LoadState.LOADING) {
                        View view = activity1.rvTaskList;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                            View view2 = activity1.emptyView;
                            if (view2 != null) {
                                view2.setVisibility(View.GONE);
                                // The loading view is made visible only while loadingShown is
                                // false; this branch never hides it, so hiding is up to other
                                // code.
                                if (!activity1.loadingShown) {
                                    View view3 = activity1.loadingView;
                                    if (view3 != null) {
                                        view3.setVisibility(View.VISIBLE);
                                    } else {
                                        KotlinChecks.throwUninitializedPropertyAccess("loadingView");
                                        throw null;
                                    }
                                }
                            } else {
                                KotlinChecks.throwUninitializedPropertyAccess("emptyView");
                                throw null;
                            }
                        } else {
                            KotlinChecks.throwUninitializedPropertyAccess("rvTaskList");
                            throw null;
                        }
                    } else {
                        // z records whether an updater was handed off; when it is false the empty
                        // state is refreshed instead.
                        boolean z = true;
                        PaintingTaskBriefList paintingTaskBriefList;
                        List<PaintingTaskBrief> displayList;
                        // Only SUCCESS with a non-null display list reaches TaskListUpdater. An
                        // empty but non-null list still goes to the updater rather than the empty
                        // state, while SUCCESS with null data or any other status such as ERROR
                        // sets z to false.
                        if (status == LoadState.SUCCESS
                                && (paintingTaskBriefList = (PaintingTaskBriefList) pagedResult.data) != null
                                && (displayList = paintingTaskBriefList.getDisplayList()) != null) {
                            ModeAHandler.execute(new DailyDetailActivity.TaskListUpdater(displayList, activity1));
                        } else {
                            z = false;
                        }
                        // hasMore is taken from every non-LOADING result, failures included, and
                        // is set before updateEmptyState runs so that call sees the new value.
                        activity1.hasMore = pagedResult.hasMore();
                        if (!z) {
                            activity1.updateEmptyState();
                        }
                    }
                }
                return;
            }
            case 2: {
                // Branch 2 places a task list fragment for the first library entry once the
                // promotion data has loaded.
                HalloweenPromotionActivity activity2 = ((HalloweenPromotionActivity) this.target);
                PagedResult pagedResult2 = (PagedResult) a0;
                boolean z2 = HalloweenPromotionActivity.shownInSession;
                KotlinChecks.checkNotNullParameter(activity2, "this$0");
                // Only SUCCESS is acted on; LOADING and ERROR emissions leave whatever fragment is
                // already in the container.
                if (pagedResult2 != null && pagedResult2.status != null && pagedResult2.status == LoadState.SUCCESS) {
                    // The element type is not checked by this cast; a wrong element type only
                    // fails when get(0) is cast to LibraryTaskData.
                    List<LibraryTaskData> list = (List<LibraryTaskData>) pagedResult2.data;
                    // Only the first entry's task key is used. An empty list is skipped like a
                    // null one.
                    LibraryTaskData libraryTaskData = list != null && !list.isEmpty() ? list.get(0) : null;
                    if (libraryTaskData != null) {
                        String taskKey = libraryTaskData.getTaskKey();
                        // A first entry without a task key commits no transaction, so the
                        // container keeps its earlier content.
                        if (taskKey != null) {
                            FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                            KotlinChecks.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            Resources resources = activity2.getResources();
                            KotlinChecks.checkNotNullExpressionValue(resources, "resources");
                            // The container id is looked up by name at run time. Each SUCCESS
                            // emission commits a new transaction with a fresh PaintingTaskListFragment
                            // that carries the key under "task_list_key".
                            int identifier = ResourceLookup.getIdentifier(resources, "task_list_fragment", "id", activity2.getPackageName());
                            Fragment taskListFragment = new PaintingTaskListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("task_list_key", taskKey);
                            taskListFragment.setArguments(bundle);
                            // replace removes any fragment already in the container, and the null
                            // tag means the new fragment can only be found by container id.
                            transaction.replace(identifier, taskListFragment, null);
                            // commit schedules the transaction rather than running it at once, and
                            // FragmentTransaction.commit throws IllegalStateException when it is
                            // called after the activity has saved its state.
                            transaction.commit();
                        }
                    }
                }
                return;
            }
            case 3: {
                // Branch 3 stores the hint reward count; a null Integer throws
                // NullPointerException when it is unboxed by intValue.
                PaintingTaskActivity activity3 = ((PaintingTaskActivity) this.target);
                Integer num = (Integer) a0;
                String str2 = PaintingTaskActivity.pendingTaskId;
                KotlinChecks.checkNotNullParameter(activity3, "this$0");
                activity3.hintRewardCount = num.intValue();
                // While the activity is paused only the field is written and the display is not
                // refreshed, so hintRewardCount holds the value a later refresh has to use.
                if (!activity3.paused) {
                    activity3.updateHintRewardCount();
                    return;
                }
                return;
            }
            case 4: {
                // Branch 4 fills the constellation task views in list order and locks the ones
                // whose constellation has not been redeemed.
                ConstellationsEventFragment constellationsEventFragment = (ConstellationsEventFragment) this.target;
                PagedResult pagedResult3 = (PagedResult) a0;
                KotlinChecks.checkNotNullParameter(constellationsEventFragment, "this$0");
                // Any status other than SUCCESS, as well as a null result or status, returns
                // without touching the views.
                if (pagedResult3 == null || pagedResult3.status == null || pagedResult3.status == LoadState.LOADING || pagedResult3.status != LoadState.SUCCESS) {
                    return;
                }
                PagedList pagedList = (PagedList) pagedResult3.data;
                if (pagedList != null) {
                    // The running index pairs the nth brief with the nth task view and the nth
                    // ConstellationType constant. Example: the third brief (i2 = 2) fills
                    // getTaskView(2) and is locked by whether values()[2] is redeemed.
                    Iterator it = pagedList.iterator();
                    int i2 = 0;
                    while (it.hasNext()) {
                        int i3 = i2 + 1;
                        // The else branch is reached only if the index has wrapped past
                        // Integer.MAX_VALUE, which the Kotlin helper reports as an index overflow.
                        if (i2 >= 0) {
                            PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) it.next();
                            ConstellationsTaskView taskView = constellationsEventFragment.getTaskView(i2);
                            // A missing task view skips this brief, but the index still advances
                            // at i2 = i3, so later briefs keep their positions.
                            if (taskView != null) {
                                KotlinChecks.checkNotNullExpressionValue(paintingTaskBrief, "taskBrief");
                                taskView.setTask(paintingTaskBrief);
                                taskView.setOnClickListener(constellationsEventFragment.taskClickListener);
                                ConstellationInfo.Companion companion = ConstellationInfo.Companion;
                                ConstellationInfo constellationInfo = companion.getConstellationInfo();
                                // values()[i2] throws ArrayIndexOutOfBoundsException whenever a
                                // task view exists for an index at or beyond the number of
                                // ConstellationType constants, so the list length must stay within
                                // that count.
                                ConstellationType[] values = ConstellationType.values();
                                // The lock is the inverse of the redeemed state: a redeemed
                                // constellation is shown unlocked.
                                taskView.setLock(!constellationInfo.isRedeemed(values[i2]));
                            }
                            i2 = i3;
                        } else {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            case 5: {
                // Branch 5 drives the special card daily list; the log records only the size of
                // the PagedList, not its contents.
                SpecialCardFragment specialCardFragment = (SpecialCardFragment) this.target;
                PagedResult pagedResult4 = (PagedResult) a0;
                KotlinChecks.checkNotNullParameter(specialCardFragment, "this$0");
                StringBuilder builder4 = StringUtils.newBuilder("onChange, status: ").append((pagedResult4 != null ? pagedResult4.status : null)).append(", message: ").append((pagedResult4 != null ? pagedResult4.message : null)).append(", data: ");
                PagedList loggedList4;
                Integer size4;
                if (pagedResult4 != null && (loggedList4 = (PagedList) pagedResult4.data) != null) {
                    size4 = loggedList4.size();
                } else {
                    size4 = null;
                }
                Logger2.info(SpecialCardFragment.TAG, builder4.append(size4).toString());
                if (pagedResult4 == null || pagedResult4.status == null) {
                    return;
                }
                // The branches test the status ordinal rather than named constants, so the
                // declaration order of LoadState decides what each branch means, and reordering
                // that enum changes the behaviour here.
                int iOrdinal = pagedResult4.status.ordinal();
                // Ordinals other than 0, 1 and 2 reach the return below the ordinal-2 block and
                // change nothing.
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        // Ordinal 2 shows the list, hides the empty view, shows the loading view
                        // unless loadingShown is set, and clears pendingReload.
                        if (iOrdinal == 2) {
                            View view4 = specialCardFragment.rvDailyList;
                            if (view4 != null) {
                                view4.setVisibility(View.VISIBLE);
                                View view5 = specialCardFragment.emptyView;
                                if (view5 != null) {
                                    view5.setVisibility(View.GONE);
                                    if (!specialCardFragment.loadingShown) {
                                        View view6 = specialCardFragment.loadingView;
                                        if (view6 != null) {
                                            view6.setVisibility(View.VISIBLE);
                                        } else {
                                            KotlinChecks.throwUninitializedPropertyAccess("loadingView");
                                            throw null;
                                        }
                                    }
                                    specialCardFragment.pendingReload = false;
                                    return;
                                }
                                KotlinChecks.throwUninitializedPropertyAccess("emptyView");
                                throw null;
                            }
                            KotlinChecks.throwUninitializedPropertyAccess("rvDailyList");
                            throw null;
                        }
                        return;
                    }
                    // Ordinal 1 refreshes the empty state and sets pendingReload to true, the only
                    // place in this branch that sets it.
                    specialCardFragment.updateEmptyState();
                    specialCardFragment.pendingReload = true;
                    return;
                }
                // Ordinal 0 hands a non-empty list to DailyListUpdater and sends a null or empty
                // list to the empty state; pendingReload is cleared in both cases.
                PagedList pagedList2 = (PagedList) pagedResult4.data;
                if (pagedList2 == null || pagedList2.isEmpty()) {
                    specialCardFragment.updateEmptyState();
                } else {
                    ModeAHandler.execute(new SpecialCardFragment.DailyListUpdater(specialCardFragment, pagedList2));
                }
                specialCardFragment.pendingReload = false;
                return;
            }
            case 6: {
                // Branch 6 follows the same ordinal scheme as branch 5, and on ordinal 0 it also
                // counts the finished briefs of each month for the adapter.
                GroupedDailyListFragment groupedDailyListFragment = (GroupedDailyListFragment) this.target;
                PagedResult pagedResult5 = (PagedResult) a0;
                KotlinChecks.checkNotNullParameter(groupedDailyListFragment, "this$0");
                StringBuilder builder5 = StringUtils.newBuilder("onChange, status: ").append((pagedResult5 != null ? pagedResult5.status : null)).append(", message: ").append((pagedResult5 != null ? pagedResult5.message : null)).append(", data: ");
                PagedList loggedList5;
                Integer size5;
                if (pagedResult5 != null && (loggedList5 = (PagedList) pagedResult5.data) != null) {
                    size5 = loggedList5.size();
                } else {
                    size5 = null;
                }
                Logger2.info(GroupedDailyListFragment.TAG, builder5.append(size5).toString());
                if (pagedResult5 == null || pagedResult5.status == null) {
                    return;
                }
                int iOrdinal2 = pagedResult5.status.ordinal();
                if (iOrdinal2 != 0) {
                    if (iOrdinal2 != 1) {
                        if (iOrdinal2 == 2) {
                            View view7 = groupedDailyListFragment.rvDailyList;
                            if (view7 != null) {
                                view7.setVisibility(View.VISIBLE);
                                View view8 = groupedDailyListFragment.emptyView;
                                if (view8 != null) {
                                    view8.setVisibility(View.GONE);
                                    // Unlike the loading view, the header progress bar is shown on
                                    // every ordinal-2 emission, whatever loadingShown says.
                                    View view9 = groupedDailyListFragment.headerProgressBar;
                                    if (view9 != null) {
                                        view9.setVisibility(View.VISIBLE);
                                    } else {
                                        KotlinChecks.throwUninitializedPropertyAccess("headerProgressBar");
                                        throw null;
                                    }
                                    if (!groupedDailyListFragment.loadingShown) {
                                        View view10 = groupedDailyListFragment.loadingView;
                                        if (view10 != null) {
                                            view10.setVisibility(View.VISIBLE);
                                        } else {
                                            KotlinChecks.throwUninitializedPropertyAccess("loadingView");
                                            throw null;
                                        }
                                    }
                                    groupedDailyListFragment.pendingReload = false;
                                    return;
                                }
                                KotlinChecks.throwUninitializedPropertyAccess("emptyView");
                                throw null;
                            }
                            KotlinChecks.throwUninitializedPropertyAccess("rvDailyList");
                            throw null;
                        }
                        return;
                    }
                    groupedDailyListFragment.updateEmptyState();
                    groupedDailyListFragment.pendingReload = true;
                    return;
                }
                // hasData is recomputed on every ordinal-0 emission, before items is replaced with
                // the new data.
                groupedDailyListFragment.hasData = groupedDailyListFragment.computeHasData();
                PagedList pagedList3 = (PagedList) pagedResult5.data;
                // PagedList.snapshot gives a fixed copy of the currently loaded pages; null data
                // becomes an empty list, which leads to updateEmptyState below.
                groupedDailyListFragment.items = pagedList3 != null ? pagedList3.snapshot() : EmptyList.INSTANCE;
                if (!groupedDailyListFragment.items.isEmpty()) {
                    Iterable iterable = groupedDailyListFragment.items;
                    if (iterable != null) {
                        // Group the briefs by (year, month) and count the finished ones per group
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        for (Object obj : iterable) {
                            PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) obj;
                            // Grouping relies on PairValue equality for the (year, month) pair,
                            // and the LinkedHashMap keeps months in the order they first appear in
                            // items.
                            PairValue pairValue = new PairValue(paintingTaskBrief2.getDateYear(), paintingTaskBrief2.getDateMonth());
                            Object obj2 = linkedHashMap.get(pairValue);
                            if (obj2 == null) {
                                obj2 = new ArrayList();
                                linkedHashMap.put(pairValue, obj2);
                            }
                            ((List) obj2).add(obj);
                        }
                        Set<Map.Entry> set = linkedHashMap.entrySet();
                        for (Map.Entry entry : set) {
                            Object key = entry.getKey();
                            List list2 = (List) entry.getValue();
                            if ((list2 instanceof Collection) && list2.isEmpty()) {
                                iOrdinal2 = 0;
                            } else {
                                Iterator it2 = list2.iterator();
                                iOrdinal2 = 0;
                                while (true) {
                                    if (!it2.hasNext()) {
                                        break;
                                    }
                                    // iOrdinal2 is reused as the Done counter, so after this loop
                                    // it no longer holds the status ordinal. Only
                                    // ExecuteStatus.Done counts, and a count that wraps below zero
                                    // throws through the Kotlin helper.
                                    if (((PaintingTaskBrief) it2.next()).getExecuteStatus() == ExecuteStatus.Done && (iOrdinal2 = iOrdinal2 + 1) < 0) {
                                        kotlin.collections.CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // When items is non-empty there is at least one group, so a missing
                            // adapter always ends this branch in a throw before the updater is
                            // handed off.
                            DailyLegacyDetailAdapter dailyLegacyDetailAdapter = groupedDailyListFragment.adapter;
                            if (dailyLegacyDetailAdapter != null) {
                                // doneCounts is only written here and never cleared, so a month
                                // absent from this result keeps the count from an earlier
                                // emission. Example: briefs in month A (one Done, one not) and
                                // month B (one Done) store A→1 and B→1.
                                dailyLegacyDetailAdapter.doneCounts.put((PairValue) key, iOrdinal2);
                            } else {
                                KotlinChecks.throwUninitializedPropertyAccess("dailyListAdapter");
                                throw null;
                            }
                        }
                    }
                    // The counts are stored in the adapter before GroupedDailyListUpdater is
                    // handed to ModeAHandler.execute, so they are already in place when the
                    // updater runs.
                    ModeAHandler.execute(new GroupedDailyListFragment.GroupedDailyListUpdater(groupedDailyListFragment));
                } else {
                    groupedDailyListFragment.updateEmptyState();
                }
                groupedDailyListFragment.pendingReload = false;
                return;
            }
            case 7: {
                // Branch 7 compares the status against named constants instead of ordinals, and on
                // success it submits the PagedList straight to the adapter.
                FbEventFragment fbEventFragment = (FbEventFragment) this.target;
                PagedResult pagedResult6 = (PagedResult) a0;
                KotlinChecks.checkNotNullParameter(fbEventFragment, "this$0");
                StringBuilder builder6 = StringUtils.newBuilder("onChange, status: ").append((pagedResult6 != null ? pagedResult6.status : null)).append(", message: ").append((pagedResult6 != null ? pagedResult6.message : null)).append(", data: ");
                PagedList loggedList6;
                Integer size6;
                if (pagedResult6 != null && (loggedList6 = (PagedList) pagedResult6.data) != null) {
                    size6 = loggedList6.size();
                } else {
                    size6 = null;
                }
                Logger2.info(FbEventFragment.TAG, builder6.append(size6).toString());
                if (pagedResult6 == null || pagedResult6.status == null) {
                    return;
                }
                // SUCCESS with a null or empty list shows the empty state and returns before the
                // adapter or any view is touched.
                if (pagedResult6.status == LoadState.SUCCESS) {
                    PagedList pagedList4 = (PagedList) pagedResult6.data;
                    if (pagedList4 == null || pagedList4.isEmpty()) {
                        fbEventFragment.showEmptyState();
                        return;
                    }
                    PagingAdapterBase fbEventListAdapter = fbEventFragment.adapter;
                    if (fbEventListAdapter == null) {
                        KotlinChecks.throwUninitializedPropertyAccess("fbEventListAdapter");
                        throw null;
                    }
                    // submitList hands the PagedList to the paging adapter, which then shows the
                    // list's pages.
                    fbEventListAdapter.submitList(pagedList4);
                    View view11 = fbEventFragment.rvFbEventList;
                    if (view11 != null) {
                        view11.setVisibility(View.VISIBLE);
                        View view12 = fbEventFragment.loadingView;
                        if (view12 != null) {
                            view12.setVisibility(View.GONE);
                            View view13 = fbEventFragment.emptyView;
                            if (view13 != null) {
                                view13.setVisibility(View.GONE);
                                SwipeRefreshLayout swipeRefreshLayout = fbEventFragment.swipeLayout;
                                if (swipeRefreshLayout != null) {
                                    // Stops the pull-to-refresh spinner, then disables pulling
                                    // altogether, and clears loadingShown so the next LOADING
                                    // emission shows the loading view again.
                                    swipeRefreshLayout.setRefreshing(false);
                                    SwipeRefreshLayout swipeRefreshLayout2 = fbEventFragment.swipeLayout;
                                    if (swipeRefreshLayout2 != null) {
                                        swipeRefreshLayout2.setEnabled(false);
                                        fbEventFragment.loadingShown = false;
                                        return;
                                    }
                                    KotlinChecks.throwUninitializedPropertyAccess("swipeLayout");
                                    throw null;
                                }
                                KotlinChecks.throwUninitializedPropertyAccess("swipeLayout");
                                throw null;
                            }
                            KotlinChecks.throwUninitializedPropertyAccess("emptyView");
                            throw null;
                        }
                        KotlinChecks.throwUninitializedPropertyAccess("loadingView");
                        throw null;
                    }
                    KotlinChecks.throwUninitializedPropertyAccess("rvFbEventList");
                    throw null;
                }
                // ERROR is treated like an empty success and shows the empty state.
                if (pagedResult6.status == LoadState.ERROR) {
                    fbEventFragment.showEmptyState();
                    return;
                }
                // LOADING shows the list and hides the empty view; the loading view appears only
                // when loadingShown is false. Any other status leaves the screen unchanged.
                if (pagedResult6.status == LoadState.LOADING) {
                    View view14 = fbEventFragment.rvFbEventList;
                    if (view14 != null) {
                        view14.setVisibility(View.VISIBLE);
                        View view15 = fbEventFragment.emptyView;
                        if (view15 != null) {
                            view15.setVisibility(View.GONE);
                            if (!fbEventFragment.loadingShown) {
                                View view16 = fbEventFragment.loadingView;
                                if (view16 != null) {
                                    view16.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    KotlinChecks.throwUninitializedPropertyAccess("loadingView");
                                    throw null;
                                }
                            }
                            return;
                        }
                        KotlinChecks.throwUninitializedPropertyAccess("emptyView");
                        throw null;
                    }
                    KotlinChecks.throwUninitializedPropertyAccess("rvFbEventList");
                    throw null;
                }
                return;
            }
            case 8: {
                // Branch 8 shows the achievement list and the total of all achieve levels; its
                // data is a plain List rather than a PagedList.
                MyWorksFragment myWorksFragment = (MyWorksFragment) this.target;
                PagedResult pagedResult7 = (PagedResult) a0;
                int i4 = 0;
                KotlinChecks.checkNotNullParameter(myWorksFragment, "this$0");
                StringBuilder builder7 = StringUtils.newBuilder("onChange, status: ").append((pagedResult7 != null ? pagedResult7.status : null)).append(", message: ").append((pagedResult7 != null ? pagedResult7.message : null)).append(", data: ");
                Object size7 = null;
                if (pagedResult7 != null) {
                    List loggedList7 = (List) pagedResult7.data;
                    if (loggedList7 != null) {
                        size7 = loggedList7.size();
                    }
                }
                Logger2.info(MyWorksFragment.TAG, builder7.append(size7).toString());
                // Only SUCCESS updates anything; LOADING, ERROR and null results keep the current
                // list and badge count.
                if (pagedResult7 == null || pagedResult7.status == null || pagedResult7.status != LoadState.SUCCESS) {
                    return;
                }
                List list3 = (List) pagedResult7.data;
                if (list3 != null) {
                    // i4 sums getAchieveLevel over every achievement. Example: levels 2, 0 and 3
                    // make the badge read "5".
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        Achievement achievement = (Achievement) it3.next();
                        achievement.getCollectedLevel();
                        i4 += achievement.getAchieveLevel();
                    }
                }
                List list4 = (List) pagedResult7.data;
                if (list4 != null) {
                    // Unlike the other branches, a missing adapter is skipped without a throw, and
                    // the list is assigned before notifyDataSetChanged so the redraw uses it.
                    com.norsalix.art.view.AchievementAdapter achievementListAdapter = myWorksFragment.achievementAdapter;
                    if (achievementListAdapter != null) {
                        achievementListAdapter.achievements = list4;
                    }
                    if (achievementListAdapter != null) {
                        achievementListAdapter.notifyDataSetChanged();
                    }
                }
                // The badge text is written even when data is null, in which case i4 stays 0 and
                // the badge shows "0".
                TextView textView = myWorksFragment.syncedBadgeCountValue;
                if (textView != null) {
                    textView.setText(String.valueOf(i4));
                    return;
                }
                return;
            }
            case 9: {
                // Branch 9 pushes the subscription flag into the module list adapter and redraws
                // it; a null flag throws at the not-null check after the adapter check.
                PaintingFragment paintingFragment = (PaintingFragment) this.target;
                Boolean bool = (Boolean) a0;
                KotlinChecks.checkNotNullParameter(paintingFragment, "this$0");
                ModuleListAdapter moduleListAdapter = paintingFragment.adapter;
                if (moduleListAdapter == null) {
                    KotlinChecks.throwUninitializedPropertyAccess("moduleListAdapter");
                    throw null;
                }
                KotlinChecks.checkNotNullExpressionValue(bool, "isSubscribed");
                moduleListAdapter.subscribed = bool;
                // The adapter field is read a second time for the redraw, so both reads need it to
                // be assigned or the branch throws.
                RecyclerView.Adapter<?> moduleListAdapter2 = paintingFragment.adapter;
                if (moduleListAdapter2 == null) {
                    KotlinChecks.throwUninitializedPropertyAccess("moduleListAdapter");
                    throw null;
                }
                moduleListAdapter2.notifyDataSetChanged();
                return;
            }
            case 10: {
                // Branch 10 passes the module list to the library fragment only on SUCCESS.
                LibraryFragment libraryFragment = (LibraryFragment) this.target;
                PagedResult pagedResult8 = (PagedResult) a0;
                KotlinChecks.checkNotNullParameter(libraryFragment, "this$0");
                if (pagedResult8 != null && pagedResult8.status != null && pagedResult8.status == LoadState.SUCCESS) {
                    ModuleList moduleList = (ModuleList) pagedResult8.data;
                    // SUCCESS with null data hands null to setModuleList instead of skipping the
                    // call.
                    libraryFragment.setModuleList(moduleList != null ? moduleList.getModulesList() : null);
                }
                return;
            }
            default:
                // The default branch fills price labels in the promotion store dialog from a map
                // of product id to ProductPrice.
                PromotionStoreDialog promotionStoreDialog = (PromotionStoreDialog) this.target;
                Map map = (HashMap) a0;
                KotlinChecks.checkNotNullParameter(promotionStoreDialog, "this$0");
                // A null map throws here, before any label is touched.
                KotlinChecks.checkNotNullParameter(map, "map");
                // A dialog that is not attached to an activity ignores the emission, so no views
                // or strings are read while it is detached.
                if (promotionStoreDialog.getActivity() == null) {
                    return;
                }
                // pricesReady is cleared at the start of every emission and is not set back to
                // true anywhere in this branch.
                promotionStoreDialog.pricesReady = false;
                Set<Map.Entry> set2 = map.entrySet();
                for (Map.Entry entry2 : set2) {
                    String str11 = (String) entry2.getKey();
                    ProductPrice productPrice = (ProductPrice) entry2.getValue();
                    // Six ids write their own price label and move on to the next entry; the four
                    // unlimited-hints ids break out to the shared block below; any other id is
                    // skipped. A null key would throw NullPointerException, as switch on a String
                    // does.
                    switch (str11) {
                        case "5.99usd_2000coins": {
                            TextView textView4 = promotionStoreDialog.tvPrice2000Coins;
                            if (textView4 == null) {
                                continue;
                            }
                            textView4.setText(productPrice.getFormattedPrice());
                            continue;
                        }
                        case "4.99usd_unlimitedhint":
                            break;
                        case "9.99usd_unlimitedhints":
                            break;
                        case "1.99usd_300diamonds": {
                            TextView textView5 = promotionStoreDialog.tvPrice300Diamonds;
                            if (textView5 == null) {
                                continue;
                            }
                            textView5.setText(productPrice.getFormattedPrice());
                            continue;
                        }
                        case "0.99usd_100diamonds": {
                            TextView textView3 = promotionStoreDialog.tvPrice100Diamonds;
                            if (textView3 == null) {
                                continue;
                            }
                            textView3.setText(productPrice.getFormattedPrice());
                            continue;
                        }
                        case "6.99usd_unlimitedhints_xmas":
                            break;
                        case "1.99usd_400coins": {
                            TextView textView6 = promotionStoreDialog.tvPrice400Coins;
                            if (textView6 == null) {
                                continue;
                            }
                            textView6.setText(productPrice.getFormattedPrice());
                            continue;
                        }
                        case "3.99usd_800diamonds": {
                            TextView textView2 = promotionStoreDialog.tvPrice800Diamonds;
                            if (textView2 == null) {
                                continue;
                            }
                            textView2.setText(productPrice.getFormattedPrice());
                            continue;
                        }
                        case "3.99usd_1000coins": {
                            TextView textView7 = promotionStoreDialog.tvPrice1000Coins;
                            if (textView7 == null) {
                                continue;
                            }
                            textView7.setText(productPrice.getFormattedPrice());
                            continue;
                        }
                        case "3.99usd_unlimitedhints":
                            break;
                        default:
                            continue;
                    }
                    // Only the unlimited-hints product that is currently offered is shown
                    PlanInitializer planInitializer = PlanInitializer.Companion.getInstance();
                    // Among the four unlimited-hints ids, only the one equal to the current SKU
                    // updates the dialog; the others do nothing.
                    if (KotlinChecks.areEqual(str11, PlanInitializer.Companion.getUnlimitedHintsSku())) {
                        TextView textView8 = promotionStoreDialog.tvUnlimitedHintsPrice;
                        if (textView8 != null) {
                            textView8.setText(productPrice.getFormattedPrice());
                        }
                        String string;
                        // USD uses a fixed string resource. Any other currency shows three times
                        // the whole units of priceMicros: 4,990,000 micros become 4 units after
                        // integer division, giving 12.0 formatted in that currency, and a null
                        // micros value gives 0.
                        if (KotlinChecks.areEqual(productPrice.getCurrencyCode(), "USD")) {
                            string = promotionStoreDialog.getString(R.string.promotion_store_unlimited_hints_original_price_USD);
                        } else {
                            Long priceMicros = productPrice.getPriceMicros();
                            Float originalPrice = (float) (3 * (priceMicros != null ? priceMicros.longValue() / 1000000L : 0L));
                            string = BasePromotionActivity.PriceFormatter.formatPrice(productPrice.getCurrencyCode(), originalPrice);
                        }
                        KotlinChecks.checkNotNullExpressionValue(string, "if (productDetails.price…                        }");
                        TextView textView9 = promotionStoreDialog.tvUnlimitedHintsOriginalPrice;
                        if (textView9 != null) {
                            textView9.setText(string);
                        }
                        // An empty formatted string is replaced with the USD resource string so
                        // the original-price label is never left empty.
                        if (TextUtils.isEmpty(string)) {
                            TextView textView10 = promotionStoreDialog.tvUnlimitedHintsOriginalPrice;
                            if (textView10 != null) {
                                textView10.setText(promotionStoreDialog.getString(R.string.promotion_store_unlimited_hints_original_price_USD));
                            }
                        }
                        // The billing view model must be assigned before prices arrive, or this
                        // branch throws.
                        RemoveAdsViewModel removeAdsViewModel = promotionStoreDialog.billingViewModel;
                        if (removeAdsViewModel == null) {
                            KotlinChecks.throwUninitializedPropertyAccess("mBillingViewModel");
                            throw null;
                        }
                        // After ads are removed the unlimited-hints offer is hidden; otherwise it
                        // is shown. This runs only for the entry whose key matched the current
                        // SKU.
                        if (removeAdsViewModel.isRemoved()) {
                            View view17 = promotionStoreDialog.unlimitedHintsView;
                            if (view17 == null) {
                                continue;
                            }
                            view17.setVisibility(View.GONE);
                            continue;
                        }
                        View view18 = promotionStoreDialog.unlimitedHintsView;
                        if (view18 == null) {
                            continue;
                        }
                        view18.setVisibility(View.VISIBLE);
                    }
                }
                return;
        }
    }
}
