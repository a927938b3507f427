/*
 * Routes LiveData updates for several screens through one Observer, picking a branch by kind and
 * casting target and extra to the objects that branch needs, so each kind only works with its
 * matching pair. Kinds 100 and 101 update the My Works count and sync panels, 0 finds the next
 * task after a finished one, 1 drives the theme detail list, 2 the painting module list, and 3 the
 * library banner pager. Any other kind wraps another observer and forwards a value only while its
 * SingleEvent is pending. The list branches (1, 2 and 3) log the incoming PagedResult, ignore a
 * null result or status, then choose views by LoadState.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.MyWorksFragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.viewpager2.widget.ViewPager2;

import com.norsalix.art.activity.PagedTaskLoadCallback;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.LibraryFragment;
import com.norsalix.art.activity.fragment.PaintingFragment;
import com.norsalix.art.banner.BannerInfo;
import com.norsalix.art.banner.BannerInfoList;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.GoToThemeIntentType;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.ModuleList;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.tasklist.LibraryTaskData;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class StateObserver implements Observer {
    /**
     * Second object for a branch: the finished task's id for kind 0, a string passed to
     * recordTaskIds for kind 1, the parent activity for kind 2, the LibraryFragment for kind 3,
     * the wrapped Observer for other kinds, and null for 100 and 101.
     */
    public final Object extra;
    public final int kind;
    /**
     * The activity or fragment the branch updates, except for kind 3, where it is the parent
     * activity, and for unlisted kinds, where it is the SingleEvent.
     */
    public final Object target;

    public StateObserver(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /** The My Works page: page kind 0 observes its finished-pictures count, 1 its sync state. */
    public StateObserver(MyWorksFragment fragment, int pageKind) {
        // Any pageKind other than 0, not only 1, selects the sync-state branch; extra stays null
        // because neither branch reads it.
        this(pageKind == 0 ? MY_WORKS_DONE_COUNT : MY_WORKS_SYNC_STATE, fragment, null);
    }

    /**
     * 100 and 101 sit outside 0 to 3 so they can't clash with the other kinds, and onChanged tests
     * them first because the later kind != 3 fallback would otherwise treat them as SingleEvent
     * wrappers.
     */
    private static final int MY_WORKS_DONE_COUNT = 100;
    private static final int MY_WORKS_SYNC_STATE = 101;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        if (kind == MY_WORKS_DONE_COUNT) {
            MyWorksFragment fragment = (MyWorksFragment) this.target;
            // Skips the update when the count view is unset or the value is null; otherwise
            // String.valueOf renders it, for example Integer 12 becomes "12".
            if (fragment.tabDoneCount != null && obj != null) {
                fragment.tabDoneCount.setText(String.valueOf(obj));
            }
            return;
        }
        if (kind == MY_WORKS_SYNC_STATE) {
            // Syncing shows the syncing panel; any settled state the synced panel with its time.
            MyWorksFragment fragment = (MyWorksFragment) this.target;
            SyncStatus status = (SyncStatus) obj;
            // A null status or a logged-out user leaves both panels as they are.
            if (status == null || !SharedPrefsHelper.isLoggedIn()) {
                return;
            }
            // Calling equals on the literal keeps a null state from throwing; a null state goes to
            // the synced branch.
            if ("SYNCING".equals(status.state)) {
                fragment.showSyncingState();
            } else {
                fragment.showSyncedAccount(status.time);
            }
            return;
        }
        // Kind 0: target is the finished-task activity, extra the finished task's id, and the
        // value a PagedResult whose data is a ModuleEvent.
        if (kind == 0) {
            TaskFinishedWithRecommendListActivity activity = (TaskFinishedWithRecommendListActivity) this.target;
            String str = (String) this.extra;
            PagedResult resource = (PagedResult) obj;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(str, "$taskId");
            // Results that aren't successful, or that carry no data, leave nextTask and
            // nextTaskGroup at their previous values.
            if (resource.isSuccess()) {
                ModuleEvent moduleEvent = (ModuleEvent) resource.data;
                if (moduleEvent != null) {
                    // find the group that contains the finished task
                    Group foundGroup = null;
                    Iterator<Group> it = moduleEvent.getGroupList().iterator();
                    // The labeled break leaves both loops at the first match, so when the id
                    // appears in several groups only the earliest group in list order is used;
                    // groups with null or empty coloring lists are passed over.
                    search:
                    while (it.hasNext()) {
                        Group group = it.next();
                        List<PaintingTaskBrief> coloringList = group.getColoringList();
                        if (coloringList != null && !coloringList.isEmpty()) {
                            Iterator<PaintingTaskBrief> it2 = coloringList.iterator();
                            while (it2.hasNext()) {
                                if (Intrinsics.areEqual(it2.next().getId(), str)) {
                                    foundGroup = group;
                                    break search;
                                }
                            }
                        }
                    }
                    PaintingTaskBrief nextTask = null;
                    if (foundGroup != null) {
                        // Which task counts as next after this id is decided by Group.getNextTask.
                        nextTask = foundGroup.getNextTask(str);
                    }
                    // Both fields are written even when nothing matched, so a successful result
                    // without the id clears any earlier next task to null.
                    activity.nextTask = nextTask;
                    activity.nextTaskGroup = foundGroup;
                }
            }
            return;
        } else if (kind == 1) {
            // Kind 1: target is the theme detail activity and extra a string handed to
            // recordTaskIds alongside the loaded ids.
            ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
            String str2 = (String) this.extra;
            PagedResult resource2 = (PagedResult) obj;
            Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
            // The log line is built before any null check, so a null result or null data is
            // written as "null"; data is logged as the list size, not its content.
            StringBuilder sb2 = new StringBuilder("onChange, status: ");
            sb2.append(resource2 != null ? resource2.status : null);
            sb2.append(", message: ");
            sb2.append(resource2 != null ? resource2.message : null);
            sb2.append(", data: ");
            PagedList pagedList = resource2 != null ? (PagedList) resource2.data : null;
            sb2.append(pagedList != null ? Integer.valueOf(pagedList.size()) : null);
            Log2.i("ThemeDetailActivity", sb2.toString());
            if (resource2 != null) {
                LoadState status = resource2.status;
                if (status != null) {
                    // LOADING only shows the loading state and skips needsRefresh and the
                    // empty/content views; every other status, including those other than SUCCESS,
                    // falls through to those updates.
                    if (status == LoadState.LOADING) {
                        themeDetailActivity.showLoadingState();
                    } else {
                        if (status == LoadState.SUCCESS) {
                            PagedList taskList = (PagedList) resource2.data;
                            // With a non-null list, collect state is loaded and ids are recorded,
                            // then priced tasks and completion are recomputed from the same list.
                            if (taskList != null) {
                                CollectStateLoader.load(new PagedTaskLoadCallback(themeDetailActivity, taskList));
                                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.take(taskList, 10));
                                Iterator it3 = taskList.iterator();
                                while (it3.hasNext()) {
                                    arrayList.add(((PaintingTaskBrief) it3.next()).getId());
                                }
                                TrackingHub.Tracker.recordTaskIds(str2, arrayList);
                                // taskItems is cleared before refilling so tasks missing from the
                                // new list don't linger; only tasks priced above 0 go in as
                                // id-price pairs, so prices 0, 5 and 3 give two entries.
                                themeDetailActivity.taskItems.clear();
                                Iterator it4 = taskList.iterator();
                                Intrinsics.checkNotNullExpressionValue(it4, "taskList.iterator()");
                                while (it4.hasNext()) {
                                    PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) it4.next();
                                    if (paintingTaskBrief.getDiamondPrice() > 0) {
                                        themeDetailActivity.taskItems.add(new PairValue(paintingTaskBrief.getId(), Integer.valueOf(paintingTaskBrief.getDiamondPrice())));
                                    }
                                }
                                // true when every task is done (an empty list finishes no theme)
                                boolean allDone = !taskList.isEmpty();
                                Iterator it5 = taskList.iterator();
                                while (it5.hasNext()) {
                                    // The scan stops at the first unfinished task.
                                    if (((PaintingTaskBrief) it5.next()).getExecuteStatus() != ExecuteStatus.Done) {
                                        allDone = false;
                                        break;
                                    }
                                }
                                // Example: three tasks where the second isn't Done stop the scan
                                // after two checks, so adEnabled is false and the reward views get
                                // false; an all-Done list gives true.
                                themeDetailActivity.adEnabled = allDone;
                                themeDetailActivity.updateRewardViews(themeDetailActivity.themeRewards, allDone);
                            }
                        }
                        // Set for every non-loading status, even when data was null or the status
                        // was not SUCCESS.
                        themeDetailActivity.needsRefresh = resource2.isComplete();
                        // The empty check reads the adapter's item count rather than taskList, so
                        // it reflects what the adapter currently holds; an unset adapter throws
                        // before any view changes.
                        PagingAdapterBase pagingAdapterBase = themeDetailActivity.paintingTaskAdapter;
                        if (pagingAdapterBase == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                            throw null;
                        }
                        if (pagingAdapterBase.getItemCount() == 0) {
                            themeDetailActivity.showEmptyState();
                            // The initialized flag limits the automatic reload on an empty list to
                            // the first time, so later empty results show the empty view without
                            // reloading or logging the event again.
                            if (!themeDetailActivity.initialized) {
                                themeDetailActivity.loadTheme();
                                themeDetailActivity.initialized = true;
                                Analytics.logEvent(null, "NoData_AutoRefresh_onCreate");
                            }
                        } else {
                            themeDetailActivity.showContent();
                        }
                    }
                }
            }
            return;
        } else if (kind == 2) {
            // Kind 2: target is the painting fragment, extra its parent activity used to build
            // theme intents, and the value carries a ModuleList.
            PaintingFragment paintingFragment = (PaintingFragment) this.target;
            FragmentActivity fragmentActivity = (FragmentActivity) this.extra;
            PagedResult resource2 = (PagedResult) obj;
            Intrinsics.checkNotNullParameter(paintingFragment, "this$0");
            Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
            Log2.i(PaintingFragment.TAG, new StringBuilder("onChange, status: ").append(resource2 != null ? resource2.status : null).append(", message: ").append(resource2 != null ? resource2.message : null).append(", data: ").append(resource2 != null ? (ModuleList) resource2.data : null).toString());
            if (resource2 != null) {
                LoadState status2 = resource2.status;
                if (status2 != null) {
                    if (status2 == LoadState.SUCCESS) {
                        ModuleList moduleList = (ModuleList) resource2.data;
                        List<com.norsalix.art.model.Module> modulesList;
                        if (moduleList != null) {
                            modulesList = moduleList.getModulesList();
                        } else {
                            modulesList = null;
                        }
                        // A null ModuleList, a null modules list or an empty one all show the
                        // empty view, yet still count as success for needsRetry.
                        if (modulesList != null && !modulesList.isEmpty()) {
                            String pendingTheme = paintingFragment.pendingTheme;
                            // A pending theme or group is consumed once: intents are built from
                            // the loaded modules, only the Process intent is started, and both
                            // fields are cleared whether or not that intent existed, so the next
                            // update doesn't navigate again.
                            if (pendingTheme != null || paintingFragment.pendingGroup != null) {
                                LinkedHashMap buildIntents = PaintingTaskListActivity.buildThemeIntents(fragmentActivity, modulesList, paintingFragment.pendingGroup, pendingTheme);
                                GoToThemeIntentType goToThemeIntentType = GoToThemeIntentType.Process;
                                if (buildIntents.containsKey(goToThemeIntentType)) {
                                    startFragmentActivity(paintingFragment, (Intent) buildIntents.get(goToThemeIntentType));
                                }
                                paintingFragment.pendingTheme = null;
                                paintingFragment.pendingGroup = null;
                            }
                            // Modules are shown whether or not a pending navigation ran.
                            paintingFragment.showModules(modulesList);
                        } else {
                            paintingFragment.showEmpty();
                        }
                        // needsRetry is true only after ERROR; SUCCESS and LOADING both reset it.
                        paintingFragment.needsRetry = false;
                    } else if (status2 == LoadState.ERROR) {
                        paintingFragment.showEmpty();
                        paintingFragment.needsRetry = true;
                    } else if (status2 == LoadState.LOADING) {
                        // LOADING shows the list and hides the empty view; the loading view is
                        // made visible only while loadingShown is false.
                        View view = paintingFragment.rvModuleList;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rvModuleList");
                            throw null;
                        }
                        view.setVisibility(View.VISIBLE);
                        View view2 = paintingFragment.emptyView;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                            throw null;
                        }
                        view2.setVisibility(View.GONE);
                        if (!paintingFragment.loadingShown) {
                            View view3 = paintingFragment.loadingView;
                            if (view3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                throw null;
                            }
                            view3.setVisibility(View.VISIBLE);
                        }
                        paintingFragment.needsRetry = false;
                    }
                }
            }
            return;
        } else if (kind != 3) {
            // Any kind not handled above: target is a SingleEvent and extra the observer it wraps.
            SingleEvent singleEvent = (SingleEvent) this.target;
            Observer observer = (Observer) this.extra;
            Intrinsics.checkNotNullParameter(singleEvent, "this$0");
            Intrinsics.checkNotNullParameter(observer, "$observer");
            // compareAndSet flips pending from true to false atomically, so one pending flag lets
            // exactly one value through even when several updates arrive; values seen while
            // pending is false are dropped.
            if (singleEvent.pending.compareAndSet(true, false)) {
                observer.onChanged(obj);
            }
        } else {
            // Kind 3 reverses the pairing used by kind 2: target is the parent activity and extra
            // the LibraryFragment, and the value carries a BannerInfoList.
            FragmentActivity fragmentActivity2 = (FragmentActivity) this.target;
            LibraryFragment libraryFragment = (LibraryFragment) this.extra;
            PagedResult resource3 = (PagedResult) obj;
            Intrinsics.checkNotNullParameter(fragmentActivity2, "$parentActivity");
            Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
            String str4 = LibraryFragment.TAG;
            StringBuilder append = new StringBuilder("onChange, status: ").append(resource3 != null ? resource3.status : null).append(", message: ").append(resource3 != null ? resource3.message : null).append(", data: ");
            BannerInfoList bannerInfoList = resource3 != null ? (BannerInfoList) resource3.data : null;
            List<BannerInfo> loggedBanners = bannerInfoList != null ? bannerInfoList.banners : null;
            Log2.i(str4, append.append(loggedBanners != null ? Integer.valueOf(loggedBanners.size()) : null).toString());
            if (resource3 != null) {
                LoadState status3 = resource3.status;
                if (status3 != null) {
                    if (status3 == LoadState.SUCCESS) {
                        BannerInfoList bannerInfoList2 = (BannerInfoList) resource3.data;
                        List<BannerInfo> list = bannerInfoList2 != null ? bannerInfoList2.banners : null;
                        ArrayList arrayList;
                        if (list != null) {
                            ArrayList arrayList2 = new ArrayList();
                            for (BannerInfo bannerInfo : list) {
                                // Maps each banner by type: 0 becomes a LinkBannerItem with its
                                // link copied, 1 is kept only when the remote config isEnabled,
                                // the listed types become plain BannerItems, and any other type is
                                // dropped; for types 0, 1 and 7 with the config off, one
                                // LinkBannerItem remains.
                                switch (bannerInfo.type) {
                                    case 0:
                                        LinkBannerItem linkBannerItem = new LinkBannerItem(bannerInfo);
                                        linkBannerItem.link = bannerInfo.link;
                                        arrayList2.add(linkBannerItem);
                                        break;
                                    case 1:
                                        if (FirebaseRemoteConfigManager.Companion.getInstance().isEnabled()) {
                                            arrayList2.add(new BannerItem(bannerInfo));
                                        }
                                        break;
                                    case -1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 10:
                                    case 11:
                                    case 13:
                                    case 14:
                                    case 15:
                                    case 16:
                                    case Integer.MAX_VALUE:
                                        arrayList2.add(new BannerItem(bannerInfo));
                                        break;
                                    default:
                                        // other banner types are not shown
                                        break;
                                }
                            }
                            // Sorting is skipped for zero or one item, where the order can't
                            // change.
                            if (arrayList2.size() > 1) {
                                kotlin.collections.CollectionsKt.sortWith(arrayList2, new BannerComparator<>());
                            }
                            arrayList = arrayList2;
                        } else {
                            arrayList = null;
                        }
                        // A list whose banners were all dropped is empty here and, like a null
                        // list, goes to showEmpty.
                        if (!(arrayList == null || arrayList.isEmpty())) {
                            libraryFragment.bannerItems.clear();
                            libraryFragment.bannerItems.addAll(arrayList);
                            // bannerItems is replaced wholesale, and the idle handler receives the
                            // same list to run once the current thread's message queue goes idle.
                            Looper.myQueue().addIdleHandler(new BannerIdleHandler(arrayList, libraryFragment));
                            // With library tasks enabled, the pager adapter only gets the new
                            // items when the task at TASK_INDEX is among selectedTaskIds; a
                            // missing list, entry or id is looked up as the empty string instead.
                            if (FeatureFlags.isLibraryTaskEnabled()) {
                                ArrayList taskDataList = libraryFragment.getTaskDataList();
                                LibraryTaskData libraryTaskData;
                                String taskId;
                                if (taskDataList == null
                                        || (libraryTaskData = (LibraryTaskData) CollectionUtils.getOrNull(LibraryFragment.TASK_INDEX, taskDataList)) == null
                                        || (taskId = libraryTaskData.getTaskId()) == null) {
                                    taskId = "";
                                }
                                if (((List) libraryFragment.selectedTaskIds.getValue()).contains(taskId)) {
                                    BannerAdapter bannerAdapter = libraryFragment.bannerPagerAdapter;
                                    if (bannerAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
                                        throw null;
                                    }
                                    bannerAdapter.setItems(arrayList);
                                }
                            } else {
                                BannerAdapter bannerAdapter2 = libraryFragment.bannerPagerAdapter;
                                if (bannerAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
                                    throw null;
                                }
                                bannerAdapter2.setItems(arrayList);
                            }
                            libraryFragment.setFlag(LibraryFragment.FLAG_BANNER_SHOWN, false);
                            libraryFragment.showBannerContent();
                            BannerAdapter bannerAdapter3 = libraryFragment.bannerPagerAdapter;
                            if (bannerAdapter3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
                                throw null;
                            }
                            // The count comes from the adapter, which in library-task mode may
                            // still hold an older list than arrayList; more than one item enables
                            // swiping, otherwise swiping is turned off.
                            int itemListSize = bannerAdapter3.getItemListSize();
                            if (libraryFragment.bannerPagerAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
                                throw null;
                            } else if (itemListSize > 1) {
                                if (!FeatureFlags.isFullWidthBanner()) {
                                    ViewPager2 viewPager2 = libraryFragment.bannerPager;
                                    if (viewPager2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bannerPager");
                                        throw null;
                                    }
                                    boolean hasBannerDecoration = false;
                                    // Every decoration is checked so a BannerItemDecoration is
                                    // added only once even though this branch runs on each
                                    // successful update; full-width banners never get one.
                                    for (int i = 0; i < viewPager2.getItemDecorationCount(); i++) {
                                        if (viewPager2.getItemDecorationAt(i) instanceof BannerItemDecoration) {
                                            hasBannerDecoration = true;
                                        }
                                    }
                                    if (!hasBannerDecoration) {
                                        viewPager2.addItemDecoration(new BannerItemDecoration(fragmentActivity2));
                                    }
                                }
                                ViewPager2 viewPager22 = libraryFragment.bannerPager;
                                if (viewPager22 != null) {
                                    viewPager22.setUserInputEnabled(true);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerPager");
                                    throw null;
                                }
                            } else {
                                ViewPager2 viewPager23 = libraryFragment.bannerPager;
                                if (viewPager23 != null) {
                                    viewPager23.setUserInputEnabled(false);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerPager");
                                    throw null;
                                }
                            }
                            // Each update that finds a type 5 item whose link equals the promo
                            // banner id attaches a new observer tied to the view lifecycle: the
                            // promo state in library-task mode, otherwise the banner list.
                            if (FeatureFlags.isPromoBannerEnabled()) {
                                Object promoItem = null;
                                Iterator it6 = arrayList.iterator();
                                while (it6.hasNext()) {
                                    Object next2 = it6.next();
                                    BannerInfo bannerInfo2 = ((BannerItem) next2).bannerInfo;
                                    if (bannerInfo2.type == 5
                                            && Intrinsics.areEqual(bannerInfo2.link, PromoConfig.Companion.getPromoBannerId())) {
                                        promoItem = next2;
                                        break;
                                    }
                                }
                                if (promoItem != null) {
                                    if (FeatureFlags.isLibraryTaskEnabled()) {
                                        LiveData data = (MutableLiveData) ((StateHolder) libraryFragment.promoState.getValue()).stateData.getValue();
                                        LifecycleOwner viewLifecycleOwner = libraryFragment.getViewLifecycleOwner();
                                        PromoObserver promoObserver = new PromoObserver(libraryFragment);
                                        data.observe(viewLifecycleOwner, new LibraryFragment.ObserverWrapper(promoObserver));
                                        return;
                                    }
                                    LiveData data2 = libraryFragment.bannerListViewModel.getBannerList();
                                    LifecycleOwner viewLifecycleOwner2 = libraryFragment.getViewLifecycleOwner();
                                    BannerObserver bannerObserver = new BannerObserver(libraryFragment, fragmentActivity2);
                                    data2.observe(viewLifecycleOwner2, new LibraryFragment.ObserverWrapper(bannerObserver));
                                }
                                return;
                            }
                        } else {
                            libraryFragment.showEmpty();
                        }
                    } else if (status3 == LoadState.ERROR) {
                        libraryFragment.showEmpty();
                    }
                }
            }
        }
    }

    /**
     * Logs the call, passes the intent to BrandSafetyUtils.detectAdClick, then starts it from the
     * fragment; a null intent returns before either step, so callers can pass a map lookup
     * straight in.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
