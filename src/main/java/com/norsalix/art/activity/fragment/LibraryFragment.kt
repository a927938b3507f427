/*
 * Runs the gallery screen: a pager of task-list tabs, a looping banner pager, a bottom-left GIF
 * player, and entries (store, diamonds, badge quests, daily task, search, cards) shown as
 * AppConfig, FeatureFlags and remote config allow. Data reaches the views through LiveData and
 * flow observers registered in onCreate and onViewCreated, and through idle handlers queued on the
 * main looper. Clicks from banners, GIFs and cards go through listener objects that share
 * openTheme, openStore, openUrl and openEventTaskList. onResume starts banner scrolling and the
 * playing-time timer and onPause stops them; onStart and onStop run the image player.
 */
package com.norsalix.art.activity.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.color.by.numbers.coloring.events.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.ixvonix.lib.AchievementObserver
import com.ixvonix.lib.AchievementViewModel
import com.ixvonix.lib.AchievementViewModelFactory
import com.ixvonix.lib.ActivityChecks
import com.ixvonix.lib.ActivityIdleHandler
import com.ixvonix.lib.AdShower
import com.ixvonix.lib.AnalyticsLogger
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.AppServices
import com.ixvonix.lib.BadgeInfo
import com.ixvonix.lib.ClickActionListener
import com.ixvonix.lib.BadgeQuestViewModel
import com.ixvonix.lib.BannerAdapter
import com.ixvonix.lib.BannerHolder
import com.ixvonix.lib.BannerItem
import com.ixvonix.lib.BannerItemDecoration
import com.ixvonix.lib.StateObserver
import com.ixvonix.lib.BannerListViewModel
import com.ixvonix.lib.BannerListViewModelFactory
import com.ixvonix.lib.BannerPageChangeCallback
import com.ixvonix.lib.BannerPageTransformer
import com.ixvonix.lib.BannerStore
import com.ixvonix.lib.BannerTaskItem
import com.ixvonix.lib.BaseFragment
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BottomGifEventSource
import com.ixvonix.lib.LiveDataObserver
import com.ixvonix.lib.BottomLeftGifState
import com.ixvonix.lib.BottomLeftGifViewModel
import com.ixvonix.lib.BottomLeftGifViewModelFactory
import com.ixvonix.lib.CardClickListener
import com.ixvonix.lib.CardEventVisitFlag
import com.ixvonix.lib.CardLayoutType
import com.ixvonix.lib.CardListView
import com.ixvonix.lib.CardNavView
import com.ixvonix.lib.CardViewModel
import com.ixvonix.lib.CardViewModelFactory
import com.ixvonix.lib.CategoryViewModel
import com.ixvonix.lib.CategoryViewModelFactory
import com.ixvonix.lib.ClickBinder
import com.ixvonix.lib.ImageLoader
import com.ixvonix.lib.ContainerIdleHandler
import com.ixvonix.lib.CounterViewModel
import com.ixvonix.lib.CounterViewModelFactory
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.DailyBadgeUnlockListener
import com.ixvonix.lib.DailyBadgeViewModel
import com.ixvonix.lib.DailyEntryClickListener
import com.ixvonix.lib.DailyRewardPopTask
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.DeferredIdleHandler
import com.ixvonix.lib.GifListFilter
import com.ixvonix.lib.DeviceUtils
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.ViewActionRunnable
import com.ixvonix.lib.EntranceClickListener
import com.ixvonix.lib.ViewClickHandler
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.EventListViewModel
import com.ixvonix.lib.EventListViewModelFactory
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FestivalEntranceCollapseTask
import com.ixvonix.lib.FestivalEntranceExpandTask
import com.ixvonix.lib.FontProvider
import com.ixvonix.lib.FragmentPopViewsHost
import com.ixvonix.lib.GifEventHandler
import com.ixvonix.lib.HotWordSource
import com.ixvonix.lib.HotWordsCallback
import com.ixvonix.lib.HotWordRepository
import com.ixvonix.lib.ImagePlayer
import com.ixvonix.lib.TaskNavigator
import com.ixvonix.lib.LibraryActionClickListener
import com.ixvonix.lib.LibraryDataObserver
import com.ixvonix.lib.TabSetupIdleHandler
import com.ixvonix.lib.LibraryUtils
import com.ixvonix.lib.LiteTaskLauncher
import com.ixvonix.lib.Log2
import com.ixvonix.lib.LogUtil
import com.ixvonix.lib.MagnifyView
import com.ixvonix.lib.MerchandiseResolver
import com.ixvonix.lib.NativeAdManager
import com.ixvonix.lib.AdSlot
import com.ixvonix.lib.AdHelperFactory
import com.ixvonix.lib.PagedResult
import com.ixvonix.lib.PagerNavButton
import com.ixvonix.lib.PlaceholderHelper
import com.ixvonix.lib.PlanViewModel
import com.ixvonix.lib.GuideManager
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.PreloadHelper
import com.ixvonix.lib.ProductIdHolder
import com.ixvonix.lib.PromoteAppDialog
import com.ixvonix.lib.ClickHandler
import com.ixvonix.lib.PumpkinPropsLowListener
import com.ixvonix.lib.PurchaseRequest
import com.ixvonix.lib.ResourceLookup
import com.ixvonix.lib.ResultProvider
import com.ixvonix.lib.ReturnDayViewModel
import com.ixvonix.lib.ReturnDayViewModelFactory
import com.ixvonix.lib.RewardViewModel
import com.ixvonix.lib.RewardViewModelFactory
import com.ixvonix.lib.ScrollToTopClickListener
import com.ixvonix.lib.ClickDispatcher6
import com.ixvonix.lib.ClickListener
import com.ixvonix.lib.SearchIconClickListener
import com.ixvonix.lib.SearchStateHolder
import com.ixvonix.lib.ActivityClickListener
import com.ixvonix.lib.TypedClickListener
import com.ixvonix.lib.ShowCardHintHandler
import com.ixvonix.lib.StoreViewModel
import com.ixvonix.lib.StoreViewModelFactory
import com.ixvonix.lib.TaskBriefRepository
import com.ixvonix.lib.ThemeIntentIdleHandler
import com.ixvonix.lib.ToastUtil
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.activity.CategoryDetailActivity
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.activity.EventPropsStoreActivity
import com.norsalix.art.activity.HalloweenPromotionActivity
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.PuzzleEventActivity
import com.norsalix.art.activity.RateUsDialogCallback
import com.norsalix.art.activity.QuestionnaireActivity
import com.norsalix.art.activity.SearchActivity
import com.norsalix.art.activity.ThemeDetailActivity
import com.norsalix.art.activity.ThemeIntentObserver
import com.norsalix.art.activity.BasePromotionActivity
import com.norsalix.art.ad.AdController
import com.norsalix.art.banner.BannerInfoTheme
import com.norsalix.art.model.CardList
import com.norsalix.art.model.CollectDialogViewModel
import com.norsalix.art.model.CollectDialogViewModelFactory
import com.norsalix.art.model.Event
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventType
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.GoToThemeIntentType
import com.norsalix.art.model.HotWord
import com.norsalix.art.model.Module
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.request.RequestManager
import com.norsalix.art.tasklist.BadgeImageData
import com.norsalix.art.tasklist.LibraryTaskData
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.AchievementReturnDayView
import com.norsalix.art.view.CustomViewPager
import com.norsalix.art.view.FestivalEntranceView
import com.norsalix.art.view.HalloweenColorTaskBannerView
import com.norsalix.art.view.LibraryDoubleHintsView
import com.norsalix.art.view.RewardNotifyView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Most lateinit view fields are assigned in onViewCreated. Methods that may run before it, such as
 * scrollToTop and refreshTasks, check isInitialized first; the others assume the view already
 * exists and throw UninitializedPropertyAccessException if it does not.
 */
class LibraryFragment : BaseFragment() {

    /**
     * Taken from the host activity's ViewModelProvider in onViewCreated, so the fragment and the
     * activity share one instance. onPurchaseClick checks isInitialized before using it, because a
     * banner click could arrive before it is set.
     */
    lateinit var billingViewModel: BillingViewModel

    /**
     * Created in onCreate. Its cardState flow is collected while the fragment is started, and that
     * flow decides whether cardNavView is visible.
     */
    lateinit var cardViewModel: CardViewModel

    /**
     * Assigned in onViewCreated. showCollectHintIfNeeded reads it only after both ready flags are
     * true, so the && short-circuit keeps an earlier call from touching the uninitialized
     * property.
     */
    lateinit var collectDialogViewModel: CollectDialogViewModel

    /**
     * While true, startBannerAutoScroll takes its stop branch and cancels both banner runnables
     * instead of posting them.
     */
    var isBannerPaused = false

    /**
     * A copy of the lists last given to showTaskLists, indexed like the pager pages. Until that
     * first call it is null, and every key or category lookup then finds nothing.
     */
    var taskDataList: ArrayList<LibraryTaskData>? = null

    /** Set once the tab setup (TabSetupIdleHandler) has added a tab per list. */
    var tabsInitialized: Boolean = false

    /**
     * Assigned in onViewCreated whether or not banners are enabled, so onPause and hideBanner can
     * always read it.
     */
    lateinit var bannerPager: ViewPager2

    /**
     * Called from pagerAdapter.pageSelectedListener with the selected page's highlight flag,
     * before the fragment updates its own dimming views.
     */
    var onHighlightChanged: ((Boolean) -> Unit)? = null

    /**
     * Assigned only when enableBanner is true. startBannerAutoScroll checks enableBanner before it
     * reads this adapter. The runnables and banner click paths that read it are only reached once
     * banners exist.
     */
    lateinit var bannerPagerAdapter: BannerAdapter

    /**
     * Called by setCurrentTask with the key of the list at the new position. It is skipped when
     * that position has no list or the list has no key.
     */
    var onTaskListSelected: ((String) -> Unit)? = null

    lateinit var bottomLeftGifViewGroup: CoordinatorLayout

    /**
     * One of two flags that must both be true before showCollectHintIfNeeded acts. The data flag
     * beside it is set by showTaskLists, true only when it receives a non-empty list.
     */
    var isCollectHintViewReady = false

    var isCollectHintDataReady = false

    lateinit var bottomLeftGifCancelIcon: AppCompatImageView

    lateinit var bottomLeftGifContent: AppCompatImageView

    /**
     * Built in onViewCreated around the bottom-left GIF views and the fragment's handler. onStart
     * starts it; onStop and onDestroyView cancel and purge its timer.
     */
    lateinit var imagePlayer: ImagePlayer

    lateinit var bottomLeftGifViewModel: BottomLeftGifViewModel

    var colorTaskBannerView: HalloweenColorTaskBannerView? = null

    /**
     * Read from AppConfig once, when the fragment is constructed. A later change in AppConfig does
     * not affect this instance.
     */
    val enableBanner: Boolean = AppConfig.enableBanner

    var achievementReturnDayContainer: ViewGroup? = null

    var achievementReturnDayView: AchievementReturnDayView? = null

    var achievementCancelIcon: AppCompatImageView? = null

    var diamondAddContainer: ConstraintLayout? = null

    var diamondCountText: AppCompatTextView? = null

    var diamondBackground: View? = null

    var diamondStoreIcon: ImageView? = null

    /**
     * The app bar's vertical offset. It is zero or negative while the bar collapses, so
     * updateScrollToTopButton compares its absolute value with the top container's height.
     */
    var appBarOffset = 0

    var searchIcon: ImageView? = null

    var searchIconTop: ImageView? = null

    var navPagerButton: PagerNavButton? = null

    /**
     * Null until the module list arrives. While it is null, shouldSkipModuleLoad and
     * prepareThemeIntent return true, meaning "not ready yet".
     */
    var moduleList: List<Module>? = null

    lateinit var appBarLayout: AppBarLayout

    var hotWordText: TextView? = null

    lateinit var pager: ViewPager

    /**
     * Started by hidePlayingTimeGuide and by onStart, cancelled by onStop.
     */
    var playingTimeAnimator: ValueAnimator? = null

    lateinit var pagerAdapter: TaskListPagerAdapter2

    /**
     * The promotion dialog currently shown, if any. A new dialog dismisses the old one first.
     * DialogDismissListener and onPause set this back to null.
     */
    var promoteAppDialog: PromoteAppDialog? = null

    lateinit var notHighlightArea: View

    lateinit var notHighlightAreaBody: View

    lateinit var container: CoordinatorLayout

    /**
     * Reset on each onStart, so it holds the start of the current visible session, not of the
     * fragment's creation.
     */
    var startTimeMillis = 0L

    lateinit var clTopContainer: ConstraintLayout

    lateinit var tabContainer: ConstraintLayout

    lateinit var tabLayout: TabLayout

    var pumpkinPropsDialog: PumpkinPropsDialog? = null

    var clockIcon: AppCompatImageView? = null

    var playingTimeGuide: ConstraintLayout? = null

    var playingTimeProgress: ProgressBar? = null

    var playingTimeDescription: AppCompatTextView? = null

    var libraryDoubleHintsView: LibraryDoubleHintsView? = null
    /** The rewarded ad behind the double-hints offer. */
    @JvmField val doubleHintsRewardAd = com.ixvonix.lib.AdHelper("double_hints")

    /**
     * Shown and hidden by updateScrollToTopButton. Its click listener is set in onViewCreated.
     */
    lateinit var ivScrollToTop: AppCompatImageView

    lateinit var rewardNotifyView: RewardNotifyView

    lateinit var rewardDiamondCountText: AppCompatTextView

    var cardNavView: CardNavView? = null

    var spaceView: View? = null

    var topCornerView: View? = null

    var festivalEntranceView: FestivalEntranceView? = null

    var bannerBottomIcon: AppCompatImageView? = null

    lateinit var libraryTaskListViewModel: StoreViewModel

    lateinit var bannerListViewModel: BannerListViewModel

    var eventListViewModel: EventListViewModel? = null

    val planViewModel: PlanViewModel by viewModels()

    val badgeQuestViewModel: BadgeQuestViewModel by viewModels()

    val dailyBadgeViewModel: DailyBadgeViewModel by viewModels()

    /**
     * The badges the gallery knows about. onBadgeClick opens a detail dialog only for keys found
     * in this list.
     */
    var badgeQuests = ArrayList<BadgeInfo>()

    /**
     * When false, updateTabStyle computes its typeface but changes no tab.
     */
    var enableCustomTabStyle: Boolean = FeatureFlags.enableCustomTabStyle

    /**
     * Marked active in onResume and inactive in onPause, loaded by showUnlockAd and released in
     * onDestroyView.
     */
    var pageTracker: AdSlot = AdHelperFactory.create()

    /**
     * Lazy, so the same listener instance the tabs receive is the one onDestroyView removes;
     * removal matches by identity.
     */
    val tabSelectedListener: TabLayout.OnTabSelectedListener by lazy { CategoryTabSelectedListener(this) }

    /**
     * Computed on first access and then cached, null included. requireActivity throws if the
     * fragment is detached at that first access. The flag is null unless the host is a live
     * PaintingTaskListActivity.
     */
    val cardEventVisitFlag: CardEventVisitFlag? by lazy {
        var flag: CardEventVisitFlag? = null
        if (ActivityChecks.isAlive(requireActivity())) {
            val listActivity = requireActivity() as? PaintingTaskListActivity
            if (listActivity != null) {
                flag = listActivity.cardEventVisitFlag
            }
        }
        flag
    }

    /**
     * Lazy so the timer is created only at the first onResume. onPause cancels it and then calls
     * its onFinish itself.
     */
    val playingTimeTimer: CountDownTimer by lazy { PlayingTimeCountDownTimer(this) }

    /** The gallery's interstitial; [AdLoadTimer] waits for it to load behind [loadingDialog]. */
    @JvmField
    val interstitialAd: com.ixvonix.lib.AdSlot = com.ixvonix.lib.AdSlots.get("interstitial_unlock")

    /** The loading dialog shown while the interstitial loads. */
    @JvmField
    var loadingDialog: BaseDialogFragment? = null

    /**
     * Handles clicks from the bottom-left GIF player. Each click is routed to the same navigation
     * helpers the banners use, with "gif" as the source.
     */
    val gifListener = object : ImagePlayer.Listener {
        override fun onPromoteAppClick(
            name: String,
            gpUrl: String,
            promoteImage: String,
            brief: String,
            description: String,
        ) {
            // The dialog opens first and the click is logged afterwards, with type "gif" and the
            // store URL as the app.
            showPromoteAppDialog(name, gpUrl, promoteImage, brief, description, "gif", 0, "")
            val bundle = Bundle()
            bundle.putString("type", "gif")
            bundle.putString("app", gpUrl)
            AnalyticsLogger.logEvent(bundle, "AppTransfer_Entrance_onClick")
        }

        override fun onThemeClick(key: String, moduleKey: String?) {
            openTheme(key, moduleKey)
        }

        override fun onEventClick(key: String?) {
            // The Christmas event key opens its own task list and skips the remote-config event
            // switch checked below.
            if (key == Event.XMAS_KEY.key) {
                val context = requireContext()
                startActivityFromFragment(
                    this@LibraryFragment,
                    PaintingTaskListActivity.createXmasIntent(context, "gif"),
                )
                return
            }
            if (!FirebaseRemoteConfigManager.getInstance().isEventEnabled()) {
                return
            }
            openEventTaskList(key, "gif")
        }

        override fun onBadgeClick(badgeKey: String) {
            // Finds the position of badgeKey in badgeQuests, or -1 when absent. Only found versus
            // not found matters here; for example, a key missing from the list opens nothing.
            var index = 0
            val iterator = badgeQuests.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (iterator.next().key == badgeKey) {
                    break
                }
                index++
            }
            if (index == -1) {
                return
            }
            val parentActivity = activity ?: return
            val dialog = BadgeQuestDetailDialog.newInstance(badgeKey)
            dialog.show(parentActivity.supportFragmentManager, "badge_quest_detail")
        }

        // Building theme intents is deferred to an idle moment of the main queue. Without a module
        // key nothing is prepared, and openTheme then starts the theme through the task list
        // activity.
        override fun onThemePrepare(id: String, moduleKey: String?) {
            if (moduleKey != null) {
                Looper.myQueue().addIdleHandler(ThemeIntentIdleHandler(this@LibraryFragment, id, moduleKey))
            }
        }

        override fun onUrlClick(url: String?) {
            openUrl(url)
        }

        override fun onStoreClick() {
            openStore()
        }

        override fun onCategoryClick(category: String) {
            // Takes the first list whose category matches and scrolls the pager to it smoothly.
            // For example, with categories [a, b, b] a click on "b" selects index 1; an unknown
            // category does nothing.
            var index = -1
            val list = taskDataList
            if (list != null) {
                var position = 0
                for (data in list) {
                    if (data.category == category) {
                        index = position
                        break
                    }
                    position++
                }
            }
            if (index == -1) {
                return
            }
            setCurrentTask(index, true)
        }
    }

    /**
     * Handles every banner interaction. Most branches depend on the build's FeatureFlags, so the
     * same click opens different screens per flavor.
     */
    val bannerListener = object : BannerAdapter.Listener {
        override fun onTaskListClick() {
            val context = requireContext()
            startActivityFromFragment(this@LibraryFragment, PaintingTaskListActivity.createIntent(context))
        }

        override fun onUrlClick(url: String?) {
            openUrl(url)
        }

        override fun onPurchaseClick(sku: String) {
            // An SKU that MerchandiseResolver cannot map does nothing. Otherwise the purchase
            // needs an activity and an initialized billingViewModel. A subscription that is
            // already active, or unlimited hints that are already owned, only shows a toast; any
            // other SKU is bought as "inapp".
            val merchandise = MerchandiseResolver.fromProductId(sku)
            if (merchandise != null) {
                val purchase = PurchaseRequest(sku, "inapp", merchandise)
                val parentActivity = activity
                if (parentActivity != null && this@LibraryFragment::billingViewModel.isInitialized) {
                    LogUtil.i(TAG, "notifySkuPurchased, purchase: $purchase")
                    if (!TextUtils.isEmpty(sku) && !TextUtils.isEmpty("inapp")) {
                        if (ProductIdHolder.getSubscriptionSkus().contains(sku)) {
                            if (billingViewModel.isSubscribed()) {
                                ToastUtil.makeText(
                                    parentActivity,
                                    R.string.toast_message_already_subscribe,
                                    0,
                                ).show()
                                return
                            }
                        } else if (ProductIdHolder.isUnlimitedHintsSku(sku)) {
                            if (billingViewModel.hasUnlimitedHints()) {
                                ToastUtil.makeText(
                                    parentActivity,
                                    R.string.toast_message_already_unlimited_hints,
                                    0,
                                ).show()
                                return
                            }
                        }
                        billingViewModel.purchase(parentActivity, sku, "inapp")
                    }
                }
            }
        }

        override fun onStoreClick() {
            openStore()
        }

        override fun onThemeClick(key: String, moduleKey: String?, theme: BannerInfoTheme) {
            openTheme(key, moduleKey)
        }

        override fun onEventClick(key: String) {
            // The event flavor looks the key up in the current event list first, then in the past
            // events. Card and puzzle events open their own activities and mark the card visit
            // flag. Other types, or a missing item, open nothing, and this branch always returns,
            // so the remote-config path below is only for other flavors.
            if (FeatureFlags.isEventFlavor()) {
                var item: EventItem? = eventListViewModel?.getEventList()?.value?.data
                    ?.eventItemList?.firstOrNull { it.id == key }
                if (item == null) {
                    item = eventListViewModel?.pastEventList?.value?.data
                        ?.eventItemList?.firstOrNull { it.id == key }
                }
                if (item != null) {
                    val parentActivity = activity
                    if (parentActivity != null) {
                        val type = item.type
                        if (type == EventType.CARD.type) {
                            cardEventVisitFlag?.isOpened = true
                            startActivityFromFragment(
                                this@LibraryFragment,
                                CardEventActivity.createIntent(parentActivity, item, "event"),
                            )
                        } else if (type == EventType.PUZZLE.type) {
                            cardEventVisitFlag?.isOpened = true
                            startActivityFromFragment(
                                this@LibraryFragment,
                                PuzzleEventActivity.Launcher.createIntent(parentActivity, item, "event"),
                            )
                        }
                    }
                }
                return
            }
            if (!FirebaseRemoteConfigManager.getInstance().isEventEnabled()) {
                return
            }
            openEventTaskList(key, "banner")
        }

        // Without a context nothing happens. The Halloween flavor checks its cases in order: a
        // daily badge task, an already unlocked daily badge, enough pumpkin props to unlock, and
        // otherwise the low-props dialog.
        override fun onTaskListBannerClick(key: String) {
            if (context == null) {
                return
            }
            if (FeatureFlags.isHalloweenFlavor()) {
                val parentActivity = activity ?: return
                // For a daily badge task the unlock dialog opens only when the badge's quest
                // allows it; otherwise a toast gives the tips. A missing badge key is passed as
                // "".
                if (bannerPagerAdapter.dailyBrief?.isDailyBadgeTask() == true) {
                    val badgeViewModel = badgeQuestViewModel
                    val referenceBadgeKey = bannerPagerAdapter.dailyBrief?.badgeKey ?: ""
                    if (badgeViewModel.canUnlock(referenceBadgeKey)) {
                        val lightUrl = bannerPagerAdapter.dailyBrief?.dailyBadgeLightUrl ?: ""
                        val dialog = DailyBadgeUnlockDialog.newInstance(
                            lightUrl,
                            DailyBadgeUnlockListener(parentActivity, this@LibraryFragment),
                        )
                        dialog.show(childFragmentManager, "daily_badge_unlock")
                    } else {
                        Toast.makeText(
                            parentActivity,
                            parentActivity.resources.getString(R.string.unlock_daily_badge_tips),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                } else if (bannerPagerAdapter.dailyBrief?.isUnlockDailyBadge == true) {
                    EventFragment.defaultSource = "banner"
                    val context = requireContext()
                    startActivityFromFragment(
                        this@LibraryFragment,
                        PaintingTaskListActivity.createIntent(context, openEventTab = true),
                    )
                } else if (PrefUtils.getLong(parentActivity, "prefPumpkinPropsCount") >= 300L) {
                    EventFragment.defaultSource = "banner"
                    val context = requireContext()
                    startActivityFromFragment(
                        this@LibraryFragment,
                        PaintingTaskListActivity.createIntent(context, openEventTab = true),
                    )
                    dailyBadgeViewModel.unlockTask(parentActivity, bannerPagerAdapter.dailyBrief?.id ?: "")
                    bannerPagerAdapter.dailyBrief?.isUnlockDailyBadge = true
                    dailyBadgeViewModel.saveUnlockState(parentActivity)
                    bannerPagerAdapter.notifyDataSetChanged()
                } else {
                    val listener = PumpkinPropsLowListener(parentActivity, this@LibraryFragment)
                    val dialog = PumpkinPropsDialog()
                    // The dialog cannot be dismissed by tapping outside or by back; only its
                    // listener ends it.
                    dialog.isCancelable = false
                    dialog.listener = listener
                    pumpkinPropsDialog = dialog
                    if (!dialog.isAdded) {
                        pumpkinPropsDialog?.show(childFragmentManager, "pumpkinPropsLowFragment")
                    }
                }
            } else {
                // Other flavors pick one intent: the plain task list, the event tab when the key
                // is the plan key in the plan flavor, or a category list for the key with "banner"
                // as the source.
                val intent = if (FeatureFlags.isTaskListBannerFlavor()) {
                    PaintingTaskListActivity.createIntent(requireContext())
                } else if (FeatureFlags.isPlanFlavor() && key == PlanViewModel.getPlanKey()) {
                    EventFragment.defaultSource = "banner"
                    PaintingTaskListActivity.createIntent(requireContext(), openEventTab = true)
                } else {
                    PaintingTaskListActivity.createCategoryIntent(requireContext(), "banner", key)
                }
                startActivityFromFragment(this@LibraryFragment, intent)
            }
        }

        override fun onCategoryClick(key: String, title: String?) {
            if (FeatureFlags.isCategoryFlavor()) {
                if (context != null) {
                    val context = requireContext()
                    // The activity title is the last space-separated word of the banner title. For
                    // example, "Cute Animals" gives "Animals"; a null title gives "".
                    val name = title?.split(" ")?.lastOrNull() ?: ""
                    startActivityFromFragment(
                        this@LibraryFragment,
                        CategoryDetailActivity.createIntent(context, key, name),
                    )
                }
            } else {
                if (context != null) {
                    // Outside the category flavor, the click only selects the tab whose list key
                    // matches; the pager follows through the tab listener.
                    selectTabByKey(key)
                }
            }
        }

        override fun onPromoteAppClick(
            name: String,
            gpUrl: String,
            promoteImage: String,
            brief: String,
            description: String,
            position: Int,
            id: String,
        ) {
            showPromoteAppDialog(name, gpUrl, promoteImage, brief, description, "banner", position, id)
            val bundle = Bundle()
            bundle.putString("type", "banner")
            bundle.putString("app", gpUrl)
            AnalyticsLogger.logEvent(bundle, "AppTransfer_Entrance_onClick")
        }

        override fun onRemoveAdsClick() {}

        override fun onTaskClick(brief: PaintingTaskBrief) {
            // Nothing happens without an activity. Past that check every branch falls through to
            // the "Image_onClick" event, including a task that is still being processed and opens
            // nothing.
            val parentActivity = activity ?: return
            if (FeatureFlags.isCategoryFlavor()) {
                if (activity != null) {
                    TaskNavigator.startJigsaw(brief)
                }
            } else if (brief.executeStatus == ExecuteStatus.Done) {
                val id = brief.id
                if (isAdded) {
                    val dialog = TaskDetailDialogFragment.newInstance(id)
                    dialog.isCancelable = false
                    dialog.show(childFragmentManager, "task_detail_dialog")
                }
            } else if (brief.executeStatus == ExecuteStatus.Processing) {
                val id = brief.id
                // A task that the task processor is still working on only logs. Otherwise it is
                // opened as a jigsaw, as a lite task, or in PaintingTaskActivity.
                if (AppServices.taskProcessor.isProcessing(id)) {
                    LogUtil.i(TAG, "Task $id is in processing.")
                } else {
                    val taskActivity = activity
                    if (taskActivity != null) {
                        if (brief.isJigsaw) {
                            TaskNavigator.openJigsaw(taskActivity, id, "banner")
                        } else if (FeatureFlags.isLiteFlavor()) {
                            LiteTaskLauncher.open(taskActivity, id, "banner")
                        } else {
                            startActivityFromContext(
                                taskActivity,
                                PaintingTaskActivity.createIntent(taskActivity, brief, "banner"),
                            )
                        }
                    }
                }
            } else if (brief.isJigsaw) {
                if (activity != null) {
                    TaskNavigator.startJigsaw(brief)
                }
            } else if (FeatureFlags.isLiteFlavor()) {
                LiteTaskLauncher.open(parentActivity, brief.id, "banner")
            } else {
                startActivityFromFragment(
                    this@LibraryFragment,
                    PaintingTaskActivity.createIntent(parentActivity, brief, "banner"),
                )
            }
            val bundle = Bundle()
            bundle.putString("from", "banner")
            AnalyticsLogger.logEvent(bundle, "Image_onClick")
        }

        override fun onBannerClosed() {}

        override fun onBannerShown(key: String) {}
    }

    /**
     * Maps "<id>,<moduleKey>" to the intents built for that theme. prepareThemeIntent fills it;
     * openTheme and openThemeDirect read its Direct intent. Keys are insertion-ordered.
     */
    val themeIntentCache = LinkedHashMap<String, Map<GoToThemeIntentType, Intent>>()

    /**
     * Created with the looper of the thread that constructs the fragment. Both banner runnables
     * and the double-hints action are posted on it.
     */
    val handler = Handler()

    /**
     * Moves the banner pager one page forward. run does not post itself again and leaves isPosted
     * true, so a later startBannerAutoScroll posts nothing until stopBannerAutoScroll clears the
     * flag.
     */
    private val bannerAutoScrollRunnable = object : Runnable {
        var isPosted = false

        override fun run() {
            if (bannerPagerAdapter.getItemListSize() > 0) {
                var next = bannerPager.currentItem + 1
                // When the next page completes a round of the real list, placeholder banners (type
                // -1) are removed once. For example, with 4 banners, one a placeholder, and
                // current item 7, next is 8 and 8 % 4 == 0. The list drops to 3, the pager goes to
                // 7 (wrapped if it exceeds the new item count), and the auto scroll restarts.
                if (bannerPagerAdapter.getItemListSize() > 1 && next % bannerPagerAdapter.getItemListSize() == 0) {
                    // Drop placeholder banners once a full round has been shown
                    if (bannerPagerAdapter.items.any { it.bannerInfo.type == -1 }) {
                        val adapter = bannerPagerAdapter
                        adapter.setItems(adapter.items.filterTo(ArrayList()) { it.bannerInfo.type != -1 })
                        var position = next - 1
                        // The position is wrapped against the list size, because setItems has just
                        // changed the adapter's item count.
                        if (position >= bannerPagerAdapter.itemCount) {
                            position %= bannerPagerAdapter.getItemListSize()
                        }
                        setBannerCurrentItem(position, true)
                        stopBannerAutoScroll()
                        stopBannerRefresh()
                        startBannerAutoScroll()
                        return
                    }
                }
                // The looping adapter has itemCount pages over getItemListSize real banners. A
                // next page past the end wraps into the real range; for example, with 400 pages
                // and 4 banners, 400 becomes 0. setBannerCurrentItem then moves it back to the
                // middle.
                if (next >= bannerPagerAdapter.itemCount) {
                    next %= bannerPagerAdapter.getItemListSize()
                }
                setBannerCurrentItem(next, true)
                if (FeatureFlags.enableBannerCarousel) {
                    bannerPager.clipToPadding = false
                    // The page transformer's offset is 25 dp plus a 15 dp margin, that is 40 dp
                    // converted to pixels.
                    val margin = DimensionUtils.dpToPx(15.0f)
                    val offset = DimensionUtils.dpToPx(25.0f) + margin
                    bannerPager.setPageTransformer(BannerPageTransformer(offset))
                }
            } else {
                hideBanner()
            }
            (activity as? PaintingTaskListActivity)?.updateBannerState()
        }
    }

    /**
     * Used when there is exactly one banner. It refreshes that banner's images every
     * BANNER_REFRESH_DELAY and reposts itself for as long as the list is non-empty; an empty list
     * hides the banner area instead.
     */
    private val bannerRefreshRunnable = object : Runnable {
        var isPosted = false

        override fun run() {
            if (bannerPagerAdapter.getItemListSize() > 0) {
                // The range 0 until 1 visits only index 0, the single banner this runnable serves.
                // Only a BannerTaskItem with images is refreshed.
                for (index in 0 until 1) {
                    val adapter = bannerPagerAdapter
                    val item = adapter.getBanner(index)
                    if (item is BannerTaskItem) {
                        if (item.images.size > 0) {
                            item.refresh(adapter.refreshCallback)
                        }
                    }
                }
                // Removing before posting keeps exactly one pending refresh, even if one was
                // already queued.
                handler.removeCallbacks(this)
                handler.postDelayed(this, BANNER_REFRESH_DELAY)
                isPosted = true
            } else {
                hideBanner()
            }
            (activity as? PaintingTaskListActivity)?.updateBannerState()
        }
    }

    /**
     * When false, setCurrentTask (outside the simple-tab flavor) and updateTabSelect do nothing.
     * This keeps pager and tabs from driving each other.
     */
    var isTabSyncEnabled = true

    /** The category key of the selected tab ("" when it has none). */
    @JvmField
    var selectedCategory: String = ""

    /** A tap on the tab already selected: its list goes back to the top. */
    fun onCategoryReselected() {
        // Delegates to scrollToTop, which expands the app bar, scrolls the current list to
        // position 0 and hides the playing-time guide.
        scrollToTop()
    }

    /** Moves the pager to the tab at [position] (as a tap on the tab does). */
    fun selectTab(position: Int, smoothScroll: Boolean) {
        setCurrentTask(position, smoothScroll)
    }

    /** The current tab's pictures load again; without [force], only when the page shows none yet. */
    fun refreshTasks(force: Boolean) {
        // The pager must already exist. A page that is not a PaintingTaskListFragment is left
        // alone.
        if (!this::pagerAdapter.isInitialized || !this::pager.isInitialized) return
        val page = pagerAdapter.getItem(pager.currentItem) as? PaintingTaskListFragment ?: return
        if (force || page.taskBriefs.isEmpty()) page.refresh()
    }

    /**
     * Whether a module banner's module ([moduleKey], of [moduleType]) must wait: true until the
     * gallery has its module list; then the banner's theme intents are prepared from it.
     */
    fun shouldSkipModuleLoad(moduleType: Int, moduleKey: String): Boolean {
        // Returns true only while the module list is missing. A module found by id and type gets
        // its first item's theme intents prepared; a module that is not found returns false
        // without preparing anything.
        val modules = moduleList ?: return true
        val module = modules.firstOrNull { it.id == moduleKey && it.moduleType == moduleType } ?: return false
        module.items.firstOrNull()?.themeKey?.let { prepareThemeIntent(it, moduleKey) }
        return false
    }

    /**
     * Holds the library's lists ([tasks]) for the pager and the default tab; the tabs are built
     * when the main queue is idle ([TabSetupIdleHandler]).
     */
    fun showTaskLists(tasks: List<LibraryTaskData>) {
        // The lists are copied, so later changes to the caller's list do not reach taskDataList.
        // With an empty list the selected position stays as it was.
        taskDataList = ArrayList(tasks)
        pagerAdapter.tasks = tasks
        // The default index is clamped to the list range. For example, a default of 5 with 3 lists
        // selects 2.
        if (tasks.isNotEmpty()) selectedTabPosition = getDefaultTabIndex().coerceIn(0, tasks.size - 1)
        // Tabs are built later, when the main queue is idle, after the pager has its lists.
        Looper.myQueue().addIdleHandler(TabSetupIdleHandler(this))
        isCollectHintDataReady = tasks.isNotEmpty()
        showCollectHintIfNeeded()
    }

    /**
     * Nothing happens without a context. The Christmas key opens its own list; any other key
     * records the source in EventFragment.defaultSource before opening the event list, so the
     * event screen can read it.
     */
    fun openEventTaskList(key: String?, from: String) {
        if (context != null) {
            if (key == Event.XMAS_KEY.key) {
                val context = requireContext()
                startActivityFromFragment(this, PaintingTaskListActivity.createXmasIntent(context, from))
            } else {
                EventFragment.defaultSource = from
                val context = requireContext()
                startActivityFromFragment(this, PaintingTaskListActivity.createEventIntent(context, from, key))
            }
        }
    }

    /**
     * With modules enabled and a module key, only an intent already prepared in themeIntentCache
     * can open. When none was cached, or it has no Direct intent, startActivityFromFragment
     * receives null and nothing opens. Without a module key the theme opens through the task list
     * activity; with modules disabled, ThemeDetailActivity opens.
     */
    fun openTheme(key: String, moduleKey: String?) {
        val parentActivity = activity ?: return
        if (AppConfig.enableModule) {
            if (moduleKey != null) {
                val intents = themeIntentCache["$key,$moduleKey"]
                startActivityFromFragment(this, intents?.get(GoToThemeIntentType.Direct))
            } else {
                startActivityFromFragment(
                    this,
                    PaintingTaskListActivity.createThemeIntent(parentActivity, "theme", key, true),
                )
            }
        } else {
            startActivityFromFragment(this, ThemeDetailActivity.Launcher.createIntent(parentActivity, key))
        }
    }

    /** Shows the diamond store entry as the config allows. */
    fun refreshStoreEntry() {
        // GONE, not INVISIBLE, so the hidden entry takes no space in the top bar.
        diamondAddContainer?.visibility = if (AppConfig.enableDiamondAdd) View.VISIBLE else View.GONE
    }

    /**
     * Nothing opens when in-app billing is disabled or in the lite flavor. The VIP and Halloween
     * stores are started for a result with request code 101; the Christmas promotion is a plain
     * start.
     */
    fun openStore() {
        if (!AppConfig.disableIAB && !FeatureFlags.isLiteFlavor()) {
            val parentActivity = activity ?: return
            if (FeatureFlags.isVipStoreFlavor()) {
                startActivityForResultFromFragment(this, BasePromotionActivity.PriceFormatter.createStoreIntent(parentActivity, false), 101)
            } else if (FeatureFlags.isHalloweenStoreFlavor()) {
                val intent: Intent
                // Remote config chooses between the event props store and the Halloween promotion.
                // The promotion's extras ask for an immediate result, keep back enabled, and do
                // not launch the task list afterwards.
                if (FirebaseRemoteConfigManager.getInstance().useEventPropsStore()) {
                    intent = Intent(context, EventPropsStoreActivity::class.java)
                } else {
                    intent = Intent(parentActivity, HalloweenPromotionActivity::class.java)
                    intent.putExtra("immediate_result", true)
                    intent.putExtra("disable_back", false)
                    intent.putExtra("from", "main")
                    intent.putExtra("launch_task_list_activity", false)
                }
                startActivityForResultFromFragment(this, intent, 101)
            } else {
                startActivityFromFragment(
                    this,
                    ChristmasPromotionActivity.PromotionIntentFactory.createIntent(parentActivity, false, null, null, "banner", 0),
                )
            }
        }
    }

    /**
     * A null or blank URL, or a missing context, does nothing. Links on docs.google.com open in
     * QuestionnaireActivity; any other link goes to an ACTION_VIEW intent.
     */
    fun openUrl(url: String?) {
        val context = context
        if (!url.isNullOrBlank() && context != null) {
            if (url.contains("docs.google.com", false)) {
                val intent = Intent(context, QuestionnaireActivity::class.java)
                intent.putExtra("extra_url", url)
                startActivityFromContext(context, intent)
            } else {
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    startActivityFromContext(context, intent)
                } catch (e: Exception) {
                    ToastUtil.makeText(context, R.string.toast_message_no_browser, 0).show()
                    CrashReporter.report(e)
                }
            }
        }
    }

    fun launchTaskOpen(key: String?) {
        val parentActivity = activity ?: return
        // Runs OpenTaskCoroutine on Dispatchers.IO in a new scope. That scope is not
        // lifecycleScope, so the fragment's lifecycle does not cancel it.
        CoroutineScope(Job()).launch(Dispatchers.IO, block = OpenTaskCoroutine(key, parentActivity, this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun scrollToTop() {
        // pager is assigned just before pagerAdapter in onViewCreated, so a ready adapter also
        // means the pager is ready.
        if (this::appBarLayout.isInitialized && this::pagerAdapter.isInitialized) {
            appBarLayout.setExpanded(true)
            val fragment = pagerAdapter.getItem(pager.currentItem) as? PaintingTaskListFragment
            fragment?.taskListRecyclerView?.scrollToPosition(0)
            hidePlayingTimeGuide()
        }
    }

    /**
     * Clears isPosted along with the callback, so the next startBannerAutoScroll may post the
     * refresh again.
     */
    fun stopBannerRefresh() {
        handler.removeCallbacks(bannerRefreshRunnable)
        bannerRefreshRunnable.isPosted = false
    }

    /**
     * Clears isPosted along with the callback, so the next startBannerAutoScroll may post the
     * scroll again.
     */
    fun stopBannerAutoScroll() {
        handler.removeCallbacks(bannerAutoScrollRunnable)
        bannerAutoScrollRunnable.isPosted = false
    }

    fun showCollectHintIfNeeded() {
        // Needs the view and the data ready, no guide currently showing, and the view model's
        // permission. A current page that is not a PaintingTaskListFragment shows nothing.
        if (isCollectHintViewReady && isCollectHintDataReady && !GuideManager.state.isShowing) {
            if (collectDialogViewModel.canShowCollectHint()) {
                val adapter = pager.adapter as? TaskListPagerAdapter2
                val fragment = adapter?.getItem(pager.currentItem)
                val taskListFragment = fragment as? PaintingTaskListFragment
                if (taskListFragment != null) {
                    taskListFragment.collapseHeader()
                    taskListFragment.taskListRecyclerView?.scrollToPosition(0)
                    // The scope has no dispatcher, so showCollectHint starts on
                    // Dispatchers.Default, outside the fragment's lifecycle.
                    CoroutineScope(Job()).launch {
                        taskListFragment.showCollectHint()
                    }
                }
            }
        }
    }

    /**
     * With banners enabled, not paused and the fragment resumed: more than one banner posts the
     * auto scroll after 3 s, exactly one posts the refresh after 5 s, and none posts nothing. In
     * any other state both runnables are stopped.
     */
    fun startBannerAutoScroll() {
        if (enableBanner && !isBannerPaused && isResumed) {
            val count = bannerPagerAdapter.getItemListSize()
            if (count > 1) {
                if (!bannerAutoScrollRunnable.isPosted) {
                    handler.removeCallbacks(bannerAutoScrollRunnable)
                    handler.postDelayed(bannerAutoScrollRunnable, BANNER_AUTO_SCROLL_DELAY)
                    bannerAutoScrollRunnable.isPosted = true
                }
            } else if (bannerPagerAdapter.getItemListSize() > 0) {
                if (!bannerRefreshRunnable.isPosted) {
                    handler.removeCallbacks(bannerRefreshRunnable)
                    handler.postDelayed(bannerRefreshRunnable, BANNER_REFRESH_DELAY)
                    bannerRefreshRunnable.isPosted = true
                }
            }
        } else {
            stopBannerAutoScroll()
            stopBannerRefresh()
        }
    }

    /**
     * Only one promotion dialog exists at a time: the previous one is dismissed before this one is
     * built. The second constructor argument, 0, is the download count passed for GIF and banner
     * promotions.
     */
    fun showPromoteAppDialog(
        name: String,
        gpUrl: String,
        promoteImage: String,
        brief: String,
        description: String,
        from: String,
        position: Int,
        id: String,
    ) {
        val parentActivity = activity ?: return
        promoteAppDialog?.dismiss()
        val dialog = PromoteAppDialog(parentActivity, name, 0, gpUrl, promoteImage, brief, description, from, position, id)
        // The listener sets promoteAppDialog back to null on install or close.
        dialog.listener = DialogDismissListener(this)
        dialog.alertDialog?.show()
        promoteAppDialog = dialog
    }

    /**
     * Picks the first tab that matches, in this order of precedence. The widget flavor opened with
     * a non-zero widget_id gives tab 1. After the first launch, the remote default list key is
     * tried, then the key saved in prefs, then each remote default key in order. Index 0 is the
     * fallback, and also the result without an activity.
     */
    fun getDefaultTabIndex(): Int {
        val parentActivity = activity ?: return 0
        if (FeatureFlags.isWidgetFlavor()) {
            if ((arguments?.getInt("widget_id", 0) ?: 0) != 0) {
                return 1
            }
        }
        // Skipped when getLaunchCount() is 0, so the remote default key is not used on the first
        // launch.
        if (PaintingApplication.getLaunchCount() > 0) {
            val remoteKey = FirebaseRemoteConfigManager.getInstance(parentActivity).getDefaultTaskListKey()
            taskDataList?.forEachIndexed { index, data ->
                if (remoteKey == data.key) {
                    return index
                }
            }
        }
        val savedKey = PrefUtils.getString(parentActivity, "prefDefaultTaskListKey")
        if (!TextUtils.isEmpty(savedKey)) {
            taskDataList?.forEachIndexed { index, data ->
                if (savedKey == data.key) {
                    return index
                }
            }
        }
        // For example, remote keys [x, y] with lists [y, x] give index 1: x is tried first and
        // sits at index 1.
        for (key in FirebaseRemoteConfigManager.getInstance(parentActivity).getDefaultTaskListKeys()) {
            taskDataList?.forEachIndexed { index, data ->
                if (key == data.key) {
                    return index
                }
            }
        }
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsLogger.sendEvent("Gallery_onCreate")
        // The fragment requires a host activity here and throws at once without one.
        val parentActivity = activity ?: throw Exception("Invalid activity")
        if (enableBanner) {
            // These view models are scoped to the fragment. The observers use the fragment as
            // owner, and LiveData delivers only from onStart on, which is after onViewCreated has
            // assigned the views they touch.
            bannerListViewModel = ViewModelProvider(this, BannerListViewModelFactory(parentActivity.application))
                .get(BannerListViewModel::class.java)
            if (!FeatureFlags.isLocalBannerFlavor()) {
                // Local-banner flavors never observe the remote banner list; their default banner
                // is set in onViewCreated.
                bannerListViewModel.bannerList.observe(this, StateObserver(3, parentActivity, this))
            }
        }
        ViewModelProvider(this, CounterViewModelFactory(parentActivity.application))
            .get(CounterViewModel::class.java).count
            .observe(this) { count: Int? ->
                diamondCountText?.text = count.toString()
            }
        // Only a positive reward shows the notification, so a reward of 0 or null leaves it
        // hidden.
        ViewModelProvider(this, RewardViewModelFactory(parentActivity.application))
            .get(RewardViewModel::class.java).reward
            .observe(this) { reward: Int? ->
                if (reward != null && reward > 0) {
                    rewardDiamondCountText.text = reward.toString()
                    rewardNotifyView.visibility = View.VISIBLE
                }
            }
        cardViewModel = ViewModelProvider(this, CardViewModelFactory()).get(CardViewModel::class.java)
        // Collection is suspended while the fragment is below STARTED and resumes when it starts
        // again.
        lifecycleScope.launchWhenStarted {
            cardViewModel.cardState.collect { isCardEventActive: Boolean ->
                cardNavView?.visibility = if (isCardEventActive) View.VISIBLE else View.GONE
            }
        }
        ViewModelProvider(this, AchievementViewModelFactory(parentActivity.application))
            .get(AchievementViewModel::class.java).achievementData
            .observe(this, AchievementObserver(this, 10))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_painting_task_list_container, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The pager's adapter is cleared before super.onDestroyView, so the pager releases its
        // child fragments while the view still exists.
        pager.adapter = null
        super.onDestroyView()
        // The listener is removed, so a later view does not receive the tab events of this one.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        imagePlayer.containerView.visibility = View.GONE
        imagePlayer.timer.cancel()
        imagePlayer.timer.purge()
        pageTracker.release()
    }

    override fun onPause() {
        super.onPause()
        // Stored in the companion, so the next view restores this banner position in the carousel
        // flavor, even in a new fragment instance.
        savedBannerPosition = bannerPager.currentItem
        stopBannerAutoScroll()
        stopBannerRefresh()
        hidePlayingTimeGuide()
        promoteAppDialog?.dismiss()
        promoteAppDialog = null
        // The timer is cancelled and then its onFinish is called directly, so its finish work runs
        // on every pause even if the countdown has not ended.
        playingTimeTimer.cancel()
        playingTimeTimer.onFinish()
        pageTracker.isActive = false
    }

    override fun onResume() {
        super.onResume()
        startBannerAutoScroll()
        playingTimeTimer.start()
        pageTracker.isActive = true
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
        val parentActivity = activity ?: return
        // Reading pagerAdapter here requires onViewCreated to have run. An empty pager triggers a
        // task list load through PreloadHelper.
        if (pagerAdapter.count == 0) {
            PreloadHelper.getInstance().loadTaskList(parentActivity, false, true)
        }
        playingTimeAnimator?.start()
        if (this::bannerListViewModel.isInitialized) {
            if (AppConfig.enableBanner && !FeatureFlags.isLocalBannerFlavor()) {
                BannerHolder.store?.refresh(false)
            }
        }
        // Both checks are needed: the view model exists only when enableBottomLeftGif was true in
        // onViewCreated.
        if (this::bottomLeftGifViewModel.isInitialized && enableBottomLeftGif) {
            BottomLeftGifState.loader?.load(false)
        }
        // A one-time default tab: the key is read and removed at once, so it applies to this start
        // only. Every index whose key matches calls setCurrentTask, and the last match wins.
        if (PrefUtils.contains(parentActivity, "prefDisposableDefaultTaskListKey")) {
            val key = PrefUtils.getString(parentActivity, "prefDisposableDefaultTaskListKey") ?: ""
            PrefUtils.remove(parentActivity, "prefDisposableDefaultTaskListKey")
            taskDataList?.forEachIndexed { index, data ->
                if (key == data.key) {
                    setCurrentTask(index, false)
                }
            }
        }
        val hintsView = libraryDoubleHintsView
        if (hintsView != null) {
            // The double-hints view gets its delayed action 5 s after each start; onStop hides it
            // again.
            handler.postDelayed(ViewActionRunnable(hintsView, 11), 5000L)
        }
        imagePlayer.start()
    }

    override fun onStop() {
        super.onStop()
        if (activity == null) {
            return
        }
        playingTimeAnimator?.cancel()
        val hintsView = libraryDoubleHintsView
        if (hintsView != null) {
            hintsView.setShowing(false)
            hintsView.visibility = View.INVISIBLE
        }
        imagePlayer.timer.cancel()
        imagePlayer.timer.purge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentActivity = activity ?: return
        // The badge quests decide which badge GIFs the library lists.
        badgeQuestViewModel.badges.observe(viewLifecycleOwner) { GifListFilter(this).invoke(it) }
        // The pop-up tasks are handed to GuideManager in this order. The activity is cast to
        // PaintingTaskListActivity for the rate-us callback, which throws ClassCastException under
        // any other host.
        val popActivity = activity
        if (popActivity != null) {
            val popTasks = arrayListOf(
                DailyRewardPopTask(popActivity, this),
                CollectHintPopTask(this),
                BadgePopTask(this),
                EventPopTask(this),
                PromotionPopTask(popActivity, this),
                RateUsDialogCallback(popActivity as PaintingTaskListActivity, popActivity),
                XmasGuideHelper(this),
                LibraryToModuleHandler(popActivity, this),
                com.ixvonix.lib.PopViewsController(popActivity, this),
            )
            // GuideManager gets the fragment only through a WeakReference, so the manager does
            // not keep it reachable.
            GuideManager.show(FragmentPopViewsHost(WeakReference(this)), popTasks)
        }
        eventListViewModel = ViewModelProvider(this, EventListViewModelFactory(parentActivity.application))
            .get(EventListViewModel::class.java)
        // These findViewById calls with !! throw if the layout lacks the id, so the layout must
        // contain each of them.
        notHighlightArea = view.findViewById(R.id.not_highlight_area)!!
        notHighlightAreaBody = view.findViewById(R.id.not_highlight_area_body)!!
        bottomLeftGifViewGroup = view.findViewById(R.id.cl_bottom_left_player)!!
        bottomLeftGifCancelIcon = view.findViewById(R.id.iv_bottom_left_close)!!
        bottomLeftGifContent = view.findViewById(R.id.iv_bottom_left)!!
        if (FeatureFlags.isHalloweenFlavor()) {
            // ResourceLookup returns 0 when the layout has no such id; the banner bottom icon then
            // stays null.
            val bannerBottomId = ResourceLookup.getIdentifier(resources, "iv_banner_bottom", "id", parentActivity.packageName)
            if (bannerBottomId != 0) {
                bannerBottomIcon = view.findViewById(bannerBottomId)
            }
        }
        imagePlayer = ImagePlayer(parentActivity, handler, bottomLeftGifContent, bottomLeftGifCancelIcon, bottomLeftGifViewGroup)
        collectDialogViewModel = ViewModelProvider(this, CollectDialogViewModelFactory(parentActivity.application))
            .get(CollectDialogViewModel::class.java)
        appBarLayout = view.findViewById(R.id.app_bar)!!
        Looper.myQueue().addIdleHandler(ContainerIdleHandler(this, 0))
        ivScrollToTop = view.findViewById(R.id.iv_scroll_to_top)!!
        ivScrollToTop.setOnClickListener(ScrollToTopClickListener(this, 0))
        festivalEntranceView = view.findViewById(
            ResourceLookup.getIdentifier(resources, "festival_entrance", "id", parentActivity.packageName),
        )
        festivalEntranceView?.setOnClickListener(EntranceClickListener(this, 1))
        rewardNotifyView = view.findViewById(R.id.reward_notify)!!
        rewardDiamondCountText = view.findViewById(R.id.tv_reward_diamond_count)!!
        pager = view.findViewById(R.id.pager)!!
        // The pager adapter uses childFragmentManager, so its pages belong to this fragment.
        pagerAdapter = TaskListPagerAdapter2(parentActivity, this, childFragmentManager)
        if (AppConfig.enableDeepLink) {
            val args = arguments
            if (args != null) {
                val moveToTaskKey = args.getString("key_move_to_task_key")
                if (moveToTaskKey != null) {
                    // A deep-link task key reaches the adapter only when deep links are enabled
                    // and the arguments contain key_move_to_task_key.
                    pagerAdapter.deepLinkTaskKey = moveToTaskKey
                }
            }
        }
        // A highlighted page shows both dimming areas and stops swipe paging on a CustomViewPager;
        // leaving the highlight reverses both.
        pagerAdapter.pageSelectedListener = { isHighlight: Boolean ->
            onHighlightChanged?.invoke(isHighlight)
            notHighlightArea.visibility = if (isHighlight) View.VISIBLE else View.GONE
            notHighlightAreaBody.visibility = if (!isHighlight) View.GONE else View.VISIBLE
            (pager as? CustomViewPager)?.setPageScrollEnabled(!isHighlight)
        }
        pagerAdapter.refreshListener = ResultProvider<Unit> {
            libraryDoubleHintsView?.setShowing(false)
        }
        cardNavView = view.findViewById(
            ResourceLookup.getIdentifier(resources, "card_nav_view", "id", parentActivity.packageName),
        )
        view.findViewById<TextView>(ResourceLookup.getIdentifier(resources, "top_title", "id", parentActivity.packageName))
        spaceView = view.findViewById(ResourceLookup.getIdentifier(resources, "space", "id", parentActivity.packageName))
        topCornerView = view.findViewById(
            ResourceLookup.getIdentifier(resources, "cl_top_corner", "id", parentActivity.packageName),
        )
        navPagerButton = view.findViewById(
            ResourceLookup.getIdentifier(resources, "btn_nav_pager", "id", parentActivity.packageName),
        )
        navPagerButton?.visibility = View.VISIBLE
        navPagerButton?.setPager(pager)
        navPagerButton?.setImageResource(R.drawable.ic_navigation_dropdown)
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                hidePlayingTimeGuide()
            }

            // selectedTabPosition lives in the companion, so it holds the last page selected in
            // any instance.
            override fun onPageSelected(position: Int) {
                selectedTabPosition = position
                updateScrollToTopButton()
                hidePlayingTimeGuide()
                updateTabSelect(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // In these flavors new users start on tab 0 and returning users on tab 1.
        if (FeatureFlags.isNewUserTabFlavor() && FeatureFlags.isFirstTabFlavor()) {
            if (PaintingApplication.isNewUser) {
                setCurrentTask(0, false)
            } else {
                setCurrentTask(1, false)
            }
        }
        container = view.findViewById(R.id.cl_container)!!
        clTopContainer = view.findViewById(R.id.cl_top_container)!!
        tabContainer = view.findViewById(R.id.cl_tab_container)!!
        if (FeatureFlags.isCategoryFlavor()) {
            tabContainer.visibility = View.GONE
        }
        tabLayout = view.findViewById(R.id.tab)!!
        val remoteConfig = FirebaseRemoteConfigManager.getInstance(parentActivity)
        // The remote-config defaults must hold this key as a Boolean; a missing entry or another
        // type makes the cast throw.
        val defaultShowHints = remoteConfig.defaults["show_category_double_hints_reward"] as Boolean
        if (remoteConfig.getBoolean("show_category_double_hints_reward", defaultShowHints)) {
            libraryDoubleHintsView = view.findViewById(
                ResourceLookup.getIdentifier(resources, "library_double_hints_view", "id", parentActivity.packageName),
            )
            // The offer shows the double-hints ad; its reward is twice the hints of a hint ad.
            libraryDoubleHintsView?.setListener(com.ixvonix.lib.DoubleHintsListener(this, parentActivity, object : com.norsalix.art.ad.AdManager.RewardListener {
                // The reward is twice the default reward-hint amount; for example, a default of 3
                // grants 6 hints.
                override fun onRewarded(rewardAmount: Int, rewardType: String?) {
                    (parentActivity as? PaintingTaskListActivity)?.hintRewardViewModel
                        ?.grantRewardHints(2 * com.ixvonix.lib.HintManager.rewardHintDefaultAmount)
                }

                override fun onAdClosed() {
                    libraryDoubleHintsView?.setButtonEnabled(true)
                    // After the ad closes, the button is re-enabled and the next ad starts
                    // loading, so one is ready for the next offer.
                    doubleHintsRewardAd.load(parentActivity, null)
                }
            }))
            doubleHintsRewardAd.load(parentActivity, null)
        }
        if (enableBanner) {
            bannerPager = view.findViewById(R.id.banner_pager)!!
            bannerPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            bannerPager.visibility = View.VISIBLE
            if (FeatureFlags.enableBannerCarousel) {
                bannerPager.offscreenPageLimit = 1
                setBannerCurrentItem(savedBannerPosition, false)
                // 20 dp of spacing between carousel pages, rounded to whole pixels.
                val spacing = DimensionUtils.dpToPx(20.0f).roundToInt()
                bannerPager.addItemDecoration(BannerItemDecoration(spacing))
            }
            if (!FeatureFlags.isLargeTabFlavor() && !FeatureFlags.isHalloweenFlavor() &&
                !FeatureFlags.isFullWidthBannerFlavor() && !FeatureFlags.isCompactBannerFlavor() &&
                DeviceUtils.isTablet(parentActivity)
            ) {
                val recyclerView = bannerPager.getChildAt(0) as RecyclerView
                recyclerView.clipToPadding = false
                val metrics = DisplayMetrics()
                parentActivity.windowManager?.defaultDisplay?.getMetrics(metrics)
                // On tablets outside these flavors, each side of the banner list is padded by 18%
                // of the screen width. For example, 1600 px gives 288 px per side, so neighbouring
                // pages show at the edges.
                val padding = (metrics.widthPixels * 0.18f).roundToInt()
                recyclerView.setPaddingRelative(padding, 0, padding, 0)
            }
            bannerPager.registerOnPageChangeCallback(BannerPageChangeCallback(this))
        } else {
            // With banners off, the pager is still found so that onPause and hideBanner can use
            // it, and it is hidden at once.
            bannerPager = view.findViewById(R.id.banner_pager)!!
            hideBanner()
        }
        achievementReturnDayContainer = view.findViewById(R.id.achievement_return_day_container)
        achievementReturnDayView = view.findViewById(R.id.achievement_return_day_view)
        achievementCancelIcon = view.findViewById(R.id.ic_achievement_cancel)
        // The return-day view shows only when achievements are enabled and
        // AchievementReturnDayView.shouldShow allows it; otherwise the whole container is gone.
        if (AppConfig.enableAchievement && AchievementReturnDayView.shouldShow(parentActivity)) {
            achievementReturnDayView?.visibility = View.VISIBLE
            achievementCancelIcon?.visibility = View.VISIBLE
            achievementReturnDayView?.setListener(object : AchievementReturnDayView.Listener {
                override fun onClaimed() {
                    // Claiming the reward hides the whole container, not only the view.
                    achievementReturnDayContainer?.visibility = View.GONE
                }
            })
            achievementCancelIcon?.setOnClickListener(LibraryActionClickListener(this, parentActivity, 0))
            ViewModelProvider(this, ReturnDayViewModelFactory(parentActivity.application))
                .get(ReturnDayViewModel::class.java).returnDay
                ?.observe(viewLifecycleOwner, LibraryDataObserver(this, 1))
        } else {
            achievementReturnDayContainer?.visibility = View.GONE
        }
        diamondAddContainer = view.findViewById(R.id.cl_diamond_add_container)
        diamondAddContainer?.setOnClickListener(ViewClickHandler(13, parentActivity, this))
        val addContainer = diamondAddContainer
        if (addContainer != null) {
            // The show event is sent from the layout's visibility, before the AppConfig check
            // below can hide the container.
            if (addContainer.visibility == View.VISIBLE) {
                AnalyticsLogger.sendEvent("Library_DiamondStore_onCreate")
            }
        }
        if (!AppConfig.enableDiamondAdd) {
            diamondAddContainer?.visibility = View.GONE
        }
        val libraryShop: View? = view.findViewById(
            ResourceLookup.getIdentifier(resources, "library_shop", "id", activity?.packageName),
        )
        // The shop entry needs a returning user, billing enabled and the remote shop switch. Among
        // those, the Halloween, Christmas and winter store flavors only get a click listener,
        // keeping the layout's own visibility.
        if (!PaintingApplication.isNewUser && !AppConfig.disableIAB &&
            FirebaseRemoteConfigManager.getInstance().isLibraryShopEnabled()
        ) {
            if (FeatureFlags.isHalloweenStoreFlavor() || FeatureFlags.isChristmasStoreFlavor() ||
                FeatureFlags.isWinterStoreFlavor()
            ) {
                libraryShop?.setOnClickListener(ClickHandler(11, parentActivity, this))
            } else if (FeatureFlags.isAnchorTabFlavor() || FeatureFlags.isStoreIconFlavor()) {
                if (libraryShop != null) {
                    libraryShop.visibility = View.VISIBLE
                    libraryShop.setOnClickListener(TypedClickListener(9, parentActivity, this))
                }
            } else if (FeatureFlags.enableLibraryShop) {
                if (libraryShop != null) {
                    libraryShop.visibility = View.VISIBLE
                    libraryShop.setOnClickListener(LibraryActionClickListener(this, parentActivity, 1))
                    if (FeatureFlags.isCartoonFlavor()) {
                        // A wiggle of 0, -10, 10, -10, 0 degrees over 2 s, repeated forever and
                        // reversed on each repeat.
                        val animator = ObjectAnimator.ofFloat(libraryShop, "rotation", 0.0f, -10.0f, 10.0f, -10.0f, 0.0f)
                        animator.duration = 2000L
                        animator.interpolator = LinearInterpolator()
                        animator.repeatCount = ValueAnimator.INFINITE
                        animator.repeatMode = ValueAnimator.REVERSE
                        animator.start()
                    }
                }
            } else {
                libraryShop?.visibility = View.GONE
            }
        } else {
            libraryShop?.visibility = View.GONE
        }
        // Logged only if the shop ends up visible after all branches above.
        if (libraryShop != null && libraryShop.visibility == View.VISIBLE) {
            AnalyticsLogger.sendEvent("library_store_onCreate")
        }
        libraryTaskListViewModel = ViewModelProvider(this, StoreViewModelFactory()).get(StoreViewModel::class.java)
        val badgeQuestEntry: View? = view.findViewById(
            ResourceLookup.getIdentifier(resources, "library_badge_quest", "id", activity?.packageName),
        )
        if (AppConfig.enableBadgeQuest) {
            // The badge-quest entry is drawn selected only when the state is exactly true; null
            // counts as false.
            libraryTaskListViewModel.badgeQuestState.observe(viewLifecycleOwner) { hasReward: Boolean? ->
                badgeQuestEntry?.isSelected = hasReward == true
            }
            badgeQuestEntry?.setOnClickListener(ClickActionListener(10, this, parentActivity))
            val bundle = Bundle()
            bundle.putString("from", "gallery_icon")
            AnalyticsLogger.logEvent(bundle, "BadgeTask_Entry_show")
        } else {
            badgeQuestEntry?.visibility = View.GONE
        }
        diamondCountText = view.findViewById(R.id.tv_diamond_count)
        diamondBackground = view.findViewById(
            ResourceLookup.getIdentifier(resources, "v_diamond_bg", "id", activity?.packageName),
        )
        diamondStoreIcon = view.findViewById(
            ResourceLookup.getIdentifier(resources, "iv_diamond_store", "id", activity?.packageName),
        )
        // The top-search flavor swaps the diamond counter and its background for a store icon.
        if (FeatureFlags.isTopSearchFlavor()) {
            diamondCountText?.visibility = View.GONE
            diamondBackground?.visibility = View.GONE
            diamondStoreIcon?.visibility = View.VISIBLE
        }
        view.findViewById<AppCompatImageView>(R.id.iv_settings)?.setOnClickListener(ActivityClickListener(parentActivity, 1))
        colorTaskBannerView = view.findViewById(
            ResourceLookup.getIdentifier(resources, "color_task_banner_view", "id", parentActivity.packageName),
        )
        colorTaskBannerView?.setOnClickListener(EntranceClickListener(this, 0))
        clockIcon = view.findViewById(ResourceLookup.getIdentifier(resources, "iv_clock", "id", parentActivity.packageName))
        clockIcon?.setOnClickListener(ClickListener(this, 13))
        playingTimeGuide = view.findViewById(
            ResourceLookup.getIdentifier(resources, "cl_playing_time_guide", "id", parentActivity.packageName),
        )
        playingTimeProgress = view.findViewById(
            ResourceLookup.getIdentifier(resources, "progress_playing_time", "id", parentActivity.packageName),
        )
        playingTimeDescription = view.findViewById(
            ResourceLookup.getIdentifier(
                resources,
                "tv_playing_time_progress_description",
                "id",
                parentActivity.packageName,
            ),
        )
        val magnifyView: MagnifyView? = view.findViewById(
            ResourceLookup.getIdentifier(resources, "magnify_view", "id", parentActivity.packageName),
        )
        magnifyView?.setListener(object : MagnifyView.Listener {
            override fun onMagnifyChanged(isMagnified: Boolean) {}
        })
        val dailyEntry: ImageView? = view.findViewById(
            ResourceLookup.getIdentifier(resources, "iv_daily", "id", parentActivity.packageName),
        )
        if (dailyEntry != null) {
            AnalyticsLogger.sendEvent("Gallery_DailyIcon_onCreate")
            // The GIF loads only while the context is alive. The click listener is set either way.
            if (ActivityChecks.isAlive(context)) {
                Glide.with(this).asGif().load(R.drawable.img_daily_entry).into(dailyEntry)
            }
            dailyEntry.setOnClickListener(DailyEntryClickListener(this, 6))
        }
        if (enableBanner) {
            // Created this late, so setBannerCurrentItem calls made earlier in this method find no
            // BannerAdapter on the pager.
            val adapter = BannerAdapter(parentActivity, this)
            bannerPager.adapter = adapter
            adapter.listener = bannerListener
            bannerPagerAdapter = adapter
        }
        libraryTaskListViewModel.getTaskList().observe(viewLifecycleOwner, LibraryDataObserver(this, 0))
        searchIcon = view.findViewById(R.id.btn_search)
        if (enableBottomLeftGif) {
            bottomLeftGifViewModel = ViewModelProvider(this, BottomLeftGifViewModelFactory(parentActivity.application))
                .get(BottomLeftGifViewModel::class.java)
            bottomLeftGifViewModel.gifInfo.observe(viewLifecycleOwner, LiveDataObserver(this, 8))
            val gifEventHandler = GifEventHandler(this)
            // Events from BottomGifEventSource are handled by one GifEventHandler created per
            // view.
            BottomGifEventSource.getData().observe(viewLifecycleOwner) { gifEventHandler(it) }
        } else {
            imagePlayer.containerView.visibility = View.GONE
        }
        if (AppConfig.enableEvent) {
            // An object, not a lambda: a lambda that captures nothing is one instance for every
            // fragment, and the event list is shared, so a second fragment could not observe it.
            eventListViewModel?.getEventState()?.observe(viewLifecycleOwner, object : Observer<PagedResult<*>?> {
                override fun onChanged(value: PagedResult<*>?) {
                // Any change of event state forces a fresh banner load and GIF load (argument
                // true); onStart asks for the non-forced load.
                if (AppConfig.enableBanner && !FeatureFlags.isLocalBannerFlavor()) {
                    BannerHolder.store?.refresh(true)
                }
                if (enableBottomLeftGif) {
                    BottomLeftGifState.loader?.load(true)
                }
            } })
        }
        if (FeatureFlags.isTopSearchFlavor()) {
            searchIconTop = view.findViewById(
                ResourceLookup.getIdentifier(resources, "btn_search_top", "id", parentActivity.packageName),
            )
            searchIconTop?.visibility = View.GONE
        }
        // Which search icon the visibility follows depends on the top-search flavor.
        val activeSearchIcon = if (FeatureFlags.isTopSearchFlavor()) searchIconTop else searchIcon
        // The search state holder is created once and kept in LibraryUtils, so later views observe
        // the same holder.
        val searchHolder = LibraryUtils.searchHolder ?: SearchStateHolder().also { LibraryUtils.searchHolder = it }
        searchHolder.liveData.observe(viewLifecycleOwner) { isSearchEnabled: Boolean? ->
            activeSearchIcon?.visibility = if (isSearchEnabled == true) View.VISIBLE else View.GONE
        }
        HotWordSource.hotWords.observe(viewLifecycleOwner) { list: List<HotWord>? ->
            hotWordText?.text = list?.randomOrNull()?.word
        }
        val idleActivity = activity
        if (idleActivity != null) {
            Looper.myQueue().addIdleHandler(ActivityIdleHandler(this, idleActivity, 0))
        }
        Looper.myQueue().addIdleHandler(DeferredIdleHandler(this, 2))
        val billingActivity = activity
        if (billingActivity != null) {
            // ViewModelProvider(activity) scopes the billing view model to the activity, so it
            // outlives this view.
            billingViewModel = ViewModelProvider(billingActivity).get(BillingViewModel::class.java)
        }
        val reminderActivity = activity
        if (reminderActivity != null) {
            if (FeatureFlags.isEventReminderFlavor()) {
                Looper.myQueue().addIdleHandler(ActivityIdleHandler(this, reminderActivity, 1))
            }
        }
        initDailyTaskEntry(view)
        // The local-banner flavor without remote banners shows a single default banner with a
        // placeholder image.
        if (enableBanner && FeatureFlags.isLocalBannerFlavor() && !FeatureFlags.enableRemoteBanner) {
            val info = BannerStore.getDefaultBanner()
            bannerPagerAdapter.placeholderRes = R.drawable.img_default_banner
            bannerPagerAdapter.notifyItemChanged(0)
            val banners = ArrayList<BannerItem>()
            banners.add(BannerItem(info))
            bannerPagerAdapter.setItems(banners)
        }
    }

    fun selectTabByKey(key: String) {
        // Only the tab is selected; the pager follows through the tab listener. Every list whose
        // key matches selects its tab, so with duplicate keys the last one stays selected.
        taskDataList?.forEachIndexed { index, data ->
            if (data.key == key) {
                updateTabSelect(index)
            }
        }
    }

    // The banner list observer (StateObserver kind 3) fills these.
    /** The banners shown, as the banner list observer last filtered them. */
    @JvmField val bannerItems = ArrayList<Any>()
    /** The library tasks whose banners show while the library-task flag is on. */
    @JvmField val selectedTaskIds: Lazy<MutableList<String>> = lazy { ArrayList<String>() }
    /** The gallery's promotion state. */
    @JvmField val promoState: Lazy<com.ixvonix.lib.StateHolder> = lazy { com.ixvonix.lib.StateHolder(com.ixvonix.lib.UiStateModel()) }
    /** The page's state flags, such as [FLAG_BANNER_SHOWN]. */
    var pageFlags = 0

    fun setFlag(flag: Int, value: Boolean) {
        // Sets or clears the bits of flag. For example, from 0, setFlag(FLAG_BANNER_SHOWN, true)
        // gives 1, and setFlag(1, false) gives 0 again.
        pageFlags = if (value) pageFlags or flag else pageFlags and flag.inv()
    }

    /** Shows the banners and starts their auto scroll. */
    fun showBannerContent() {
        bannerPager.visibility = View.VISIBLE
        // The pager becomes visible first. startBannerAutoScroll still posts nothing unless the
        // fragment is resumed and not paused.
        startBannerAutoScroll()
    }

    /** No banner to show: the banner area is hidden. */
    fun showEmpty() {
        hideBanner()
    }

    fun hideBanner() {
        // GONE frees the banner's space. Both runnables stop, so no hidden banner keeps scrolling
        // or refreshing.
        bannerPager.visibility = View.GONE
        stopBannerAutoScroll()
        stopBannerRefresh()
    }

    fun hidePlayingTimeGuide() {
        // INVISIBLE keeps the guide's space in the layout; the playing-time animator starts again.
        playingTimeGuide?.visibility = View.INVISIBLE
        playingTimeAnimator?.start()
    }

    /**
     * An interstitial that is already loaded is shown. Otherwise one is loaded and a native ad is
     * preloaded, so one is ready for the next call. Either way the special-card ad is loaded
     * ahead.
     */
    /** The unlock offer of the library, while it is still locked: the unlock ad. */
    fun onUnlockClick() = showUnlockAd()

    fun showUnlockAd() {
        val parentActivity = activity ?: return
        if (AdController.hasInterstitial("unlock")) {
            AdShower.showInterstitial(parentActivity, "unlock")
        } else {
            AdController.loadInterstitial(parentActivity, "unlock", PaintingTaskListFragment.unlockAdListener)
            // The native ad for the special-card detail screen is preloaded alongside the
            // interstitial load.
            NativeAdManager.loader.preload(
                activity,
                AdController.getAdUnitId("admob_native_ad_enter_detail_sepcial"),
                false,
            )
        }
        pageTracker.load(parentActivity, null)
    }

    fun prepareThemeIntent(id: String, moduleKey: String): Boolean {
        // Returns true when no activity or module list exists yet. It returns false when the
        // intents were already cached or have just been built.
        val parentActivity = activity ?: return true
        val cacheKey = "$id,$moduleKey"
        if (themeIntentCache.containsKey(cacheKey)) {
            return false
        }
        val modules = moduleList ?: return true
        val intents = PaintingTaskListActivity.buildThemeIntents(parentActivity, modules, id, moduleKey)
        // The intents are cached before any loading, so a second call for the same key returns at
        // once.
        themeIntentCache[cacheKey] = intents
        // Without a Direct intent, the Process intent's extras name a module and theme. Its
        // category data is loaded through a CategoryViewModel keyed "category:<module>" on the
        // activity and handed to ThemeIntentObserver, with the activity as lifecycle owner.
        if (!intents.containsKey(GoToThemeIntentType.Direct)) {
            val listActivity = parentActivity as? PaintingTaskListActivity
            if (listActivity != null) {
                val intent = intents[GoToThemeIntentType.Process]
                if (intent != null) {
                    val extraModuleKey = intent.getStringExtra("extra_module_key")
                    if (extraModuleKey != null) {
                        val extraThemeKey = intent.getStringExtra("extra_theme_key")
                        if (extraThemeKey != null) {
                            val moduleType = intent.getIntExtra("extra_module_type", -1)
                            val factory = CategoryViewModelFactory(listActivity.application, extraModuleKey, moduleType)
                            val categoryViewModel = ViewModelProvider(listActivity, factory).get("category:$extraModuleKey", CategoryViewModel::class.java)
                            val observer = ThemeIntentObserver(
                                extraThemeKey,
                                intents,
                                moduleType,
                                listActivity,
                                extraModuleKey,
                                intent,
                                categoryViewModel,
                            )
                            categoryViewModel.getModuleData().observe(listActivity) { observer(it) }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Only for the daily-task flavor with an activity. The entry opens the daily task dialog on
     * single clicks.
     */
    fun initDailyTaskEntry(view: View) {
        val parentActivity = activity
        if (FeatureFlags.isDailyTaskFlavor() && parentActivity != null) {
            val taskEntry: View? = view.findViewById(
                ResourceLookup.getIdentifier(resources, "iv_task_entry", "id", parentActivity.packageName),
            )
            if (taskEntry != null) {
                taskEntry.visibility = View.VISIBLE
                AnalyticsLogger.sendEvent("Gallery_dailyIcon_onCreate")
                ClickBinder.setOnSingleClickListener(taskEntry) {
                    val dialog = DailyTaskDialogFragment()
                    dialog.show(childFragmentManager, "taskDialog")
                    AnalyticsLogger.sendEvent("Gallery_dailyIcon_onClick")
                }
            }
            // With the reminder on, the dialog opens by itself at most once per date. The date is
            // stored right after showing it, so later views that day skip it.
            if (PrefUtils.getGlobalBoolean("prefTaskRemindMeOn", false) &&
                PrefUtils.getGlobalString("prefTaskAutoShowDate") != LibraryUtils.todayDate()
            ) {
                val dialog = DailyTaskDialogFragment()
                dialog.show(childFragmentManager, "taskDialog")
                PrefUtils.putGlobalString("prefTaskAutoShowDate", LibraryUtils.todayDate())
            }
        }
    }

    /**
     * Maps a real banner index into the middle of the looping adapter so the user can scroll both
     * ways. For example, 4 banners and 400 pages give 400 / 4 / 2 = 50 rounds, so index 1 becomes
     * 201.
     */
    fun setBannerCurrentItem(position: Int, smoothScroll: Boolean) {
        val adapter = bannerPager.adapter as? BannerAdapter
        if (adapter != null) {
            var item = position
            // Negative positions are ignored. Positions at or beyond the real list size are passed
            // on unchanged. An empty list never reaches the division, because no index is below 0.
            if (item >= 0) {
                // Start from the middle of the looping adapter so both directions can scroll
                if (item < adapter.items.size) {
                    val rounds = adapter.itemCount / adapter.items.size / 2
                    item += adapter.items.size * rounds
                }
                bannerPager.setCurrentItem(item, smoothScroll)
            }
        }
    }

    fun setCurrentTask(position: Int, smoothScroll: Boolean) {
        try {
            // The simple-tab flavor ignores isTabSyncEnabled; other flavors move only while sync
            // is enabled.
            if (FeatureFlags.isSimpleTabFlavor()) {
                pager.setCurrentItem(position, smoothScroll)
                val key = taskDataList?.getOrNull(position)?.key
                if (key != null) {
                    onTaskListSelected?.invoke(key)
                }
                return
            }
            if (isTabSyncEnabled) {
                pager.setCurrentItem(position, smoothScroll)
                val key = taskDataList?.getOrNull(position)?.key
                if (key != null) {
                    onTaskListSelected?.invoke(key)
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun updateScrollToTopButton() {
        // The button shows when the app bar is collapsed by at least the top container's height,
        // or when the current list is visible and scrolled down. A page that is not a task list
        // counts as not scrolled.
        val offset = abs(appBarOffset)
        val height = clTopContainer.height
        var showScrollToTop = true
        if (offset < height) {
            val fragment = pagerAdapter.getItem(pager.currentItem) as? PaintingTaskListFragment
            if (fragment != null) {
                val recyclerView = fragment.taskListRecyclerView
                if (recyclerView == null || recyclerView.visibility != View.VISIBLE ||
                    recyclerView.computeVerticalScrollOffset() <= 0
                ) {
                    showScrollToTop = false
                }
            } else {
                showScrollToTop = false
            }
        }
        if (showScrollToTop) {
            // The show event is logged only when the button changes to visible, not on every
            // scroll.
            if (ivScrollToTop.visibility != View.VISIBLE) {
                ivScrollToTop.visibility = View.VISIBLE
                val bundle = Bundle()
                bundle.putString("page", "gallery")
                AnalyticsLogger.logEvent(bundle, "ScrollToTop_Button_show")
            }
            val entranceView = festivalEntranceView
            if (entranceView != null) {
                // The festival entrance collapses while the button shows and expands when it
                // hides, each on Dispatchers.Main in a new scope.
                CoroutineScope(Job()).launch(Dispatchers.Main, block = FestivalEntranceCollapseTask(entranceView, null))
            }
        } else {
            ivScrollToTop.visibility = View.GONE
            val entranceView = festivalEntranceView
            if (entranceView != null) {
                CoroutineScope(Job()).launch(Dispatchers.Main, block = FestivalEntranceExpandTask(entranceView, null))
            }
        }
    }

    fun updateTabStyle(applyTypeface: Boolean) {
        val parentActivity = activity ?: return
        // Only the cartoon, top-search, store-icon and Halloween store flavors load the custom
        // font file; the others keep a null typeface.
        val typeface: Typeface? =
            if (!FeatureFlags.isCartoonFlavor() && !FeatureFlags.isTopSearchFlavor() &&
                !FeatureFlags.isStoreIconFlavor() && !FeatureFlags.isHalloweenStoreFlavor()
            ) {
                null
            } else {
                FontProvider.getTypeface(parentActivity, "dmf-cantell-book.ttf")
            }
        taskDataList?.getOrNull(selectedTabPosition)?.key
        if (enableCustomTabStyle) {
            val tabCount = pager.adapter?.count ?: 0
            var index = 0
            while (index < tabCount) {
                val icon: ImageView? = tabLayout.getTabAt(index)?.customView?.findViewById(android.R.id.icon)
                val star1: View? = tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(
                    ResourceLookup.getIdentifier(resources, "star1", "id", parentActivity.packageName),
                )
                val star2: View? = tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(
                    ResourceLookup.getIdentifier(resources, "star2", "id", parentActivity.packageName),
                )
                tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(
                    ResourceLookup.getIdentifier(resources, "iv_tab", "id", parentActivity.packageName),
                )
                val selectedIcon: AppCompatImageView? = tabLayout.getTabAt(index)?.customView?.findViewById(
                    ResourceLookup.getIdentifier(resources, "selected_icon", "id", parentActivity.packageName),
                )
                val selectedIconEnd: View? = tabLayout.getTabAt(index)?.customView?.findViewById(
                    ResourceLookup.getIdentifier(resources, "selected_icon_end", "id", parentActivity.packageName),
                )
                val anchorRight: View? = tabLayout.getTabAt(index)?.customView?.findViewById(
                    ResourceLookup.getIdentifier(resources, "anchor_right", "id", parentActivity.packageName),
                )
                // The base text size is 14 dp. The selected tab grows by flavor, for example to 20
                // for large titles, 16 for centered or padded tabs, and 24 for large tabs.
                var textSize = 14.0f
                var horizontalPadding = 10.0f
                if (index == selectedTabPosition) {
                    if (FeatureFlags.isLargeTitleFlavor()) {
                        textSize = 20.0f
                    } else if (FeatureFlags.isCenteredTabFlavor()) {
                        textSize = 16.0f
                    } else if (!FeatureFlags.isHalloweenFlavor()) {
                        if (FeatureFlags.isPaddedTabFlavor()) {
                            textSize = 16.0f
                        } else if (FeatureFlags.isLargeTabFlavor()) {
                            textSize = 24.0f
                        } else if (!FeatureFlags.isEventFlavor() && !FeatureFlags.isPlainTabFlavor() &&
                            !FeatureFlags.isSoftTabFlavor()
                        ) {
                            if (FeatureFlags.isMediumTabFlavor()) {
                                textSize = 16.0f
                            } else if (FeatureFlags.isTopSearchFlavor()) {
                                textSize = 20.0f
                            } else if (!FeatureFlags.isClassicFlavor()) {
                                FeatureFlags.isMosaicFlavor()
                            }
                        }
                    }
                    val title: TextView? = tabLayout.getTabAt(index)?.customView?.findViewById(android.R.id.text1)
                    if (title != null) {
                        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
                        if (FeatureFlags.isPaddedTabFlavor() || FeatureFlags.isCenteredTabFlavor()) {
                            title.gravity = Gravity.CENTER_VERTICAL
                            title.setPaddingRelative(0, 0, DimensionUtils.dpToPx(10.0f).roundToInt(), 0)
                        }
                        if (!FeatureFlags.isSystemFontFlavor()) {
                            if (FeatureFlags.useBlackTabFont) {
                                title.typeface = Typeface.create("sans-serif-black", Typeface.BOLD)
                            } else if (FeatureFlags.useMediumTabFont) {
                                title.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                            }
                        }
                    }
                    // The selected tab shows its icon, stars and selection marks; the right anchor
                    // shows only in the anchor flavor.
                    icon?.visibility = View.VISIBLE
                    star1?.visibility = View.VISIBLE
                    star2?.visibility = View.VISIBLE
                    selectedIcon?.visibility = View.VISIBLE
                    selectedIconEnd?.visibility = View.VISIBLE
                    anchorRight?.visibility = if (FeatureFlags.isAnchorTabFlavor()) View.VISIBLE else View.GONE
                    bannerBottomIcon?.visibility = View.VISIBLE
                    if (!FeatureFlags.isSimpleTabFlavor() &&
                        (FeatureFlags.isBonusTabFlavor() || FeatureFlags.isBonusIconFlavor())
                    ) {
                        // In the bonus flavors the selection icon is the bonus icon for the bonus
                        // list and the plain tab icon for any other.
                        val key = taskDataList?.getOrNull(index)?.key
                        if (key == LibraryTaskData.BONUS_KEY) {
                            selectedIcon?.setImageResource(R.drawable.ic_tab_bonus)
                        } else {
                            selectedIcon?.setImageResource(R.drawable.ic_tab)
                        }
                    }
                } else {
                    // Unselected tabs take the same flavor sizes as selected ones, except for the
                    // centered flavor, which stays at 14.
                    if (FeatureFlags.isLargeTitleFlavor()) {
                        textSize = 20.0f
                    } else if (!FeatureFlags.isHalloweenFlavor()) {
                        if (FeatureFlags.isPaddedTabFlavor()) {
                            textSize = 16.0f
                        } else if (FeatureFlags.isLargeTabFlavor()) {
                            textSize = 24.0f
                        } else if (!FeatureFlags.isEventFlavor() && !FeatureFlags.isPlainTabFlavor()) {
                            if (FeatureFlags.isMediumTabFlavor()) {
                                textSize = 16.0f
                            } else if (FeatureFlags.isTopSearchFlavor()) {
                                textSize = 20.0f
                            } else if (!FeatureFlags.isClassicFlavor()) {
                                FeatureFlags.isMosaicFlavor()
                            }
                        }
                    }
                    val title: TextView? = tabLayout.getTabAt(index)?.customView?.findViewById(android.R.id.text1)
                    if (title != null) {
                        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
                        if (FeatureFlags.isPaddedTabFlavor()) {
                            if (!FeatureFlags.isPaddedTabFlavor()) {
                                horizontalPadding = 15.0f
                            }
                            title.gravity = Gravity.CENTER
                            title.setPaddingRelative(
                                DimensionUtils.dpToPx(horizontalPadding).roundToInt(),
                                0,
                                DimensionUtils.dpToPx(horizontalPadding).roundToInt(),
                                0,
                            )
                        }
                        // Centered tabs get 22 dp of padding on each side when not selected.
                        if (FeatureFlags.isCenteredTabFlavor()) {
                            title.gravity = Gravity.CENTER
                            title.setPaddingRelative(
                                DimensionUtils.dpToPx(22.0f).roundToInt(),
                                0,
                                DimensionUtils.dpToPx(22.0f).roundToInt(),
                                0,
                            )
                        }
                        if (!FeatureFlags.isSystemFontFlavor()) {
                            if (FeatureFlags.useMediumTabFont || FeatureFlags.useBlackTabFont) {
                                title.typeface = Typeface.create("sans-serif-regular", Typeface.NORMAL)
                            }
                            if (FeatureFlags.isMediumTabFlavor() || FeatureFlags.isMediumFontFlavor()) {
                                title.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                            }
                        }
                    }
                    // Unselected tabs hide the icon, stars and selection marks. The right anchor
                    // works inversely, visible everywhere except in the anchor flavor.
                    icon?.visibility = View.GONE
                    star1?.visibility = View.GONE
                    star2?.visibility = View.GONE
                    selectedIcon?.visibility = View.GONE
                    selectedIconEnd?.visibility = View.GONE
                    if (anchorRight != null) {
                        anchorRight.visibility = if (!FeatureFlags.isAnchorTabFlavor()) View.VISIBLE else View.GONE
                    }
                    bannerBottomIcon?.visibility = View.VISIBLE
                }
                // The custom typeface is applied after the flavor fonts above, so it replaces
                // them. The cartoon flavor also turns off all-caps.
                if (applyTypeface && !FeatureFlags.isSystemFontFlavor()) {
                    if (typeface != null) {
                        val title: TextView? = tabLayout.getTabAt(index)?.customView?.findViewById(android.R.id.text1)
                        title?.typeface = typeface
                    }
                    if (FeatureFlags.isCartoonFlavor()) {
                        val title: TextView? = tabLayout.getTabAt(index)?.customView?.findViewById(android.R.id.text1)
                        if (title != null) {
                            title.isAllCaps = false
                            if (typeface != null) {
                                title.typeface = typeface
                            }
                        }
                    }
                }
                index++
            }
        }
        FeatureFlags.isHalloweenFlavor()
    }

    fun updateTabSelect(position: Int) {
        LogUtil.i(TAG, "updateTabSelect $position")
        // No tab is selected while a guide is running or while tab sync is off.
        if (!GuideState.isGuiding && isTabSyncEnabled) {
            tabLayout.getTabAt(position)?.select()
        }
    }

    private var cardListView: CardListView? = null
    private var searchContainer: View? = null
    private var searchText: TextView? = null
    /**
     * One listener is shared by every card list and passed on by CardListCollector.
     */
    private val cardActionListener: CardActionListener = CardActionListener()

    fun selectLibraryTab(position: Int, smoothScroll: Boolean) {
        // Moves the pager directly, without the sync check or onTaskListSelected that
        // setCurrentTask adds.
        pager.setCurrentItem(position, smoothScroll)
    }

    // Coroutine body run for a task list page when checking whether its hint can be shown
    fun canShowHintBlock(fragment: PaintingTaskListFragment): suspend CoroutineScope.() -> Unit = {
        if (!DebugFlags.isHintDisabled()) {
            // The debug flag can keep the hint hidden by never setting canShowHint.
            fragment.canShowHint.value = true
        }
    }

    /**
     * A function object returning the wrapped fragment, used as the owner producer for
     * ViewModelStoreProvider.
     */
    class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
        override fun invoke(): Fragment {
            return this.fragment
        }
    }

    class ViewModelStoreProvider(private val ownerProducer: FragmentProvider) :
        Lambda<ViewModelStore>(0), () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Asks the producer for the fragment on every call, so the store is read when a view
            // model is created, not when this object is built.
            return ownerProducer.invoke().viewModelStore
        }
    }

    class SecondFragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
        override fun invoke(): Fragment {
            return this.fragment
        }
    }

    class SecondViewModelStoreProvider(private val ownerProducer: SecondFragmentProvider) :
        Lambda<ViewModelStore>(0), () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return ownerProducer.invoke().viewModelStore
        }
    }

    class ThirdFragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
        override fun invoke(): Fragment {
            return this.fragment
        }
    }

    class ThirdViewModelStoreProvider(private val ownerProducer: ThirdFragmentProvider) :
        Lambda<ViewModelStore>(0), () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return ownerProducer.invoke().viewModelStore
        }
    }

    object DefaultTagsProvider : Lambda<List<String>>(0), () -> List<String> {
        override fun invoke(): List<String> {
            return listOf("", "", "", "", "KmWcXonF4A", "", "mIOQ04h3na", "", "", "", "", "", "")
        }
    }

    /**
     * An Observer that forwards each value to the wrapped function. Two wrappers of the same
     * function are equal and share a hash code, so LiveData treats them as one observer when
     * adding or removing.
     */
    class ObserverWrapper(private val function: Function1<Any?, Any?>) :
        Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    class HalloweenHintUpdater(
        private val activity: FragmentActivity,
        private val fragment: LibraryFragment
    ) : Lambda<Unit>(1), (Int?) -> Unit {
        /**
         * The argument is ignored: both counts are read again from prefs each time. The pictures
         * count is the size of the stored id set.
         */
        override fun invoke(count: Int?) {
            val hintCount = PrefUtils.getInt(activity, 0, "prefHalloweenCompleteHintCount")
            val picsCount = PrefUtils.getStringSet(activity, "prefHalloweenCompleteIdSet").size
            val halloweenColorTaskBannerView = fragment.colorTaskBannerView
            if (halloweenColorTaskBannerView != null) {
                halloweenColorTaskBannerView.setHintCount(hintCount)
                halloweenColorTaskBannerView.setPicsCount(picsCount)
            }
        }
    }

    class BadgeImageLoader(private val view: View?) : Lambda<Unit>(1), (BadgeImageData?) -> Unit {
        override fun invoke(data: BadgeImageData?) {
            // The view becomes visible in every case. The image chosen is a GIF URL first, then a
            // still image URL, then the default badge icon. A failed load also falls back to that
            // icon.
            view?.setVisibility(View.VISIBLE)
            val gif = data?.gifUrl
            if (gif != null) {
                val imageView = (if (view is ImageView) view else null)
                val url = data.gifUrl ?: ""
                if (imageView != null && ActivityChecks.isContextValid(imageView.context)) {
                    // The GIF is cached on disk in both source and decoded form
                    // (DiskCacheStrategy.ALL), and loads only while the view's context is valid.
                    Glide.with(imageView.context).asGif()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(url)
                        .error(R.drawable.ic_badge_quest_library)
                        .into(imageView)
                }
            } else {
                val value = data?.imageUrl
                if (value != null) {
                    val imageView = (if (view is ImageView) view else null)
                    if (imageView != null) {
                        ImageLoader.load(imageView, data.imageUrl ?: "").error(R.drawable.ic_badge_quest_library).into(imageView)
                    }
                } else {
                    val imageView = (if (view is ImageView) view else null)
                    imageView?.setImageResource(R.drawable.ic_badge_quest_library)
                }
            }
        }
    }

    class PlaceholderCallback : PlaceholderHelper.Callback

    class SearchButtonSetup(
        private val imageView: ImageView?,
        private val fragment: LibraryFragment,
        private val searchView: View,
        private val activity: FragmentActivity
    ) : Lambda<Unit>(1), (Boolean) -> Unit {
        override fun invoke(supportSearch: Boolean) {
            // Search shows only when supported and the SDK is at least 24. The search container
            // and text are found in searchView and stored on the fragment.
            if (supportSearch && PaintingApplication.getSdkVersion() >= 24) {
                if (!DebugFlags.hasSearchBar()) {
                    imageView?.setImageResource(R.drawable.ic_search)
                }
                imageView?.setVisibility(View.VISIBLE)
                imageView?.setOnClickListener(SearchIconClickListener(activity, 1))
                fragment.searchContainer = searchView.findViewById<View?>(
                    ResourceLookup.getIdentifier(
                        fragment.resources,
                        "cl_search",
                        "id",
                        activity.packageName
                    )
                )
                fragment.searchText = searchView.findViewById<View?>(
                    ResourceLookup.getIdentifier(
                        fragment.resources,
                        "tv_search",
                        "id",
                        activity.packageName
                    )
                ) as TextView?
                val searchText = fragment.searchText
                if (searchText != null) {
                    searchText.setVisibility(View.VISIBLE)
                }
                val searchContainer = fragment.searchContainer
                if (searchContainer != null) {
                    searchContainer.setVisibility(View.VISIBLE)
                    searchContainer.setOnClickListener(ClickDispatcher6(activity, 3))
                }
                AnalyticsLogger.logEvent("Library_SearchButton_onCreate")
                HotWordRepository.instance
                Log2.i("ro1", "refreshHotWords")
                try {
                    // The hot-word request is enqueued asynchronously with HotWordsCallback. Only
                    // exceptions thrown while building or enqueuing it reach the catch and are
                    // reported.
                    RequestManager.getApiService().getHotWordsList().enqueue(HotWordsCallback())
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                }
            } else {
                // Without search the icon is gone. The search bar is hidden only in the debug
                // layouts that have one; its container stays INVISIBLE so its space is kept.
                imageView?.setVisibility(View.GONE)
                if (DebugFlags.hasSearchBar() || DebugFlags.showsSearchBarInHeader()) {
                    val clSearch = searchView.findViewById<View?>(
                        ResourceLookup.getIdentifier(
                            fragment.resources,
                            "cl_search",
                            "id",
                            activity.packageName
                        )
                    )
                    clSearch?.setVisibility(View.INVISIBLE)
                    val tvSearch = searchView.findViewById<View?>(
                        ResourceLookup.getIdentifier(
                            fragment.resources,
                            "tv_search",
                            "id",
                            activity.packageName
                        )
                    )
                    tvSearch?.setVisibility(View.GONE)
                }
            }
        }
    }

    class AchievementReturnDayListener(
        activity: FragmentActivity?,
        fragment: LibraryFragment
    ) : AchievementReturnDayView.Listener

    class DialogDismissListener(private val fragment: LibraryFragment) : PromoteAppDialog.ApkDialogListener {
        /**
         * Both callbacks only clear the fragment's reference. They do not dismiss the dialog,
         * which the dialog handles itself.
         */
        override fun onInstall() {
            fragment.promoteAppDialog = null
        }

        override fun onClose() {
            fragment.promoteAppDialog = null
        }
    }

    /**
     * Inner, so card actions use the fragment's activity, pager, theme cache and dialog state
     * directly.
     */
    inner class CardActionListener : CardListView.Listener {

        override fun showCardDialog(referenceKey: String) {
            val brief = TaskBriefRepository.findBrief(referenceKey)
            val title = brief?.title ?: ""
            val preview = brief?.preview ?: ""
            val gpUrl = brief?.gpUrl ?: ""
            val downloadNum = brief?.downloadNum ?: 0
            val desc = brief?.description
            val brief2 = brief?.brief
            // A card promotion opens only while the fragment is added and the brief has both a
            // store URL and a preview. A missing brief gives empty values, so nothing opens.
            if (isAdded && gpUrl.isNotEmpty() && preview.isNotEmpty()) {
                val fragmentActivity = activity ?: return
                promoteAppDialog?.dismiss()
                val dialog = PromoteAppDialog(
                    fragmentActivity,
                    title,
                    downloadNum,
                    gpUrl,
                    preview,
                    brief2,
                    desc,
                    "card"
                )
                // The listener clears promoteAppDialog on install or close, so a later card does
                // not dismiss a dialog that is already gone.
                dialog.listener = DialogDismissListener(this@LibraryFragment)
                dialog.alertDialog?.show()
                promoteAppDialog = dialog
            }
        }

        override fun openThemeDirect(
            referenceKey: String,
            referenceName: String
        ) {
            // Uses the same "<key>,<name>" format as prepareThemeIntent. An intent not yet cached
            // yields null, which startActivitySafely ignores.
            val key = "$referenceKey,$referenceName"
            val intent: Intent? = themeIntentCache.get(key)?.get(GoToThemeIntentType.Direct)
            startActivitySafely(this@LibraryFragment, intent)
        }

        override fun openSearch(keyword: String) {
            val fragmentActivity = activity ?: return
            // An empty keyword does nothing. The search screen opens with the keyword and with
            // enable_search set to false.
            if (keyword == "") {
                return
            }
            val intent = Intent(fragmentActivity, SearchActivity::class.java)
            intent.putExtra("keyword", keyword)
            intent.putExtra("enable_search", false)
            startActivitySafely(fragmentActivity, intent)
        }

        override fun showCardHint(referenceKey: String, moduleKey: String) {
            // The hint is deferred until the main queue is idle, once for each card.
            Looper.myQueue().addIdleHandler(
                ShowCardHintHandler(
                    this@LibraryFragment,
                    referenceKey,
                    moduleKey
                )
            )
        }

        override fun scrollToTag(tag: String) {
            val adapter = pager.adapter as? TaskListPagerAdapter2
            if (adapter != null) {
                // An unknown tag (index -1) leaves the current tab unchanged.
                val index = adapter.indexOfCategory(tag)
                if (index != -1) {
                    selectLibraryTab(index, true)
                }
            }
        }

        /**
         * A null intent does nothing. Otherwise the intent goes through
         * BrandSafetyUtils.detectAdClick before the activity starts.
         */
        private fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }

        private fun startActivitySafely(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivity(intent)
        }
    }

    class CardListCollector(private val fragment: LibraryFragment) : FlowCollector<CardList> {
        /**
         * An empty card list hides the view. Otherwise the cards are set, and the view is hidden
         * again if it ends up with no cards after setCardList.
         */
        override suspend fun emit(value: CardList) {
            val v = fragment.cardListView
            if (v != null) {
                if (value.cardList.isNotEmpty()) {
                    v.setVisibility(View.VISIBLE)
                    v.setCardList(value.cardList)
                    v.setListener(fragment.cardActionListener)
                    if (v.cards.isEmpty()) {
                        v.setVisibility(View.GONE)
                    } else {
                        val constraintSet = ConstraintSet()
                        // The constraint set is copied before the card views are added and applied
                        // after, so the views get the constraints it holds.
                        constraintSet.clone(v)
                        for (card in v.cards) {
                            val oriLayout = card.oriLayout
                            // Cards whose stored layout value matches no CardLayoutType, or whose
                            // type has no layout, get no view and no show event.
                            val layoutType = CardLayoutType.values().firstOrNull { it.value == oriLayout }
                            if (layoutType != null) {
                                val layout = CardListView.layouts[layoutType]
                                if (layout != null) {
                                    val view: View? = LayoutInflater.from(v.context).inflate(layout, null)
                                    if (view != null) {
                                        val referenceKey = card.referenceKey ?: ""
                                        val referenceName = card.referenceName ?: ""
                                        val moduleKey = card.moduleKey ?: ""
                                        view.setOnClickListener(
                                            CardClickListener(card, v, referenceKey, moduleKey, referenceName)
                                        )
                                        val ivCard = view.findViewById<ImageView>(R.id.iv_card)
                                        val cardUrl = card.card
                                        if (cardUrl != null) {
                                            if (ivCard != null && ActivityChecks.isContextValid(v.context)) {
                                                Glide.with(v.context).load(cardUrl).into(ivCard)
                                            }
                                        }
                                        // Each card view gets a fresh generated id, so every added
                                        // view has a distinct id within the list.
                                        view.setId(View.generateViewId())
                                        v.addView(view)
                                    }
                                    AnalyticsLogger.logEvent(card.reportBundle, "Gallery_Card_onCreate")
                                }
                            }
                        }
                        constraintSet.applyTo(v)
                        v.requestLayout()
                        v.invalidate()
                    }
                    // Hint requests go out for every card, including those that got no view above.
                    for (card in v.cards) {
                        val referenceKey = card.referenceKey ?: ""
                        val moduleKey = card.moduleKey ?: ""
                        v.listener?.showCardHint(referenceKey, moduleKey)
                    }
                    v.invalidate()
                } else {
                    v.setVisibility(View.GONE)
                }
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = LibraryFragment::class.java.simpleName

        /** Opens the theme that a push preview named ([themeName]); nothing without one. */
        @JvmStatic
        fun openImage(fragment: LibraryFragment, themeName: String?) {
            if (themeName.isNullOrEmpty()) return
            fragment.openTheme(themeName, null)
        }

        /** The library task whose id picks the banners (StateObserver kind 3). */
        const val TASK_INDEX = 0

        /** Set while banners are shown. */
        const val FLAG_BANNER_SHOWN = 1

        /** Where the gallery was opened from, reported with the next tab shown and then cleared. */
        @JvmField
        var fromHonor = false

        /**
         * Like the other companion flags, this is static and shared by every fragment instance for
         * the life of the process.
         */
        @JvmField
        var fromPush = false

        /** The push id of the latest push event (PushEventListener). */
        @JvmField
        var lastPushId: String? = null

        @JvmField
        var fromMyWork = false

        /**
         * 3000 ms between automatic banner page moves.
         */
        val BANNER_AUTO_SCROLL_DELAY: Long = TimeUnit.SECONDS.toMillis(3L)

        /**
         * 5000 ms between refreshes of a single banner.
         */
        val BANNER_REFRESH_DELAY: Long = TimeUnit.SECONDS.toMillis(5L)

        /**
         * -1 until a list is selected. It is static, so a recreated fragment starts from the last
         * page selected in the process.
         */
        var selectedTabPosition = -1

        /**
         * Written by onPause and read when the carousel flavor builds the banner pager.
         */
        var savedBannerPosition = 0

        /**
         * Read in onViewCreated and onStart. When false, the bottom-left GIF container is hidden
         * and its view model is never created.
         */
        var enableBottomLeftGif = true

        fun startActivityFromContext(context: Context, intent: Intent?) {
            // A null intent does nothing. Otherwise the intent goes through
            // BrandSafetyUtils.detectAdClick before startActivity.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }

        fun startActivityForResultFromFragment(fragment: Fragment, intent: Intent?, requestCode: Int) {
            Logger.d(
                "SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V",
            )
            // A null intent does nothing. The request code reaches the fragment's
            // onActivityResult; openStore uses 101.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivityForResult(intent, requestCode)
        }

        fun startActivityFromFragment(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            // A null intent does nothing. This is how openTheme and the other helpers skip intents
            // that were never prepared.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivity(intent)
        }
    }
}
