/*
 * Shows one theme's header (title, description, duration, banner and up to two reward slots) above
 * a paged grid of painting tasks. A tap on a task is routed to one of several outcomes: opening
 * the task, a task detail dialog, a diamond purchase confirmation, a store offer, or a rewarded-ad
 * unlock. onCreate binds the views, builds the adapter and obtains several view models whose
 * observers push data back into this activity, while adapter events arrive through
 * taskClickListener. The unlock flows share countDownTimer, isResumed and the loading overlay: a
 * timer polls for a ready ad while the overlay shows. Tasks that have had an ad shown are kept in
 * a shared-preference string set, which markUnlockShown writes and isTaskAdShown reads.
 */
package com.norsalix.art.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ActionRunnable;
import com.ixvonix.lib.ActivityChecks;
import com.ixvonix.lib.AdPlacement;
import com.ixvonix.lib.AdLocationConfig;
import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.AdRewardTracker;
import com.ixvonix.lib.AnalyticsTracker;
import com.ixvonix.lib.AppConfig;
import kotlin.collections.ArraysKt;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.BundleUtils;
import kotlin.jvm.functions.Function1;
import com.ixvonix.lib.ViewClickHandler2;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.ComposeLambdaBase;
import com.ixvonix.lib.DiamondConfirmListener;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DimensionUtils;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.EventViewModel;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.FunctionObserver;
import com.ixvonix.lib.ObserverAdapter;
import com.ixvonix.lib.PaintingTaskAdapterFactory;
import com.ixvonix.lib.PagingAdapterBase;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.CallbackDispatcher2;
import com.ixvonix.lib.RemoveAdsViewModel;
import com.ixvonix.lib.ResourcesHelper;
import com.ixvonix.lib.RewardIconTarget;
import com.ixvonix.lib.RewardedAdLoader;
import com.ixvonix.lib.RewardedAdCache;
import com.ixvonix.lib.TaskNavigator;
import com.ixvonix.lib.SharedPrefsHelper;
import com.ixvonix.lib.StateObserver;
import com.ixvonix.lib.ThemeDetailObserver;
import com.ixvonix.lib.ThemeDetailViewModel;
import com.ixvonix.lib.ThemeDetailViewModelFactory;
import com.ixvonix.lib.ThemeStateObserver;
import com.ixvonix.lib.ModuleDetailViewModel;
import com.ixvonix.lib.ModuleDetailViewModelFactory;
import com.ixvonix.lib.AppServices;
import com.ixvonix.lib.SpanConfig;
import com.ixvonix.lib.ToastUtil;
import kotlin.Unit;
import com.ixvonix.lib.UnlockAdListener;
import com.ixvonix.lib.UnlockAdTimer;
import com.ixvonix.lib.UnlockViewModel;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.UnlockTaskHelper;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.activity.fragment.HighlightImageFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PromotionStoreDialog;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.ad.AdUnlockManager;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.Theme;
import com.norsalix.art.model.ThemeReward;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.ItemClickCollectView;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThemeDetailActivity extends BaseActivity {
    /**
     * Ad placements read once, when the class loads, from the config key "ad_location_unlock".
     * They are passed to AdUnlockManager.showRewarded in the non-pool unlock paths.
     */
    @NotNull
    public static final List<AdPlacement> adLocationUnlocks;
    /**
     * True when any one of the listed flavor flags is set. onCreate reads it to pick light or dark
     * text colours, the clock icon and the reward slot backgrounds.
     */
    public static final boolean isDarkMode;

    /**
     * Overlay shown while an unlock ad is being waited for. It is shown and hidden only through
     * setLoadingAdVisible.
     */
    public LoadingView loadingAdView;
    public PagingAdapterBase paintingTaskAdapter;
    public ItemClickCollectView collectAnimation;
    public ViewGroup longClickContainer;
    /**
     * Id of the task whose painting screen openTask launched last. The list callbacks and
     * handlePendingAction clear it once that id heads the refreshed list.
     */
    @Nullable
    public String pendingTaskId;
    public ModuleDetailViewModel model;
    public UnlockViewModel promotionViewModel;
    @Nullable
    public DiamondViewModel diamondViewModel;
    public AdTicketViewModel adTicketViewModel;
    public RemoveAdsViewModel billingViewModel;
    /**
     * While this is true, every onResume calls loadTheme.
     */
    public boolean needsRefresh;
    /**
     * True from onResume until onPause. The ad timers check it so that an ad is shown only while
     * this screen is in front.
     */
    public boolean isResumed;
    @Nullable
    public CountDownTimer countDownTimer;
    /**
     * Task that onActivityResult reopens when request 104 comes back with result -1. It is cleared
     * before reopening, so a repeated result does nothing.
     */
    @Nullable
    public PaintingTaskBrief pendingResultBrief;
    /**
     * When set, diamond prices are halved with integer division, so a price of 15 becomes 7.
     */
    public boolean isHalfPrice;
    @Nullable
    public PaintingTaskBrief pendingBrief;
    /**
     * Passed to updateRewardViews on each theme update; it controls whether the reward slots are
     * enabled and whether the second slot shows its real reward.
     */
    public boolean adEnabled;
    /** Set once this screen opened the reward screen, so a later redraw of the rewards opens no other. */
    public boolean rewardScreenOpened;
    public boolean initialized;
    /**
     * showLoadingState shows the spinner only while this is false; showEmptyState and showContent
     * both reset it to false.
     */
    public boolean isLoading;
    public SwipeRefreshLayout swipeLayout;
    @Nullable
    public ViewGroup clContainer;
    @Nullable
    public View notHighlightArea;
    @Nullable
    public View notHighlightAreaBody;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvDescription;
    public AppCompatTextView tvDuration;
    public AppCompatImageView ivDuration;
    public RecyclerView rvTaskList;
    public AppCompatImageView ivBanner;
    public AppCompatImageView ivGift;
    public AppCompatTextView tvReward;
    public ConstraintLayout clReward1;
    public AppCompatImageView ivReward1;
    public AppCompatTextView tvReward1;
    public ConstraintLayout clReward2;
    public AppCompatImageView ivReward2;
    public AppCompatTextView tvReward2;
    public ProgressBar loadingView;
    public View emptyView;
    @NotNull
    public final LinkedHashSet processingTaskIds;
    @NotNull
    public List<UnlockTaskInfo> unlockTimeoutTasks;
    @NotNull
    public ArrayList taskItems;
    /**
     * Ad-wait deadline in milliseconds. The timers tick every tenth of it, so 7000 ms gives ticks
     * every 700 ms.
     */
    public final long unlockTimeoutMillis;
    @NotNull
    public List<ThemeReward> themeRewards;
    /**
     * Always true, so the unlock-sheet branches depend only on FeatureFlags.isUnlockSheetEnabled
     * and the task's execute status.
     */
    public final boolean unlockEnabled;
    @NotNull
    public final UnlockTaskHelper taskHelper;
    /**
     * Receives every adapter event. It is also handed to each highlight fragment, so that
     * fragment's events arrive back here.
     */
    @NotNull
    public final PagingAdapterBase.PagingListener taskClickListener;

    static {
        // Runs once per class load, so a change to the config or the flavor flags after that is
        // not picked up by this screen.
        adLocationUnlocks = AdLocationConfig.getAdList("ad_location_unlock");
        isDarkMode = FeatureFlags.isNightFlavor()
                || FeatureFlags.isGalaxyFlavor()
                || FeatureFlags.isOceanFlavor()
                || FeatureFlags.isSpaceFlavor()
                || FeatureFlags.isNeonFlavor()
                || FeatureFlags.isMidnightFlavor()
                || FeatureFlags.isCosmicFlavor()
                || FeatureFlags.isShadowFlavor()
                || FeatureFlags.isGothicFlavor()
                || FeatureFlags.isStarlightFlavor()
                || FeatureFlags.isEclipseFlavor()
                || FeatureFlags.isNoirFlavor()
                || FeatureFlags.isObsidianFlavor()
                || FeatureFlags.isAuroraFlavor()
                || FeatureFlags.isCarbonFlavor()
                || FeatureFlags.isOnyxFlavor()
                || FeatureFlags.isAbyssFlavor()
                || FeatureFlags.isLunarFlavor()
                || FeatureFlags.isNebulaFlavor();
    }

    public ThemeDetailActivity() {
        this.processingTaskIds = new LinkedHashSet();
        this.unlockTimeoutTasks = new ArrayList<>();
        this.taskItems = new ArrayList();
        this.unlockTimeoutMillis = 7000L;
        this.themeRewards = CollectionsKt.emptyList();
        this.unlockEnabled = true;
        this.taskHelper = new UnlockTaskHelper();

        this.taskClickListener = new PagingAdapterBase.PagingListener() {
            @Override
            public final void onPreviewVisibilityChanged(boolean visible, @Nullable View anchorView, @Nullable View previewView) {
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                HighlightImageFragment.FragmentHelper.attachHighlight(visible, anchorView, previewView, activity.rvTaskList,
                        activity.notHighlightArea, activity.longClickContainer);
                View view = ThemeDetailActivity.this.notHighlightAreaBody;
                if (view != null) {
                    view.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public final void onPanChanged(float x, float y) {
                // The collect animation is a 52 dp square that is placed near the touch point,
                // using the parent's own LayoutParams class because a parent reads its own params
                // type during layout.
                int size = (int) DimensionUtils.dpToPx(52.0F);
                ItemClickCollectView collectAnimation = ThemeDetailActivity.this.collectAnimation;
                ViewParent parent = collectAnimation.getParent();
                collectAnimation.setLayoutParams(parent instanceof ConstraintLayout ? new ConstraintLayout.LayoutParams(size, size)
                        : parent instanceof CoordinatorLayout ? new CoordinatorLayout.LayoutParams(size, size)
                        : new ViewGroup.LayoutParams(size, size));
                // size / 2 is integer division before the float conversion; for example, 157 px
                // gives 78. The view is then shifted 13 dp right and down from the centred
                // position.
                float half = size / 2;
                ThemeDetailActivity.this.collectAnimation.setX(x - half + (int) DimensionUtils.dpToPx(13.0F));
                ThemeDetailActivity.this.collectAnimation.setY(y - half + (int) DimensionUtils.dpToPx(13.0F));
                ThemeDetailActivity.this.collectAnimation.setVisibility(View.VISIBLE);
                ThemeDetailActivity.this.collectAnimation.h();
                ThemeDetailActivity.this.collectAnimation.g();
                // new Handler() binds to the calling thread's looper, so the follow-up action runs
                // 500 ms later on that same thread.
                new Handler().postDelayed(new ActionRunnable(ThemeDetailActivity.this, 12), 500L);
            }

            @Override
            public final void onShareRequested(@NotNull int[] itemPosition, @NotNull PaintingTaskBrief task, int notificationDrawableId,
                    boolean collectAnimationEnabled, @NotNull Bitmap themeCoverItem, boolean isFirstItem) {
                FragmentManager supportFragmentManager = ThemeDetailActivity.this.getSupportFragmentManager();
                // Each request builds a fresh highlight fragment that carries the tapped item's
                // position, the task, the bitmap and this same listener.
                HighlightImageFragment judgeTransInfo = HighlightImageFragment.FragmentHelper.newInstance(isFirstItem);
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                judgeTransInfo.anchor = itemPosition;
                judgeTransInfo.setTaskInfo(task, notificationDrawableId, collectAnimationEnabled);
                judgeTransInfo.listener = activity.taskClickListener;
                judgeTransInfo.setBitmapSize(themeCoverItem);
                // When the fragment is destroyed, however it was dismissed, the preview is
                // reported as hidden, so notHighlightAreaBody and the highlight attachment are
                // reset.
                judgeTransInfo.getLifecycle().addObserver(new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    public final void onDestroy() {
                        onPreviewVisibilityChanged(false, null, null);
                    }
                });
                judgeTransInfo.show(supportFragmentManager, "");
            }

            @Override
            public final void onCollectChanged(@NotNull PaintingTaskBrief task, boolean collectAnimationEnabled) {
                // Only a change that has the animation flag set reaches the model; otherwise the
                // event is ignored.
                if (collectAnimationEnabled) {
                    ThemeDetailActivity.this.model.onTaskClicked(task.getId());
                }
            }

            @Override
            public final void onItemLongPressed(@NotNull Point point, @NotNull PaintingTaskBrief task) {
                PagingAdapterBase.PagingListener.Companion.handleLongPress(task, point);
            }

            // Chooses what a tap on a task does. A finished task opens its detail dialog. A
            // Halloween task opens once that unlock is owned. A diamond task opens if a timeout
            // unlock exists; otherwise it asks for confirmation or offers the store. A free task
            // may first require an ad or a promotion. Whatever branch runs, the analytics after
            // the labelled block are logged.
            @Override
            public final void onItemBuy(int i, @NotNull PaintingTaskBrief task) {
                // Each break handled jumps past the remaining branches to the analytics logging
                // below, so every tap is logged exactly once.
                handled:
                {
                    if (task.getExecuteStatus() == ExecuteStatus.Done) {
                        openTaskDetail(task.getId());
                    } else {
                        if (task.isCertainTask("Halloween")) {
                            if (ThemeDetailActivity.this.billingViewModel.isHalloweenUnlocked()) {
                                ThemeDetailActivity.this.openTask(task, true);
                                break handled;
                            }
                        }
                        if (task.getDiamondPrice() > 0) {
                            List<UnlockTaskInfo> list = ThemeDetailActivity.this.unlockTimeoutTasks;
                            boolean unlocked = false;
                            // Looks for any timeout-unlock record with this task's id and stops at
                            // the first match; an empty list leaves unlocked false.
                            if (!(list instanceof Collection) || !list.isEmpty()) {
                                Iterator<UnlockTaskInfo> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    if (Objects.equals(iterator.next().taskId, task.getId())) {
                                        unlocked = true;
                                        break;
                                    }
                                }
                            }
                            if (unlocked) {
                                ThemeDetailActivity.this.openTask(task, true);
                            } else {
                                int price;
                                // The price checked against the balance is the same one shown in
                                // the confirm dialog and passed to its listener.
                                if (ThemeDetailActivity.this.isHalfPrice) {
                                    price = task.getDiamondPrice() / 2;
                                } else {
                                    price = task.getDiamondPrice();
                                }
                                DiamondViewModel diamondViewModel = ThemeDetailActivity.this.diamondViewModel;
                                // A missing diamond model is handled like an insufficient balance:
                                // the store is offered if PromotionStoreDialog.canShow allows it,
                                // and the toast is always shown.
                                if (diamondViewModel != null && diamondViewModel.hasEnough(price)) {
                                    ThemeDetailActivity.showDiamondConfirm(ThemeDetailActivity.this, price, task);
                                } else {
                                    if (PromotionStoreDialog.canShow(ThemeDetailActivity.this)) {
                                        FragmentManager supportFragmentManager = ThemeDetailActivity.this.getSupportFragmentManager();
                                        ResourcesHelper.showPurchaseDialog(supportFragmentManager,
                                                "this@ThemeDetailActivity.supportFragmentManager", "purchase",
                                                supportFragmentManager, "promotion_store_dialog");
                                    }
                                    ToastUtil.Factory.makeText(ThemeDetailActivity.this, R.string.diamond_insufficient, 1).show();
                                }
                            }
                        } else {
                            // The ad path runs only when ads are on and the task is not yet
                            // remembered as ad-shown. With false as the flag, that memory counts
                            // only if AppConfig.rememberEnterAd is set.
                            if (AdSettings.adsEnabled && !ThemeDetailActivity.this.isTaskAdShown(task.getId(), false)) {
                                // A subscript 6 task, for a non-VIP user with ads on, leads to the
                                // promotion screen and not to an unlock.
                                if (task.getSubScript() == 6) {
                                    if (AdSettings.adsEnabled && !AppConfig.isVip) {
                                        Intent intent = ChristmasPromotionActivity.PromotionIntentFactory.createIntent(ThemeDetailActivity.this,
                                                false, "4.99usd_week", null, "vip", 48);
                                        safeStartActivity(ThemeDetailActivity.this, intent);
                                        break handled;
                                    }
                                }
                                // The continue ad applies when its remote flag is on and the task
                                // id is already stored; passing true makes the stored id count
                                // even without rememberEnterAd. If no continue ad is cached, the
                                // task simply opens.
                                if (FirebaseRemoteConfigManager.Provider.getInstance(ThemeDetailActivity.this).isContinueAdEnabled()
                                        && ThemeDetailActivity.this.isTaskAdShown(task.getId(), true)) {
                                    if (RewardedAdCache.isReady("continue")) {
                                        RewardedAdCache.INSTANCE.show(new ContinueAdListener(ThemeDetailActivity.this, task), "continue", false);
                                    } else {
                                        ThemeDetailActivity.this.openTask(task, true);
                                    }
                                } else {
                                    String unlockAdLocation = ThemeDetailActivity.this.getUnlockAdLocation(task);
                                    // If the tracker says no ad is due for this location, the task
                                    // opens without one.
                                    if (!AdRewardTracker.shouldWatchAd(ThemeDetailActivity.this, unlockAdLocation, true)) {
                                        ThemeDetailActivity.this.openTask(task, true);
                                    } else {
                                        // An ad is shown directly only when the unlock dialog is
                                        // not required, an unlock ad is ready and the user holds
                                        // no ad ticket. The rewarded-pool setting then picks
                                        // between the two ad paths.
                                        if (!RewardUnlockDialog.UnlockDialogFactory.INSTANCE.isRequired(ThemeDetailActivity.this)
                                                && ThemeDetailActivity.this.isUnlockAdReady()) {
                                            if (!ThemeDetailActivity.this.adTicketViewModel.hasTicket()) {
                                                ThemeDetailActivity.this.logUnlockAttempt(task.getId());
                                                if (AdUnlockManager.usesRewardedPool("unlock")) {
                                                    ThemeDetailActivity activity = ThemeDetailActivity.this;
                                                    activity.showRewardVideoUnlock(activity, task);
                                                    break handled;
                                                }
                                                ThemeDetailActivity activity = ThemeDetailActivity.this;
                                                activity.showAdmobUnlock(activity, task);
                                                break handled;
                                            }
                                        }
                                        // Every other case reaches the watch-ad dialog, whose
                                        // listener receives the task and the fragment manager.
                                        ThemeDetailActivity.this.logUnlockAttempt(task.getId());
                                        FragmentManager supportFragmentManager = ThemeDetailActivity.this.getSupportFragmentManager();
                                        RewardUnlockDialog dialog = RewardUnlockDialog.UnlockDialogFactory.INSTANCE.newInstance("unlock_pics");
                                        dialog.setListener(new AdUnlockDialogListener(ThemeDetailActivity.this, task, supportFragmentManager));
                                        dialog.show(supportFragmentManager, "watch_ad_to_unlock");
                                    }
                                }
                            } else {
                                ThemeDetailActivity.this.openTask(task, true);
                            }
                        }
                    }
                }
                // The theme id may be null here, in which case the bundle carries a null themeKey.
                String themeId = ThemeDetailActivity.this.getThemeId();
                Bundle bundle = BundleUtils.of("themeKey", themeId);
                bundle.putString("cardName", task.getId());
                AnalyticsTracker.Logger.logEvent(bundle, "Theme_Image_onClick");
                Bundle bundle1 = new Bundle();
                bundle1.putString("from", "module");
                AnalyticsTracker.Logger.logEvent(bundle1, "Image_onClick");
                AnalyticsTracker.Logger.logImageClick(task.getId());
            }

            @Override
            public final void onItemDownload(int i, @NotNull PaintingTaskBrief task) {
                if (task.getExecuteStatus() == ExecuteStatus.Done) {
                    openTaskDetail(task.getId());
                } else {
                    if (task.getDiamondPrice() > 0) {
                        List<UnlockTaskInfo> list = ThemeDetailActivity.this.unlockTimeoutTasks;
                        boolean unlocked = false;
                        if (!(list instanceof Collection) || !list.isEmpty()) {
                            Iterator<UnlockTaskInfo> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                if (Objects.equals(iterator.next().taskId, task.getId())) {
                                    unlocked = true;
                                    break;
                                }
                            }
                        }
                        // Charging happens only when there is no timeout unlock and the task is
                        // not already Processing.
                        if (!unlocked && task.getExecuteStatus() != ExecuteStatus.Processing) {
                            int price;
                            if (ThemeDetailActivity.this.isHalfPrice) {
                                price = task.getDiamondPrice() / 2;
                            } else {
                                price = task.getDiamondPrice();
                            }
                            DiamondViewModel diamondViewModel = ThemeDetailActivity.this.diamondViewModel;
                            if (diamondViewModel != null && diamondViewModel.hasEnough(price)) {
                                ThemeDetailActivity.showDiamondConfirm(ThemeDetailActivity.this, price, task);
                            } else {
                                if (PromotionStoreDialog.canShow(ThemeDetailActivity.this)) {
                                    FragmentManager supportFragmentManager = ThemeDetailActivity.this.getSupportFragmentManager();
                                    ResourcesHelper.showPurchaseDialog(supportFragmentManager,
                                            "this@ThemeDetailActivity.supportFragmentManager", "purchase",
                                            supportFragmentManager, "promotion_store_dialog");
                                }
                                ToastUtil.Factory.makeText(ThemeDetailActivity.this, R.string.diamond_insufficient, 1).show();
                            }
                        } else {
                            // task could be unlocked by clicking ad timeout with diamond
                            ThemeDetailActivity.this.openTask(task, true);
                        }
                    } else {
                        if (AdSettings.adsEnabled && !ThemeDetailActivity.this.isTaskAdShown(task.getId(), false)) {
                            if (FeatureFlags.isUnlockSheetEnabled() && ThemeDetailActivity.this.unlockEnabled) {
                                if (ThemeDetailActivity.this.isTaskAdShown(task.getId(), false)) {
                                    if (task.getExecuteStatus() != ExecuteStatus.Processing) {
                                        ThemeDetailActivity.this.showRewardedUnlock(task);
                                    } else {
                                        ThemeDetailActivity.this.openTask(task, false);
                                    }
                                } else {
                                    ThemeDetailActivity.showAdUnlockDialog(ThemeDetailActivity.this, task);
                                }
                            } else {
                                // With the sheet flag off, a task not yet Processing gets the
                                // unlock sheet and a Processing task goes through the ad dialog
                                // flow.
                                if (task.getExecuteStatus() != ExecuteStatus.Processing) {
                                    ThemeDetailActivity.this.showRewardedUnlock(task);
                                } else {
                                    ThemeDetailActivity.showAdUnlockDialog(ThemeDetailActivity.this, task);
                                }
                            }
                        } else {
                            // With no ad required, the sheet is shown when it is enabled and the
                            // task is not Processing; otherwise openTask runs with true, which
                            // applies the same sheet check again.
                            if (FeatureFlags.isUnlockSheetEnabled() && ThemeDetailActivity.this.unlockEnabled
                                    && task.getExecuteStatus() != ExecuteStatus.Processing) {
                                ThemeDetailActivity.this.showRewardedUnlock(task);
                            } else {
                                ThemeDetailActivity.this.openTask(task, true);
                            }
                        }
                    }
                }
                // Unlike onItemBuy, this event puts the theme id under both moduleName and
                // themeName.
                String themeId = ThemeDetailActivity.this.getThemeId();
                Bundle bundle = new Bundle();
                bundle.putString("cardName", task.getId());
                bundle.putString("moduleName", themeId);
                bundle.putString("themeName", themeId);
                AnalyticsTracker.Logger.logEvent(bundle, "Explorer_Image_onClick");
                Bundle bundle1 = new Bundle();
                bundle1.putString("from", "module");
                AnalyticsTracker.Logger.logEvent(bundle1, "Image_onClick");
                AnalyticsTracker.Logger.logImageClick(task.getId());
            }

            // A task listed in processingTaskIds is only logged. Otherwise a non-cancelable detail
            // dialog is shown under the tag "task_detail_dialog".
            public final void openTaskDetail(String taskId) {
                if (ThemeDetailActivity.this.processingTaskIds.contains(taskId)) {
                    LogUtils.debug("Task ", taskId, " is in processing.", "ThemeDetailActivity");
                    return;
                }
                TaskDetailDialogFragment taskDetailDialogFragment = TaskDetailDialogFragment.Factory.newInstance(taskId, null);
                taskDetailDialogFragment.setCancelable(false);
                FragmentManager supportFragmentManager = ThemeDetailActivity.this.getSupportFragmentManager();
                taskDetailDialogFragment.show(supportFragmentManager, "task_detail_dialog");
            }

            // The remaining adapter events need no action on this screen.
            @Override
            public final void onRefresh() {
            }

            @Override
            public final void onScrollStarted() {
            }

            @Override
            public final void onEmptyClick() {
            }

            @Override
            public final void onDismissed() {
            }

            @Override
            public final void onItemPlay(@NotNull PaintingTaskBrief task) {
            }

            @Override
            public final void onCloseClicked() {
            }
        };
    }

    /**
     * Asks the adapter to refresh the rows currently on screen; it runs when scrolling comes to
     * rest. On a staggered grid each span reports its own first and last positions, so the
     * smallest first and the largest last give the whole range. For example, spans reporting
     * firsts [4, 5] and lasts [9, 11] give 4 to 11. Any other layout manager, or a missing
     * position, skips the refresh.
     */
    public static final void notifyVisibleItems(ThemeDetailActivity activity) {
        RecyclerView rv = activity.rvTaskList;
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();

        int firstVisiblePosition;
        int lastVisiblePosition;

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            Integer firstIndex = ArraysKt.minOrNull(staggeredLayoutManager.findFirstVisibleItemPositions(null));
            if (firstIndex != null) {
                firstVisiblePosition = firstIndex;
            } else {
                // An empty array from the layout manager leaves the position at -1, so no refresh
                // is requested.
                firstVisiblePosition = -1;
            }
            Integer lastIndex = ArraysKt.maxOrNull(staggeredLayoutManager.findLastVisibleItemPositions(null));
            if (lastIndex != null) {
                lastVisiblePosition = lastIndex;
            } else {
                lastVisiblePosition = -1;
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
        } else {
            lastVisiblePosition = -1;
            firstVisiblePosition = -1;
        }

        if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
            RecyclerView rv2 = activity.rvTaskList;
            RecyclerView.Adapter adapter = rv2.getAdapter();
            // Only an adapter of the paging type can refresh a range; any other adapter is left
            // untouched.
            PagingAdapterBase pagingAdapter = adapter instanceof PagingAdapterBase ? (PagingAdapterBase) adapter : null;
            if (pagingAdapter != null) {
                pagingAdapter.refreshVisibleItems(firstVisiblePosition, lastVisiblePosition);
            }
        }
    }

    /**
     * After the list was replaced: when the picture just painted (pendingTaskId) heads the list,
     * the list scrolls back to it and the id is cleared.
     */
    public static final void handlePendingAction(ThemeDetailActivity activity) {
        // On an empty list getTask(0) gives null, which leaves pendingTaskId set for a later call.
        PaintingTaskBrief first = activity.paintingTaskAdapter.getTask(0);
        if (first != null && Objects.equals(first.getId(), activity.pendingTaskId)) {
            activity.pendingTaskId = null;
            activity.rvTaskList.smoothScrollToPosition(0);
        }
    }

    /**
     * Same decision as the free-task path in onItemBuy, except that a direct ad goes through
     * showUnlockAd. The task opens when no ad is due, an ad shows when one is ready and no ticket
     * is held, and otherwise the watch-ad dialog appears.
     */
    public static final void showAdUnlockDialog(ThemeDetailActivity activity, PaintingTaskBrief brief) {
        String unlockAdLocation = activity.getUnlockAdLocation(brief);
        if (!AdRewardTracker.shouldWatchAd(activity, unlockAdLocation, true)) {
            activity.openTask(brief, true);
        } else {
            if (!RewardUnlockDialog.UnlockDialogFactory.INSTANCE.isRequired(activity) && activity.isUnlockAdReady()) {
                if (!activity.adTicketViewModel.hasTicket()) {
                    activity.logUnlockAttempt(brief.getId());
                    activity.showUnlockAd(brief);
                    return;
                }
            }
            activity.logUnlockAttempt(brief.getId());
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            RewardUnlockDialog newInstance = RewardUnlockDialog.UnlockDialogFactory.INSTANCE.newInstance("unlock_pics");
            newInstance.setListener(new AdUnlockDialogListener(activity, brief, supportFragmentManager));
            newInstance.show(supportFragmentManager, "watch_ad_to_unlock");
        }
    }

    public static final void showDiamondConfirm(ThemeDetailActivity activity, int diamondPrice, PaintingTaskBrief brief) {
        // diamondPrice arrives already halved when isHalfPrice is set, and the listener gets that
        // same value.
        DiamondPurchaseConfirmDialog newInstance = DiamondPurchaseConfirmDialog.DiamondPurchaseDialogFactory.newInstance(diamondPrice);
        newInstance.listener = new DiamondConfirmListener(activity, diamondPrice, brief);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        newInstance.show(supportFragmentManager, "diamond_confirm");
    }

    /**
     * Animation tasks always use "ad_unlock_anim". Other tasks use the interstitial location when
     * remote config asks for it, and "ad_special_card" otherwise. The same string is used for
     * shouldWatchAd and onAdWatched, so both act on one counter key.
     */
    public final String getUnlockAdLocation(PaintingTaskBrief task) {
        if (task.isAnimTask()) {
            return "ad_unlock_anim";
        }
        if (FirebaseRemoteConfigManager.Provider.getDefault().useUnlockInterstitial()) {
            return "ad_unlock_inter";
        }
        return "ad_special_card";
    }

    /**
     * Null when the launching intent lacks the extra; onCreate finishes the screen in that case.
     */
    public final String getThemeId() {
        return getIntent().getStringExtra("extra_theme_id");
    }

    /**
     * With taskIndex true, the unlock sheet replaces opening whenever the sheet flag is on and the
     * task is not Processing; callers pass false to bypass it. Otherwise a task not in progress is
     * reported to the model and opened as a jigsaw, through the alternative painting screen, or
     * through PaintingTaskActivity.
     */
    public final void openTask(@NotNull PaintingTaskBrief task, boolean taskIndex) {
        if (FeatureFlags.isUnlockSheetEnabled() && unlockEnabled && taskIndex && task.getExecuteStatus() != ExecuteStatus.Processing) {
            showRewardedUnlock(task);
            return;
        }

        String taskId = task.getId();

        if (processingTaskIds.contains(taskId)) {
            LogUtils.debug("Task ", taskId, " is in processing.", "ThemeDetailActivity");
        } else {
            model.onTaskClicked(task.getId());

            // The jigsaw path and the alternative painting path return before pendingTaskId is
            // set, so only the default screen is matched against the list later.
            if (task.isJigsaw()) {
                String id = task.getId();
                task.getJigsawIsLandscape();
                TaskNavigator.openJigsaw(this, id, "theme_detail");
                return;
            }

            if (FeatureFlags.isAltPaintingEnabled()) {
                String id = task.getId();
                String themeId = getThemeId();
                // getThemeId can be null, so an empty string is passed in its place.
                TaskNavigator.openPainting(this, id, "theme_detail", themeId == null ? "" : themeId, "", "", "", "");
                return;
            }

            String themeId = getThemeId();
            safeStartActivity(this, PaintingTaskActivity.createIntent(this, task, "theme_detail",
                    themeId == null ? "" : themeId));
            // Set after the launch, so the list callbacks can compare it with the first task when
            // the list is replaced later.
            pendingTaskId = taskId;
        }
    }

    /**
     * True only when the id is stored and either AppConfig.rememberEnterAd or the flag is set. For
     * example, with rememberEnterAd false and the flag false the result is always false, even for
     * a stored id.
     */
    public final boolean isTaskAdShown(@NotNull String str, boolean z) {
        return (AppConfig.rememberEnterAd || z) && PrefUtils.getStringSet(this, "prefTaskIdSetShownEnterAd").contains(str);
    }

    /**
     * The readiness source follows the same rewarded-pool setting as the paths that show the ad,
     * so the check and the show use one kind of ad.
     */
    public final boolean isUnlockAdReady() {
        return AdUnlockManager.usesRewardedPool("unlock") ? RewardedAdCache.isReady("unlock")
                : AdUnlockManager.isRewardedReady(this, PaintingTaskListFragment.UNLOCK_AD_LOCATIONS);
    }

    /**
     * Shows an unlock ad for a task. In pool mode with the interstitial setting, a cached ad shows
     * at once; otherwise a load starts while a timer waits and the overlay shows. Pool mode
     * without that setting goes to showRewardVideoUnlock. Outside pool mode, AdUnlockManager shows
     * the ad, and the task opens only if the reward callback fired before close.
     */
    public final void showUnlockAd(PaintingTaskBrief task) {
        if (AdUnlockManager.usesRewardedPool("unlock")) {
            if (FirebaseRemoteConfigManager.Provider.getInstance(this).useUnlockInterstitial()) {
                UnlockAdListener unlockAdListener = new UnlockAdListener(this, task, this);
                if (RewardedAdCache.isReady("unlock")) {
                    RewardedAdCache.INSTANCE.show(unlockAdListener, "unlock", false);
                } else {
                    RewardedAdLoader.load(this, "unlock", false, 12);
                    long timeout = unlockTimeoutMillis;
                    long interval = timeout / 10;
                    (countDownTimer = new UnlockAdTimer(this, unlockAdListener, this, timeout, interval)).start();
                    setLoadingAdVisible(true);
                }
            } else {
                showRewardVideoUnlock(this, task);
            }
        } else {
            AdUnlockManager.showRewarded(this, "unlock", adLocationUnlocks, new AdManager.RewardListener() {
                public boolean rewarded;

                @Override
                public final void onAdClosed() {
                    ThemeDetailActivity.this.setLoadingAdVisible(false);
                    // Closing the ad without a reward only hides the overlay; the watch is
                    // recorded and the task opened only after onRewarded.
                    if (rewarded) {
                        String unlockAdLocation = ThemeDetailActivity.this.getUnlockAdLocation(task);
                        AdRewardTracker.onAdWatched(unlockAdLocation);
                        ThemeDetailActivity.this.openTask(task, true);
                    }
                }

                @Override
                public final void onRewarded(int i, @Nullable String info) {
                    rewarded = true;
                    // Passing false stores the id only when rememberEnterAd or the continue-ad
                    // flag is on.
                    ThemeDetailActivity.this.markUnlockShown(task.getId(), false);
                }
            });
        }
    }

    public final void logUnlockAttempt(@NotNull String str) {
        AppServices.logUnlockClick(model.getModuleKey(), str);
    }

    /**
     * true is passed when the theme id is non-empty, the same test onCreate uses to choose between
     * the theme-task and plain task list observers.
     */
    public final void loadTheme() {
        String id = getThemeId();
        model.refresh(!TextUtils.isEmpty(id));
    }

    @Override
    public final void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 104 with result -1, the platform's RESULT_OK, reopens the saved task;
        // any other result keeps it.
        if (i2 == -1 && i == 104) {
            PaintingTaskBrief brief = pendingResultBrief;
            if (brief == null) {
                return;
            }
            pendingResultBrief = null;
            openTask(brief, true);
        }
    }

    /**
     * Order matters here. The theme id is checked before any view is inflated, the views are bound
     * before the adapter and the observers use them, and the view models are created before their
     * LiveData is observed. The theme observer reads billingViewModel, which is assigned further
     * down. This works because LiveData delivers to a lifecycle owner only once it is started,
     * after onCreate has returned.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String themeId = getThemeId();

        // Finishing before setContentView leaves every view field unset, so nothing after this
        // point may run without a theme id.
        if (themeId == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_theme_datail);
        clContainer = (ViewGroup) findViewById(R.id.cl_container);
        View view = findViewById(R.id.long_click_container);
        longClickContainer = (ViewGroup) view;
        notHighlightArea = findViewById(R.id.not_highlight_area);
        notHighlightAreaBody = findViewById(R.id.not_highlight_area_body);

        View view8 = findViewById(R.id.tv_title);
        tvTitle = (AppCompatTextView) view8;

        View view9 = findViewById(R.id.tv_description);
        tvDescription = (AppCompatTextView) view9;

        View view10 = findViewById(R.id.tv_duration);
        tvDuration = (AppCompatTextView) view10;

        View view11 = findViewById(R.id.iv_duration);
        ivDuration = (AppCompatImageView) view11;

        View view12 = findViewById(R.id.iv_banner);
        ivBanner = (AppCompatImageView) view12;

        View view13 = findViewById(R.id.iv_gift);
        ivGift = (AppCompatImageView) view13;

        View view14 = findViewById(R.id.tv_reward);
        tvReward = (AppCompatTextView) view14;

        View view15 = findViewById(R.id.cl_reward_1);
        clReward1 = (ConstraintLayout) view15;

        View view16 = findViewById(R.id.iv_reward_1);
        ivReward1 = (AppCompatImageView) view16;

        View view17 = findViewById(R.id.tv_reward_count_1);
        tvReward1 = (AppCompatTextView) view17;

        View view18 = findViewById(R.id.cl_reward_2);
        clReward2 = (ConstraintLayout) view18;

        View view19 = findViewById(R.id.iv_reward_2);
        ivReward2 = (AppCompatImageView) view19;

        View view20 = findViewById(R.id.tv_reward_count_2);
        tvReward2 = (AppCompatTextView) view20;

        // The text colours are ARGB ints: -1 is opaque white and -16777216 is opaque black. The
        // descriptions use the same colour with 0x99 alpha, about 60 percent opacity.
        if (isDarkMode) {
            TextView textView = tvTitle;
            textView.setTextColor(-1);
            TextView textView2 = tvDescription;
            textView2.setTextColor(Color.parseColor("#99FFFFFF"));
            TextView textView3 = tvDuration;
            textView3.setTextColor(-1);
            AppCompatImageView imageView = ivDuration;
            imageView.setImageResource(R.drawable.ic_theme_clock_dark);
            View view21 = clReward1;
            view21.setBackgroundResource(R.drawable.bg_theme_reward_dark);
            View view22 = clReward2;
            view22.setBackgroundResource(R.drawable.bg_theme_reward_dark);
            TextView textView4 = tvReward1;
            textView4.setTextColor(getColorStateList(R.color.theme_reward_test_color_dark));
            TextView textView5 = tvReward2;
            textView5.setTextColor(getColorStateList(R.color.theme_reward_test_color_dark));
        } else {
            TextView textView6 = tvTitle;
            textView6.setTextColor(-16777216);
            TextView textView7 = tvDescription;
            textView7.setTextColor(Color.parseColor("#99000000"));
            TextView textView3 = tvDuration;
            textView3.setTextColor(-16777216);
            AppCompatImageView imageView2 = ivDuration;
            imageView2.setImageResource(R.drawable.ic_theme_clock_light);
            View view23 = clReward1;
            view23.setBackgroundResource(R.drawable.bg_theme_reward_light);
            View view24 = clReward2;
            view24.setBackgroundResource(R.drawable.bg_theme_reward_light);
            TextView textView4 = tvReward1;
            textView4.setTextColor(getColorStateList(R.color.theme_reward_test_color_light));
            TextView textView5 = tvReward2;
            textView5.setTextColor(getColorStateList(R.color.theme_reward_test_color_light));
        }

        View recyclerView = findViewById(R.id.task_list);
        rvTaskList = (RecyclerView) recyclerView;

        Context applicationContext = getApplicationContext();
        String str = getThemeId();
        Boolean enableCollect = AppConfig.enableCollect;
        // The adapter uses the application context, so it does not hold the activity through its
        // context, although this is still passed as its own argument.
        PagingAdapterBase pagingAdapter = PaintingTaskAdapterFactory.createAdapter(applicationContext, 0, str, this, enableCollect);
        paintingTaskAdapter = pagingAdapter;
        // The listener is set before the adapter is attached, so the first click already reaches
        // taskClickListener.
        pagingAdapter.actionListener = taskClickListener;

        // The layout manager and the spacing decoration both come from the adapter, so the span
        // layout and the item spacing stay consistent.
        RecyclerView.LayoutManager layoutManager = pagingAdapter.createLayoutManager(pagingAdapter, true, false);

        RecyclerView rv = rvTaskList;
        rv.setLayoutManager(layoutManager);
        rvTaskList.setAdapter(paintingTaskAdapter);
        Resources resources = getResources();
        rvTaskList.addItemDecoration(paintingTaskAdapter.createSpanConfig(resources));

        rvTaskList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView's idle state, so the visible rows refresh once after
                // each scroll and not on every frame.
                if (newState == 0) {
                    ThemeDetailActivity.notifyVisibleItems(ThemeDetailActivity.this);
                }
            }
        });

        Application application = getApplication();
        ModuleDetailViewModelFactory factory = new ModuleDetailViewModelFactory(application, themeId, 1);
        ViewModelStore vms = getViewModelStore();
        // ViewModelProvider returns the same model across configuration changes, so the factory's
        // theme id only matters on first creation.
        model = new ViewModelProvider(vms, factory).get(ModuleDetailViewModel.class);

        // A null id has already finished the screen, so only an empty id reaches the plain task
        // list branch.
        if (!TextUtils.isEmpty(themeId)) {
            model.getThemeTasks().observe(this, new StateObserver(1, this, themeId));
        } else {
            model.getTaskList().observe(this, new ThemeDetailObserver(this, 0));
        }

        Application application2 = getApplication();
        ViewModelProvider.Factory promotionFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application2);
        ViewModelStore vms2 = getViewModelStore();
        (promotionViewModel = new ViewModelProvider(vms2, promotionFactory).get(UnlockViewModel.class))
                .getUnlockedTasks().observe(this, new ThemeStateObserver(this, 0));

        Application application3 = getApplication();
        DiamondViewModelFactory diamondFactory = new DiamondViewModelFactory(application3);
        diamondViewModel = new ViewModelProvider(this, diamondFactory).get(DiamondViewModel.class);

        Application application4 = getApplication();
        AdTicketViewModelFactory adTicketFactory = new AdTicketViewModelFactory(application4);
        adTicketViewModel = new ViewModelProvider(this, adTicketFactory).get(AdTicketViewModel.class);

        new ViewModelProvider(this).get(EventViewModel.class).events.observe(this, new ObserverAdapter(this, 7));

        View view21 = findViewById(R.id.iv_back);
        ((AppCompatImageView) view21).setOnClickListener(new ViewClickHandler2(this, 13));
        View view22 = findViewById(R.id.loading);
        loadingView = (ProgressBar) view22;
        View view23 = findViewById(R.id.empty);
        emptyView = view23;
        View view24 = findViewById(R.id.loading_ad);
        loadingAdView = (LoadingView) view24;
        View view25 = findViewById(R.id.collect_view);
        collectAnimation = (ItemClickCollectView) view25;
        View view26 = findViewById(R.id.refresh_layout);

        (swipeLayout = (SwipeRefreshLayout) view26).setOnRefreshListener(new CallbackDispatcher2(this, 12));

        SwipeRefreshLayout swipeLayout2 = swipeLayout;
        swipeLayout2.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // Runs each time the theme LiveData emits. It fills the header texts and computes the
        // rewards from the ad-free state, ad-ticket ownership and whether the active event enables
        // collecting. It then redraws the reward slots and loads the banner.
        final class ThemeLoadCallback extends ComposeLambdaBase implements Function1 {
            public ThemeLoadCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Theme theme = (Theme) obj;
                TextView textView = ThemeDetailActivity.this.tvTitle;
                textView.setText(theme.getTitle());
                TextView textView2 = ThemeDetailActivity.this.tvDescription;
                textView2.setText(theme.getDescription());
                TextView textView3 = ThemeDetailActivity.this.tvDuration;
                textView3.setText(theme.getDisplayDuration());
                boolean isAdFree = ThemeDetailActivity.this.billingViewModel.isAdFree();
                Boolean hasAdTicket = ThemeDetailActivity.this.adTicketViewModel.ticketState.getValue();
                // A LiveData value not yet set counts as holding no ticket.
                boolean hasTicket = hasAdTicket == null ? Boolean.FALSE : hasAdTicket;
                CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                boolean isEnableCollecting = activateEvent != null ? activateEvent.isEnableCollecting() : false;
                // Both flags are passed negated, so the list is built for a user who is not
                // ad-free and holds no ticket when both are false.
                ThemeDetailActivity.this.themeRewards = theme.getRewardList(!isAdFree, !hasTicket, isEnableCollecting);
                ThemeDetailActivity activity = ThemeDetailActivity.this;
                activity.updateRewardViews(activity.themeRewards, activity.adEnabled);
                // Glide is started only while the activity is alive, since loading into a
                // destroyed activity's context is rejected.
                if (ActivityChecks.isAlive(ThemeDetailActivity.this)) {
                    Glide.with(ThemeDetailActivity.this).asBitmap().load(theme.getBannerImage())
                            .into(new BannerImageTarget(ThemeDetailActivity.this));
                }
                return Unit.INSTANCE;
            }
        }

        ThemeLoadCallback loadCallback = new ThemeLoadCallback();
        String themeId2 = getThemeId();
        if (themeId2 != null) {
            Application application6 = getApplication();
            ThemeDetailViewModelFactory detailFactory = new ThemeDetailViewModelFactory(application6, themeId2);
            new ViewModelProvider(this, detailFactory).get(ThemeDetailViewModel.class).theme
                    .observe(this, new FunctionObserver(loadCallback));
        }

        (billingViewModel = new ViewModelProvider(this).get(RemoveAdsViewModel.class)).adFreeState
                .observe(this, new ThemeDetailObserver(this, 1));

        new ViewModelProvider(this).get(BillingViewModel.class).premiumState.observe(this, new ThemeStateObserver(this, 1));

        // Preloading here lets the isReady check in onItemBuy find a continue ad on the first tap.
        if (FirebaseRemoteConfigManager.Provider.getInstance(this).isContinueAdEnabled()) {
            RewardedAdLoader.load(this, "continue", false, 12);
        }

        Bundle bundle = new Bundle();
        String themeKey = getThemeId();
        // A null theme id is logged as an empty string.
        bundle.putString("themeKey", themeKey == null ? "" : themeKey);
        AnalyticsTracker.Logger.logEvent(bundle, "Theme_DetailPage_show");
    }

    @Override
    public final void onDestroy() {
        // Cancelling stops the pending onFinish from touching this screen's views or showing an ad
        // after it is destroyed.
        super.onDestroy();
        CountDownTimer countDownTimer2 = countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // OR-ing with the current flags keeps any flags already set while adding the fullscreen,
        // hide-navigation and sticky immersive ones.
        int flags = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        isResumed = true;
        // The reload runs after isResumed is set, so anything it triggers sees the screen as in
        // front.
        if (needsRefresh) {
            loadTheme();
        }
    }

    public final void setLoadingAdVisible(boolean z) {
        View view = loadingAdView;
        view.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public final void showRewardedUnlock(PaintingTaskBrief brief) {
        getSupportFragmentManager();
        // the navigator call never returns normally
        TaskNavigator.showUnlockDialog(brief);
    }

    /**
     * Pull-to-refresh is enabled here, so the user can retry from the empty state.
     */
    public final void showEmptyState() {
        View view = rvTaskList;
        view.setVisibility(View.GONE);
        View view2 = loadingView;
        view2.setVisibility(View.GONE);
        View view3 = emptyView;
        view3.setVisibility(View.VISIBLE);
        SwipeRefreshLayout layout = swipeLayout;
        layout.setRefreshing(false);
        SwipeRefreshLayout refreshLayout = swipeLayout;
        refreshLayout.setEnabled(true);
        isLoading = false;
    }

    /**
     * The spinner stays hidden while a load is already marked as running, and the refresh layout's
     * state is left untouched.
     */
    public final void showLoadingState() {
        View view = rvTaskList;
        view.setVisibility(View.VISIBLE);
        View view2 = emptyView;
        view2.setVisibility(View.GONE);
        if (!isLoading) {
            View view3 = loadingView;
            view3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pull-to-refresh is turned off once content is shown; only the empty state turns it back on.
     */
    public final void showContent() {
        View view = rvTaskList;
        view.setVisibility(View.VISIBLE);
        View view2 = loadingView;
        view2.setVisibility(View.GONE);
        View view3 = emptyView;
        view3.setVisibility(View.GONE);
        SwipeRefreshLayout layout = swipeLayout;
        layout.setRefreshing(false);
        SwipeRefreshLayout refreshLayout = swipeLayout;
        refreshLayout.setEnabled(false);
        isLoading = false;
    }

    /**
     * Stores the task id in the shown-ad set only when rememberEnterAd, the flag or the
     * continue-ad remote flag is on; otherwise nothing is written. After writing, the preference
     * file is backed up through SharedPrefsHelper.
     */
    public final void markUnlockShown(@NotNull String str, boolean z) {
        if (!AppConfig.rememberEnterAd && !z) {
            if (!FirebaseRemoteConfigManager.Provider.getInstance(this).isContinueAdEnabled()) {
                return;
            }
        }
        HashSet set = PrefUtils.getStringSet(this, "prefTaskIdSetShownEnterAd");
        set.add(str);
        PrefUtils.putStringSet(this, "prefTaskIdSetShownEnterAd", set);
        SharedPrefsHelper.backup(this, "type_shared_preference");
    }

    /**
     * Redraws the header rewards from up to two entries of the list. An empty list hides the gift
     * icon, the title and both slots. Reward type 2 loads the active event's icon, type 0 shows
     * the hint icon and type 1 the ad-ticket icon; any other type sets resource 0, which clears
     * the image. The flag enables the slots and, when false, hides the second reward behind a gift
     * icon with unknown-count text.
     */
    public final void updateRewardViews(List<ThemeReward> list, boolean z) {
        if (list.isEmpty()) {
            View view = ivGift;
            view.setVisibility(View.GONE);
            View view2 = tvReward;
            view2.setVisibility(View.GONE);
            View view3 = clReward1;
            view3.setVisibility(View.GONE);
            View view4 = clReward2;
            view4.setVisibility(View.GONE);
        } else {
            View view5 = ivGift;
            view5.setVisibility(View.VISIBLE);
            View view6 = tvReward;
            view6.setVisibility(View.VISIBLE);
            // getOrNull gives null past the end, so a one-entry list fills only the first slot.
            ThemeReward themeReward = (ThemeReward) CollectionUtils.getOrNull(0, list);

            if (themeReward != null) {
                View view7 = clReward1;
                view7.setVisibility(View.VISIBLE);

                if (themeReward.getRewardType() == 2) { // gather props
                    CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                    // With no active event or no icon, the slot keeps whatever image it showed
                    // before.
                    if (activateEvent != null) {
                        String topGatherPropsIcon = activateEvent.getTopGatherPropsIcon();
                        if (topGatherPropsIcon != null) {
                            AppCompatImageView ivReward1 = this.ivReward1;
                            if (ActivityChecks.isAlive(this)) {
                                Glide.with(this).asBitmap().load(topGatherPropsIcon).into(new RewardIconTarget(ivReward1, z));
                            }
                        }
                    }
                } else {
                    AppCompatImageView ivReward12 = ivReward1;
                    int rewardType = themeReward.getRewardType();
                    ivReward12.setImageResource(rewardType != 0
                            ? rewardType != 1 ? 0 : R.drawable.ic_ad_ticket_select
                            : R.drawable.ic_hint_select);
                }
                int rewardCount1 = themeReward.getRewardCount();
                TextView tvReward12 = tvReward1;
                tvReward12.setText(getString(R.string.multiply_n, Integer.valueOf(rewardCount1)));
                View view8 = clReward1;
                view8.setEnabled(z);
                View imageView2 = ivReward1;
                imageView2.setEnabled(z);
                View textView2 = tvReward1;
                textView2.setEnabled(z);
            }

            ThemeReward themeReward2 = (ThemeReward) CollectionUtils.getOrNull(1, list);

            if (themeReward2 != null) {
                View view9 = clReward2;
                view9.setVisibility(View.VISIBLE);

                // When the flag is false, the real type and count of the second reward are not
                // shown.
                if (!z) { // unknown rewards
                    AppCompatImageView ivReward22 = ivReward2;
                    ivReward22.setImageResource(R.drawable.ic_theme_reward_gift);
                } else if (themeReward2.getRewardType() == 2) { // gather props
                    CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null) {
                        String topGatherPropsIcon = activateEvent.getTopGatherPropsIcon();
                        if (topGatherPropsIcon != null) {
                            AppCompatImageView ivReward2 = this.ivReward2;
                            if (ActivityChecks.isAlive(this)) {
                                Glide.with(this).asBitmap().load(topGatherPropsIcon).into(new RewardIconTarget(ivReward2, z));
                            }
                        }
                    }
                } else {
                    AppCompatImageView ivReward22 = ivReward2;
                    int rewardType = themeReward2.getRewardType();
                    ivReward22.setImageResource(rewardType != 0
                            ? rewardType != 1 ? 0 : R.drawable.ic_ad_ticket_select
                            : R.drawable.ic_hint_select);
                }
                int rewardCount2 = themeReward2.getRewardCount();
                TextView tvReward22 = tvReward2;
                tvReward22.setText(z ? getString(R.string.multiply_n, Integer.valueOf(rewardCount2)) : getString(R.string.multiply_unknown));

                View view10 = clReward2;
                view10.setEnabled(z);
                View imageView4 = ivReward2;
                imageView4.setEnabled(z);
                View textView4 = tvReward2;
                textView4.setEnabled(z);
            }
        }

        // Opens the reward screen at most once per activity instance, and only for a theme whose
        // id is not yet in the stored set.
        if (z && !rewardScreenOpened) {
            HashSet prefThemeRewardIdSet = PrefUtils.getStringSet(this, "prefThemeRewardIdSet");
            String themeId = getThemeId();
            if (themeId != null && !prefThemeRewardIdSet.contains(themeId)) {
                rewardScreenOpened = true;
                Intent intent = new Intent(this, ThemeRewardActivity.class);
                intent.putExtra("extra_theme_id", themeId);
                safeStartActivity(this, intent);
            }
        }
    }

    /**
     * Pool-mode unlock with a rewarded video. The shared BooleanHolder lets the close callback see
     * whether the reward callback fired first. A cached ad is shown at once. Otherwise a load
     * starts and a timer polls every tenth of unlockTimeoutMillis: it shows the ad as soon as it
     * is ready while the screen is resumed, or at the deadline shows it if ready or a failure
     * toast.
     */
    public final void showRewardVideoUnlock(@NotNull Activity activity, @NotNull PaintingTaskBrief task) {
        BooleanHolder rewarded = new BooleanHolder();

        AdManager.RewardListener listener = new AdManager.RewardListener() {
            @Override
            public final void onAdClosed() {
                ThemeDetailActivity.this.setLoadingAdVisible(false);
                // Each close starts loading the next unlock ad, whether or not a reward was
                // earned.
                RewardedAdLoader.load(activity, "unlock", false, 12);
                if (rewarded.value) {
                    ThemeDetailActivity.this.openTask(task, true);
                }
            }

            @Override
            public final void onRewarded(int i, @Nullable String info) {
                rewarded.value = true;
                ThemeDetailActivity.this.markUnlockShown(task.getId(), false);
                String unlockAdLocation = ThemeDetailActivity.this.getUnlockAdLocation(task);
                AdRewardTracker.onAdWatched(unlockAdLocation);
            }

            @Override
            public final void onAdShown() {
                AnalyticsTracker.Logger.logRewardShown("theme_pic");
            }
        };

        if (RewardedAdCache.isReady("unlock")) {
            // The listener is registered before showing, so the ad's callbacks reach it.
            RewardedAdCache.setListener(listener, "unlock");
            RewardedAdLoader.show("unlock", false, 6);
            AnalyticsTracker.Logger.logSimpleEvent(AnalyticsTracker.LOGGER, "RewardVideo_SpecialCard_show");
        } else {
            RewardedAdLoader.load(activity, "unlock", false, 12);
            // The listener is registered right after the load starts, so it is in place whichever
            // tick shows the ad.
            RewardedAdCache.setListener(listener, "unlock");
            long timeout = unlockTimeoutMillis;
            long interval = timeout / 10;
            (countDownTimer = new CountDownTimer(timeout, interval) {
                @Override
                public final void onFinish() {
                    ThemeDetailActivity c5 = ThemeDetailActivity.this;
                    // The overlay hides at the deadline; if the screen is not in front, nothing
                    // else is shown.
                    c5.setLoadingAdVisible(false);
                    if (!c5.isResumed) {
                        return;
                    }
                    if (RewardedAdCache.isReady("unlock")) {
                        RewardedAdLoader.show("unlock", false, 6);
                        AnalyticsTracker.Logger.logSimpleEvent(AnalyticsTracker.LOGGER, "RewardVideo_SpecialCard_show");
                    } else {
                        ToastUtil.Factory.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
                        Bundle bundle = BundleUtils.of("type", "Ad is not ready");
                        AnalyticsTracker.Logger.logEvent(bundle, "ErrorMessage_onCreate");
                    }
                    cancel();
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    if (ThemeDetailActivity.this.isResumed && RewardedAdCache.isReady("unlock")) {
                        cancel();
                    }
                    // Calling cancel inside onTick stops further ticks and prevents onFinish, so
                    // the ad is shown at most once.
                    if (ThemeDetailActivity.this.isResumed && RewardedAdCache.isReady("unlock")) {
                        RewardedAdLoader.show("unlock", false, 6);
                        AnalyticsTracker.Logger.logSimpleEvent(AnalyticsTracker.LOGGER, "RewardVideo_SpecialCard_show");
                        ThemeDetailActivity.this.setLoadingAdVisible(false);
                        cancel();
                    }
                }
            }).start();
            setLoadingAdVisible(true);
        }
    }

    /**
     * AdMob-path unlock with the same structure as showRewardVideoUnlock. It adds request, show,
     * finish and close analytics tagged with the ad type, and requests a native ad while it waits.
     * The timer polls readiness through AdUnlockManager and shows the ad with the placements in
     * adLocationUnlocks.
     */
    public final void showAdmobUnlock(@NotNull Activity activity, @NotNull PaintingTaskBrief task) {
        BooleanHolder rewarded = new BooleanHolder();
        // The cast throws ClassCastException unless the activity passed in is this screen's type;
        // both callers pass this.
        ThemeDetailActivity themeActivity = (ThemeDetailActivity) activity;
        AdManager.RewardListener adListener = new AdManager.RewardListener() {
            @Override
            public final void onAdClosed() {
                ThemeDetailActivity.this.setLoadingAdVisible(false);
                // The next unlock ad is requested on every close so that a later tap may find one
                // ready.
                AdUnlockManager.loadRewarded(AdUnlockManager.INSTANCE, themeActivity, "unlock",
                        PaintingTaskListFragment.UNLOCK_AD_LOCATIONS);
                if (rewarded.value) {
                    ThemeDetailActivity.this.openTask(task, true);
                    Bundle bundle = BundleUtils.of("adType", "admob");
                    AnalyticsTracker.Logger.logEvent(bundle, "RV_SpecialCard_Close_Rewarded");
                } else {
                    Bundle bundle = BundleUtils.of("adType", "admob");
                    AnalyticsTracker.Logger.logEvent(bundle, "RV_SpecialCard_Close_No_Rewarded");
                }
            }

            @Override
            public final void onAdLoadFailed(@Nullable String s) {
                Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail",
                        "adType", "admob");
                AnalyticsTracker.Logger.logEvent(bundle, "RV_SpecialCard_Request");
            }

            @Override
            public final void onAdLoaded(@Nullable Object obj) {
                Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result",
                        "success", "adType", "admob");
                AnalyticsTracker.Logger.logEvent(bundle, "RV_SpecialCard_Request");
            }

            @Override
            public final void onRewarded(int i, @Nullable String info) {
                rewarded.value = true;
                ThemeDetailActivity.this.markUnlockShown(task.getId(), false);
                String unlockAdLocation = ThemeDetailActivity.this.getUnlockAdLocation(task);
                AdRewardTracker.onAdWatched(unlockAdLocation);
                Bundle bundle = BundleUtils.of("adType", "admob");
                AnalyticsTracker.Logger.logEvent(bundle, "RV_SpecialCard_Finish");
            }

            @Override
            public final void onAdShown() {
                Bundle bundle = BundleUtils.of("adType", "admob");
                AnalyticsTracker.Logger.logEvent(bundle, "RV_SpecialCard_Show");
                AnalyticsTracker.Logger.logRewardShown("theme_pic");
            }
        };
        AdUnlockManager manager = AdUnlockManager.INSTANCE;
        List<AdPlacement> locations = PaintingTaskListFragment.unlockAdUnits;
        if (AdUnlockManager.isRewardedReady(this, locations)) {
            AdUnlockManager.showRewarded(activity, "unlock", adLocationUnlocks, adListener);
            AnalyticsTracker.Logger.logSimpleEvent(AnalyticsTracker.LOGGER, "RewardVideo_SpecialCard_show");
        } else {
            AdUnlockManager.loadRewarded(manager, activity, "unlock", locations);
            AdManager.INSTANCE.requestNativeAd(activity,
                    AdUnlockManager.getAdUnitId("admob_native_ad_enter_detail_sepcial"), null);
            long timeout = unlockTimeoutMillis;
            long interval = timeout / 10;
            (countDownTimer = new CountDownTimer(timeout, interval) {
                @Override
                public final void onFinish() {
                    ThemeDetailActivity c5 = ThemeDetailActivity.this;
                    c5.setLoadingAdVisible(false);
                    if (!c5.isResumed) {
                        return;
                    }
                    // At the deadline the ad is shown only if it is ready; otherwise a failure
                    // toast appears and the error is logged.
                    if (AdUnlockManager.isRewardedReady(themeActivity, PaintingTaskListFragment.UNLOCK_AD_LOCATIONS)) {
                        AdUnlockManager.showRewarded(themeActivity, "unlock", ThemeDetailActivity.adLocationUnlocks, adListener);
                        AnalyticsTracker.Logger.logSimpleEvent(AnalyticsTracker.LOGGER, "RewardVideo_SpecialCard_show");
                    } else {
                        ToastUtil.Factory.makeText(themeActivity, R.string.toast_message_unlock_fail, 0).show();
                        Bundle bundle = BundleUtils.of("type", "Ad is not ready");
                        AnalyticsTracker.Logger.logEvent(bundle, "ErrorMessage_onCreate");
                    }
                    cancel();
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    if (ThemeDetailActivity.this.isResumed) {
                        if (AdUnlockManager.isRewardedReady(themeActivity, PaintingTaskListFragment.UNLOCK_AD_LOCATIONS)) {
                            cancel();
                        }
                    }
                    if (ThemeDetailActivity.this.isResumed
                            && AdUnlockManager.isRewardedReady(themeActivity, PaintingTaskListFragment.UNLOCK_AD_LOCATIONS)) {
                        AdUnlockManager.showRewarded(themeActivity, "unlock", ThemeDetailActivity.adLocationUnlocks, adListener);
                        AnalyticsTracker.Logger.logSimpleEvent(AnalyticsTracker.LOGGER, "RewardVideo_SpecialCard_show");
                        ThemeDetailActivity.this.setLoadingAdVisible(false);
                        cancel();
                    }
                }
            }).start();
            setLoadingAdVisible(true);
        }
    }

    /**
     * A null intent is ignored. Otherwise the call is logged and the intent is passed to
     * BrandSafetyUtils.detectAdClick before the activity starts.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is reported to DetectTouchUtils before normal dispatch; the return value is
        // that of the normal dispatch.
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }

    // Launcher class for starting theme detail activity
    public static final class Launcher {
        /**
         * The theme id goes under "extra_theme_id", the key getThemeId reads, so an intent built
         * elsewhere must use the same key.
         */
        @NotNull
        public static Intent createIntent(@NotNull Context context, @NotNull String themeId) {
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("extra_theme_id", themeId);
            return intent;
        }
    }
}
