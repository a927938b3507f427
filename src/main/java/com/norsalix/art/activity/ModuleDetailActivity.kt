/*
 * Shows the pictures of one module or theme in a grid and lets the user open each one, or unlock
 * it first with diamonds, a rewarded or interstitial ad, or a premium state. onCreate reads the
 * launch extras that the companion factories write, picks a layout and an adapter by module type,
 * and wires view models whose observers feed this activity's public fields and views. Grid clicks
 * reach taskClickListener, which chooses an unlock path and then either calls openTask or hands
 * the picture to a dialog or an ad callback. The ad-wait paths share countDownTimer and check
 * isPageResumed, so an ad that loads late is shown only while this page is in front.
 */
package com.norsalix.art.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.ActivityChecks
import com.ixvonix.lib.ActionRunnable as ActivityRunnable
import com.ixvonix.lib.AdLoadChecker
import com.ixvonix.lib.AdPlacement
import com.ixvonix.lib.AdLocationConfig
import com.norsalix.art.ad.AdManager
import com.ixvonix.lib.AdRewardTracker
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.AppServices
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.SharedPrefsHelper as DataSyncManager
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.DesignerPagingAdapter
import com.ixvonix.lib.DeviceUtils
import com.ixvonix.lib.DiamondConfirmListener
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DiamondViewModelFactory
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.AnalyticsTracker.EventLogger
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.SpanConfig as ItemDecorationHelper
import com.ixvonix.lib.LogUtils
import com.ixvonix.lib.ModuleActionClickListener
import com.ixvonix.lib.ModuleDetailObserver
import com.ixvonix.lib.ModuleDetailViewModel
import com.ixvonix.lib.ModuleDetailViewModelFactory
import com.ixvonix.lib.ModuleTaskAdapter
import com.ixvonix.lib.ModuleTasksObserver
import com.ixvonix.lib.OpenUrlClickListener
import com.ixvonix.lib.PagingAdapterBase
import com.ixvonix.lib.PrefUtils as PrefsStore
import com.ixvonix.lib.PremiumPagingAdapter
import com.ixvonix.lib.CallbackDispatcher2 as RefreshListener
import com.ixvonix.lib.RemoveAdsViewModel
import com.ixvonix.lib.ResultSource
import com.ixvonix.lib.RewardedAdLoader as RewardAdLoader
import com.ixvonix.lib.RewardCallbackHandler
import com.ixvonix.lib.SubscribeObserver
import com.ixvonix.lib.UnlockViewModel
import com.ixvonix.lib.TaskListObserver
import com.ixvonix.lib.TaskNavigator
import com.ixvonix.lib.TaskNavigator as PaintingNavigator
import com.ixvonix.lib.TimeoutTimer
import com.ixvonix.lib.ToastUtil
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog
import com.norsalix.art.activity.fragment.HighlightImageFragment
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.activity.fragment.PromotionStoreDialog
import com.norsalix.art.activity.fragment.RewardUnlockDialog
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import com.norsalix.art.ad.AdController
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.Module
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.LoadingView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import java.util.ArrayList
import java.util.LinkedHashSet
import com.ixvonix.lib.UnlockTaskHelper as ModuleDetailUnlockHandler
import com.norsalix.art.activity.ContinueAdListener as AdRewardTrackerTask
import com.ixvonix.lib.AdTicketViewModel as AdRequestViewModel
import com.ixvonix.lib.RemoveAdsViewModel as ProductViewModel

/**
 * Most fields are public and mutable because the observers, click listeners and callbacks built in
 * onCreate receive this activity and work on it from outside.
 */
class ModuleDetailActivity : BaseActivity() {

    /**
     * When true, every onResume asks the model to refresh through frashThemeState.
     */
    var needThemeRefresh = false
    lateinit var model: ModuleDetailViewModel
    lateinit var rvTaskList: RecyclerView

    /**
     * Chosen by module type in onCreate. TaskSpanSizeLookup and both collect callbacks read it, so
     * it is assigned before the RecyclerView gets its layout manager.
     */
    lateinit var paintingTaskAdapter: PagingAdapterBase
    lateinit var loadingView: ProgressBar
    lateinit var emptyView: View
    lateinit var loadingAdView: LoadingView
    lateinit var swipeLayout: SwipeRefreshLayout

    lateinit var collectAnimation: ItemClickCollectView
    lateinit var clContainer: ViewGroup
    /**
     * True only between onResume and onPause. The ad-wait timers check it, so an ad that loads
     * while another screen is in front is not shown.
     */
    var isPageResumed: Boolean = false
    /**
     * While true, showLoading leaves the spinner hidden. showEmpty and showContent set it back to
     * false.
     */
    var isInitialLoading: Boolean = false

    ///////////////////////////////////////////////////////////////////////////
    // Following fields are for long click listener.
    ///////////////////////////////////////////////////////////////////////////

    lateinit var longClickContainer: ViewGroup
    /**
     * Nullable, so a layout without these ids leaves them null and the highlight code receives
     * null.
     */
    var notHighlightArea: View? = null
    var notHighlightAreaBody: View? = null
    var titleDivider: View? = null
    var tvModuleDate: AppCompatTextView? = null

    ///////////////////////////////////////////////
    // Following fields are for designers.
    ///////////////////////////////////////////////
    var ivDesignerImage: AppCompatImageView? = null
    var tvDesignerName: AppCompatTextView? = null
    var tvDesignerInfo: AppCompatTextView? = null
    var clFollowButton: ConstraintLayout? = null

    /**
     * Two buy-all panels. clBuySubscribe is for subscribed users and clBuyNonSubscribe for
     * everyone else; updateBuyAllViews fills both price sets and shows at most one panel.
     */
    lateinit var clBuySubscribe: ConstraintLayout
    lateinit var clBuyNonSubscribe: ConstraintLayout
    lateinit var tvSubscribePrice: AppCompatTextView
    lateinit var tvSubscribeOriginalPrice: AppCompatTextView
    lateinit var clBuyNonSubscribeGetPremium: ConstraintLayout
    lateinit var clBuyNonSubscribeBuy: ConstraintLayout
    lateinit var tvNonSubscribePremiumPrice: AppCompatTextView
    lateinit var tvNonSubscribePrice: AppCompatTextView

    /**
     * Halves each diamond price in the click handlers and picks which buy-all panel is visible.
     */
    var isSubscribed: Boolean = false
    lateinit var subscribeViewModel: UnlockViewModel
    lateinit var clDiamondContainer: ConstraintLayout
    lateinit var tvDiamondCount: AppCompatTextView
    /**
     * Called only through ?. with == true, so a null view model counts as "cannot afford".
     */
    var diamondViewModel: DiamondViewModel? = null
    /**
     * A single slot shared by every ad-wait path. Starting a new wait overwrites the reference,
     * and onDestroy cancels whatever timer is held at that moment.
     */
    var countDownTimer: CountDownTimer? = null
    lateinit var premiumViewModel: BillingViewModel
    var lastTask: PaintingTaskBrief? = null
    /**
     * The total diamond cost of the still-locked priced pictures, as last computed by
     * updateBuyAllViews.
     */
    var totalDiamondPrice: Int = 0
    var refreshing = false
    /**
     * Ids in this set are skipped by openTask and by the detail-dialog refresh. A LinkedHashSet
     * keeps insertion order and ignores duplicates.
     */
    val processingTaskIds = LinkedHashSet<String>()
    /**
     * A picture counts as unlocked when any entry's taskId equals its id. Diamond clicks on an
     * unlocked picture open it without charging.
     */
    var unlockTaskInfos: List<UnlockTaskInfo> = ArrayList()
    /**
     * Holds (task id, diamond price) pairs. updateTaskViews rebuilds it from paintingTasks, and
     * updateBuyAllViews sums it.
     */
    var adLocationList: ArrayList<Pair<String, Int>> = ArrayList()
    /**
     * onActivityResult opens this picture once, after a RESULT_OK for request code 104, and then
     * clears it.
     */
    var pendingResultTask: PaintingTaskBrief? = null
    /** The module's pictures as last observed as a plain list. */
    @JvmField var paintingTasks: List<PaintingTaskBrief> = ArrayList()

    /** The picture whose unlock completed last. */
    @JvmField var unlockingBrief: PaintingTaskBrief? = null
    /**
     * The ad-wait timers run for this long and tick every tenth of it, so 7000 ms gives ticks
     * about 700 ms apart, roughly ten readiness checks.
     */
    val adTimeoutMillis = 7000L
    /**
     * Always true, so every condition that includes it depends only on its other terms.
     */
    val allowAdUnlock: Boolean = true
    val unlockHandler = ModuleDetailUnlockHandler()

    ///////////////////////////////////////////////////////////////////////////
    // Following functions are for unlock contents.
    ///////////////////////////////////////////////////////////////////////////

    fun getUnlockAdPlacement(task: PaintingTaskBrief): String {
        // The order of the branches matters. An animated picture gets "ad_unlock_anim" even when
        // the remote interstitial switch is on. The returned string is the key passed to
        // AdRewardTracker.shouldWatchAd and onAdWatched.
        return when {
            task.isAnimTask -> "ad_unlock_anim"
            FirebaseRemoteConfigManager.get().isUnlockInterstitialEnabled() -> "ad_unlock_inter"
            else -> "ad_special_card"
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Following functions are the task list handling.
    ///////////////////////////////////////////////////////////////////////////

    private val taskClickListener: PagingAdapterBase.PagingListener = object : PagingAdapterBase.PagingListener {
        override fun onEmptyClick() {
        }

        // The checks run in order: a finished picture opens its detail dialog; a Halloween picture
        // opens for premium users; a priced picture is opened, charged or refused; an ad branch
        // runs when DebugFlags.DEBUG is set; anything else opens directly. The analytics below run
        // after whichever branch was taken.
        override fun onItemBuy(position: Int, task: PaintingTaskBrief) {
            // A Done picture is not reopened for painting. It goes to the local onRefresh(taskId),
            // which shows the task detail dialog.
            if (task.executeStatus == ExecuteStatus.Done) {
                onRefresh(task.id)
            } else if (task.isCertainTask("Halloween") && premiumViewModel.isPremium()) {
                openTask(task, true)
            } else if (task.diamondPrice > 0) {
                // Already unlocked, so it opens with no diamond charge.
                if (unlockTaskInfos.any { it.taskId == task.id }) {
                    openTask(task, true)
                } else {
                    // Integer division rounds down. A price of 15 costs a subscriber 7 and a
                    // non-subscriber 15.
                    val diamondPrice =
                        if (isSubscribed) task.diamondPrice / 2 else task.diamondPrice
                    if (diamondViewModel?.canAfford(diamondPrice) == true) {
                        showDiamondConfirm(diamondPrice, task)
                    } else {
                        // When the user cannot afford it, the store dialog appears only if canShow
                        // allows it, but the insufficient-diamonds toast always appears.
                        if (PromotionStoreDialog.canShow(this@ModuleDetailActivity)) {
                            PromotionStoreDialog.newInstance("purchase")
                                .show(this@ModuleDetailActivity.supportFragmentManager, "promotion_store_dialog")
                        }
                        ToastUtil.makeText(this@ModuleDetailActivity, R.string.diamond_insufficient,
                            Toast.LENGTH_LONG).show()
                    }
                }
            } else if (DebugFlags.DEBUG && !hasShownEnterAd(task.id, false)) {
                // Pictures with subScript 6 launch the promotion screen in place of any unlock
                // flow.
                if (task.subScript == 6 && DebugFlags.DEBUG && !AppConfig.SHOW_OLD_PROMOTION) {
                    val intent = ChristmasPromotionActivity.PromotionIntentFactory.createIntent(this@ModuleDetailActivity, false,
                        "4.99usd_week", null, "vip", 48)
                    startActivitySafely(this@ModuleDetailActivity, intent)
                } else if (FirebaseRemoteConfigManager.getInstance(this@ModuleDetailActivity).isEnterAdEnabled() &&
                    hasShownEnterAd(task.id, true)
                ) {
                    // This branch is reached only when the id is already in the shown set.
                    // hasShownEnterAd with force true reads the set whatever enterAdEnabled says.
                    // The "continue" ad plays if it is preloaded; otherwise the picture opens with
                    // no ad.
                    if (AdLoadChecker.isPrepared("continue")) {
                        AdLoadChecker.show(AdRewardTrackerTask(this@ModuleDetailActivity, task), "continue", false)
                    } else {
                        openTask(task, true)
                    }
                } else {
                    // Regular unlock: the placement decides whether an ad is owed. If none is
                    // owed, the picture opens at once.
                    val placement = getUnlockAdPlacement(task)
                    if (!AdRewardTracker.shouldWatchAd(this@ModuleDetailActivity, placement, true)) {
                        openTask(task, true)
                    } else if (!RewardUnlockDialog.UnlockDialogFactory.isRequired(this@ModuleDetailActivity) && isUnlockAdReady() &&
                        !adTicketViewModel.hasTicket()
                    ) {
                        // An ad plays straight away only when no unlock dialog is required, an
                        // unlock ad is ready and no ad ticket is held. The reward-manager switch
                        // then picks between the two ad flows.
                        logUnlockClick(task.id)
                        if (AdController.useRewardManager("unlock")) {
                            unlockWithRewardVideo(this@ModuleDetailActivity, task)
                        } else {
                            unlockWithAdmob(this@ModuleDetailActivity, task)
                        }
                    } else {
                        // Otherwise the user is asked in a dialog. Its listener receives the
                        // picture and the fragment manager and decides what happens next.
                        logUnlockClick(task.id)
                        val fragmentManager = this@ModuleDetailActivity.supportFragmentManager
                        val dialog = RewardUnlockDialog.UnlockDialogFactory.newInstance("unlock_pics")
                        dialog.listener = ModuleDetailUnlockListener(this@ModuleDetailActivity, task, fragmentManager)
                        dialog.show(fragmentManager, "watch_ad_to_unlock")
                    }
                }
            } else {
                openTask(task, true)
            }

            // These extras may be null; Bundle.putString accepts null values. The events fire for
            // every click, including refused ones.
            val moduleIdId = intent.getStringExtra("extra_module_id")
            val moduleThemeIdId = intent.getStringExtra("extra_module_theme_id")

            val param = Bundle()
            param.putString("cardName", task.id)
            param.putString("moduleName", moduleIdId)
            param.putString("themeName", moduleThemeIdId)
            EventLogger.logEvent(param, "Explorer_Image_onClick")

            val param2 = Bundle()
            param2.putString("from", "module")
            EventLogger.logEvent(param2, "Image_onClick")
            // Counts clicks per picture id, separately from the named events above.
            EventLogger.countItemClick(task.id)
        }

        override fun onItemPlay(task: PaintingTaskBrief) {
        }

        override fun onRefresh() {
        }

        // Long presses go to the shared handler together with the press point, which positions the
        // preview.
        override fun onItemLongPressed(point: Point, task: PaintingTaskBrief) {
            PagingAdapterBase.PagingListener.handleLongPress(task, point)
        }

        // This overload is not part of PagingListener; only the Done branches call it. A picture
        // still in processing is only logged. The dialog is made non-cancelable, so the back key
        // and outside touches do not dismiss it.
        fun onRefresh(taskId: String) {
            if (processingTaskIds.contains(taskId)) {
                LogUtils.logParts("Task ", taskId, " is in processing.", "ModuleDetailActivity")
                return
            }

            TaskDetailDialogFragment.newInstance(taskId, null).apply {
                isCancelable = false
                show(this@ModuleDetailActivity.supportFragmentManager, "task_detail_dialog")
            }
        }

        override fun onDismissed() {
        }

        override fun onScrollStarted() {
        }

        // Only a successful collect change is reported to the model; a failed one changes nothing
        // here.
        override fun onCollectChanged(task: PaintingTaskBrief, success: Boolean) {
            if (success) {
                model.onTaskClicked(task.id)
            }
        }

        // Like onItemBuy, but with no Halloween branch. A priced picture that is Processing opens
        // without a charge, and the unlock dialog may be shown before the picture opens.
        override fun onItemDownload(position: Int, task: PaintingTaskBrief) {
            if (task.executeStatus == ExecuteStatus.Done) {
                onRefresh(task.id)
            } else if (task.diamondPrice > 0) {
                // Example: a 20-diamond picture in Processing state skips the afford check and
                // goes to openTask in the else branch.
                if (!unlockTaskInfos.any { it.taskId == task.id } &&
                    task.executeStatus != ExecuteStatus.Processing
                ) {
                    val diamondPrice =
                        if (isSubscribed) task.diamondPrice / 2 else task.diamondPrice
                    if (diamondViewModel?.canAfford(diamondPrice) == true) {
                        showDiamondConfirm(diamondPrice, task)
                    } else {
                        if (PromotionStoreDialog.canShow(this@ModuleDetailActivity)) {
                            PromotionStoreDialog.newInstance("purchase")
                                .show(this@ModuleDetailActivity.supportFragmentManager, "promotion_store_dialog")
                        }
                        ToastUtil.makeText(this@ModuleDetailActivity, R.string.diamond_insufficient,
                            Toast.LENGTH_LONG).show()
                    }
                } else {
                    openTask(task, true)
                }
            } else if (DebugFlags.DEBUG && !hasShownEnterAd(task.id, false)) {
                if (FeatureFlags.isUnlockDialogEnabled() && allowAdUnlock) {
                    if (hasShownEnterAd(task.id, false)) {
                        if (task.executeStatus != ExecuteStatus.Processing) {
                            showUnlockDialog(task)
                        }
                        openTask(task, false)
                    } else {
                        // unlockWithAd decides whether an ad is owed, then plays it or asks
                        // through the unlock dialog.
                        unlockWithAd(task)
                    }
                } else {
                    if (task.executeStatus != ExecuteStatus.Processing) {
                        showUnlockDialog(task)
                    }
                    unlockWithAd(task)
                }
            } else {
                // The unlock dialog is skipped for a picture in Processing; the picture still goes
                // to openTask.
                if (FeatureFlags.isUnlockDialogEnabled() && allowAdUnlock && task.executeStatus != ExecuteStatus.Processing) {
                    showUnlockDialog(task)
                }
                openTask(task, true)
            }

            val moduleIdId = intent.getStringExtra("extra_module_id")
            val moduleThemeIdId = intent.getStringExtra("extra_module_theme_id")

            val param = Bundle()
            param.putString("cardName", task.id)
            param.putString("moduleName", moduleIdId)
            param.putString("themeName", moduleThemeIdId)
            EventLogger.logEvent(param, "Explorer_Image_onClick")

            val param2 = Bundle()
            param2.putString("from", "module")
            EventLogger.logEvent(param2, "Image_onClick")
            EventLogger.countItemClick(task.id)

        }

        override fun onCloseClicked() {
        }

        // Builds a preview fragment anchored at the item's screen rect. It is given this same
        // listener and the thumbnail's size, and when it is destroyed it clears the highlight
        // through onPreviewVisibilityChanged(false, …).
        override fun onShareRequested(
            rect: IntArray,
            task: PaintingTaskBrief,
            zInModels: Int,
            panChanged: Boolean,
            thumbnail: Bitmap,
            isEnableLandscape: Boolean
        ) {

            val supportFragmentManager = this@ModuleDetailActivity.supportFragmentManager
            val fragment = HighlightImageFragment.FragmentHelper.newInstance(isEnableLandscape)
                    .apply {
                        this.anchor = rect
                        setTaskInfo(task, zInModels, panChanged)
                        this.listener = this@ModuleDetailActivity.taskClickListener
                        setBitmapSize(thumbnail)
                        lifecycle.addObserver(object : LifecycleObserver {
                            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                            fun onDestroy() {
                                onPreviewVisibilityChanged(false, null, null)
                            }
                        })
                    }
            // Shown with an empty tag, so it cannot be looked up by tag later.
            fragment.show(supportFragmentManager, "")
        }

        override fun onPreviewVisibilityChanged(
            isPreviewVisible: Boolean,
            itemRoot: View?,
            thumbnail: View?
        ) {
            // Moves the pressed item into the highlight layer above the rest of the screen and
            // restores it when visibility is false; the list and both containers are passed so it
            // can do so.
            HighlightImageFragment.FragmentHelper.attachHighlight(
                    isPreviewVisible,
                    itemRoot,
                    thumbnail,
                    rvTaskList,
                    notHighlightArea,
                    longClickContainer)
            // The dimming body follows the preview: visible while it shows, gone after.
            notHighlightAreaBody?.visibility = if (isPreviewVisible) View.VISIBLE else View.GONE
        }

        // Places the 52 dp collect view so its centre sits 13 dp right of and below the touch
        // point. At density 2 that is 104 px, half is 52, so x = 300 gives 300 − 52 + 26 = 274.
        // The layout params type is matched to the view's parent.
        override fun onPanChanged(x: Float, y: Float) {
            val size = DimensionUtils.dpToPx(52f).toInt()
            collectAnimation.layoutParams = when (collectAnimation.parent) {
                is ConstraintLayout -> ConstraintLayout.LayoutParams(size, size)
                is CoordinatorLayout -> CoordinatorLayout.LayoutParams(size, size)
                else -> ViewGroup.LayoutParams(size, size)
            }
            val halfSize = (size / 2).toFloat()
            collectAnimation.x = x - halfSize + DimensionUtils.dpToPx(13f).toInt()
            collectAnimation.y = y - halfSize + DimensionUtils.dpToPx(13f).toInt()
            collectAnimation.visibility = View.VISIBLE
            // Both calls run on the collect view just after it becomes visible, before the delayed
            // runnable below is posted.
            collectAnimation.h()
            collectAnimation.g()

            // A no-argument Handler uses the current thread's looper, which is the main thread
            // here. The runnable runs after 500 ms with code 10.
            val handler = Handler()
            handler.postDelayed(ActivityRunnable(this@ModuleDetailActivity, 10), 500L)
        }
    }

    /**
     * Marks each picture in the page as collected (1) or not (0) from the set of collected ids,
     * then appends the page. Example: result {"a"} with pictures a and b sets a to 1 and b to 0.
     * On error the page is still appended without marks, so the list leaves its loading state.
     */
    class CollectAppendCallback(
        private val activity: ModuleDetailActivity,
        private val pagedList: PagedList<PaintingTaskBrief>
    ) : ResultSource.Callback<Set<String>> {
        override fun onSuccess(result: Set<String>) {
            // A reply that arrives after the activity is destroyed is dropped before it touches
            // the adapter.
            if (activity.isDestroyed) return
            for (task in pagedList) {
                if (result.contains(task.id)) {
                    task.collect = 1
                } else {
                    task.collect = 0
                }
            }
            activity.paintingTaskAdapter.appendTasks(pagedList)
            activity.showContent()
        }

        override fun onError(ex: Throwable) {
            if (activity.isDestroyed) return
            activity.paintingTaskAdapter.appendTasks(pagedList)
            activity.showContent()
        }
    }

    /**
     * The same marking as CollectAppendCallback, but refreshTasks replaces the list instead of
     * appending to it. Both results end in showContent.
     */
    class CollectRefreshCallback(
        private val activity: ModuleDetailActivity, private val pagedList: PagedList<PaintingTaskBrief>
    ) : ResultSource.Callback<Set<String>> {
        override fun onSuccess(result: Set<String>) {
            if (activity.isDestroyed) return
            for (task in pagedList) {
                if (result.contains(task.id)) {
                    task.collect = 1
                } else {
                    task.collect = 0
                }
            }
            activity.paintingTaskAdapter.refreshTasks(pagedList)
            activity.showContent()
        }

        override fun onError(ex: Throwable) {
            if (activity.isDestroyed) return
            activity.paintingTaskAdapter.refreshTasks(pagedList)
            activity.showContent()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Following functions are overrides.
    ///////////////////////////////////////////////////////////////////////////

    /** The pictures unlocked, and where unlocks are recorded. */
    @JvmField var unlockTaskViewModel: com.ixvonix.lib.UnlockViewModel? = null

    /**
     * Reads the launch extras, picks a layout and an adapter, then wires the view models and click
     * listeners. The list's layout manager is set after the adapter exists, because the span
     * lookup reads the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This lookup and subscribeViewModel's below use the same store and the class's default
        // key, so both resolve to a single UnlockViewModel instance.
        unlockTaskViewModel = ViewModelProvider(this).get(com.ixvonix.lib.UnlockViewModel::class.java)

        val intent = intent
        val moduleType = intent.getIntExtra("extra_module_type", -1)
        // A theme id takes precedence over the module id. A missing id becomes "", which then keys
        // the title cache and the model.
        val id =
            if (intent.hasExtra("extra_module_theme_id")) {
                intent.getStringExtra("extra_module_theme_id")
            } else {
                intent.getStringExtra("extra_module_id")
            }

        val idNonNull = id ?: ""

        // The title is cached under the id and defaults to "Theme" when the extra is absent.
        val title = intent.getStringExtra("extra_module_title") ?: "Theme"
        val description = intent.getStringExtra("extra_module_description")
        val image = intent.getStringExtra("extra_module_image")
        // The theme id is read again. Whether it is empty chooses between observing themeTasks and
        // getTaskList below.
        val version = intent.getStringExtra("extra_module_theme_id")
        val taskType = intent.getIntExtra("extra_task_type", 0)
        AppServices.moduleTitles.put(idNonNull, title)

        // Module types 1 and 9 use the designer layout only when the unlock-dialog flag is off;
        // type 4 uses the daily layout; every other type uses the default layout.
        var layoutResId = R.layout.activity_module_datail
        if (moduleType == 1 || moduleType == 9) {
            if (!FeatureFlags.isUnlockDialogEnabled()) {
                layoutResId = R.layout.activity_module_designer_datail
            }
        } else if (moduleType == 4) {
            layoutResId = R.layout.activity_module_daily_datail
        }
        setContentView(layoutResId)

        clContainer = findViewById<View>(R.id.cl_container) as ViewGroup
        longClickContainer = findViewById<View>(R.id.long_click_container) as ViewGroup
        notHighlightArea = findViewById(R.id.not_highlight_area)
        notHighlightAreaBody = findViewById(R.id.not_highlight_area_body)
        val tvTitle = findViewById<View>(R.id.tv_title) as AppCompatTextView
        tvTitle.text = title
        titleDivider = findViewById(R.id.v_title_divider)
        tvModuleDate = findViewById(R.id.tv_module_date)
        val tvDescription = findViewById<View>(R.id.tv_description) as AppCompatTextView?
        if (tvDescription != null) {
            tvDescription.text = description
        }
        val ivBanner = findViewById<View>(R.id.iv_banner) as AppCompatImageView?
        if (ivBanner != null) {
            // Glide is started only while the activity checks report it alive, so no image load is
            // bound to a finishing activity.
            if (ActivityChecks.isAlive(this)) {
                Glide.with(this)
                        .load(image)
                        .into(ivBanner)
            }
        }
        val ivBannerMask = findViewById<View>(R.id.iv_banner_mask) as AppCompatImageView?

        ivDesignerImage = findViewById(R.id.iv_designer_image)
        tvDesignerName = findViewById(R.id.tv_designer_name)
        tvDesignerInfo = findViewById(R.id.tv_designer_info)
        clFollowButton = findViewById(R.id.cl_follow_button)

        // For designer types the avatar container is hidden. The name becomes INVISIBLE rather
        // than GONE, so it keeps its space. The follow button is hidden but still gets its URL
        // listener.
        if (moduleType == 1 || moduleType == 9) {
            val clDesigner = findViewById<View>(R.id.cl_designer_image_container)
            if (clDesigner != null) {
                clDesigner.visibility = View.GONE
                tvDesignerName?.visibility = View.INVISIBLE
            }
            val designerImageView = ivDesignerImage
            if (designerImageView != null) {
                val designerImage = intent.getStringExtra("extra_designer_image")
                if (ActivityChecks.isAlive(this)) {
                    Glide.with(this)
                            .load(designerImage)
                            .fallback(R.drawable.img_account)
                            .into(designerImageView)
                }
            }
            tvDesignerName?.text = intent.getStringExtra("extra_designer_name")
            tvDesignerInfo?.text = intent.getStringExtra("extra_module_description")

            val designerUrl = intent.getStringExtra("extra_designer_url")
            clFollowButton?.visibility = View.GONE
            clFollowButton?.setOnClickListener(OpenUrlClickListener(1, this, designerUrl))
        }

        rvTaskList = findViewById(R.id.task_list)

        // contentType is 1 for module type 5 or task type 1, and 0 otherwise. For example, type 3
        // with task type 1 gives 1.
        val contentType = if (moduleType != 5 && taskType != 1) 0 else 1
        val defaultSpanCount = 2
        val isTabletMode = DeviceUtils.isTablet(this)
        var spanCount = defaultSpanCount

        // The grid has 2 columns except on tablets for daily modules (type 4), which get 4.
        if (isTabletMode && moduleType == 4) {
            spanCount = 4
        }

        // Type 9 gets the designer adapter with designer details and a social URL, type 4 gets the
        // premium adapter sized to the span count, and every other type gets the plain task
        // adapter with the application context.
        paintingTaskAdapter = when (moduleType) {
            9 -> {
                val designerImage = intent.getStringExtra("extra_designer_image")
                val designerName = intent.getStringExtra("extra_designer_name")
                val designerInfo = intent.getStringExtra("extra_designer_info")
                val socialUrl = intent.getStringExtra("extra_designer_url")
                DesignerPagingAdapter(this, designerImage, designerName, designerInfo, socialUrl,
                        contentType)
            }
            4 -> {
                PremiumPagingAdapter(this, spanCount)
            }
            else -> {
                val context = applicationContext
                ModuleTaskAdapter(context, contentType, moduleType)
            }
        }
        // The click listener is set before the adapter is attached, so no bound item is missing
        // it.
        paintingTaskAdapter.actionListener = taskClickListener

        val layoutManager = GridLayoutManager(this, spanCount)
        // 1 is RecyclerView.VERTICAL.
        layoutManager.orientation = 1
        layoutManager.spanSizeLookup = TaskSpanSizeLookup(moduleType, spanCount, this)
        rvTaskList.layoutManager = layoutManager
        rvTaskList.adapter = paintingTaskAdapter
        // Column spacing uses the half-margin dimension on each side of an item.
        rvTaskList.addItemDecoration(ItemDecorationHelper(spanCount, 0,
                this.resources
                        .getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin)))
        rvTaskList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // State 0 is SCROLL_STATE_IDLE, so the visible range is reported only once
                // scrolling stops. The visible positions come back as -1 when nothing is laid out,
                // and then nothing is reported.
                if (newState != 0) return
                val startPosition = (rvTaskList.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                val endPosition = (rvTaskList.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                if (startPosition == -1 || endPosition == -1) return
                val adapter = rvTaskList.adapter
                if (adapter is PagingAdapterBase) {
                    adapter.onVisibleRangeChanged(startPosition, endPosition)
                }
            }
        })

        // The factory gives the model the module id and type, and it keeps its data across
        // configuration changes within this activity's store.
        model = ViewModelProvider(viewModelStore,
                ModuleDetailViewModelFactory(
                        application, idNonNull, moduleType))
                .get(ModuleDetailViewModel::class.java)

        // Theme screens observe themeTasks and plain module screens observe getTaskList. Each
        // observer receives this activity and writes back into it.
        if (!TextUtils.isEmpty(version)) {
            model.themeTasks.observe(this, ModuleTasksObserver(0, this, idNonNull))
        } else {
            model.getTaskList().observe(this, TaskListObserver(this, 2))
        }

        subscribeViewModel = ViewModelProvider(viewModelStore,
                ViewModelProvider.AndroidViewModelFactory.getInstance(
                        application))
                .get(UnlockViewModel::class.java)
        subscribeViewModel.getUnlockedTasks().observe(this, ModuleDetailObserver(this, 2))

        // The diamond counter shows only when diamond purchases are enabled and the module type is
        // 6, 9 or 10. Only then is the count observed.
        clDiamondContainer = findViewById(R.id.cl_diamond_add_container)
        tvDiamondCount = findViewById(R.id.tv_diamond_count)
        diamondViewModel = ViewModelProvider(this, DiamondViewModelFactory(application))
                .get(DiamondViewModel::class.java)
        val iabDiamond: Boolean = AppConfig.iabDiamond
        val showDiamond = iabDiamond &&
            (moduleType == 6 ||
             moduleType == 9 ||
             moduleType == 10)

        if (showDiamond) {
            clDiamondContainer.visibility = View.VISIBLE
            clDiamondContainer.setOnClickListener(ModuleActionClickListener(this, 2))
            // register the display diamond observer
            diamondViewModel?.diamondCount?.observe(this, ModuleDetailObserver(this, 1))
        } else {
            clDiamondContainer.visibility = View.GONE
        }

        // AdRequestViewModel and AdTicketViewModel name the same class. The lookup below therefore
        // returns this factory-built instance from the same store.
        adTicketViewModel = ViewModelProvider(this, AdTicketViewModelFactory(application)).get(
                AdRequestViewModel::class.java)

        val requestViewModel = ViewModelProvider(this).get(
                AdTicketViewModel::class.java)
        requestViewModel.adAvailable.observe(this, ModuleDetailObserver(this, 3))

        val ivBack = findViewById<View>(R.id.iv_back) as AppCompatImageView
        ivBack.setOnClickListener(ModuleActionClickListener(this, 1))
        loadingView = findViewById(R.id.loading)
        emptyView = findViewById(R.id.empty)
        loadingAdView = findViewById(R.id.loading_ad)

        collectAnimation = findViewById(R.id.collect_view)

        swipeLayout = findViewById(R.id.refresh_layout)
        // Pull-to-refresh is routed through a dispatcher with code 9. showContent disables the
        // gesture and showEmpty enables it again.
        swipeLayout.setOnRefreshListener(RefreshListener(this, 9))
        swipeLayout.setColorSchemeColors(resources.getColor(R.color.colorAccent))

        clBuySubscribe = findViewById(R.id.cl_buy_subscribe)
        clBuySubscribe.setOnClickListener(ModuleActionClickListener(this, 3))
        tvSubscribePrice = clBuySubscribe.findViewById(R.id.tv_price)
        tvSubscribeOriginalPrice = clBuySubscribe.findViewById(R.id.tv_original_price)
        // Setting flags outright leaves strike-through as the paint's only flag, which crosses out
        // the original price.
        tvSubscribeOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        clBuyNonSubscribe = findViewById(R.id.cl_buy_non_subscribe)
        clBuyNonSubscribeGetPremium = findViewById(R.id.cl_non_subscribe_get_premium)
        clBuyNonSubscribeGetPremium.setOnClickListener(ModuleActionClickListener(this, 0))
        clBuyNonSubscribeBuy = findViewById(R.id.cl_non_subscribe_buy)
        clBuyNonSubscribeBuy.setOnClickListener(ModuleActionClickListener(this, 4))
        tvNonSubscribePremiumPrice = clBuyNonSubscribeGetPremium.findViewById(R.id.tv_premium_price)
        tvNonSubscribePrice = clBuyNonSubscribeBuy.findViewById(R.id.tv_price)
        premiumViewModel = ViewModelProvider(this).get(
            BillingViewModel::class.java)
        // SubscribeObserver also receives moduleType, so its handling can differ by module type.
        premiumViewModel.premiumState.observe(this, SubscribeObserver(this, moduleType))
        // ProductViewModel is RemoveAdsViewModel. Its product details reach the activity through
        // ModuleDetailObserver with code 0.
        val mProductViewModel =
            ViewModelProvider(this).get(ProductViewModel::class.java)
        mProductViewModel.productDetails.observe(this, ModuleDetailObserver(this, 0))

        // Preloads the "continue" ad that onItemBuy's enter-ad branch plays, but only when the
        // remote enter-ad switch is on.
        if (FirebaseRemoteConfigManager.getInstance(this).isEnterAdEnabled()) {
            RewardAdLoader.load(this, "continue", false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The immersive flags are OR-ed into the existing ones on every resume, because the system
        // can clear them while the page is away.
        window.decorView.systemUiVisibility =
                (window.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
        // Set before the refresh below, so ad timers see the page as resumed from here on.
        isPageResumed = true
        if (needThemeRefresh) {
            frashThemeState()
        }
    }

    override fun onPause() {
        super.onPause()
        isPageResumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending ad wait so that its tick and finish callbacks do not run against a
        // destroyed activity.
        countDownTimer?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 104 opens the pending picture. It is cleared first,
        // so a second result does not reopen it.
        if (resultCode == Activity.RESULT_OK && requestCode == 104) {
            if (null == pendingResultTask) return
            val task = pendingResultTask
            pendingResultTask = null
            openTask(task!!, true)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Following functions are updating UIs.
    ///////////////////////////////////////////////////////////////////////////

    fun showLoading() {
        // The list stays visible while loading. The spinner appears only when no initial load is
        // in progress.
        rvTaskList.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        if (!isInitialLoading) {
            loadingView.visibility = View.VISIBLE
        }
    }

    /**
     * Enabling swipe-to-refresh lets the user retry from the empty state.
     */
    fun showEmpty() {
        rvTaskList.visibility = View.GONE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        swipeLayout.isRefreshing = false
        swipeLayout.isEnabled = true
        isInitialLoading = false
    }

    /**
     * Swipe-to-refresh is turned off once content is shown.
     */
    fun showContent() {
        rvTaskList.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.GONE
        swipeLayout.isRefreshing = false
        swipeLayout.isEnabled = false
        isInitialLoading = false
    }

    fun setLoadingAdVisible(isLoadingAdVisible: Boolean) {
        // GONE rather than INVISIBLE, so the overlay takes no space when hidden.
        loadingAdView.visibility = if (isLoadingAdVisible) View.VISIBLE else View.GONE
    }

    fun updateBuyAllViews() {
        // Sums the prices of pictures not yet unlocked. Example: (a,10), (b,20), (c,5) with c
        // unlocked gives 30; subscribers see 15 with 30 struck through, and others see 30 and a
        // premium price of 15.
        var total = 0
        adLocationList.forEach { (taskId, diamondPrice) ->
            if (!unlockTaskInfos.any { it.taskId == taskId }) {
                total += diamondPrice
            }
        }
        totalDiamondPrice = total
        // With nothing left to buy, both panels are hidden whatever the subscription state.
        if (total > 0) {
            val halfPrice = total / 2
            tvSubscribePrice.text = halfPrice.toString()
            tvSubscribeOriginalPrice.text = this.getString(
                    R.string.diamond_original_price, total)
            tvNonSubscribePrice.text = "$total"
            tvNonSubscribePremiumPrice.text = "$halfPrice"
            clBuySubscribe.visibility = if (isSubscribed) View.VISIBLE else View.GONE
            clBuyNonSubscribe.visibility = if (isSubscribed) View.GONE else View.VISIBLE
        } else {
            clBuySubscribe.visibility = View.GONE
            clBuyNonSubscribe.visibility = View.GONE
        }
    }

    /** The buy-all offer follows [paintingTasks]: the pictures sold for diamonds, and the views of their price. */
    fun updateTaskViews() {
        // Only pictures with a positive diamond price enter the offer. Prices of 0, 12, 0 and 8
        // yield two pairs, with a total of 20 before unlocks are subtracted.
        adLocationList = paintingTasks.filter { it.diamondPrice > 0 }.mapTo(ArrayList()) { Pair(it.id, it.diamondPrice) }
        updateBuyAllViews()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Following functions are utils.
    ///////////////////////////////////////////////////////////////////////////

    fun frashThemeState() {
        // A non-empty theme id tells the model to refresh theme data; otherwise it refreshes the
        // module list.
        val themeId = intent.getStringExtra("extra_module_theme_id")
        model.refresh(!TextUtils.isEmpty(themeId))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch is first reported to the touch-detection utility under "bolts", then
        // dispatched normally, so the return value is unchanged.
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }

    companion object {

        /**
         * Read once, when the class is initialized, and passed to every ad show at the "unlock"
         * placement in this file.
         */
        @JvmField
        val AD_LOCATION_UNLOCK: List<AdPlacement> = AdLocationConfig.getAdList("ad_location_unlock")

        /**
         * Writes every extra that onCreate reads. The picture's own id becomes the theme id, so
         * the opened screen observes themeTasks.
         */
        fun createThemeIntent(
            context: FragmentActivity,
            moduleType: Int,
            moduleKey: String,
            task: PaintingTaskBrief
        ): Intent {
            val intent = Intent(context, ModuleDetailActivity::class.java)
            intent.putExtra("extra_module_type", moduleType)
            intent.putExtra("extra_module_id", moduleKey)
            intent.putExtra("extra_module_title", task.title)
            intent.putExtra("extra_module_description", task.description)
            intent.putExtra("extra_module_image", task.preview)
            intent.putExtra("extra_module_theme_id", task.id)
            intent.putExtra("extra_designer_name", task.designer?.name)
            intent.putExtra("extra_designer_image", task.designer?.avatar)
            intent.putExtra("extra_designer_info", task.designer?.info)
            intent.putExtra("extra_designer_url", task.socialUrl)
            intent.putExtra("extra_task_type", task.taskType)
            return intent
        }

        /**
         * Writes no theme id, so the opened screen uses the module id and the getTaskList path.
         */
        fun createModuleIntent(context: FragmentActivity, module: Module): Intent {
            val intent = Intent(context, ModuleDetailActivity::class.java)
            intent.putExtra("extra_module_type", module.moduleType)
            intent.putExtra("extra_module_id", module.id)
            intent.putExtra("extra_module_title", module.title)
            intent.putExtra("extra_module_image", module.moduleImage)
            return intent
        }

        /**
         * A null intent is ignored. Otherwise the launch is logged and the intent is passed to
         * BrandSafetyUtils.detectAdClick before startActivity.
         */
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }

    class TaskSpanSizeLookup(
        private val moduleType: Int,
        private val spanCount: Int,
        private val activity: ModuleDetailActivity
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Each item spans one column, except the last item in designer modules (type 9) and the
         * first in daily modules (type 4), which span the full row. Example: type 9 with 11 items
         * gives position 10 a span of 2.
         */
        override fun getSpanSize(position: Int): Int {
            var spanSize = 1
            when (moduleType) {
                9 -> {
                    if (position == activity.paintingTaskAdapter.itemCount - 1) {
                        spanSize = spanCount
                    }
                }
                4 -> if (position == 0) {
                    return spanCount
                }
            }
            return spanSize
        }
    }

    /**
     * Ids in processingTaskIds are only logged. Any other task is reported to the model, then
     * opens the jigsaw or new-painting screen if applicable, and PaintingTaskActivity
     * otherwise.
     */
    fun openTask(task: PaintingTaskBrief, isFromUnlock: Boolean) {
        // The unlock dialog comes first and applies only to unlock-originated opens of pictures
        // that are not Processing.
        if (FeatureFlags.isUnlockDialogEnabled() && allowAdUnlock && isFromUnlock &&
            task.executeStatus != ExecuteStatus.Processing
        ) {
            showUnlockDialog(task)
        }
        val taskId = task.id
        if (processingTaskIds.contains(taskId)) {
            LogUtils.logParts("Task ", taskId, " is in processing.", "ModuleDetailActivity")
        } else {
            // The model is told of the click before navigation, so the model is updated even when
            // the next screen fails to open.
            model.onTaskClicked(task.id)
            if (task.isJigsaw) {
                val jigsawTaskId = task.id
                task.jigsawIsLandscape
                TaskNavigator.openJigsaw(this, jigsawTaskId, "module_detail")
            } else if (FeatureFlags.isNewPaintingEnabled()) {
                PaintingNavigator.openPainting(this, task.id, "module_detail")
            } else {
                startActivitySafely(
                        this,
                        PaintingTaskActivity.createIntent(this, task, "module_detail"))
            }
        }
    }

    /**
     * force bypasses the enterAdEnabled switch. Example: with the switch off, ("a", false) returns
     * false, while ("a", true) returns whether "a" is in the shown set.
     */
    fun hasShownEnterAd(taskId: String, force: Boolean) : Boolean {
        if (!AppConfig.enterAdEnabled && !force) {
            return false
        }
        return PrefsStore.getStringSet(this, "prefTaskIdSetShownEnterAd").contains(taskId)
    }

    fun isUnlockAdReady() : Boolean {
        // The same "unlock" switch decides both readiness here and which ad flow plays later, so
        // the two always agree.
        return if (AdController.useRewardManager("unlock")) {
            AdLoadChecker.isPrepared("unlock")
        } else {
            AdController.isAdReady(
                    this, PaintingTaskListFragment.AD_LOCATIONS)
        }
    }

    /**
     * Follows onItemBuy's regular unlock branch, except that a ready ad plays through
     * showUnlockAd. The early return keeps the dialog from opening after the ad has started.
     */
    private fun unlockWithAd(task: PaintingTaskBrief) {
        val placement = getUnlockAdPlacement(task)
        if (!AdRewardTracker.shouldWatchAd(this, placement, true)) {
            openTask(task, true)
        } else {
            if (!RewardUnlockDialog.UnlockDialogFactory.isRequired(this) && isUnlockAdReady()) {
                if (!adTicketViewModel.hasTicket()) {
                    logUnlockClick(task.id)
                    showUnlockAd(task)
                    return
                }
            }
            logUnlockClick(task.id)
            val fragmentManager = supportFragmentManager
            val dialog = RewardUnlockDialog.UnlockDialogFactory.newInstance("unlock_pics")
            dialog.listener = ModuleDetailUnlockListener(this, task, fragmentManager)
            dialog.show(fragmentManager, "watch_ad_to_unlock")
        }
    }

    /**
     * The price here already includes any subscriber halving. The confirm listener receives that
     * price and the picture, and the charge is applied there.
     */
    private fun showDiamondConfirm(diamondPrice: Int, task: PaintingTaskBrief) {
        val dialog = DiamondPurchaseConfirmDialog.DiamondPurchaseDialogFactory.newInstance(diamondPrice)
        dialog.listener = DiamondConfirmListener(this, diamondPrice, task)
        dialog.show(supportFragmentManager, "diamond_confirm")
    }

    /**
     * Three routes. With the reward manager and the interstitial switch on, a prepared ad plays or
     * a TimeoutTimer waits for one. With the reward manager alone, the rewarded-video flow runs.
     * Otherwise AdController shows the ad.
     */
    fun showUnlockAd(task: PaintingTaskBrief) {
        if (AdController.useRewardManager("unlock")) {
            if (FirebaseRemoteConfigManager.getInstance(this).isUnlockInterstitialEnabled()) {
                val rewardCallback = RewardCallbackHandler(this, task, this)
                if (AdLoadChecker.isPrepared("unlock")) {
                    AdLoadChecker.show(rewardCallback, "unlock", false)
                } else {
                    RewardAdLoader.load(this, "unlock", false)
                    // The wait lasts 7000 ms and checks every 700 ms. The same callback object
                    // serves both the timer and the ad show.
                    countDownTimer = TimeoutTimer(this, rewardCallback, this,
                            adTimeoutMillis, adTimeoutMillis / 10)
                    countDownTimer!!.start()
                    setLoadingAdVisible(true)
                }
            } else {
                unlockWithRewardVideo(this, task)
            }
        } else {
            // The reward flag is set in onRewarded and read on dismissal. Closing the ad before
            // the reward leaves the picture locked.
            val awardCallback = object : AdManager.AdListener {
                var isRewarded = false

                override fun onAdDismissed() {
                    setLoadingAdVisible(false)
                    if (isRewarded) {
                        val placement = getUnlockAdPlacement(task)
                        AdRewardTracker.onAdWatched(placement)
                        openTask(task, true)
                    }
                }

                override fun onRewarded(rewardAmount: Int, rewardType: String?) {
                    isRewarded = true
                    // Recording the id in the shown set lets later clicks take the enter-ad branch
                    // for this picture.
                    markEnterAdShown(task.id, false)
                }
            }
            AdController.showAd(this, "unlock", AD_LOCATION_UNLOCK, awardCallback)
        }
    }

    /** Whether the picture can unlock with no ad: an ad ticket is there to spend. */
    fun canUnlock(): Boolean = adTicketViewModel.hasTicket()

    /** Unlocks the picture without an ad: it opens as unlocked. */
    fun unlockTask(task: PaintingTaskBrief) = openTask(task, true)

    /** Marks the picture as unlocked, so it asks for no enter ad again (see [markEnterAdShown]). */
    fun setTaskUnlocked(taskId: String, force: Boolean) = markEnterAdShown(taskId, force)

    /** The placement the picture's unlock is reported under. */
    fun getTaskKey(task: PaintingTaskBrief): String = getUnlockAdPlacement(task)

    /**
     * Logged under the model's module key, so the same picture id in two modules is counted
     * separately.
     */
    fun logUnlockClick(taskId: String) {
        AppServices.logUnlockClick(model.moduleKey, taskId)
    }

    fun showUnlockDialog(task: PaintingTaskBrief): Nothing {
        TaskNavigator.showUnlockDialog(task)
    }

    fun markEnterAdShown(taskId: String, force: Boolean) {
        // Writing goes ahead if any of three things holds: the config switch, force, or the remote
        // enter-ad switch. It skips only when all three are off.
        if (!AppConfig.enterAdEnabled && !force &&
            !FirebaseRemoteConfigManager.getInstance(this).isEnterAdEnabled()
        ) {
            return
        }
        // The set is read, extended and written back whole under the same key, then a sync of
        // shared preferences is requested.
        val shownTaskIds = PrefsStore.getStringSet(this, "prefTaskIdSetShownEnterAd")
        shownTaskIds.add(taskId)
        PrefsStore.putStringSet(this, "prefTaskIdSetShownEnterAd", shownTaskIds)
        DataSyncManager.requestSync(this, "type_shared_preference")
    }

    /**
     * isRewarded is a local captured by the listener. onRewarded marks the picture and records the
     * watched placement. Dismissal hides the loader, preloads the next "unlock" ad and opens the
     * picture only if a reward arrived.
     */
    fun unlockWithRewardVideo(activity: Activity, task: PaintingTaskBrief) {
        var isRewarded = false
        val callback = object : AdManager.AdListener {
            override fun onAdShown() {
                EventLogger.countScreen("theme_pic")
            }

            override fun onRewarded(rewardAmount: Int, rewardType: String?) {
                isRewarded = true
                markEnterAdShown(task.id, false)
                val placement = getUnlockAdPlacement(task)
                AdRewardTracker.onAdWatched(placement)
            }

            override fun onAdDismissed() {
                setLoadingAdVisible(false)
                RewardAdLoader.load(activity, "unlock", false)
                if (isRewarded) {
                    openTask(task, true)
                }
            }
        }

        if (AdLoadChecker.isPrepared("unlock")) {
            // The listener is installed before show, so the first callbacks reach it.
            AdLoadChecker.setListener(callback, "unlock")
            RewardAdLoader.show("unlock", false)
            EventLogger.logEventName("RewardVideo_SpecialCard_show")
        } else {
            // Loading starts before the listener is set, and the timer below then polls for
            // readiness.
            RewardAdLoader.load(activity, "unlock", false)
            AdLoadChecker.setListener(callback, "unlock")
            // Example: 7000 ms in 700 ms steps. If the ad is ready by the third tick, the ad plays
            // and the timer stops. If it never loads, onFinish shows a failure toast and logs "Ad
            // is not ready", provided the page is resumed.
            countDownTimer = object : CountDownTimer(adTimeoutMillis, adTimeoutMillis / 10) {
                override fun onFinish() {
                    setLoadingAdVisible(false)
                    // The loader is hidden even when the page is paused, but no ad or toast
                    // appears then.
                    if (!isPageResumed) return
                    if (AdLoadChecker.isPrepared("unlock")) {
                        RewardAdLoader.show("unlock", false)
                        EventLogger.logEventName("RewardVideo_SpecialCard_show")
                    } else {
                        ToastUtil.makeText(
                            activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
                        val param = Bundle()
                        param.putString("type", "Ad is not ready")
                        EventLogger.logEvent(param, "ErrorMessage_onCreate")
                    }
                    cancel()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // CountDownTimer.cancel stops later ticks and onFinish; the show below runs
                    // within the same tick.
                    if (isPageResumed && AdLoadChecker.isPrepared("unlock")) {
                        cancel()
                    }
                    if (isPageResumed && AdLoadChecker.isPrepared("unlock")) {
                        RewardAdLoader.show("unlock", false)
                        EventLogger.logEventName("RewardVideo_SpecialCard_show")
                        setLoadingAdVisible(false)
                        cancel()
                    }
                }
            }
            countDownTimer!!.start()
            setLoadingAdVisible(true)
        }
    }

    /**
     * activity must be a ModuleDetailActivity, since the cast below throws otherwise. The listener
     * logs the request result, the show, and a finish with or without reward, and opens the
     * picture only after a rewarded dismissal.
     */
    fun unlockWithAdmob(activity: Activity, task: PaintingTaskBrief) {
        var isRewarded = false
        val moduleActivity = activity as ModuleDetailActivity
        val callback = object : AdManager.AdListener {
            override fun onAdLoadFailed(failDescription: String?) {
                val params = Bundle()
                params.putString("result", "fail")
                params.putString("adType", "admob")
                EventLogger.logEvent(params, "RV_SpecialCard_Request")
            }

            override fun onAdShown() {
                val param = Bundle()
                param.putString("adType", "admob")
                EventLogger.logEvent(param, "RV_SpecialCard_Show")
                EventLogger.countScreen("theme_pic")
            }

            override fun onRewarded(rewardAmount: Int, rewardType: String?) {
                isRewarded = true
                markEnterAdShown(task.id, false)
                val placement = getUnlockAdPlacement(task)
                AdRewardTracker.onAdWatched(placement)
                val params = Bundle()
                params.putString("adType", "admob")
                EventLogger.logEvent(params, "RV_SpecialCard_Finish")
            }

            override fun onAdDismissed() {

                setLoadingAdVisible(false)
                // Reloads the "unlock" ad after every dismissal, rewarded or not, so the next
                // unlock can play at once.
                AdController.loadAd(moduleActivity, "unlock", PaintingTaskListFragment.AD_LOCATIONS)
                if (isRewarded) {
                    openTask(task, true)
                    val param = Bundle()
                    param.putString("adType", "admob")
                    EventLogger.logEvent(param, "RV_SpecialCard_Close_Rewarded")
                } else {
                    val param = Bundle()
                    param.putString("adType", "admob")
                    EventLogger.logEvent(param, "RV_SpecialCard_Close_No_Rewarded")
                }
            }

            override fun onAdLoaded(ad: Any?) {
                val params = Bundle()
                params.putString("result", "success")
                params.putString("adType", "admob")
                EventLogger.logEvent(params, "RV_SpecialCard_Request")
            }

        }
        // When the ad is ready it plays at once. Otherwise a load and a native-ad request start,
        // and a 7000 ms timer waits for the ad.
        if (AdController.isAdReady(
                        this, PaintingTaskListFragment.AD_LOCATIONS)) {
            AdController.showAd(activity, "unlock", AD_LOCATION_UNLOCK, callback)
            EventLogger.logEventName("RewardVideo_SpecialCard_show")
        } else {
            AdController.loadAd(activity, "unlock", PaintingTaskListFragment.AD_LOCATIONS)
            AdManager.instance.requestNativeAd(activity,
                    AdController.getAdUnitId("admob_native_ad_enter_detail_sepcial"), null)
            countDownTimer = object : CountDownTimer(adTimeoutMillis, adTimeoutMillis / 10) {
                override fun onFinish() {
                    setLoadingAdVisible(false)
                    if (!isPageResumed) return
                    if (AdController.isAdReady(
                                    moduleActivity, PaintingTaskListFragment.AD_LOCATIONS)) {
                        AdController.showAd(moduleActivity, "unlock", AD_LOCATION_UNLOCK, callback)
                        EventLogger.logEventName("RewardVideo_SpecialCard_show")
                    } else {
                        ToastUtil.makeText(
                            moduleActivity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
                        val param = Bundle()
                        param.putString("type", "Ad is not ready")
                        EventLogger.logEvent(param, "ErrorMessage_onCreate")
                    }
                    cancel()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // While resumed, the first tick that finds the ad ready shows it and hides the
                    // loader; cancel keeps onFinish from showing it again.
                    if (isPageResumed && AdController.isAdReady(
                                    moduleActivity, PaintingTaskListFragment.AD_LOCATIONS)) {
                        cancel()
                    }
                    if (isPageResumed && AdController.isAdReady(
                                    moduleActivity, PaintingTaskListFragment.AD_LOCATIONS)) {
                        AdController.showAd(moduleActivity, "unlock", AD_LOCATION_UNLOCK, callback)
                        EventLogger.logEventName("RewardVideo_SpecialCard_show")
                        setLoadingAdVisible(false)
                        cancel()
                    }
                }
            }
            countDownTimer!!.start()
            setLoadingAdVisible(true)
        }
    }
}
