/*
 * Runs a discover screen with two lists, an exhibition gallery and a set of lucky flop cards, both
 * fed by LiveData from a view-model and gated behind reward ads. onCreateView binds the views,
 * attaches the adapters, launches the load coroutine and wires the click and scroll handlers.
 * onViewCreated then subscribes observers that redraw the flop counter and post exhibition
 * updates, and once the flop list arrives they subscribe to reward state. requestAdThenRun is the
 * shared gate for every ad-backed action. The two ad helpers follow the fragment: active between
 * onResume and onPause, released in onDestroyView.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.AdHelpers;
import com.ixvonix.lib.AdapterRefreshAction;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppServices;
import com.ixvonix.lib.AttributeKeyFactory;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BooleanHolder;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.ixvonix.lib.DimensionUtils;
import com.ixvonix.lib.DiscoverLayoutBinding;
import com.ixvonix.lib.DiscoverViewModel;
import com.ixvonix.lib.DispatchRunnable6;
import com.ixvonix.lib.ExhibitionAdapter;
import com.ixvonix.lib.ForwardingCallback;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.KotlinHelpers;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import com.ixvonix.lib.LoadDiscoverCoroutine;
import com.ixvonix.lib.LuckyFlopAdapter;
import com.ixvonix.lib.LuckyFlopItemClick;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.RewardAdHelper;
import com.ixvonix.lib.TaskStatusSync;
import com.ixvonix.lib.TaskOpenAction;
import com.ixvonix.lib.ToastUtil;
import kotlin.Unit;
import com.ixvonix.lib.ViewClickUtils;
import com.ixvonix.lib.ViewStateRunnable;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.GalleryRecyclerView;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RobotoBlackTextView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the view binding, two lazily built adapters, a lazily obtained view-model and two reward
 * ad helpers. The binding is null until onCreateView has found every view, so each access first
 * checks it and fails through failMissing when it is null.
 */
public final class DiscoverFragment extends BaseFragment {

    public static final int $stable;

    public boolean pendingFlag;
    /**
     * A value of -1 means nothing is pending. onResume redraws the flop adapter item at this
     * position once and then resets it to -1.
     */
    public int pendingFlipPosition = -1;

    /**
     * Handles clicks on the flop watch-ad button by routing through requestAdThenRun with the
     * lucky flop helper and the binding's loading view as the delayed overlay. The click is logged
     * as soon as requestAdThenRun returns, which can be before the ad has finished.
     */
    final class WatchAdClickHandler extends Lambda implements Function1 {
        WatchAdClickHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            KotlinChecks.checkParam((View) o, "it");
            DiscoverLayoutBinding binding = DiscoverFragment.this.binding;
            if (binding == null) {
                KotlinChecks.failMissing("binding");
                throw null;
            }
            requestAdThenRun(binding.loading, luckyFlopAdHelper, new HintUseAction(DiscoverFragment.this));
            Analytics.Companion.logEvent(Analytics.Companion, "Discover_Flop_AdButton_onClick");
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles the claim button, and its behaviour depends on the selected state set in
     * updateProgress. A selected button opens the reward dialog; an unselected one only shows a
     * toast. The root is kept so the toasts can use its context.
     */
    final class ClaimClickHandler extends Lambda implements Function1 {
        public final FrameLayout root;

        ClaimClickHandler(FrameLayout root) {
            super(1);
            this.root = root;
        }

        @Override
        public final Object invoke(Object o) {
            View view = (View) o;
            KotlinChecks.checkParam(view, "it");
            Analytics.Companion.logEvent(Analytics.Companion, "Discover_Exhibition_RewardInfor_onClick");
            // When unselected, the toast text depends on whether the stored claim date equals the
            // key returned by getDayKey. A match means the reward was already received.
            if (!view.isSelected()) {
                if (KotlinChecks.equalValues(PrefUtils.getString("prefGetExhibitionRewardDate"), AttributeKeyFactory.getDayKey(0L, 3))) {
                    Context context = root.getContext();
                    KotlinChecks.checkValue(context, "context");
                    ToastUtil.INSTANCE.makeText(context, "Received", 0, 0).show();
                } else {
                    Context context = root.getContext();
                    KotlinChecks.checkValue(context, "context");
                    ToastUtil.INSTANCE.makeText(context, "Complete Pictures To Win Prizes", 0, 0).show();
                }
            } else {
                // When selected, a ViewStateRunnable is posted to the clicked view after 1000 ms,
                // and the reward dialog is then shown on the child fragment manager.
                view.postDelayed(new ViewStateRunnable(view), 1000L);
                BaseDialogFragment dialog = new DiscoverExhibitionRewardDialogFragment();
                FragmentManager childFragmentManager = getChildFragmentManager();
                KotlinChecks.checkValue(childFragmentManager, "childFragmentManager");
                dialog.show(childFragmentManager, "DiscoverExhibitionRewardDialog");
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Reacts to each flopCount value. If the count is zero or less and at least one card is still
     * face down, the watch-ad button appears with the ad tip. Otherwise the count is shown, the
     * tip depends on the count, and the button is hidden. Both paths then apply any pending flip.
     */
    final class FlopCountObserver extends Lambda implements Function1 {
        FlopCountObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Long count = (Long) o;
            KotlinChecks.checkValue(count, "it");
            // A break out of this block skips the normal count display after the watch-ad branch,
            // so both paths meet at the pending-flip step below.
            updateViews:
            {
                if (count <= 0L) {
                    // Count the lucky flop cards that are still face down
                    List<PaintingTaskBrief> items = getLuckyFlopAdapter().getData();
                    int unflipped;
                    // An empty list gives 0 without iterating; otherwise each card whose
                    // getFlipped is false adds one.
                    if (items instanceof Collection && items.isEmpty()) {
                        unflipped = 0;
                    } else {
                        Iterator<PaintingTaskBrief> iterator = items.iterator();
                        unflipped = 0;
                        while (iterator.hasNext()) {
                            // The ++unflipped < 0 test trips only if the count wraps past the int
                            // range, which then throws through throwCountOverflow.
                            if (!iterator.next().getFlipped() && ++unflipped < 0) {
                                KotlinHelpers.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Example: a count of 0 with cards [flipped, unflipped] gives unflipped 1, so
                    // this branch runs. A count of 0 with every card flipped, or with no cards,
                    // falls through to the normal display instead.
                    if (unflipped != 0) {
                        if (binding == null) {
                            KotlinChecks.failMissing("binding");
                            throw null;
                        }
                        // The count colour is set to 0 here and is set again from a colour
                        // resource in the normal branch, so each branch leaves its own colour.
                        binding.tvCount.setTextColor(0);
                        if (binding == null) {
                            KotlinChecks.failMissing("binding");
                            throw null;
                        }
                        View watchAd = binding.ivWatchAd;
                        KotlinChecks.checkValue(watchAd, "binding.ivWatchAd");
                        watchAd.setVisibility(View.VISIBLE);
                        if (binding == null) {
                            KotlinChecks.failMissing("binding");
                            throw null;
                        }
                        TextView tips = binding.tvCountTips;
                        // getActivity() can be null when the fragment is not attached, and in that
                        // case the tip text is set to null.
                        Context activity = getActivity();
                        tips.setText(activity != null
                                ? activity.getString(R.string.discover_lucky_flop_watch_ad_tips)
                                : null);
                        Analytics.Companion.logEvent(Analytics.Companion, "Discover_Flop_AdButton_onCreate");
                        break updateViews;
                    }
                }
                if (binding == null) {
                    KotlinChecks.failMissing("binding");
                    throw null;
                }
                TextView countView = binding.tvCount;
                Context context = getContext();
                // Without a context, a fixed colour value is used instead of the colour resource.
                countView.setTextColor(context != null
                        ? context.getColor(R.color.discover_lucky_flop_header_count)
                        : -65536);
                if (binding == null) {
                    KotlinChecks.failMissing("binding");
                    throw null;
                }
                binding.tvCount.setText(String.valueOf(count));
                // The limit shown in the tip comes from the remote config key Discover_Flop_Times,
                // with 3 as the default. A zero or negative value also falls back to 3, so 5 gives
                // 5 and 0 gives 3. The long is then cast to int for the format argument.
                long flopTimes = FirebaseRemoteConfigManager.Companion.getInstance().getLong("Discover_Flop_Times", 3L);
                int flopLimit = (int) (flopTimes > 0L ? flopTimes : 3L);
                if (binding == null) {
                    KotlinChecks.failMissing("binding");
                    throw null;
                }
                TextView tips = binding.tvCountTips;
                String text;
                // A positive count gets the rare-pictures tip formatted with flopLimit. A zero or
                // negative count reaches this point only when no card is face down, and it gets
                // the flip tip.
                if (count > 0L) {
                    Context activity = getActivity();
                    if (activity != null) {
                        Resources resources = activity.getResources();
                        if (resources != null) {
                            text = resources.getString(R.string.discover_lucky_flop_get_rare_pics_count_tips,
                                    Integer.valueOf(flopLimit));
                        } else {
                            text = null;
                        }
                    } else {
                        text = null;
                    }
                } else {
                    Context activity = getActivity();
                    if (activity != null) {
                        text = activity.getString(R.string.discover_lucky_flop_flip_tip);
                    } else {
                        text = null;
                    }
                }
                tips.setText(text);
                if (binding == null) {
                    KotlinChecks.failMissing("binding");
                    throw null;
                }
                View watchAd = binding.ivWatchAd;
                KotlinChecks.checkValue(watchAd, "binding.ivWatchAd");
                watchAd.setVisibility(View.GONE);
            }

            // A brief set elsewhere is marked flipped and its row is redrawn. indexOf compares
            // with equals, so a brief that is no longer in the adapter data gets marked but not
            // redrawn. Clearing the field means each pending flip is applied only once.
            PaintingTaskBrief brief = pendingFlipBrief;
            if (brief != null) {
                brief.setFlipped(true);
                int index = getLuckyFlopAdapter().getData().indexOf(brief);
                if (index >= 0) {
                    getLuckyFlopAdapter().notifyItemChanged(index);
                }

                pendingFlipBrief = null;
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Receives each exhibition list and hands it to a DispatchRunnable6 posted on the exhibition
     * RecyclerView, so that work runs in a later message on the view's queue. The refreshing flag
     * is cleared right away, before the posted work runs.
     */
    final class ExhibitionListObserver extends Lambda implements Function1 {
        ExhibitionListObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            List list = (List) o;
            if (binding == null) {
                KotlinChecks.failMissing("binding");
                throw null;
            }
            binding.rvExhibition.post(new DispatchRunnable6(2, DiscoverFragment.this, list));
            getDiscoverViewModel().setRefreshing(false);
            return Unit.INSTANCE;
        }
    }

    /**
     * Submits each flop list to the adapter. It then observes the app-wide reward status and
     * reward LiveData on the view lifecycle, with TaskStatusSync and AdapterRefreshAction as their
     * callbacks.
     */
    final class FlopListObserver extends Lambda implements Function1 {
        FlopListObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            List list = (List) o;
            getLuckyFlopAdapter().submitItems(list);
            LiveData rewardStatus = AppServices.INSTANCE.getRewardStatusData();
            LifecycleOwner owner = getViewLifecycleOwner();
            TaskStatusSync statusObserver = new TaskStatusSync(DiscoverFragment.this);
            rewardStatus.observe(owner, new ObserverWrapper(statusObserver));

            LiveData rewardLive = AppServices.INSTANCE.getRewardRepo().rewardLive;
            LifecycleOwner owner1 = getViewLifecycleOwner();
            AdapterRefreshAction refreshAction = new AdapterRefreshAction(DiscoverFragment.this);
            rewardLive.observe(owner1, new ObserverWrapper(refreshAction));

            // A null flopCount is read as 0. A zero count is written back as 0 through
            // setFlopCount, and a positive count is left unchanged.
            Long flopCount = (Long) getDiscoverViewModel().flopCount.getValue();
            if ((flopCount == null ? Long.valueOf(0L) : flopCount).longValue() == 0L) {
                getDiscoverViewModel().setFlopCount(0);
            }

            Analytics.Companion.logEvent(Analytics.Companion, "Discover_Page_Flop_onCreate");
            return Unit.INSTANCE;
        }
    }

    /**
     * Assigned once every required view has been found in onCreateView. Every other method reads
     * it through a null check.
     */
    public DiscoverLayoutBinding binding;
    /**
     * Both reward helpers come from lazy instances in AdHelpers. This fragment sets their active
     * flag to follow its resume state and releases them in onDestroyView.
     */
    @NotNull
    public final RewardAdHelper exhibitionAdHelper = (RewardAdHelper) AdHelpers.exhibitionHelper.getValue();
    @NotNull
    public final RewardAdHelper luckyFlopAdHelper = (RewardAdHelper) AdHelpers.luckyFlopHelper.getValue();
    /**
     * These Lazy holders are built in the constructor. The first getter call creates the adapter
     * with its click listener, and later calls return that same instance.
     */
    @NotNull
    public final Lazy exhibitionAdapter$delegate;

    public final ExhibitionAdapter getExhibitionAdapter() {
        return (ExhibitionAdapter) exhibitionAdapter$delegate.getValue();
    }

    @NotNull
    public final Lazy luckyFlopAdapter$delegate;

    public final LuckyFlopAdapter getLuckyFlopAdapter() {
        return (LuckyFlopAdapter) luckyFlopAdapter$delegate.getValue();
    }

    /**
     * The view-model is resolved through ViewModelProvider on first access and reused afterwards.
     */
    @NotNull
    public final Lazy discoverViewModel$delegate;

    public final DiscoverViewModel getDiscoverViewModel() {
        return (DiscoverViewModel) discoverViewModel$delegate.getValue();
    }

    /**
     * Holds a brief waiting to be shown as flipped. FlopCountObserver applies and clears it on the
     * next count emission.
     */
    @Nullable
    public PaintingTaskBrief pendingFlipBrief;

    /**
     * Entry point for a task tap. A task whose status is Done opens a non-cancelable detail dialog
     * at once and then runs action with no ad. Any other task is wrapped in a TaskOpenAction and
     * sent through requestAdThenRun with the exhibition helper and the given overlay.
     */
    public final void onTaskClicked(@NotNull PaintingTaskBrief brief, @NotNull String from, @Nullable View loadingOverlay, @NotNull Function0 action) {
        KotlinChecks.checkParam(action, "action");
        if (brief.getExecuteStatus() == ExecuteStatus.Done) {
            TaskDetailDialogFragment dialog = TaskDetailDialogFragment.Factory.newInstance(brief.getId(), null, 6);
            dialog.setCancelable(false);
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            KotlinChecks.checkValue(childFragmentManager, "childFragmentManager");
            dialog.show(childFragmentManager, "task_detail_dialog");
            action.invoke();
        } else {
            TaskOpenAction openAction = new TaskOpenAction(this, brief, from, action);
            requestAdThenRun(loadingOverlay, exhibitionAdHelper, openAction);
        }

    }

    /**
     * Runs action behind a reward ad. If the helper cannot show or ads are disabled, action runs
     * at once on the calling thread. Otherwise the ad is loaded and then shown, and action runs
     * only from onClosed. A load failure or show error hides the overlay and shows a toast, and
     * action does not run. With no activity the method returns without running action.
     */
    public final void requestAdThenRun(final View loadingOverlay, final RewardAdHelper helper, final Function0<Unit> action) {
        if (!helper.canShow(true) || !AdSettings.INSTANCE.isAdEnabled()) {
            action.invoke();
        } else {
            final FragmentActivity activity = this.getActivity();
            if (activity == null) {
                return;
            }

            // A mutable holder is used because a Java lambda or inner class can only capture
            // effectively final locals, and this flag is changed by the ad callbacks and read by
            // the delayed runnable.
            final BooleanHolder loadingFlag = new BooleanHolder();
            loadingFlag.value = true;
            if (loadingOverlay != null) {
                // Show the loading overlay only if the ad takes a moment to arrive
                loadingOverlay.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // If a callback has already cleared the flag within the 200 ms, this does
                        // nothing, so an ad that resolves quickly never shows the overlay.
                        if (loadingFlag.value) {
                            loadingOverlay.setVisibility(View.VISIBLE);
                        }

                    }
                }, 200L);
            }

            helper.show(activity, new AdCallbacks.Base() {
                @Override
                public final void onLoaded(@Nullable Object ad) {
                    // Showing starts only from the load callback, so showRewardAd is reached only
                    // after a successful load.
                    helper.showRewardAd(activity, new AdCallbacks.Base() {
                        @Override
                        public final void onClosed() {
                            // Clearing the flag before hiding the overlay stops a delayed runnable
                            // that is still pending from making the overlay visible afterwards.
                            loadingFlag.value = false;
                            if (loadingOverlay != null) {
                                loadingOverlay.setVisibility(View.GONE);
                            }

                            action.invoke();
                        }

                        @Override
                        public final void onError(int code, @Nullable String message) {
                            // A show error ends the flow with a toast and without invoking action.
                            loadingFlag.value = false;
                            if (loadingOverlay != null) {
                                loadingOverlay.setVisibility(View.GONE);
                            }

                            ToastUtil.INSTANCE.makeTextFromRes(activity, R.string.toast_message_reward_fail, 0).show();
                        }
                    });

                }

                @Override
                public final void onFailed(@Nullable String reason) {
                    // A load failure ends the same way as a show error: the overlay is hidden, a
                    // toast is shown, and action is not run.
                    loadingFlag.value = false;
                    if (loadingOverlay != null) {
                        loadingOverlay.setVisibility(View.GONE);
                    }

                    ToastUtil.INSTANCE.makeTextFromRes(activity, R.string.toast_message_reward_fail, 0).show();
                }
            });
        }

    }

    /**
     * Inflates the layout and looks up each required child by id, recording the id being checked
     * in missingId. The first lookup that returns null leaves the bind block and throws. Several
     * ids are only checked for presence and are not kept in the binding.
     */
    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkParam(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_discover_layout, container, false);
        int missingId;
        bind:
        {
            missingId = R.id.iv_claim;
            ImageView ivClaim = (ImageView) ViewBindings.a(R.id.iv_claim, view);
            if (ivClaim == null) {
                break bind;
            }
            missingId = R.id.iv_gift;
            LottieAnimationView ivGift = (LottieAnimationView) ViewBindings.a(R.id.iv_gift, view);
            if (ivGift == null) {
                break bind;
            }
            missingId = R.id.iv_lucky_flop_header;
            if ((ImageView) ViewBindings.a(R.id.iv_lucky_flop_header, view) == null) {
                break bind;
            }
            missingId = R.id.iv_lucky_flop_title;
            if ((ImageView) ViewBindings.a(R.id.iv_lucky_flop_title, view) == null) {
                break bind;
            }
            missingId = R.id.iv_mystery_reward;
            if ((ImageView) ViewBindings.a(R.id.iv_mystery_reward, view) == null) {
                break bind;
            }
            missingId = R.id.iv_mystery_reward_title;
            if ((ImageView) ViewBindings.a(R.id.iv_mystery_reward_title, view) == null) {
                break bind;
            }
            missingId = R.id.iv_pumpkin;
            if ((ImageView) ViewBindings.a(R.id.iv_pumpkin, view) == null) {
                break bind;
            }
            missingId = R.id.iv_shadow;
            if ((ImageView) ViewBindings.a(R.id.iv_shadow, view) == null) {
                break bind;
            }
            missingId = R.id.iv_top_bg;
            if ((ImageView) ViewBindings.a(R.id.iv_top_bg, view) == null) {
                break bind;
            }
            missingId = R.id.iv_top_title;
            if ((ImageView) ViewBindings.a(R.id.iv_top_title, view) == null) {
                break bind;
            }
            missingId = R.id.iv_watch_ad;
            ImageView ivWatchAd = (ImageView) ViewBindings.a(R.id.iv_watch_ad, view);
            if (ivWatchAd == null) {
                break bind;
            }
            missingId = R.id.ll_lucky_flop;
            if ((LinearLayout) ViewBindings.a(R.id.ll_lucky_flop, view) == null) {
                break bind;
            }
            missingId = R.id.loading;
            LoadingView loading = (LoadingView) ViewBindings.a(R.id.loading, view);
            if (loading == null) {
                break bind;
            }
            missingId = R.id.rv_exhibition;
            GalleryRecyclerView rvExhibition = (GalleryRecyclerView) ViewBindings.a(R.id.rv_exhibition, view);
            if (rvExhibition == null) {
                break bind;
            }
            missingId = R.id.rv_lucky_flop;
            RecyclerView rvLuckyFlop = (RecyclerView) ViewBindings.a(R.id.rv_lucky_flop, view);
            if (rvLuckyFlop == null) {
                break bind;
            }
            missingId = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
            if (scrollView == null) {
                break bind;
            }
            missingId = R.id.tv_count;
            RobotoBlackTextView tvCount = (RobotoBlackTextView) ViewBindings.a(R.id.tv_count, view);
            if (tvCount == null) {
                break bind;
            }
            missingId = R.id.tv_count_tips;
            AppCompatTextView tvCountTips = (AppCompatTextView) ViewBindings.a(R.id.tv_count_tips, view);
            if (tvCountTips == null) {
                break bind;
            }
            missingId = R.id.tv_pumpkin_count;
            TextView tvPumpkinCount = (TextView) ViewBindings.a(R.id.tv_pumpkin_count, view);
            if (tvPumpkinCount == null) {
                break bind;
            }
            missingId = R.id.tv_tip;
            if ((TextView) ViewBindings.a(R.id.tv_tip, view) == null) {
                break bind;
            }

            // The inflated root is cast to FrameLayout, so the layout's root view must be one.
            FrameLayout root = (FrameLayout) view;
            this.binding = new DiscoverLayoutBinding(root, ivClaim, ivGift, ivWatchAd, loading, rvExhibition,
                    rvLuckyFlop, scrollView, tvCount, tvCountTips, tvPumpkinCount);
            // The exhibition spacing is 5 dp on the left, converted to pixels, with no top
            // spacing.
            GalleryRecyclerView.SpacingDecoration divider = new GalleryRecyclerView.SpacingDecoration();
            divider.left = (int) DimensionUtils.getDp(5.0F);
            divider.top = 0;
            if (this.binding == null) {
                KotlinChecks.failMissing("binding");
                throw null;
            }
            this.binding.rvExhibition.setMSelectedScale(0.89F);
            if (this.binding == null) {
                KotlinChecks.failMissing("binding");
                throw null;
            }
            this.binding.rvExhibition.addItemDecoration(divider);
            if (this.binding == null) {
                KotlinChecks.failMissing("binding");
                throw null;
            }
            this.binding.rvExhibition.setAdapter(this.getExhibitionAdapter());
            if (this.binding == null) {
                KotlinChecks.failMissing("binding");
                throw null;
            }
            this.binding.rvLuckyFlop.setAdapter(this.getLuckyFlopAdapter());
            // The load runs in the view-model scope, so it is tied to the view-model's life and
            // not to this view.
            DiscoverViewModel viewModel = this.getDiscoverViewModel();
            KotlinHelpers.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                    new LoadDiscoverCoroutine(viewModel, null), 3);
            if (this.binding == null) {
                KotlinChecks.failMissing("binding");
                throw null;
            }
            // When scrolling settles (state 0 is RecyclerView's idle state), the items at and
            // beside the current position get left, middle and right foreground drawables. A
            // wallpaper variant is used for each item whose task is a wallpaper.
            this.binding.rvExhibition.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                    KotlinChecks.checkParam(recyclerView, "recyclerView");
                    if (newState == 0) {
                        // Mark the items left, in the middle and right of the centred position
                        int size = getExhibitionAdapter().getData().size();
                        // An empty list is treated as size 1 so that the modulo below never
                        // divides by zero.
                        if (size == 0) {
                            size = 1;
                        }

                        DiscoverLayoutBinding binding = DiscoverFragment.this.binding;
                        if (binding == null) {
                            KotlinChecks.failMissing("binding");
                            throw null;
                        }
                        int currentPosition = binding.rvExhibition.getCurrentPosition();
                        // The position is reduced modulo the data size to find the data index. For
                        // example, size 4 and position 9 give middle 1, left 0 and right 2.
                        int middleIndex = currentPosition % size;
                        if (middleIndex >= 0) {
                            int leftIndex;
                            // At middle index 0 the left neighbour wraps to the last item, so size
                            // 4 and position 8 give left 3. Only position 0 itself keeps left at
                            // 0.
                            if (middleIndex == 0) {
                                if (currentPosition == 0) {
                                    leftIndex = 0;
                                } else {
                                    leftIndex = size - 1;
                                }
                            } else {
                                leftIndex = middleIndex - 1;
                            }
                            getExhibitionAdapter().getItem(leftIndex).setForegroundResId(
                                    getExhibitionAdapter().getItem(leftIndex).getTaskInfo().isWallPaper() ? R.drawable.bg_wallpaper_item_left : R.drawable.bg_normal_item_left
                            );
                            // getItem uses the wrapped data indices, while notifyItemChanged uses
                            // the adapter positions next to currentPosition.
                            getExhibitionAdapter().notifyItemChanged(currentPosition - 1);
                        }

                        getExhibitionAdapter().getItem(middleIndex).setForegroundResId(
                                getExhibitionAdapter().getItem(middleIndex).getTaskInfo().isWallPaper() ? R.drawable.bg_wallpaper_item_middle : R.drawable.bg_normal_item_middle
                        );
                        getExhibitionAdapter().notifyItemChanged(currentPosition);
                        // The right neighbour is marked only when the adapter has a position after
                        // the current one. Its data index wraps, so middle 3 with size 4 gives
                        // right 0.
                        if (currentPosition < getExhibitionAdapter().getItemCount() - 1) {
                            ExhibitionAdapter adapter = getExhibitionAdapter();
                            int rightIndex = (middleIndex + 1) % size;
                            adapter.getItem(rightIndex).setForegroundResId(
                                    getExhibitionAdapter().getItem(rightIndex).getTaskInfo().isWallPaper() ? R.drawable.bg_wallpaper_item_right : R.drawable.bg_normal_item_right
                            );
                            getExhibitionAdapter().notifyItemChanged(currentPosition + 1);
                        }
                    }
                }
            });

            if (this.binding == null) {
                KotlinChecks.failMissing("binding");
                throw null;
            }
            ImageView watchAdView = this.binding.ivWatchAd;
            KotlinChecks.checkValue(watchAdView, "binding.ivWatchAd");
            // ViewClickUtils.click attaches each handler. The claim handler receives the root so
            // that its toasts can use the root's context.
            ViewClickUtils.click(watchAdView, new WatchAdClickHandler());

            if (this.binding == null) {
                KotlinChecks.failMissing("binding");
                throw null;
            }
            ImageView claimView = this.binding.ivClaim;
            KotlinChecks.checkValue(claimView, "binding.ivClaim");
            ViewClickUtils.click(claimView, new ClaimClickHandler(root));
            if (this.binding == null) {
                KotlinChecks.failMissing("binding");
                throw null;
            }
            FrameLayout rootView = this.binding.root;
            KotlinChecks.checkValue(rootView, "binding.root");
            return rootView;
        }

        // Reached only by a break out of the bind block. getResourceName turns the last recorded
        // id into its resource name for the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Every observer is tied to getViewLifecycleOwner, so it stops with the view and is added
     * again when the view is recreated. The count and exhibition observers are attached, then
     * load(false) is requested, and the flop list observer is attached last.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        KotlinChecks.checkParam(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LiveData flopCount = this.getDiscoverViewModel().flopCount;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        FlopCountObserver flopCountObserver = new FlopCountObserver();
        flopCount.observe(owner, new ObserverWrapper(flopCountObserver));
        LiveData exhibitionList = this.getDiscoverViewModel().exhibitionList;
        LifecycleOwner owner1 = this.getViewLifecycleOwner();
        ExhibitionListObserver exhibitionListObserver = new ExhibitionListObserver();
        exhibitionList.observe(owner1, new ObserverWrapper(exhibitionListObserver));
        this.getDiscoverViewModel().load(false);

        LiveData flopList = this.getDiscoverViewModel().flopList;
        LifecycleOwner owner2 = this.getViewLifecycleOwner();
        FlopListObserver flopListObserver = new FlopListObserver();
        flopList.observe(owner2, new ObserverWrapper(flopListObserver));

    }

    /**
     * Each resume logs the page event and turns both ad helpers back on. It refreshes the shared
     * ad refresher only if its lazy is already initialized, so resuming never creates it. It also
     * redraws a pending flip row once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Analytics.Companion.logEvent(Analytics.Companion, "Discover_Page_onCreate");
        this.exhibitionAdHelper.active = true;
        this.luckyFlopAdHelper.active = true;
        if (AppServices.adRefresherLazy.isInitialized()) {
            AppServices.INSTANCE.getAdRefresher().refresh();
        }
        if (this.pendingFlipPosition >= 0) {
            this.getLuckyFlopAdapter().notifyItemChanged(this.pendingFlipPosition);
            this.pendingFlipPosition = -1;
        }

    }

    /**
     * The counterpart of onResume: both helpers are marked inactive while the fragment is not
     * resumed.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.exhibitionAdHelper.active = false;
        this.luckyFlopAdHelper.active = false;
    }

    /**
     * Both helpers are released when the view is destroyed.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.exhibitionAdHelper.release();
        this.luckyFlopAdHelper.release();
    }

    /**
     * Scrolls the nested scroll view smoothly back to its origin by the negative of its current
     * offsets. It does nothing while the binding is null.
     */
    @Override
    public final void scrollToTop() {
        DiscoverLayoutBinding binding = this.binding;
        if (binding != null) {
            NestedScrollView scrollView = binding.scrollView;
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
        }

    }

    /**
     * Builds only the three lazy holders. The adapters and the view-model are created the first
     * time their getters are called.
     */
    public DiscoverFragment() {
        final class ExhibitionAdapterInit extends Lambda implements Function0 {
            ExhibitionAdapterInit() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ExhibitionAdapter adapter = new ExhibitionAdapter();
                adapter.setOnItemClickListener(new ForwardingCallback(13, adapter, DiscoverFragment.this));
                return adapter;
            }
        }
        this.exhibitionAdapter$delegate = LazyKt.lazy(new ExhibitionAdapterInit());
        final class LuckyFlopAdapterInit extends Lambda implements Function0 {
            LuckyFlopAdapterInit() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LuckyFlopAdapter adapter = new LuckyFlopAdapter();
                adapter.setOnItemClickListener(new LuckyFlopItemClick(7, adapter, DiscoverFragment.this));
                return adapter;
            }
        }
        this.luckyFlopAdapter$delegate = LazyKt.lazy(new LuckyFlopAdapterInit());
        final class DiscoverViewModelInit extends Lambda implements Function0 {
            DiscoverViewModelInit() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // ViewModelProvider with this fragment as owner scopes the view-model to the
                // fragment, so it survives view recreation.
                return (DiscoverViewModel) new ViewModelProvider(DiscoverFragment.this).get(DiscoverViewModel.class);
            }
        }
        this.discoverViewModel$delegate = LazyKt.lazy(new DiscoverViewModelInit());

    }

    static {
        $stable = 0;
    }

    /**
     * Counts exhibition items whose task status is Done and caps the count at 2, then shows it as
     * "n / 2". The claim button is selected only when the cap is reached and the stored claim date
     * differs from the current day key, and a selected button also starts the gift animation.
     */
    public static final void updateProgress(DiscoverFragment this$0) {
        List<ItemExhibitionInfo> items = this$0.getExhibitionAdapter().getData();
        int doneCount;
        if (items instanceof Collection && items.isEmpty()) {
            doneCount = 0;
        } else {
            Iterator<ItemExhibitionInfo> iterator = items.iterator();

            doneCount = 0;
            while (iterator.hasNext()) {
                if (iterator.next().getTaskInfo().getExecuteStatus() == ExecuteStatus.Done && ++doneCount < 0) {
                    KotlinHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }

        int newCount;
        // Because of the cap, any count above two reads as 2. For example, three done items show
        // "2 / 2", and if the reward is unclaimed the claim button is selected.
        if (doneCount > 2) {
            newCount = 2;
        } else {
            newCount = doneCount;
        }

        boolean receivedToday = KotlinChecks.equalValues(PrefUtils.getString("prefGetExhibitionRewardDate"), AttributeKeyFactory.getDayKey(0L, 3));

        DiscoverLayoutBinding binding = this$0.binding;
        if (binding == null) {
            KotlinChecks.failMissing("binding");
            throw null;
        }
        binding.tvPumpkinCount.setText(new StringBuilder(String.valueOf(newCount)).append(" / ").append(String.valueOf(2)));
        binding = this$0.binding;
        if (binding == null) {
            KotlinChecks.failMissing("binding");
            throw null;
        }
        // This selected state is what ClaimClickHandler reads to choose between opening the dialog
        // and showing a toast.
        binding.ivClaim.setSelected(newCount == 2 && !receivedToday);
        binding = this$0.binding;
        if (binding == null) {
            KotlinChecks.failMissing("binding");
            throw null;
        }
        if (binding.ivClaim.isSelected()) {
            binding = this$0.binding;
            if (binding == null) {
                KotlinChecks.failMissing("binding");
                throw null;
            }
            binding.ivGift.playAnimation();
        }
    }
}
