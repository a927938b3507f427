/*
 * Shows the daily painting list in a grid, lets the user jump to a day through a calendar dialog,
 * and gates opening a picture behind a diamond purchase or an ad. onCreate registers view-model
 * observers that copy subscription, unlocked-task, processing and sale state into fields and onto
 * the adapter. onViewCreated builds the grid, seeds it with placeholder cards and then feeds it
 * from the daily view model's paged list. Taps reach TaskItemListener, which picks the unlock path
 * and ends in startTask, the method that launches the jigsaw, progress or painting screen. Both ad
 * flows set a reward flag from the ad callback and start the task only when the ad closes with
 * that flag set.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickListener;
import com.ixvonix.lib.ClickDispatcher3;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.color.by.numbers.coloring.events.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.RewardedAdCache;
import com.ixvonix.lib.AdRewardTracker;
import com.ixvonix.lib.RewardedAdLoader;
import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.AdPlacement;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.AppSharedPreferences;
import com.ixvonix.lib.AttributeKeyFactory;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.BundleUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.DailyCalendarDialog;
import com.ixvonix.lib.DailyTaskAdapter;
import com.ixvonix.lib.DailyTaskViewModel;
import com.ixvonix.lib.DateSelectListener;
import com.paintColor.calendarview.weiget.CalendarDay;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FiveSaleViewModel;
import com.ixvonix.lib.FiveSaleViewModelFactory;
import com.ixvonix.lib.GridSpacingItemDecoration;
import com.ixvonix.lib.GuideDialogListener;
import com.ixvonix.lib.InlineHelpers;
import com.ixvonix.lib.TaskNavigator;
import kotlin.jvm.internal.Reflection;
import com.ixvonix.lib.KotlinChecks;
import kotlin.jvm.internal.Lambda;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.LoadState;
import com.ixvonix.lib.PagedResult;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.PreviewLoadTask;
import com.ixvonix.lib.ProgressViewLauncher;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.SwipeRefreshAction;
import com.ixvonix.lib.TaskListObserver;
import com.ixvonix.lib.TaskListScrollListener;
import com.ixvonix.lib.TaskListViewModel;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.ixvonix.lib.TaskStateViewModel;
import com.ixvonix.lib.TaskRepository;
import com.ixvonix.lib.TaskSpanSizeLookup;
import com.ixvonix.lib.ToastUtil;
import kotlin.Unit;
import com.ixvonix.lib.UrlUtils;
import com.ixvonix.lib.ViewClickUtils;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.ad.RewardAdManager;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fields are public so TaskItemListener, in the same package, can read and write subscription,
 * unlock, diamond, ticket and callback state directly.
 */
public final class DailyTaskFragment extends BaseFragment {
    /**
     * Static, so it is shared by every instance of this fragment; getAllTasks puts it ahead of the
     * paged tasks when it is set.
     */
    @Nullable
    public static PaintingTaskBrief pendingShareTask;
    @Nullable
    public static String pendingShareKey;
    public static final String TAG = DailyTaskFragment.class.getSimpleName();

    /**
     * Assigned in onViewCreated; scrollToTop checks it for null because it can be called before
     * the view exists.
     */
    public RecyclerView rvTaskList;
    /**
     * Assigned in onViewCreated. setLoadingVisible uses it directly, so both ad flows may only run
     * once the view has been created.
     */
    public LoadingView loadingAdView;
    /**
     * This and the next four views are found by resource name only when the daily preview header
     * is enabled, and stay null otherwise.
     */
    @Nullable
    public AppCompatImageView previewImage;
    @Nullable
    public AppCompatImageView lockImage;
    @Nullable
    public AppCompatTextView progressText;
    @Nullable
    public AppCompatImageView progressImage;
    @Nullable
    public AppCompatImageView animationView;
    /**
     * Looked up only in the guide, app-bar and calendar flavors, so it is null elsewhere and each
     * use checks it first.
     */
    @Nullable
    public AppBarLayout appBarLayout;
    /**
     * onTaskListChanged stops its spinner once a load result is no longer in the LOADING state.
     */
    @Nullable
    public SwipeRefreshLayout refreshLayout;
    /**
     * Created in onViewCreated but read by the observers registered in onCreate; LiveData delivers
     * only to a STARTED owner, which comes after onViewCreated, so the first delivery finds the
     * adapter set.
     */
    public DailyTaskAdapter paintingTaskAdapter;
    public BillingViewModel billingViewModel;
    public TaskListViewModel taskListViewModel;
    @Nullable
    public DiamondViewModel diamondViewModel;
    public AdTicketViewModel adTicketViewModel;
    /**
     * Task to start when onActivityResult reports success for request 104; it is cleared before
     * starting so the same result cannot start it twice.
     */
    @Nullable
    public PaintingTaskBrief pendingTask;
    /**
     * Replaced by each showCalendar call; the date listener dismisses whatever instance this field
     * holds when a picked day matches a task.
     */
    @Nullable
    public DailyCalendarDialog calendarDialog;
    /**
     * Mirrors the billing subscription state; TaskItemListener halves diamond prices while it is
     * true.
     */
    public boolean isSubscribed;
    public boolean isPaused;
    /**
     * Invoked by TaskItemListener.onRefresh when set; while it is null a refresh request does
     * nothing.
     */
    @Nullable
    public Function0<Unit> refreshCallback;
    /**
     * Lazy daily view model scoped to this fragment's own ViewModelStore through OwnerProducer and
     * ViewModelStoreProducer; getViewModel resolves it.
     */
    @NotNull
    public final ViewModelLazy viewModel;
    /**
     * Replaced by each emission of the unlock-task observer; a task whose id appears here skips
     * the diamond purchase and starts directly.
     */
    @NotNull
    public List<UnlockTaskInfo> unlockTasks;
    /**
     * Mirror of the processing-state set from TaskStateViewModel; showTaskDetail and startTask
     * refuse any task whose id is in it and only log.
     */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds;
    /**
     * Set to true in the constructor; startTask reads it when deciding whether to take the direct
     * jigsaw entry.
     */
    public final boolean enterAdEnabled;
    /**
     * One listener instance, handed to the adapter in onViewCreated, receives all item taps and
     * list events.
     */
    @NotNull
    public final TaskItemListener taskItemListener;

    /**
     * Nothing is created here yet: createViewModelLazy only records how to find the view model, so
     * the first getViewModel call creates it or fetches it from this fragment's store.
     */
    public DailyTaskFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(this);
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DailyTaskViewModel.class),
                new ViewModelStoreProducer(ownerProducer), null);
        unlockTasks = new ArrayList<>();
        processingTaskIds = new LinkedHashSet<>();
        enterAdEnabled = true;
        taskItemListener = new TaskItemListener(this);
    }

    /**
     * Chooses the placement name used to count a watched unlock ad. Animated tasks use the
     * animation placement; other tasks use the interstitial or the special-card name depending on
     * the remote config. The fragment argument is not read.
     */
    public static final String unlockAdPlacement(DailyTaskFragment fragment, PaintingTaskBrief task) {
        if (task.isAnimTask()) {
            return "ad_unlock_anim";
        } else {
            return FirebaseRemoteConfigManager.Companion.getInstance().useInterstitialUnlock() ? "ad_unlock_inter"
                    : "ad_special_card";
        }
    }

    /**
     * Readiness check must match the ad path that will be shown: an interstitial is checked
     * through RewardedAdCache, a rewarded ad through RewardAdManager over the unlock ad units. Returns
     * false once the fragment is detached.
     */
    public static final boolean canShowRewardAd(DailyTaskFragment fragment) {
        FragmentActivity parentActivity = fragment.getActivity();
        if (parentActivity == null) {
            return false;
        }
        return RewardAdManager.usesInterstitial("unlock") ? RewardedAdCache.isReady("unlock")
                : RewardAdManager.isLoaded(parentActivity, PaintingTaskListFragment.unlockAdUnits);
    }

    /**
     * Opens the non-cancelable detail dialog through the activity's fragment manager; a task still
     * processing only produces a log line, and a detached fragment does nothing.
     */
    public static final void showTaskDetail(DailyTaskFragment fragment, String taskId) {
        if (fragment.processingTaskIds.contains(taskId)) {
            LogUtils.logParts("Task ", taskId, " is in processing.", TAG);
        } else {
            FragmentActivity parentActivity = fragment.getActivity();
            if (parentActivity != null) {
                TaskDetailDialogFragment dialog = TaskDetailDialogFragment.Factory.newInstance(taskId, null);
                dialog.setCancelable(false);
                FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
                dialog.show(supportFragmentManager, "task_detail_dialog");
            }
        }
    }

    /**
     * Launches the screen for a task. With the unlock dialog flag on and the task not processing,
     * a present activity goes straight to the jigsaw entry. Otherwise processing tasks are
     * refused, the task state is updated, and a jigsaw, the progress view or the painting screen
     * opens, checked in that order. Without an activity neither branch does anything.
     */
    public static void startTask(DailyTaskFragment fragment, PaintingTaskBrief task) {
        if (FeatureFlags.isUnlockDialogEnabled() && fragment.enterAdEnabled
                && task.getExecuteStatus() != ExecuteStatus.Processing) {
            FragmentActivity parentActivity = fragment.getActivity();
            if (parentActivity != null) {
                parentActivity.getSupportFragmentManager();
                TaskNavigator.startJigsaw(task);
                // This branch returns once the jigsaw is launched.
                return;
            }
        } else {
            FragmentActivity parentActivity = fragment.getActivity();
            if (parentActivity != null) {
                String taskId = task.getId();
                if (fragment.processingTaskIds.contains(taskId)) {
                    LogUtils.logParts("Task ", taskId, " is in processing.", TAG);
                } else {
                    fragment.getViewModel();
                    String currentTaskId = task.getId();
                    String taskKey = DailyTaskViewModel.Companion.getTaskKey();
                    // The state update runs before any of the three launch paths below, so it
                    // applies whichever screen ends up opening.
                    TaskRepository.Companion.updateTaskState(currentTaskId, taskKey, true, 0, false);
                    if (task.isJigsaw()) {
                        String jigsawId = task.getId();
                        task.getJigsawIsLandscape();
                        TaskNavigator.openJigsaw(parentActivity, jigsawId, "module_detail");
                        // The jigsaw and progress-view branches return once their screen is
                        // launched; only the plain painting path continues below.
                        return;
                    }
                    if (FeatureFlags.useProgressView()) {
                        ProgressViewLauncher.start(parentActivity, task.getId(), "module_detail");
                        return;
                    }
                    Intent intent = PaintingTaskActivity.Companion.createIntent(parentActivity, task, "module_detail");
                    // Besides the task itself the painting screen receives the task's date under
                    // the daily_date extra.
                    intent.putExtra("daily_date", task.getDate());
                    // Goes through startFragmentActivity, which drops a null intent before
                    // starting the activity.
                    startFragmentActivity(fragment, intent);
                }
            }
        }
    }

    /**
     * Expands the app bar when one exists, then jumps without animation to the first item; before
     * the view exists it returns at once.
     */
    @Override
    public final void scrollToTop() {
        if (this.rvTaskList == null) {
            return;
        }
        AppBarLayout appBar = appBarLayout;
        if (appBar != null) {
            appBar.setExpanded(true);
        }
        this.rvTaskList.scrollToPosition(0);
    }

    /**
     * Builds a fresh list each call: the static share task first when set, then a snapshot of
     * every loaded page. Example: a share task plus three loaded items gives four entries; before
     * the first result it holds only the share task, or nothing.
     */
    @NotNull
    public final ArrayList getAllTasks() {
        ArrayList list = new ArrayList<>();
        PaintingTaskBrief headerTask = pendingShareTask;
        if (headerTask != null) {
            list.add(headerTask);
        }
        // getValue is null before the first result arrives, and a result's data can also be null,
        // so both are checked.
        PagedResult result = (PagedResult) getViewModel().getTaskList().getValue();
        if (result != null) {
            PagedList data = (PagedList) result.data;
            if (data != null) {
                list.addAll(data.snapshot());
            }
        }
        return list;
    }

    public final DailyTaskViewModel getViewModel() {
        return (DailyTaskViewModel) viewModel.getValue();
    }

    /**
     * Answers whether the enter ad was already recorded for a task. Unless the app-wide force flag
     * or the force argument is set it reports false, so callers passing false get false in normal
     * operation; otherwise it looks the id up in the persisted string set that markEnterAdShown
     * writes.
     */
    public final boolean isEnterAdShown(@NotNull String taskId, boolean force) {
        if (!AppConfig.forceEnterAd && !force) {
            return false;
        }
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return false;
        }
        return PrefUtils.getStringSet(parentActivity, "prefTaskIdSetShownEnterAd").contains(taskId);
    }

    /**
     * Starts loading the task's detail through the repository and loads the unlock rewarded ad
     * units; the unlock paths call it just before showing an ad or the watch-ad dialog. Without an
     * activity it does nothing.
     */
    public final void preloadAd(@NotNull String taskId) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        getViewModel();
        Application application = activity.getApplication();
        TaskRepository.Companion.preloadTaskDetail(application, taskId);
        RewardAdManager.load(activity, "unlock", PaintingTaskListFragment.unlockAdUnits);
    }

    /**
     * Clears the preview to transparent and shows the loading animation first, so the old picture
     * is gone before the new one arrives. The load itself is posted to the preview view, so it
     * runs later on the main thread, and is skipped when the header view is missing or
     * ActivityChecks reports the activity as not alive.
     */
    public final void loadPreview(@NotNull Activity activity, boolean locked, @NotNull String uri) {
        AppCompatImageView preview = previewImage;
        if (preview != null) {
            preview.setImageResource(android.R.color.transparent);
        }
        View animation = this.animationView;
        if (animation != null) {
            animation.setVisibility(View.VISIBLE);
        }
        if (previewImage == null) {
            return;
        }
        if (!ActivityChecks.isAlive(activity)) {
            return;
        }
        View previewView = previewImage;
        if (previewView != null) {
            previewView.post(new PreviewLoadTask(activity, this, uri, locked));
        }
    }

    /** The daily list as loaded: shown in the grid once there, with the refresh spinner stopped. */
    public final void onTaskListChanged(@Nullable PagedResult result) {
        if (result == null) {
            return;
        }
        SwipeRefreshLayout layout = refreshLayout;
        // A result still in LOADING keeps the spinner running; any other status stops it.
        if (layout != null && result.status != LoadState.LOADING) {
            layout.setRefreshing(false);
        }
        PagedList list = (PagedList) result.data;
        if (list != null && paintingTaskAdapter != null) {
            paintingTaskAdapter.submitList(list);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loader takes no layout space.
     */
    public final void setLoadingVisible(boolean visible) {
        loadingAdView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a new calendar dialog and shows it in the child fragment manager. In the guide,
     * app-bar and calendar flavors the dialog's start date comes from the first loaded task; a
     * non-blank defaultDateStr preselects a day. The static isShowing flag is raised first, and
     * TaskItemListener.onDismissed reads it to avoid opening a second calendar.
     */
    public final void showCalendar(String defaultDateStr) {
        DailyCalendarDialog.isShowing = true;
        this.calendarDialog = new DailyCalendarDialog();
        if (FeatureFlags.isDailyGuideFlavor() || FeatureFlags.isDailyAppBarFlavor()
                || FeatureFlags.isDailyCalendarFlavor()) {
            DailyCalendarDialog dialog = this.calendarDialog;
            if (dialog != null) {
                String firstDate = null;
                PagedList list = paintingTaskAdapter != null ? paintingTaskAdapter.getCurrentList() : null;
                if (list != null) {
                    PaintingTaskBrief firstTask = (PaintingTaskBrief) CollectionUtils.firstOrNull(list.snapshot());
                    if (firstTask != null) {
                        firstDate = firstTask.getDate();
                    }
                }
                // A blank or unparsable date leaves startDate unset: a failed parse becomes time
                // 0, which the check below rejects.
                if (firstDate != null && !StringUtils.isBlank(firstDate)) {
                    Date date = AttributeKeyFactory.parseDate(firstDate);
                    long time;
                    if (date != null) {
                        time = date.getTime();
                    } else {
                        time = 0L;
                    }
                    if (time > 0L) {
                        // The yyyy.M.d pattern writes month and day without leading zeros.
                        dialog.startDate = AttributeKeyFactory.formatTime(time, "yyyy.M.d");
                    }
                }
            }
        }
        DailyCalendarDialog dialog = this.calendarDialog;
        if (dialog != null) {
            // Runs when a day is picked. It looks for the first list item with that date and a
            // non-blank id; when none matches, the dialog stays open and nothing else changes.
            dialog.singleDateListener = new DateSelectListener() {
                @Override
                public final void onDateSelected(@NotNull CalendarDay dateInfo) {
                    PagedList list = DailyTaskFragment.this.paintingTaskAdapter.getCurrentList();
                    if (list == null) {
                        return;
                    }
                    // Position of the first real task on the selected date
                    Iterator iterator = list.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        PaintingTaskBrief brief = (PaintingTaskBrief) iterator.next();
                        // Example: items X on day A, a blank-id item on day B and Y on day B;
                        // picking day B gives index 2, because the blank-id entry is skipped.
                        if (KotlinChecks.areEqual(brief.getDate(), dateInfo.getDateString())
                                && !StringUtils.isBlank(brief.getId())) {
                            break;
                        }
                        index++;
                    }
                    if (index != -1) {
                        // Outside the three flavors a match only scrolls smoothly to it.
                        if (!FeatureFlags.isDailyGuideFlavor() && !FeatureFlags.isDailyAppBarFlavor()
                                && !FeatureFlags.isDailyCalendarFlavor()) {
                            DailyTaskFragment.this.rvTaskList.smoothScrollToPosition(index);
                        } else {
                            PaintingTaskBrief selected = (PaintingTaskBrief) list.get(index);
                            // A finished task opens its detail dialog instead of scrolling; the
                            // app bar stays expanded only when that task is the first item.
                            if ((selected != null ? selected.getExecuteStatus() : null) == ExecuteStatus.Done) {
                                AppBarLayout appBar = DailyTaskFragment.this.appBarLayout;
                                if (appBar != null) {
                                    appBar.setExpanded(index == 0);
                                }
                                // The child fragment manager is only used while the fragment is
                                // added, since a pick can arrive after it has been detached.
                                if (DailyTaskFragment.this.isAdded()) {
                                    Object item = list.get(index);
                                    TaskDetailDialogFragment detailDialog = TaskDetailDialogFragment.Factory
                                            .newInstance(((PaintingTaskBrief) item).getId(),
                                                    (PaintingTaskBrief) list.get(index));
                                    detailDialog.setCancelable(false);
                                    FragmentManager childFragmentManager = DailyTaskFragment.this
                                            .getChildFragmentManager();
                                    detailDialog.show(childFragmentManager, "task_detail_dialog");
                                }
                            } else {
                                // An unfinished task is scrolled to, and when it is not at
                                // position 0 the highlight border moves to it.
                                DailyTaskFragment.this.rvTaskList.scrollToPosition(index);
                                DailyTaskAdapter adapter = DailyTaskFragment.this.paintingTaskAdapter;
                                if (index > 0) {
                                    // Move the highlight border from the previously marked task
                                    int borderIndex = -1;
                                    List currentList = adapter.getCurrentList();
                                    if (currentList != null) {
                                        int position = 0;
                                        for (PaintingTaskBrief brief : (List<PaintingTaskBrief>) currentList) {
                                            if (brief.getShowBorder()) {
                                                borderIndex = position;
                                                break;
                                            }
                                            position++;
                                        }
                                    }
                                    // Only a border at a positive position other than the target
                                    // is cleared. Example: border at 3 and target 5 clears 3 and
                                    // marks 5; border already at 5 just marks 5 again.
                                    if (borderIndex > 0 && borderIndex != index) {
                                        PagedList<PaintingTaskBrief> pagedList = adapter.getCurrentList();
                                        PaintingTaskBrief previous;
                                        if (pagedList != null) {
                                            previous = (PaintingTaskBrief) CollectionUtils.getOrNull(borderIndex,
                                                    pagedList);
                                        } else {
                                            previous = null;
                                        }
                                        if (previous != null) {
                                            previous.setShowBorder(false);
                                        }
                                        // Each border flag change is followed by notifyItemChanged
                                        // so that row rebinds and shows the new state.
                                        adapter.notifyItemChanged(borderIndex);
                                    }
                                    PagedList<PaintingTaskBrief> pagedList = adapter.getCurrentList();
                                    PaintingTaskBrief current = null;
                                    if (pagedList != null) {
                                        current = (PaintingTaskBrief) CollectionUtils.getOrNull(index, pagedList);
                                    }
                                    if (current != null) {
                                        current.setShowBorder(true);
                                    }
                                    adapter.notifyItemChanged(index);
                                }
                            }
                        }
                        // dismissAllowingStateLoss does not throw if the fragment state has
                        // already been saved by the time the pick arrives.
                        DailyCalendarDialog shownDialog = DailyTaskFragment.this.calendarDialog;
                        if (shownDialog != null) {
                            shownDialog.dismissAllowingStateLoss();
                        }
                    }
                }
            };
        }
        // A null or blank default date leaves the dialog's own selection as it is.
        if (defaultDateStr != null && !StringUtils.isBlank(defaultDateStr)) {
            DailyCalendarDialog calendar = this.calendarDialog;
            if (calendar != null) {
                calendar.selectedDate = defaultDateStr;
            }
        }
        // The dialog is built even when detached, but it is shown only while the fragment is
        // added.
        if (isAdded()) {
            DailyCalendarDialog calendar = this.calendarDialog;
            if (calendar != null) {
                calendar.show(getChildFragmentManager(), "calendar");
            }
        }
    }

    /**
     * Adds a task id to the persisted set that isEnterAdShown reads. Without a forcing flag it
     * writes only when the remote config enables enter ads. The set is read, extended and written
     * back, then synced; an id already present leaves it unchanged.
     */
    public final void markEnterAdShown(@NotNull String taskId, boolean force) {
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        if (!AppConfig.forceEnterAd && !force) {
            if (!FirebaseRemoteConfigManager.Companion.getInstance(parentActivity).isEnterAdEnabled()) {
                return;
            }
        }
        // Read-modify-write of the whole set: the id is added to the set loaded from preferences,
        // and the full set is stored again under the same key.
        HashSet set = PrefUtils.getStringSet(parentActivity, "prefTaskIdSetShownEnterAd");
        set.add(taskId);
        PrefUtils.putStringSet(parentActivity, "prefTaskIdSetShownEnterAd", set);
        AppSharedPreferences.sync(parentActivity, "type_shared_preference");
    }

    /**
     * Unlock path for the slot served by RewardedAdCache: a ready ad shows at once; otherwise the
     * ad loads, the loading view appears, and a timer polls for up to seven seconds. The task
     * starts only after the ad closes with a reward recorded.
     */
    public final void showRewardUnlockDialog(@NotNull Activity activity, @NotNull PaintingTaskBrief task) {
        // A final holder with a mutable field lets the anonymous listener callbacks share the
        // reward flag.
        final BooleanHolder rewarded = new BooleanHolder();
        final FragmentActivity fragmentActivity = (FragmentActivity) activity;
        AdManager.AdListener adListener = new AdManager.AdListener() {
            @Override
            public final void onAdClosed() {
                DailyTaskFragment.this.setLoadingVisible(false);
                // Each close, rewarded or not, starts loading a fresh unlock ad and hides the
                // loader.
                RewardedAdLoader.load((Activity) fragmentActivity, "unlock", false, 12);
                if (rewarded.value) {
                    DailyTaskFragment.startTask(DailyTaskFragment.this, task);
                }
            }

            @Override
            public final void onRewarded(int type, @Nullable String message) {
                // onRewarded only records the reward, marks the enter ad and counts the watch;
                // starting the task is left to onAdClosed.
                rewarded.value = true;
                DailyTaskFragment.this.markEnterAdShown(task.getId(), false);
                String placement = DailyTaskFragment.unlockAdPlacement(DailyTaskFragment.this, task);
                AdRewardTracker.onAdWatched(placement);
            }

            @Override
            public final void onAdShown() {
                Analytics.Companion.trackAdShow("theme_pic");
            }
        };
        if (RewardedAdCache.isReady("unlock")) {
            // The listener is attached before showing, so the close and reward callbacks of this
            // ad reach this flow.
            RewardedAdCache.setListener(adListener, "unlock");
            RewardedAdLoader.show("unlock", false, 6);
            Analytics.Companion.logEvent(Analytics.Companion, "RewardVideo_SpecialCard_show");
        } else {
            // The listener is set right after requesting the load, so it is in place whenever a
            // tick or onFinish shows the ad.
            RewardedAdLoader.load(activity, "unlock", false, 12);
            RewardedAdCache.setListener(adListener, "unlock");
            // A 7000 ms window checked every 700 ms gives roughly ten readiness checks before
            // onFinish gives up and toasts the failure.
            new CountDownTimer(7000L, 700L) {
                @Override
                public final void onFinish() {
                    // The loading view hides; a fragment that is no longer resumed gets no toast
                    // and no ad.
                    DailyTaskFragment.this.setLoadingVisible(false);
                    if (!DailyTaskFragment.this.isResumed()) {
                        return;
                    }
                    if (RewardedAdCache.isReady("unlock")) {
                        RewardedAdLoader.show("unlock", false, 6);
                        Analytics.Companion.logEvent(Analytics.Companion, "RewardVideo_SpecialCard_show");
                    } else {
                        ToastUtil.Companion.makeText((Activity) fragmentActivity, R.string.toast_message_unlock_fail, 0)
                                .show();
                        Bundle bundle = BundleUtils.single("type", "Ad is not ready");
                        Analytics.Companion.logEventWithBundleAndErrorCheck(bundle, "ErrorMessage_onCreate");
                    }
                    cancel();
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    if (DailyTaskFragment.this.isResumed() && RewardedAdCache.isReady("unlock")) {
                        cancel();
                    }
                    // A resumed fragment with a ready ad shows it, hides the loader and cancels
                    // the timer, so onFinish does not run afterwards.
                    if (DailyTaskFragment.this.isResumed() && RewardedAdCache.isReady("unlock")) {
                        RewardedAdLoader.show("unlock", false, 6);
                        Analytics.Companion.logEvent(Analytics.Companion, "RewardVideo_SpecialCard_show");
                        DailyTaskFragment.this.setLoadingVisible(false);
                        cancel();
                    }
                }
            }.start();
            // Shown after the timer starts; a successful tick or onFinish hides it again.
            setLoadingVisible(true);
        }
    }

    /**
     * -1 is Activity.RESULT_OK. Only that result for request code 104 resumes the pending task;
     * any other result leaves pendingTask as it is.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null pendingTask with the matching result just returns.
        if (resultCode == -1 && requestCode == 104) {
            PaintingTaskBrief task = pendingTask;
            if (task == null) {
                return;
            }
            pendingTask = null;
            startTask(this, task);
        }
    }

    /**
     * Creates the view models and registers observers tied to the fragment's own lifecycle, not
     * the view's. Any throwable, including the exception raised when there is no activity, goes
     * back out unchanged through rethrow, so the checked Exception needs no throws clause.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Activity parentActivity = getActivity();
            if (parentActivity == null) {
                throw new Exception("Invalid activity");
            }
            // A plain ViewModelProvider with this fragment as owner, so the billing view model
            // lives as long as this fragment.
            billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
            LiveData subscribedData = billingViewModel.subscribedState;
            // Subscription state sets both the local flag used for diamond prices and the
            // adapter's discount flag; notifyDataSetChanged redraws every card because any shown
            // price may change.
            final class SubscriptionObserver extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object value) {
                    Boolean subscribed = (Boolean) value;
                    DailyTaskFragment.this.isSubscribed = subscribed;
                    DailyTaskFragment.this.paintingTaskAdapter.isDiamondDiscountActive = subscribed;
                    DailyTaskFragment.this.paintingTaskAdapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }

                public SubscriptionObserver() {
                    super(1);
                }
            }
            // Each Kotlin function observer is wrapped in CallbackObserver before being registered
            // with the LiveData.
            subscribedData.observe(this, new CallbackObserver(new SubscriptionObserver()));
            Application application = parentActivity.getApplication();
            TaskListViewModelFactory taskListFactory = new TaskListViewModelFactory(application);
            taskListViewModel = new ViewModelProvider(this, taskListFactory).get(TaskListViewModel.class);
            LiveData unlockTaskData = taskListViewModel.getUnlockTasks();
            final class UnlockTasksObserver extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object value) {
                    List list = (List) value;
                    // The field takes the emitted list and the adapter receives it too, so the tap
                    // checks and the cards use the same list.
                    DailyTaskFragment.this.unlockTasks = list;
                    DailyTaskFragment.this.paintingTaskAdapter.setUnlockTasks(DailyTaskFragment.this.unlockTasks);
                    return Unit.INSTANCE;
                }

                public UnlockTasksObserver() {
                    super(1);
                }
            }
            unlockTaskData.observe(this, new CallbackObserver(new UnlockTasksObserver()));
            Application diamondApplication = parentActivity.getApplication();
            DiamondViewModelFactory diamondFactory = new DiamondViewModelFactory(diamondApplication);
            diamondViewModel = new ViewModelProvider(this, diamondFactory).get(DiamondViewModel.class);
            Application ticketApplication = parentActivity.getApplication();
            AdTicketViewModelFactory ticketFactory = new AdTicketViewModelFactory(ticketApplication);
            adTicketViewModel = new ViewModelProvider(this, ticketFactory).get(AdTicketViewModel.class);
            LiveData processingData = new ViewModelProvider(this).get(TaskStateViewModel.class).getState();
            final class ProcessingTasksObserver extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object value) {
                    Set set = (Set) value;
                    // Clearing before adding drops ids that are no longer processing, so the field
                    // always equals the latest emitted set.
                    DailyTaskFragment.this.processingTaskIds.clear();
                    DailyTaskFragment.this.processingTaskIds.addAll(set);
                    return Unit.INSTANCE;
                }

                public ProcessingTasksObserver() {
                    super(1);
                }
            }
            processingData.observe(this, new CallbackObserver(new ProcessingTasksObserver()));
            Application saleApplication = parentActivity.getApplication();
            FiveSaleViewModelFactory saleFactory = new FiveSaleViewModelFactory(saleApplication);
            LiveData saleData = new ViewModelProvider(this, saleFactory).get(FiveSaleViewModel.class).saleActive;
            final class FiveSaleObserver extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object value) {
                    Boolean active = (Boolean) value;
                    // Only the sale flag is set here; no redraw is requested.
                    DailyTaskFragment.this.paintingTaskAdapter.isFiveSaleActive = active;
                    return Unit.INSTANCE;
                }

                public FiveSaleObserver() {
                    super(1);
                }
            }
            saleData.observe(this, new CallbackObserver(new FiveSaleObserver()));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paint_color_daily, container, false);
    }

    /**
     * Builds the page in order: analytics, one-time guide dialogs, calendar entry points, the task
     * grid with placeholders and its observer, the refresh and loading views, then the
     * flavor-specific header and app bar. A null activity returns right after the analytics event,
     * leaving the view fields unset.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (FeatureFlags.isColorizeFlavor()) {
            Analytics.Companion.logEvent(Analytics.Companion, "ColorizeDaily_onCreate");
        } else {
            Analytics.Companion.logEvent(Analytics.Companion, "Daily_Page_onCreate");
        }
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        // The calendar guide shows while its preference is false; confirming it opens the calendar
        // with no preselected date.
        if (FeatureFlags.isCalendarGuideEnabled()
                && !PrefUtils.getBoolean(parentActivity, "prefAlreadyShowCalendarGuideDialog", false)) {
            CalendarGuideDialog guideDialog = new CalendarGuideDialog();
            Bundle arguments = new Bundle();
            arguments.putInt("marginStart", 0);
            guideDialog.setArguments(arguments);
            guideDialog.dismissListener = new GuideDialogListener() {
                @Override
                public final void onConfirm() {
                    DailyTaskFragment.this.showCalendar("");
                }

                @Override
                public final void onCancel() {
                }

                @Override
                public final void onDismiss() {
                }
            };
            FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
            guideDialog.show(supportFragmentManager, "calendar_guide");
        }
        if (FeatureFlags.isDailyGuideFlavor()
                && !PrefUtils.getBoolean(parentActivity, "prefAlreadyShowDailyGuide", false)) {
            // The daily guide is non-cancelable and carries a listener that ignores its finish
            // event.
            DailyGuideListener guideListener = new DailyGuideListener();
            DailyGuideDialogFragment dailyGuide = new DailyGuideDialogFragment();
            dailyGuide.guideData = guideListener;
            dailyGuide.setCancelable(false);
            Bundle arguments = new Bundle();
            arguments.putInt("marginStart", 0);
            dailyGuide.setArguments(arguments);
            FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
            dailyGuide.show(supportFragmentManager, "daily_guide");
        }
        if (FeatureFlags.hasCalendarEntry()) {
            Bundle arguments = getArguments();
            // Arguments can ask for the calendar to open on today's date as soon as the view
            // exists.
            if (arguments != null ? arguments.getBoolean("open_calendar_dialog", false) : false) {
                showCalendar(AttributeKeyFactory.today());
            }
            Resources resources = getResources();
            // Views found by resource name exist only in some layouts, so each lookup result is
            // null-checked before use.
            View calendarEntry = InlineHelpers.findViewByName(resources, "resources", parentActivity, resources,
                    "calendar_entry", "id", view);
            if (calendarEntry != null) {
                final class CalendarEntryClick extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object value) {
                        Analytics.Companion.logEvent(Analytics.Companion, "Daily_Calendar_onClick");
                        DailyTaskFragment.this.showCalendar(AttributeKeyFactory.today());
                        return Unit.INSTANCE;
                    }

                    public CalendarEntryClick() {
                        super(1);
                    }
                }
                ViewClickUtils.click(calendarEntry, new CalendarEntryClick());
            }
            Resources enterResources = getResources();
            View enterView = InlineHelpers.findViewByName(enterResources, "resources", parentActivity, enterResources,
                    "iv_enter", "id", view);
            if (enterView != null) {
                final class BannerClick extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object value) {
                        Analytics.Companion.logEvent(Analytics.Companion, "Daily_Banner_onClick");
                        DailyTaskFragment.this.showCalendar(AttributeKeyFactory.today());
                        return Unit.INSTANCE;
                    }

                    public BannerClick() {
                        super(1);
                    }
                }
                ViewClickUtils.click(enterView, new BannerClick());
            }
            Resources buttonResources = getResources();
            View clickButton = InlineHelpers.findViewByName(buttonResources, "resources", parentActivity,
                    buttonResources, "iv_click_button", "id", view);
            if (clickButton != null) {
                // Pulses between 90% and 100% scale around the view's own center (type 1 is
                // RELATIVE_TO_SELF), 800 ms each way, repeating forever in reverse mode.
                Animation animation = new ScaleAnimation(0.9F, 1.0F, 0.9F, 1.0F, 1, 0.5F, 1, 0.5F);
                animation.setDuration(800L);
                animation.setRepeatCount(-1);
                animation.setRepeatMode(Animation.REVERSE);
                clickButton.startAnimation(animation);
            }
        }
        View taskList = view.findViewById(R.id.task_list);
        this.rvTaskList = (RecyclerView) taskList;
        paintingTaskAdapter = new DailyTaskAdapter(parentActivity);
        // With the preview header, the featured tasks from the view model replace the adapter's
        // featured items.
        if (FeatureFlags.hasDailyPreviewHeader()) {
            getViewModel();
            List featuredTasks = DailyTaskViewModel.getFeaturedTasks(parentActivity);
            paintingTaskAdapter.featuredItems.clear();
            paintingTaskAdapter.featuredItems.addAll(featuredTasks);
        }
        paintingTaskAdapter.actionListener = taskItemListener;
        int halfMargin = getResources().getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin);
        // The spacing decoration receives 2 as its first argument and half the horizontal item
        // margin as its spacing.
        rvTaskList.addItemDecoration(new GridSpacingItemDecoration(2, 0, halfMargin));
        rvTaskList.setAdapter(paintingTaskAdapter);
        rvTaskList.getLayoutManager();
        rvTaskList.addOnScrollListener(new TaskListScrollListener(this));
        getViewModel();
        // Placeholder cards dated today are handed to the adapter: one extra invalid_id card
        // without the preview header, one blank-id card, then ten invalid_id cards, so 12 cards
        // without the header and 11 with it.
        ArrayList<PaintingTaskBrief> placeholders = new ArrayList<>();
        Date date = new Date();
        Locale locale = Locale.getDefault();
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd", locale).format(date);
        if (!FeatureFlags.hasDailyPreviewHeader()) {
            placeholders.add(new PaintingTaskBrief("invalid_id", formattedDate));
        }
        placeholders.add(new PaintingTaskBrief("", formattedDate));
        for (int count = 0; count < 10; count++) {
            placeholders.add(new PaintingTaskBrief("invalid_id", formattedDate));
        }
        // Four columns on tablets, two otherwise.
        int spanCount = UrlUtils.isTablet(getContext()) ? 4 : 2;
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSpanSizeLookup(new TaskSpanSizeLookup(this));
        rvTaskList.setLayoutManager(manager);
        paintingTaskAdapter.setPlaceholderTasks(placeholders);
        LiveData taskData = getViewModel().getTaskList();
        TaskListObserver taskListObserver = new TaskListObserver(this, parentActivity);
        // Observed with the view lifecycle owner, so the list observer is removed when the view is
        // destroyed even while the fragment itself survives.
        taskData.observe(getViewLifecycleOwner(), taskListObserver);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout = layout;
        if (layout != null) {
            layout.setOnRefreshListener(new SwipeRefreshAction(this, 17));
        }
        View loadingView = view.findViewById(R.id.loading_ad);
        loadingAdView = (LoadingView) loadingView;
        // Records that the daily page has been shown at least once.
        PrefUtils.putBoolean(parentActivity, "prefAlreadyShowDailyPage", true);
        if (FeatureFlags.hasDailyPreviewHeader()) {
            Resources previewResources = getResources();
            previewImage = (AppCompatImageView) InlineHelpers.findViewByName(previewResources, "resources",
                    parentActivity, previewResources, "iv_preview", "id", view);
            Resources lockResources = getResources();
            lockImage = (AppCompatImageView) InlineHelpers.findViewByName(lockResources, "resources", parentActivity,
                    lockResources, "iv_lock", "id", view);
            Resources animationResources = getResources();
            animationView = (AppCompatImageView) InlineHelpers.findViewByName(animationResources, "resources",
                    parentActivity, animationResources, "animation_view", "id", view);
            Resources progressTextResources = getResources();
            progressText = (AppCompatTextView) InlineHelpers.findViewByName(progressTextResources, "resources",
                    parentActivity, progressTextResources, "tv_progress", "id", view);
            Resources progressImageResources = getResources();
            progressImage = (AppCompatImageView) InlineHelpers.findViewByName(progressImageResources, "resources",
                    parentActivity, progressImageResources, "iv_progress", "id", view);
            // The click helpers receive this fragment, so preview and lock taps act on its current
            // state.
            View preview = previewImage;
            if (preview != null) {
                preview.setOnClickListener(new ClickListener(this, 12));
            }
            View lock = lockImage;
            if (lock != null) {
                lock.setOnClickListener(new ClickDispatcher3(this, 8));
            }
        }
        if (FeatureFlags.isDailyGuideFlavor() || FeatureFlags.isDailyAppBarFlavor()
                || FeatureFlags.isDailyCalendarFlavor()) {
            Resources appBarResources = parentActivity.getResources();
            appBarLayout = (AppBarLayout) InlineHelpers.findViewByName(appBarResources, "parentActivity.resources",
                    parentActivity, appBarResources, "view_app_bar", "id", view);
            Resources calendarResources = parentActivity.getResources();
            AppCompatImageView calendarIcon = (AppCompatImageView) InlineHelpers.findViewByName(calendarResources,
                    "parentActivity.resources", parentActivity, calendarResources, "iv_calendar", "id", view);
            if (calendarIcon != null) {
                final class CalendarIconClick extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object value) {
                        DailyTaskFragment.this.showCalendar("");
                        Analytics.Companion.logEvent(Analytics.Companion, "Daily_Calendar_onClick");
                        return Unit.INSTANCE;
                    }

                    public CalendarIconClick() {
                        super(1);
                    }
                }
                ViewClickUtils.click(calendarIcon, new CalendarIconClick());
            }
        }
        // These flags write the guide preferences after the guide checks above, so they take
        // effect from the next time the view is created.
        if (FeatureFlags.skipCalendarGuide()) {
            PrefUtils.putBoolean(parentActivity, "prefAlreadyShowCalendarGuideDialog", true);
        }
        if (FeatureFlags.skipDailyGuide()) {
            PrefUtils.putBoolean(parentActivity, "prefAlreadyShowDailyGuide", true);
        }
    }

    /**
     * Unlock path through RewardAdManager: shows at once when an unlock unit is loaded, otherwise
     * loads the units, requests a native ad and polls like showRewardUnlockDialog. Request
     * outcome, show, reward and close each log an analytics event, and the task starts on close
     * only after a reward.
     */
    public final void showSpecialCardAd(@NotNull Activity activity, @NotNull PaintingTaskBrief task) {
        final BooleanHolder rewarded = new BooleanHolder();
        final FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // Final so the timer below can pass the same listener to each show call.
        final AdManager.AdListener adListener = new AdManager.AdListener() {
            @Override
            public final void onAdClosed() {
                DailyTaskFragment.this.setLoadingVisible(false);
                RewardAdManager.load((Activity) fragmentActivity, "unlock",
                        PaintingTaskListFragment.unlockAdUnits);
                if (rewarded.value) {
                    DailyTaskFragment.startTask(DailyTaskFragment.this, task);
                    Bundle bundle = BundleUtils.single("adType", "admob");
                    Analytics.Companion.logEventWithBundleAndErrorCheck(bundle, "RV_SpecialCard_Close_Rewarded");
                } else {
                    Bundle bundle = BundleUtils.single("adType", "admob");
                    Analytics.Companion.logEventWithBundleAndErrorCheck(bundle, "RV_SpecialCard_Close_No_Rewarded");
                }
            }

            @Override
            public final void onAdLoadFailed(@Nullable String error) {
                Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail",
                        "adType", "admob");
                Analytics.Companion.logEventWithBundleAndErrorCheck(bundle, "RV_SpecialCard_Request");
            }

            @Override
            public final void onAdLoaded(@Nullable Object ad) {
                Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result",
                        "success", "adType", "admob");
                Analytics.Companion.logEventWithBundleAndErrorCheck(bundle, "RV_SpecialCard_Request");
            }

            @Override
            public final void onRewarded(int type, @Nullable String message) {
                rewarded.value = true;
                DailyTaskFragment.this.markEnterAdShown(task.getId(), false);
                String placement = DailyTaskFragment.unlockAdPlacement(DailyTaskFragment.this, task);
                AdRewardTracker.onAdWatched(placement);
                Bundle bundle = BundleUtils.single("adType", "admob");
                Analytics.Companion.logEventWithBundleAndErrorCheck(bundle, "RV_SpecialCard_Finish");
            }

            @Override
            public final void onAdShown() {
                Bundle bundle = BundleUtils.single("adType", "admob");
                Analytics.Companion.logEventWithBundleAndErrorCheck(bundle, "RV_SpecialCard_Show");
                Analytics.Companion.trackAdShow("theme_pic");
            }
        };
        RewardAdManager adManager = RewardAdManager.INSTANCE;
        List<AdPlacement> unlockAdUnits = PaintingTaskListFragment.unlockAdUnits;
        // Readiness is checked over the unlock ad unit list rather than through RewardedAdCache,
        // matching canShowRewardAd for this path.
        if (RewardAdManager.isLoaded(activity, unlockAdUnits)) {
            RewardAdManager.show(activity, "unlock", ModuleDetailActivity.AD_LOCATION_UNLOCK, adListener);
            Analytics.Companion.logEvent(Analytics.Companion, "RewardVideo_SpecialCard_show");
        } else {
            RewardAdManager.load(activity, "unlock", unlockAdUnits);
            // A native ad is requested alongside the rewarded load while the user waits.
            AdManager.INSTANCE.requestNativeAd(activity,
                    RewardAdManager.getAdUnitId("admob_native_ad_enter_detail_sepcial"), null);
            // Same 7000 ms window and 700 ms polling as the other path, but readiness is checked
            // and ads are shown through RewardAdManager.
            new CountDownTimer(7000L, 700L) {
                @Override
                public final void onFinish() {
                    DailyTaskFragment.this.setLoadingVisible(false);
                    if (!DailyTaskFragment.this.isResumed()) {
                        return;
                    }
                    if (RewardAdManager.isLoaded((Activity) fragmentActivity, PaintingTaskListFragment.unlockAdUnits)) {
                        RewardAdManager.show((Activity) fragmentActivity, "unlock", ModuleDetailActivity.AD_LOCATION_UNLOCK,
                                adListener);
                        Analytics.Companion.logEvent(Analytics.Companion, "RewardVideo_SpecialCard_show");
                    } else {
                        ToastUtil.Companion.makeText((Activity) fragmentActivity, R.string.toast_message_unlock_fail, 0)
                                .show();
                        Bundle bundle = BundleUtils.single("type", "Ad is not ready");
                        Analytics.Companion.logEventWithBundleAndErrorCheck(bundle, "ErrorMessage_onCreate");
                    }
                    cancel();
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    if (DailyTaskFragment.this.isResumed()) {
                        if (RewardAdManager.isLoaded((Activity) fragmentActivity,
                                PaintingTaskListFragment.unlockAdUnits)) {
                            cancel();
                        }
                    }
                    if (DailyTaskFragment.this.isResumed()
                            && RewardAdManager.isLoaded((Activity) fragmentActivity, PaintingTaskListFragment.unlockAdUnits)) {
                        RewardAdManager.show((Activity) fragmentActivity, "unlock", ModuleDetailActivity.AD_LOCATION_UNLOCK,
                                adListener);
                        Analytics.Companion.logEvent(Analytics.Companion, "RewardVideo_SpecialCard_show");
                        DailyTaskFragment.this.setLoadingVisible(false);
                        cancel();
                    }
                }
            }.start();
            setLoadingVisible(true);
        }
    }

    /**
     * Logs the call, drops a null intent, passes the intent to BrandSafetyUtils.detectAdClick,
     * then starts the activity from the fragment.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type, so callers need no throws
        // clause; it never returns, and the RuntimeException return type lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
