/*
 * Runs a dialog for a seasonal event that shows six visible painting tasks plus one hidden task,
 * each held by a task view that getPrincessTaskView looks up by index 0 to 6. onViewCreated binds
 * every view field, writes the event's month/day range from the arguments, sets the button
 * listeners and subscribes to task, shared-state and reward data. onResume then refreshes the
 * button states and lock marks from the event info, and onPause cancels the unlock timer.
 * showUnlockDialog opens a child unlock dialog, and its confirm callback starts the matching task
 * through startPaintingTask. The view fields stay null until onViewCreated binds them, so the
 * null-checked getters throw if they run earlier.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.ClickDispatcher5;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdSlot;
import com.ixvonix.lib.AdHelperFactory;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AnimatorUpdateDispatcher;
import com.ixvonix.lib.BillingStatusCallback;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.ixvonix.lib.ClickActionListener;
import com.ixvonix.lib.ClickDispatcher3;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.EventStateCallback;
import com.ixvonix.lib.SharedViewModel;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.TaggedClickListener;
import com.ixvonix.lib.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.UnlockTasksAction;
import com.ixvonix.lib.RemoveAdsViewModel;
import com.ixvonix.lib.RewardViewModel;
import com.ixvonix.lib.StringUtils;
import com.ixvonix.lib.TaskNavigator;
import com.ixvonix.lib.TaskUnlockTimer;
import kotlin.Unit;
import com.ixvonix.lib.TaskFetchObserver;
import com.ixvonix.lib.TaskListViewModel;
import com.ixvonix.lib.TaskListViewModelFactory;
import com.ixvonix.lib.ViewClickHandler;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;
import com.norsalix.art.view.PrincessEventTaskView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Built through Factory.newInstance, which makes it non-cancelable and stores the start date, end
 * date and source under the extra_* keys that onCreate and onViewCreated read back.
 */
public final class PrincessEventFragment extends BaseDialogFragment {
    public static final String TAG = PrincessEventFragment.class.getSimpleName();

    /**
     * startPaintingTask checks this set and will not start a task whose id is in it. It keeps
     * insertion order and holds no duplicates.
     */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();

    @NotNull
    public List<UnlockTaskInfo> unlockTaskInfos = new ArrayList<>();

    /**
     * Attached to the host activity in onCreate and detached in onDestroyView. Its resumed flag is
     * set at the end of onResume and cleared in onPause.
     */
    @NotNull
    public AdSlot adManager = AdHelperFactory.create();

    public AppCompatTextView tvDate;

    public PrincessEventTaskView princessTaskView1;
    public PrincessEventTaskView princessTaskView2;
    public PrincessEventTaskView princessTaskView3;
    public PrincessEventTaskView princessTaskView4;
    public PrincessEventTaskView princessTaskView5;
    public PrincessEventTaskView princessTaskView6;
    /**
     * Reached as index 0 by getPrincessTaskView, so every 0-to-6 loop in this class covers it as
     * well as the six visible views.
     */
    public PrincessEventTaskView princessTaskViewHidden;

    public AppCompatImageView ivClose;

    public ViewGroup vgGetMore;
    public AppCompatTextView tvGetMore;

    public ViewGroup vgStart;
    public AppCompatTextView tvStart;
    public AppCompatTextView tvX;

    public AppCompatTextView tvStartCount;

    public ViewGroup vgPurchase;
    public AppCompatTextView tvPrice;

    public ConstellationsRewardTaskAnimationView rewardTaskAnimationView;
    public View loadingView;

    /**
     * True between onResume and onPause.
     */
    public boolean resumed;

    /**
     * Cleared in onPause together with the timer cancel.
     */
    public boolean hasPendingUnlock;

    /**
     * onPause cancels this timer but keeps the reference, so after a pause it can hold a cancelled
     * timer.
     */
    @Nullable
    public TaskUnlockTimer timer;

    /**
     * Scoped to this fragment. It is assigned in onCreate before its purchaseStatus and
     * billingStatus data are observed.
     */
    public RemoveAdsViewModel billingViewModel;

    /** The pictures purchase unlocks them all, so it counts as made once all are unlocked. */
    public boolean isPurchased() {
        return PrincessEventInfo.Companion.getPrincessEventInfo().isAllUnlocked();
    }

    /**
     * Scoped to the activity. It is assigned in onViewCreated only when an activity is present, so
     * otherwise it stays null.
     */
    public RewardViewModel rewardViewModel;

    /**
     * Built on the first getValue call, which happens in updateButtonStates. The same animator is
     * reused after that, so its listeners are added only once.
     */
    @NotNull
    public final Lazy startButtonAnimator = LazyKt.lazy(new StartButtonAnimatorInitializer());

    /**
     * Must stay declared above taskClickListener. Field initializers run in source order, and that
     * field copies this reference, so moving this one below it would leave taskClickListener null.
     */
    @NotNull
    public final ClickDispatcher5 dismissListener = new ClickDispatcher5(this, 7);

    // Builds the repeated 1.0/0.9 scale animation of the start button.
    private final class StartButtonAnimatorInitializer extends ComposeLambdaBase implements Function0 {
        StartButtonAnimatorInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Seven keyframes alternate between 1.0 and 0.9, giving three dips that each return to
            // 1.0. With a 500 ms start delay, a 1000 ms duration and a repeat count of 0, each
            // start() plays the pulse once.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.9F, 1.0F, 0.9F, 1.0F, 0.9F, 1.0F);
            PrincessEventFragment fragment = PrincessEventFragment.this;
            animator.addUpdateListener(new AnimatorUpdateDispatcher(fragment, 4));
            animator.addListener(new StartButtonAnimatorListener(fragment));
            animator.setRepeatCount(0);
            animator.setStartDelay(500L);
            animator.setDuration(1000L);
            return animator;
        }
    }

    /**
     * onCreate and onViewCreated read back the keys used here. Renaming a key means changing those
     * reads too.
     */
    public static final class Factory {
        @NotNull
        public static PrincessEventFragment newInstance(@NotNull EventItem eventItem, @NotNull String from) {
            Intrinsics.f(eventItem, "event");
            Intrinsics.f(from, "from");
            PrincessEventFragment fragment = new PrincessEventFragment();
            // Turns off back-press and outside-touch cancel, so dismissal is left to the
            // fragment's own listeners.
            fragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("extra_start_date", eventItem.getStartDate());
            bundle.putString("extra_end_date", eventItem.getEndDate());
            bundle.putString("extra_from", from);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /** The task views' click listener, under the name the task list observer uses. */
    @NotNull
    public final ClickDispatcher5 taskClickListener = dismissListener;

    /** The same as {@link #getPrincessTaskView}. */
    public final PrincessEventTaskView getTaskView(int index) {
        return getPrincessTaskView(index);
    }

    // Index 0 is the hidden task view, 1 to 6 are the visible ones.
    public final PrincessEventTaskView getPrincessTaskView(int index) {
        // Indexes outside 0 to 6 return null instead of throwing, so every caller null-checks the
        // result.
        if (index == 0) {
            PrincessEventTaskView hiddenView = princessTaskViewHidden;
            if (hiddenView != null) {
                return hiddenView;
            }
            // Reached only when onViewCreated has not bound the field. The throw null that follows
            // guarantees the path ends in a NullPointerException even if the helper returns.
            Intrinsics.n("princessTaskViewHidden");
            throw null;
        }
        switch (index) {
            case 1:
                PrincessEventTaskView taskView1 = princessTaskView1;
                if (taskView1 != null) {
                    return taskView1;
                }
                Intrinsics.n("princessTaskView1");
                throw null;
            case 2:
                PrincessEventTaskView taskView2 = princessTaskView2;
                if (taskView2 != null) {
                    return taskView2;
                }
                Intrinsics.n("princessTaskView2");
                throw null;
            case 3:
                PrincessEventTaskView taskView3 = princessTaskView3;
                if (taskView3 != null) {
                    return taskView3;
                }
                Intrinsics.n("princessTaskView3");
                throw null;
            case 4:
                PrincessEventTaskView taskView4 = princessTaskView4;
                if (taskView4 != null) {
                    return taskView4;
                }
                Intrinsics.n("princessTaskView4");
                throw null;
            case 5:
                PrincessEventTaskView taskView5 = princessTaskView5;
                if (taskView5 != null) {
                    return taskView5;
                }
                Intrinsics.n("princessTaskView5");
                throw null;
            case 6:
                PrincessEventTaskView taskView6 = princessTaskView6;
                if (taskView6 != null) {
                    return taskView6;
                }
                Intrinsics.n("princessTaskView6");
                throw null;
            default:
                return null;
        }
    }

    /**
     * Finds the task view whose brief id equals taskId and reads that brief's preview and task
     * type. The loop has no break, so if two views share an id, the one with the higher index
     * wins. When no view matches, or the brief yields no preview, no dialog is shown and the
     * highlights are left alone.
     */
    public final void showUnlockDialog(String taskId) {
        String previewLink = null;
        // Stays at 1 when no view matches or the matching view has no brief.
        int taskType = 1;
        for (int index = 0; index < 7; index++) {
            PrincessEventTaskView princessTaskView = getPrincessTaskView(index);
            if (princessTaskView != null) {
                PaintingTaskBrief taskBrief = princessTaskView.getTaskBrief();
                if (Intrinsics.a(taskBrief != null ? taskBrief.getId() : null, taskId)) {
                    PaintingTaskBrief previewBrief = princessTaskView.getTaskBrief();
                    previewLink = previewBrief != null ? previewBrief.getPreview(false, false) : null;
                    PaintingTaskBrief typeBrief = princessTaskView.getTaskBrief();
                    taskType = typeBrief != null ? typeBrief.getTaskType() : 1;
                }
            }
        }
        if (previewLink != null) {
            PrincessUnlockDialog unlockDialog = new PrincessUnlockDialog();
            unlockDialog.setCancelable(false);

            Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m(
                    "preview_url", previewLink,
                    "task_id", taskId);
            // The task type goes into the same bundle as the preview URL and task id, so the
            // dialog gets all three as arguments.
            bundle.putInt("task_type", taskType);
            unlockDialog.setArguments(bundle);

            // Captures taskId from the enclosing call. The string passed to invoke is only
            // null-checked, so the task started is always the one this dialog was opened for. The
            // views are scanned again at confirm time, so the match uses whatever brief each view
            // holds at that moment.
            final class UnlockConfirmCallback extends ComposeLambdaBase implements Function1 {
                UnlockConfirmCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    Intrinsics.f((String) obj, "it");
                    for (int index = 0; index < 7; index++) {
                        PrincessEventTaskView princessTaskView = getPrincessTaskView(index);
                        if (princessTaskView != null) {
                            PaintingTaskBrief taskBrief = princessTaskView.getTaskBrief();
                            if (Intrinsics.a(taskBrief != null ? taskBrief.getId() : null, taskId)) {
                                startPaintingTask(taskBrief);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            unlockDialog.onUnlock = new UnlockConfirmCallback();

            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.e(childFragmentManager, "childFragmentManager");
            // Shown on the child fragment manager, which ties the unlock dialog to this fragment's
            // lifecycle.
            unlockDialog.show(childFragmentManager, "princess_event_unlock");

            // A null id never matches, so every task view's highlight is turned off.
            highlightTask(null);
        }
    }

    /**
     * Reads the event info again for each flag instead of caching it. Example: 300 hearts with
     * tasks still locked enables get-more and purchase and activates start with the pulse. 299
     * hearts leaves start inactive. With everything unlocked, all three buttons are off whatever
     * the heart count.
     */
    public final void updateButtonStates() {
        PrincessEventInfo.Companion companion = PrincessEventInfo.Companion;

        boolean canGetMore = !companion.getPrincessEventInfo().isAllUnlocked();
        ViewGroup getMoreGroup = this.vgGetMore;
        if (getMoreGroup == null) {
            Intrinsics.n("vgGetMore");
            throw null;
        }
        getMoreGroup.setEnabled(canGetMore);
        AppCompatTextView getMoreText = this.tvGetMore;
        if (getMoreText == null) {
            Intrinsics.n("tvGetMore");
            throw null;
        }
        getMoreText.setEnabled(canGetMore);

        boolean allUnlocked = companion.getPrincessEventInfo().isAllUnlocked();
        // 300 hearts is the threshold for the start button. An all-unlocked event never activates
        // it.
        boolean canStart = companion.getPrincessEventInfo().getHeartCount() >= 300 && !allUnlocked;
        ViewGroup startGroup = this.vgStart;
        if (startGroup == null) {
            Intrinsics.n("vgStart");
            throw null;
        }
        startGroup.setActivated(canStart);
        // onResume calls this method, so every resume with enough hearts starts the same pulse
        // animator again.
        if (canStart) {
            Object value = this.startButtonAnimator.getValue();
            Intrinsics.e(value, "<get-startButtonAnimator>(...)");
            ((ValueAnimator) value).start();
        }
        // The label and count hidden in this branch are not made visible again by this method, and
        // tvX is switched to the all-unlocked text.
        if (allUnlocked) {
            AppCompatTextView startText = tvStart;
            if (startText == null) {
                Intrinsics.n("tvStart");
                throw null;
            }
            startText.setVisibility(View.GONE);
            AppCompatTextView startCountText = tvStartCount;
            if (startCountText == null) {
                Intrinsics.n("tvStartCount");
                throw null;
            }
            startCountText.setVisibility(View.GONE);
            AppCompatTextView xText = tvX;
            if (xText == null) {
                Intrinsics.n("tvX");
                throw null;
            }
            xText.setText(getString(R.string.princess_event_unlocked_all));
        } else {
            AppCompatTextView startCountText = tvStartCount;
            if (startCountText == null) {
                Intrinsics.n("tvStartCount");
                throw null;
            }
            startCountText.setEnabled(canStart);
            AppCompatTextView heartCountText = tvStartCount;
            if (heartCountText == null) {
                Intrinsics.n("tvStartCount");
                throw null;
            }
            // The count text shows the raw heart total, whether or not it reaches the threshold.
            heartCountText.setText(String.valueOf(companion.getPrincessEventInfo().getHeartCount()));
        }

        boolean canPurchase = !companion.getPrincessEventInfo().isAllUnlocked();
        ViewGroup purchaseGroup = this.vgPurchase;
        if (purchaseGroup == null) {
            Intrinsics.n("vgPurchase");
            throw null;
        }
        purchaseGroup.setEnabled(canPurchase);
        AppCompatTextView priceText = tvPrice;
        if (priceText != null) {
            priceText.setEnabled(canPurchase);
        } else {
            Intrinsics.n("tvPrice");
            throw null;
        }
    }

    /**
     * Returns with no effect when the fragment has no activity, or when the task id is already in
     * processingTaskIds (with a debug log under TAG).
     */
    public final void startPaintingTask(PaintingTaskBrief paintingTaskBrief) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String id = paintingTaskBrief.getId();
        if (this.processingTaskIds.contains(id)) {
            LogUtils.debug("Task ", id, " is in processing.", TAG);
            return;
        }
        if (FeatureFlags.isEnabled()) {
            // When the flag is on, this branch returns after the navigator call, so the activity
            // launch below is never reached; like that path, it hides the reward animation.
            TaskNavigator.startTask(activity, id, "princess_event");
            if (this.rewardTaskAnimationView != null) {
                this.rewardTaskAnimationView.setVisibility(View.GONE);
            }
            return;
        }
        // The intent carries the brief and the "princess_event" source. Once it is launched, the
        // reward animation view is hidden, and reading that view throws if it was never bound.
        safeStartActivity(activity, PaintingTaskActivity.Companion.createIntent(activity, paintingTaskBrief, "princess_event"));
        ConstellationsRewardTaskAnimationView animationView = this.rewardTaskAnimationView;
        if (animationView == null) {
            Intrinsics.n("rewardTaskAnimationView");
            throw null;
        }
        animationView.setVisibility(View.GONE);
    }

    /**
     * Sets highlight on each of the seven views: on only where the brief id equals taskId, off
     * everywhere else. A null taskId, or a view without a brief, always gives off.
     */
    public final void highlightTask(String taskId) {
        for (int index = 0; index < 7; index++) {
            PrincessEventTaskView princessTaskView = getPrincessTaskView(index);
            if (princessTaskView != null) {
                PaintingTaskBrief taskBrief = princessTaskView.getTaskBrief();
                String briefId = taskBrief != null ? taskBrief.getId() : null;
                princessTaskView.setHighlight(taskId != null && Intrinsics.a(briefId, taskId));
            }
        }
    }

    /**
     * Throws if called before onViewCreated has bound loadingView.
     */
    public final void hideLoadingView() {
        View view = this.loadingView;
        if (view == null) {
            Intrinsics.n("loadingView");
            throw null;
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, combined with the transparent theme.
        setStyle(1, R.style.TransparentTheme);
        initDialog();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Pairs with the detach call in onDestroyView.
            this.adManager.attach(activity, null);
        }
        RemoveAdsViewModel removeAdsViewModel = (RemoveAdsViewModel) new ViewModelProvider(this).get(RemoveAdsViewModel.class);
        this.billingViewModel = removeAdsViewModel;
        removeAdsViewModel.purchaseStatus.observe(this, new ObserverWrapper(new UnlockTasksAction(this)));
        RemoveAdsViewModel billingModel = this.billingViewModel;
        if (billingModel == null) {
            Intrinsics.n("billingViewModel");
            throw null;
        }
        billingModel.billingStatus.observe(this, new ObserverWrapper(new BillingStatusCallback(this)));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The show event is logged only when the arguments carry a source, which the factory
            // always supplies.
            String string = arguments.getString("extra_from");
            if (string != null) {
                AnalyticsTracker.Reporter reporter = AnalyticsTracker.reporter;
                Bundle params = CommonUtils.bundleOf("from", string);
                reporter.logEvent(params, "PrincessEvent_show");
            }
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        // attachToRoot is false, so the inflated layout is returned without being added to the
        // container.
        return layoutInflater.inflate(R.layout.fragment_princess_event, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.adManager.detach();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
        // Cancels any running unlock timer. The field keeps its reference, and the pending-unlock
        // flag is cleared after it.
        TaskUnlockTimer taskUnlockTimer = this.timer;
        if (taskUnlockTimer != null) {
            taskUnlockTimer.cancel();
        }
        this.hasPendingUnlock = false;
        this.adManager.resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        // Button states are refreshed first, then the lock marks, and the ad manager is marked
        // resumed last.
        updateButtonStates();
        for (int index = 0; index < 7; index++) {
            PrincessEventTaskView princessTaskView = getPrincessTaskView(index);
            if (princessTaskView != null) {
                List unlockedTaskIdList = PrincessEventInfo.Companion.getPrincessEventInfo().getUnlockedTaskIdList();
                PaintingTaskBrief taskBrief = princessTaskView.getTaskBrief();
                // A view is locked unless its brief id is in the unlocked list. A view without a
                // brief passes a null id to the check.
                princessTaskView.setLock(!CollectionUtils.contains(unlockedTaskIdList, taskBrief != null ? taskBrief.getId() : null));
            }
        }
        this.adManager.resumed = true;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        // With no activity the method returns before binding anything, so every view field stays
        // null and the null-checked getters throw later.
        if (activity == null) {
            return;
        }
        // Every view that the getters and updateButtonStates use is bound here, each result cast
        // to the type of its field.
        View dateView = view.findViewById(R.id.tv_date);
        Intrinsics.e(dateView, "view.findViewById(R.id.tv_date)");
        tvDate = (AppCompatTextView) dateView;
        View taskView1 = view.findViewById(R.id.princess_task_1);
        Intrinsics.e(taskView1, "view.findViewById(R.id.princess_task_1)");
        princessTaskView1 = (PrincessEventTaskView) taskView1;
        View taskView2 = view.findViewById(R.id.princess_task_2);
        Intrinsics.e(taskView2, "view.findViewById(R.id.princess_task_2)");
        princessTaskView2 = (PrincessEventTaskView) taskView2;
        View taskView3 = view.findViewById(R.id.princess_task_3);
        Intrinsics.e(taskView3, "view.findViewById(R.id.princess_task_3)");
        princessTaskView3 = (PrincessEventTaskView) taskView3;
        View taskView4 = view.findViewById(R.id.princess_task_4);
        Intrinsics.e(taskView4, "view.findViewById(R.id.princess_task_4)");
        princessTaskView4 = (PrincessEventTaskView) taskView4;
        View taskView5 = view.findViewById(R.id.princess_task_5);
        Intrinsics.e(taskView5, "view.findViewById(R.id.princess_task_5)");
        princessTaskView5 = (PrincessEventTaskView) taskView5;
        View taskView6 = view.findViewById(R.id.princess_task_6);
        Intrinsics.e(taskView6, "view.findViewById(R.id.princess_task_6)");
        princessTaskView6 = (PrincessEventTaskView) taskView6;
        View hiddenTaskView = view.findViewById(R.id.princess_task_hidden);
        Intrinsics.e(hiddenTaskView, "view.findViewById(R.id.princess_task_hidden)");
        princessTaskViewHidden = (PrincessEventTaskView) hiddenTaskView;
        View getMoreGroupView = view.findViewById(R.id.cl_floating_button_left);
        Intrinsics.e(getMoreGroupView, "view.findViewById(R.id.cl_floating_button_left)");
        this.vgGetMore = (ViewGroup) getMoreGroupView;
        View getMoreTextView = view.findViewById(R.id.tv_get_more);
        Intrinsics.e(getMoreTextView, "view.findViewById(R.id.tv_get_more)");
        this.tvGetMore = (AppCompatTextView) getMoreTextView;
        View startGroupView = view.findViewById(R.id.cl_floating_button_center);
        Intrinsics.e(startGroupView, "view.findViewById(R.id.cl_floating_button_center)");
        this.vgStart = (ViewGroup) startGroupView;
        View startTextView = view.findViewById(R.id.tv_start);
        Intrinsics.e(startTextView, "view.findViewById(R.id.tv_start)");
        tvStart = (AppCompatTextView) startTextView;
        View xTextView = view.findViewById(R.id.tv_x);
        Intrinsics.e(xTextView, "view.findViewById(R.id.tv_x)");
        tvX = (AppCompatTextView) xTextView;
        View startCountView = view.findViewById(R.id.tv_start_count);
        Intrinsics.e(startCountView, "view.findViewById(R.id.tv_start_count)");
        this.tvStartCount = (AppCompatTextView) startCountView;
        View purchaseGroupView = view.findViewById(R.id.ll_floating_button_right);
        Intrinsics.e(purchaseGroupView, "view.findViewById(R.id.ll_floating_button_right)");
        this.vgPurchase = (ViewGroup) purchaseGroupView;
        View priceView = view.findViewById(R.id.tv_price);
        Intrinsics.e(priceView, "view.findViewById(R.id.tv_price)");
        tvPrice = (AppCompatTextView) priceView;
        View closeView = view.findViewById(R.id.iv_close);
        Intrinsics.e(closeView, "view.findViewById(R.id.iv_close)");
        this.ivClose = (AppCompatImageView) closeView;
        View rewardView = view.findViewById(R.id.reward_animation_view);
        Intrinsics.e(rewardView, "view.findViewById(R.id.reward_animation_view)");
        this.rewardTaskAnimationView = (ConstellationsRewardTaskAnimationView) rewardView;
        View loading = view.findViewById(R.id.loading);
        Intrinsics.e(loading, "view.findViewById(R.id.loading)");
        this.loadingView = loading;
        Bundle arguments = getArguments();
        String startDate = arguments != null ? arguments.getString("extra_start_date") : null;
        // This fallback string is used when the arguments lack the start-date key. The end date
        // has its own fallback below.
        if (startDate == null) {
            startDate = "2023/4/28";
        }
        Bundle endArguments = getArguments();
        String endDate = endArguments != null ? endArguments.getString("extra_end_date") : null;
        if (endDate == null) {
            endDate = "2023/5/5";
        }
        // Splits the date on "/" and parses every part as an int. Index 1 is taken as the month
        // and index 2 as the day, and the first part is ignored, so parts of year, 6 and 15 give
        // month 6 and day 15. A non-numeric part throws NumberFormatException, and fewer than
        // three parts throws IndexOutOfBoundsException.
        Iterable startParts = StringUtils.split(startDate, new String[]{"/"});
        // collectionSizeOrDefault sizes the list from the split result, or uses 10 when the result
        // is not a Collection.
        ArrayList startNumbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(startParts, 10));
        Iterator it = startParts.iterator();
        while (it.hasNext()) {
            startNumbers.add(Integer.valueOf(Integer.parseInt((String) it.next())));
        }
        int startMonth = ((Number) startNumbers.get(1)).intValue();
        int startDay = ((Number) startNumbers.get(2)).intValue();
        Iterable endParts = StringUtils.split(endDate, new String[]{"/"});
        ArrayList endNumbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(endParts, 10));
        Iterator endIterator = endParts.iterator();
        while (endIterator.hasNext()) {
            endNumbers.add(Integer.valueOf(Integer.parseInt((String) endIterator.next())));
        }
        int endMonth = ((Number) endNumbers.get(1)).intValue();
        int endDay = ((Number) endNumbers.get(2)).intValue();
        AppCompatTextView dateText = tvDate;
        if (dateText == null) {
            Intrinsics.n("tvDate");
            throw null;
        }
        // Only months and days reach the format string, passed as four arguments in the order
        // start month, start day, end month, end day.
        dateText.setText(getString(R.string.easter_date, Integer.valueOf(startMonth), Integer.valueOf(startDay), Integer.valueOf(endMonth), Integer.valueOf(endDay)));
        ViewGroup getMoreGroup = this.vgGetMore;
        if (getMoreGroup == null) {
            Intrinsics.n("vgGetMore");
            throw null;
        }
        // The get-more, start and purchase handlers each receive this fragment and the activity
        // captured at the top of the method.
        getMoreGroup.setOnClickListener(new TaggedClickListener(5, this, activity));
        ViewGroup startGroup = this.vgStart;
        if (startGroup == null) {
            Intrinsics.n("vgStart");
            throw null;
        }
        startGroup.setOnClickListener(new ClickActionListener(11, this, activity));
        ViewGroup purchaseGroup = this.vgPurchase;
        if (purchaseGroup == null) {
            Intrinsics.n("vgPurchase");
            throw null;
        }
        purchaseGroup.setOnClickListener(new ViewClickHandler(14, this, activity));
        AppCompatImageView closeButton = this.ivClose;
        if (closeButton == null) {
            Intrinsics.n("ivClose");
            throw null;
        }
        closeButton.setOnClickListener(new ClickDispatcher3(this, 9));
        FragmentActivity parentActivity = getActivity();
        if (parentActivity != null) {
            Application application = parentActivity.getApplication();
            Intrinsics.e(application, "parentActivity.application");
            // The task-list view model is scoped to this fragment and built by a factory from the
            // application. Its task list is observed by TaskFetchObserver, which is given the
            // activity.
            new ViewModelProvider(this, new TaskListViewModelFactory(application, "5iKwYwQcOQ", null)).get(TaskListViewModel.class).getTaskList().observe(this, new TaskFetchObserver(this, parentActivity, 1));
            ((SharedViewModel) new ViewModelProvider(parentActivity).get(SharedViewModel.class)).getData().observe(this, new ObserverWrapper(new EventStateCallback(this)));
            // The shared and reward view models come from the activity's provider, so other
            // fragments of the same activity get the same instances. Each one feeds its own
            // EventStateCallback for this fragment.
            RewardViewModel rewardModel = (RewardViewModel) new ViewModelProvider(parentActivity).get(RewardViewModel.class);
            this.rewardViewModel = rewardModel;
            rewardModel.getRewardData().observe(this, new ObserverWrapper(new EventStateCallback(this)));
        }
    }

    // Reports the intent for ad-click detection before starting the activity.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped after the log line, before detection and launch.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
