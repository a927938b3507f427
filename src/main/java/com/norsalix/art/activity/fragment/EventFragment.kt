/*
 * Shows the event tab: sideways lists of card and puzzle events, a recommend area that is either
 * one constellation card or a paging ViewPager2, an optional floating coupon button, and a lock
 * view that stops events from opening while it is visible. onCreateView picks the layout from a
 * remote boolean, and onViewCreated reads the same flag to decide which views are bound and which
 * observers attach to the EventViewModel. Every list click, recommend card and deep-link argument
 * goes through onEventClicked, which may first load and show an ad. It then calls openEvent, which
 * shows a dialog for three special events or starts an activity chosen by event type. onStart and
 * onStop pair the auto-scroll timer with a time-on-page log, and onResume and onPause set the
 * unlock manager's foreground flag.
 */
package com.norsalix.art.activity.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AdSettings
import com.ixvonix.lib.AdHelper
import com.ixvonix.lib.AdUnlockManager
import com.ixvonix.lib.AdUnlockManagers
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.BaseFragment as BaseTabFragment
import com.ixvonix.lib.ViewTouchHandler as BlockingTouchListener
import com.ixvonix.lib.ToastUtil
import com.ixvonix.lib.ClickDispatcher4 as CardMoreClickListener
import com.ixvonix.lib.ActivityChecks
import com.ixvonix.lib.CouponClickListener
import com.ixvonix.lib.DragTouchListener as CouponTouchListener
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.EventBannerClickListener
import com.ixvonix.lib.RecommendClickListener
import com.ixvonix.lib.EventItemHandler
import com.ixvonix.lib.EventListObserver
import com.ixvonix.lib.EventLockViewModel
import com.ixvonix.lib.EventPageClickListener
import com.ixvonix.lib.EventViewModel
import com.ixvonix.lib.EventViewModelFactory
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.LiveDataObserver as LegacyEventListObserver
import com.ixvonix.lib.LoadState
import com.ixvonix.lib.ActionRunnable as PagerRunnable
import com.ixvonix.lib.PrefChangeListener as PrefsChangeListener
import com.ixvonix.lib.PrefUtils as PrefsStore
import com.ixvonix.lib.ClickListener as PuzzleMoreClickListener
import com.ixvonix.lib.RecommendCardObserver
import com.ixvonix.lib.RecommendPageCallback
import com.ixvonix.lib.RecommendPageTransformer
import com.ixvonix.lib.RecommendPuzzleObserver
import com.ixvonix.lib.RemoveAdsViewModel
import com.ixvonix.lib.RepositoryManager
import com.ixvonix.lib.ResourceLookup as ResourceResolver
import com.ixvonix.lib.SpacingItemDecoration
import com.ixvonix.lib.FloatHolder as TouchState
import com.norsalix.art.activity.BadgeEventActivity
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.PuzzleEventActivity
import com.norsalix.art.model.Event
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventType
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.LoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import com.norsalix.art.activity.fragment.EventListAdapter as CardEventAdapter
import com.norsalix.art.activity.fragment.EventListAdapter

class EventFragment : BaseTabFragment() {

    /**
     * Set once in onCreateView from remote config. The layout, the theme adapter style, the extra
     * history analytics and the whole view-model setup in onViewCreated all read it, so it must
     * not change after inflation.
     */
    var newEventUiEnabled = false

    /**
     * Scoped to this fragment. It is read only at the end of onViewCreated, to decide whether the
     * lock view is shown.
     */
    val viewModel: EventLockViewModel by viewModels()

    /**
     * Taken from AdUnlockManagers rather than built per fragment. This class only sets its
     * foreground flag, asks it for ads in onEventClicked and releases it in onDestroy.
     */
    var unlockManager: AdUnlockManager = AdUnlockManagers.eventUnlockManager

    companion object {
        @JvmField val TAG: String = EventFragment::class.java.simpleName

        var lastSubpage: String? = null

        /**
         * Lives in the companion, so one value serves every instance. It is the second fallback
         * for the deep-link source and the source of the tab-open log, and onDestroy clears it.
         */
        var defaultSource: String? = null
    }

    /**
     * Bound in onViewCreated. scrollToTop can run before that, which is why it checks
     * isInitialized.
     */
    lateinit var scrollView: ScrollView

    lateinit var clCardEventContainer: ConstraintLayout
    lateinit var rvCardEventList: RecyclerView
    lateinit var clCardFirst: ConstraintLayout
    /**
     * Nullable because the view is looked up with a plain findViewById and is only used with safe
     * calls.
     */
    var ivCardEventMore: AppCompatImageView? = null
    lateinit var clThemeEventContainer: ConstraintLayout
    lateinit var rvThemeEventList: RecyclerView
    lateinit var loadingView: LoadingView
    /**
     * Its visibility is the lock state. Both onEventClicked and openEvent return early while it is
     * VISIBLE.
     */
    lateinit var eventLockView: View

    lateinit var clRecommendEventContainer: View
    /**
     * This field and the two below are bound only when the recommend pager flag is off.
     * loadAllEventsData fills them.
     */
    var tvRecommendTitle: AppCompatTextView? = null
    var ivRecommendTag: AppCompatImageView? = null
    lateinit var ivRecommendPreview: AppCompatImageView
    /**
     * Bound only on the new UI with the coupon flag on. floatAnimator reads it when first
     * accessed, so the animator must not be touched before this is assigned.
     */
    lateinit var buyCouponFloatButtonIV: AppCompatImageView

    /**
     * Stays null unless the pager flag is on and a view with the runtime-resolved id exists.
     * onRecommendEventsLoaded and startAutoScroll then do nothing.
     */
    var recommendPager: ViewPager2? = null
    var recommendAdapter: EventItemHandler? = null

    lateinit var cardEventListAdapter: EventListAdapter
    /**
     * Adapter for the puzzle list. Its click handler logs the type "puzzle".
     */
    lateinit var themeEventListAdapter: ImageBinding


    lateinit var tvCardEventMore: AppCompatTextView

    /**
     * Created in onViewCreated through EventViewModelFactory and stays null if there is no
     * activity. onStart asks for a repository refresh only once it exists.
     */
    var eventViewModel: EventViewModel? = null
    /**
     * Assigned only inside the coupon-flag branch, so any other use must sit behind the same flag.
     */
    lateinit var billingViewModel: RemoveAdsViewModel

    /**
     * The previous list that hasItemsChanged compares against. Nothing in this class adds to it.
     */
    @JvmField val eventList = ArrayList<EventItem>()

    // 懒初始化动画属性
    val floatAnimator: ObjectAnimator by lazy {
        // Built on first access, taking the button's translationY at that moment as the start. The
        // end value 50f is an absolute translationY, so from 0 the button goes 50 px down over
        // 1500 ms, then back up, forever.
        ObjectAnimator.ofFloat(
            buyCouponFloatButtonIV,
            "translationY",
            buyCouponFloatButtonIV.translationY,
            50f // 向下移动的像素数
        ).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    /**
     * Registered in onViewCreated and unregistered in onDestroy, both against the hosting
     * activity.
     */
    val uiChangeListener = PrefsChangeListener(this, 3)
    @JvmField var animationScale = 0f
    /**
     * Non-null means a scroll task is scheduled. startAutoScroll creates one only when this is
     * null, and onStop cancels it and resets it to null, because a cancelled java.util.Timer
     * cannot schedule again.
     */
    var autoScrollTimer: Timer? = null

    // 记录推荐位中已展示的活动，数量足够时在 ViewPager 上投递任务
    fun onRecommendEventsLoaded(list: List<EventItem>, isCard: Boolean) {
        // Logs one onCreate event for each loaded item whose id is among the adapter's eventIds,
        // tagged as card or puzzle.
        val adapter = recommendAdapter
        if (adapter != null) {
            list.filter { adapter.eventIds.contains(it.id) }.forEach { item ->
                val params = Bundle()
                params.putString("eventKey", item.id)
                params.putString("from", "recommend")
                params.putString("type", if (isCard) "card" else "puzzle")
                Analytics.logEvent(params, "EventPage_Event_onCreate")
            }
        }
        // Counts the adapter's items, not the list passed in. With three items the runnable is
        // posted; with two it is not.
        if ((recommendAdapter?.items?.size ?: 0) > 2) {
            recommendPager?.post(PagerRunnable(this, 14))
        }
    }

    override fun scrollToTop() {
        if (!::scrollView.isInitialized) return
        scrollView.fullScroll(ScrollView.FOCUS_UP)
    }

    /**
     * Opens the event named by the fragment arguments once its data arrives. The source falls back
     * from key_from to defaultSource to "event". A targetValue replaces the subpage key and forces
     * the source "push", and a non-zero widget_id logs a widget click and uses the source "widget"
     * instead.
     */
    fun handleArguments() {

        val ctx = activity ?: return
        val args = arguments
        if (args != null) {
            var from = args.getString("key_from") ?: defaultSource ?: "event"
            var moveToSubPageKey = args.getString("key_move_to_subpage_key")
            val targetValue = args.getString("targetValue")
            if (targetValue != null) {
                moveToSubPageKey = targetValue
                from = "push"
            }
            val widgetId = args.getInt("widget_id", 0)
            // With no key the method returns here, so the removals at the end are skipped and no
            // observers are added.
            if (moveToSubPageKey == null) return
            var handled = false
            // This observer and the one on card data each look up the same key. The first match
            // from either source opens the event once, and both stop with the view.
            eventViewModel?.puzzleEventData()?.observe(viewLifecycleOwner) { resource ->
                if (!handled && resource.status == LoadState.SUCCESS) {
                    resource.data?.eventItemList?.find {
                        it.id == moveToSubPageKey
                    }?.let {
                        handled = true
                        if (widgetId != 0) {
                            Analytics.logSimpleEvent("widget_homepage_Event_onClick")
                            onEventClicked(it, "widget")
                        } else {
                            onEventClicked(it, from)
                        }
                    }
                }
            }

            eventViewModel?.cardEventData?.observe(viewLifecycleOwner) { resource ->
                if (!handled && resource.status == LoadState.SUCCESS) {
                    resource.data?.eventItemList?.find {
                        it.id == moveToSubPageKey
                    }?.let {
                        handled = true
                        if (widgetId != 0) {
                            Analytics.logSimpleEvent("widget_homepage_Event_onClick")
                            onEventClicked(it, "widget")
                        } else {
                            onEventClicked(it, from)
                        }
                    }
                }
            }

            // Removing both keys makes a later call return at the null check, so repeated calls
            // from onEventsShown do not stack more observers. The observers already attached keep
            // their own copy of the key.
            args.remove("key_move_to_subpage_key")
            args.remove("targetValue")
        }
    }

    // 检查事件是否有变化
    fun hasItemsChanged(newItems: List<EventItem>): Boolean {
        // An empty previous list always counts as changed, even when the new list is empty too.
        if (eventList.isEmpty()) return true

        // The comparison is ordered: previous ids a,b against new ids b,a reports a change.
        val previousKeys = eventList.map { it.id }
        val currentKeys = newItems.map { it.id }
        return previousKeys != currentKeys
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val manager = FirebaseRemoteConfigManager.getInstance()
        // Falls back to the manager's own default for the same key when no remote value is
        // available.
        newEventUiEnabled = manager.getBoolean(
            "new_event_ui_enable",
            manager.defaults["new_event_ui_enable"] as Boolean
        )
        return if (newEventUiEnabled) {
            inflater.inflate(R.layout.fragment_new_event, container, false)
        } else {
            inflater.inflate(R.layout.fragment_event, container, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared source so the next instance does not inherit it.
        defaultSource = null

        unlockManager.release()
        activity?.let {
            // Undoes the registration made in onViewCreated. It needs the activity, so it runs
            // only while one is attached.
            PrefsStore.unregisterListener(it, uiChangeListener)
        }
    }

    override fun onPause() {
        super.onPause()
        // The unlock manager is told when this page leaves and returns to the foreground.
        unlockManager.isForeground = false
    }

    override fun onResume() {
        super.onResume()
        unlockManager.isForeground = true
    }

    /**
     * Set in onStart and read in onStop to measure one visible stretch.
     */
    var startTimeMillis = 0L
    override fun onStart() {
        super.onStart()
        // Does nothing until the recommend adapter has items.
        startAutoScroll()
        startTimeMillis = System.currentTimeMillis()

        if (eventViewModel != null) {
            // Asks the shared event repository to reload. The observers attached in onViewCreated
            // receive the result.
            RepositoryManager.eventRepository.refresh()
        }

    }

    override fun onStop() {
        super.onStop()

        // Cancels the running task, then drops the timer so the next onStart builds a new one.
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null

        // Whole seconds, truncated: 2,999 ms is logged as "2".
        val duration = (System.currentTimeMillis() - startTimeMillis) / 1000
        val params = Bundle()
        params.putString("total", duration.toString())
        Analytics.logEvent(params, "event_page_duration")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the shared views, sets up both list adapters and logs the tab open. It then builds
        // the view model and its observers in one of two branches chosen by newEventUiEnabled, and
        // finally sets the lock view.
        super.onViewCreated(view, savedInstanceState)

        // Without an activity the method returns before any view is bound.
        val ctx = activity ?: return

        PrefsStore.registerListener(ctx, uiChangeListener)

        scrollView = view.findViewById(R.id.scroll_view)

        clCardEventContainer = view.findViewById(R.id.cl_card_event_container)!!
        rvCardEventList = view.findViewById(R.id.rv_card_event_list)
        clCardFirst = view.findViewById(R.id.cl_card_event_first_container)
        ivCardEventMore = view.findViewById(R.id.iv_card_event_more)
        clThemeEventContainer = view.findViewById(R.id.cl_theme_event_container)
        rvThemeEventList = view.findViewById(R.id.rv_theme_event_list)
        loadingView = view.findViewById(R.id.loading)
        eventLockView = view.findViewById(R.id.event_lock_view)

        tvCardEventMore = view.findViewById(R.id.tv_more)

        // Must run after clCardFirst and clThemeEventContainer are bound, because it searches
        // inside them for the go buttons.
        setGoButtonAnimation()

        tvCardEventMore.setOnClickListener(EventPageClickListener(this, 0))

        // Card list clicks use the source "event", which is one of the sources that may show an ad
        // before opening.
        cardEventListAdapter = EventListAdapter(ctx).apply {
            onItemClickListener = object : CardEventAdapter.OnItemClickListener {
                override fun onItemClick(event: EventItem) {
                    this@EventFragment.onEventClicked(event, "event")
                    if (newEventUiEnabled) {
                        val params6 = Bundle()
                        params6.putString("eventName", event.id)
                        Analytics.logEvent(params6, "EventPage_Historyevent_onClick")
                    }
                    val params3 = Bundle()
                    params3.putString("eventKey", event.id)
                    params3.putString("type", "card")
                    params3.putString("from", "history")
                    Analytics.logEvent(params3, "EventPage_Event_onClick")
                }
            }
        }

        rvCardEventList.adapter = cardEventListAdapter
        // A one-span horizontal grid gives a single row that scrolls sideways.
        val cardLayoutManager = GridLayoutManager(ctx, 1)
        cardLayoutManager.orientation = GridLayoutManager.HORIZONTAL
        rvCardEventList.layoutManager = cardLayoutManager

        ivCardEventMore?.setOnClickListener(CardMoreClickListener(this, 28))

        // The theme adapter receives the UI flag, so its item style follows the chosen layout.
        themeEventListAdapter = ImageBinding(ctx, newEventUiEnabled).apply {

            itemClickListener = object : ImageBinding.ItemClickListener {
                override fun onItemClick(event: EventItem) {
                    this@EventFragment.onEventClicked(event, "event")
                    if (newEventUiEnabled) {
                        val params6 = Bundle()
                        params6.putString("eventName", event.id)
                        Analytics.logEvent(params6, "EventPage_Historyevent_onClick")
                    }
                    val params3 = Bundle()
                    params3.putString("eventKey", event.id)
                    params3.putString("type", "puzzle")
                    params3.putString("from", "history")

                    Analytics.logEvent(params3, "EventPage_Event_onClick")
                }
            }
        }

        rvThemeEventList.adapter = themeEventListAdapter
        val gridLayoutManager = GridLayoutManager(ctx, 1)
        gridLayoutManager.orientation = GridLayoutManager.HORIZONTAL
        rvThemeEventList.layoutManager = gridLayoutManager

        val params = Bundle()
        // Tagged with defaultSource when one was set, otherwise "tab".
        params.putString("from", defaultSource ?: "tab")
        Analytics.logEvent(params, "TabEventPage_onCreate")

        // Only the new layout has the puzzle more buttons, the coupon button and the recommend
        // area, so all of them are set up in this branch.
        if (newEventUiEnabled) {
            activity?.let { parentActivity ->
                // 初始化 ViewModel
                val factory = EventViewModelFactory(parentActivity.application)
                val viewModelProvider = ViewModelProvider(this, factory)
                eventViewModel = viewModelProvider[EventViewModel::class.java]

                view.findViewById<View>(R.id.iv_puzzle_event_more)
                    .setOnClickListener(PuzzleMoreClickListener(this, 1))
                view.findViewById<View>(R.id.tv_puzzle_more)
                    .setOnClickListener(EventPageClickListener(this, 1))

                if (FeatureFlags.isCouponButtonEnabled()) {
                    // 初始化 ViewModel
                    billingViewModel = ViewModelProvider(this)[RemoveAdsViewModel::class.java]

                    // FloatButton
                    buyCouponFloatButtonIV = view.findViewById(R.id.iv_buy_coupon_float_button)

                    val touchStart = TouchState()
                    val lastTouch = TouchState()
                    // A user who has already purchased sees no button, and neither the animator
                    // nor the listeners are set up.
                    if (billingViewModel.hasPurchased(parentActivity)) {
                        buyCouponFloatButtonIV.visibility = View.GONE
                    } else {
                        buyCouponFloatButtonIV.visibility = View.VISIBLE

                        // This is the first access, so the animator is built here from the
                        // button's current position.
                        floatAnimator.start()

                        buyCouponFloatButtonIV.setOnTouchListener(CouponTouchListener(this, touchStart, lastTouch))

                        buyCouponFloatButtonIV.setOnClickListener(CouponClickListener(this, 23))
                    }
                }

                // With the pager off, one recommend card is filled by loadAllEventsData.
                if (!FeatureFlags.recommendPagerEnabled) {
                    clRecommendEventContainer = view.findViewById(R.id.cl_recommend_event_first_container)
                    tvRecommendTitle = clRecommendEventContainer.findViewById(R.id.tv_title)
                    ivRecommendTag = clRecommendEventContainer.findViewById(R.id.iv_tag)
                    ivRecommendPreview = clRecommendEventContainer.findViewById(R.id.iv_preview)

                    // 加载所有事件数据
                    lifecycleScope.launch {
                        // Runs in the fragment's lifecycleScope and suspends until both event
                        // lists have loaded once.
                        loadAllEventsData(parentActivity)
                    }
                } else {
                    // Initialize ViewPager2
                    val resources = parentActivity.resources
                    // The pager id is resolved by name at runtime. A result of 0 means the layout
                    // has no such view, and the pager stays null.
                    val pagerId =
                        ResourceResolver.getIdentifier(resources, "view_recommend", "id", parentActivity.packageName)
                    if (pagerId != 0) {
                        recommendPager = view.findViewById(pagerId)
                    }

                    // The adapter, transformer, spacing and data observers are set up only when a
                    // pager view was found.
                    if (FeatureFlags.recommendPagerEnabled && recommendPager != null) {
                        // Initialize adapter
                        val bannerClickListener = EventBannerClickListener(this)
                        recommendAdapter = EventItemHandler(parentActivity, bannerClickListener)

                        // Set up ViewPager2 with adapter
                        recommendPager?.adapter = recommendAdapter

                        recommendPager?.clipToPadding = false

                        val itemWidth = DimensionUtils.dpToPx(80f)
                        // The transformer gets 80 dp plus 20 dp in pixels; at density 2 that is
                        // 200 px.
                        val transformer = RecommendPageTransformer(itemWidth + DimensionUtils.dpToPx(20f))

                        // Keeps three pages on each side attached. With clipToPadding off,
                        // neighbouring pages can be drawn beside the current one.
                        recommendPager?.offscreenPageLimit = 3
                        recommendPager?.setPageTransformer(transformer)


                        // Add ItemDecoration for spacing between items
                        val spacing = DimensionUtils.dpToPx(20f).roundToInt()
                        val itemDecoration = SpacingItemDecoration(spacing)
                        recommendPager?.addItemDecoration(itemDecoration)


                        // The same list instance is handed to both the puzzle observer and the
                        // card observer.
                        val allItems = ArrayList<EventItem>()

                        // 从 puzzleEventData 获取数据
                        eventViewModel?.puzzleEventData()?.observe(
                            viewLifecycleOwner,
                            Observer(RecommendPuzzleObserver(allItems, this))
                        )

                        // 从 cardEventData 获取数据
                        eventViewModel?.cardEventData?.observe(
                            viewLifecycleOwner,
                            Observer(RecommendCardObserver(allItems, this))
                        )

                        // 添加页面变化监听器
                        recommendPager?.registerOnPageChangeCallback(RecommendPageCallback(this))
                    }
                }

                // 处理数据
                eventViewModel?.allEventData()?.observe(viewLifecycleOwner, EventListObserver(this, 7))
            }
        } else {
            // The old layout has no recommend area or coupon button, so only the view model and
            // the list observer are set up.
            activity?.let { parentActivity ->
                val factory = EventViewModelFactory(parentActivity.application)
                val viewModelProvider = ViewModelProvider(this, factory)
                eventViewModel = viewModelProvider[EventViewModel::class.java]

                // 处理数据
                eventViewModel?.allEventData()?.observe(viewLifecycleOwner, LegacyEventListObserver(this, 5))
            }
        }

        eventLockView.setOnTouchListener(BlockingTouchListener(2))

        // The lock state is read once here. Nothing in this class changes it later.
        eventLockView.visibility = if (viewModel.isEventLocked(ctx)) View.VISIBLE else View.GONE
    }

    /**
     * Returns at once while the lock view is shown. Otherwise it may load and show an ad before
     * opening the event.
     */
    fun onEventClicked(eventItem: EventItem, from: String) {
        val ctx = activity ?: return
        if (eventLockView.visibility == View.VISIBLE) return
        // 这些来源在打开活动前可能先展示广告
        val needSkipAd = when (from) {
            "banner" -> true
            "gif" -> true
            "event" -> true
            "guide" -> true
            else -> false
        }
        // An ad is tried only when ads are enabled, the source is one of the four listed and the
        // unlock manager says one should show. Sources such as "push", "widget" or "history"
        // therefore open the event directly.
        if (AdSettings.isAdEnabled && needSkipAd && unlockManager.shouldShowAd(true)) {
            when (ctx) {
                is PaintingTaskListActivity -> {
                    // Only a PaintingTaskListActivity host shows its loading view. Every outcome
                    // below dismisses it again.
                    ctx.loadingView.visibility = View.VISIBLE
                }

                else -> {}
            }
            // Each path ends in openEvent: the ad closed, the ad failed to show, or the ad failed
            // to load. The event opens whether or not an ad is seen.
            unlockManager.loadAd(ctx, object : AdHelper.AdListener() {
                override fun onAdLoaded(userData: Any?) {
                    Analytics.logAdShow("event")
                    unlockManager.showAd(ctx, object : AdHelper.AdListener() {
                        override fun onAdClosed() {
                            when (ctx) {
                                is PaintingTaskListActivity -> {
                                    ctx.dismissLoadingDialog()
                                }

                                else -> {}
                            }
                            openEvent(eventItem, from)
                        }

                        override fun onAdFailed(msg: String?) {
                            when (ctx) {
                                is PaintingTaskListActivity -> {
                                    ctx.dismissLoadingDialog()
                                }

                                else -> {}
                            }
                            openEvent(eventItem, from)
                        }
                    })
                }

                override fun onAdFailed(msg: String?) {
                    when (ctx) {
                        is PaintingTaskListActivity -> {
                            ctx.dismissLoadingDialog()
                        }

                        else -> {}
                    }
                    openEvent(eventItem, from)
                }
            })
        } else {
            openEvent(eventItem, from)
        }
    }

    /**
     * Checks the lock again because this can run later, from an ad callback.
     */
    fun openEvent(eventItem: EventItem, from: String) {
        val ctx = activity ?: return

        if (eventLockView.visibility == View.VISIBLE) return

        // Three special events open as dialogs on the child fragment manager, each with its own
        // tag. Every other event starts an activity chosen by its type.
        when (eventItem.event) {
            Event.PRINCESS_EVENT -> {
                PrincessEventFragment.Factory.newInstance(eventItem, from).apply {
                    // The dismiss callback is set but does nothing.
                    onDismissListener = object : BaseDialogFragment.OnDismissListener {
                        override fun onDismiss() {

                        }
                    }
                }.show(childFragmentManager, "princess_event")
            }

            Event.FURIOUS_RACING_EVENT -> {
                EasterEventFragment.newInstance(eventItem, from).apply {
                    onDismissListener = object : BaseDialogFragment.OnDismissListener {
                        override fun onDismiss() {

                        }
                    }
                }.show(childFragmentManager, "furious_racing_event")
            }

            Event.CONSTELLATIONS_2023 -> {
                ConstellationsEventFragment.Helper.newInstance(eventItem, from).apply {
                    onDismissListener = object : BaseDialogFragment.OnDismissListener {
                        override fun onDismiss() {

                        }
                    }
                }.show(childFragmentManager, "constellations")
            }

            else -> {
                // The activities always receive the source "event", not the from argument. A type
                // that matches none of the three branches opens nothing.
                when (eventItem.type) {
                    EventType.CARD.type -> {
                        startActivity(
                            CardEventActivity.createIntent(
                                ctx,
                                eventItem, "event"
                            )
                        )
                    }

                    EventType.PUZZLE.type -> {
                        startActivity(
                            PuzzleEventActivity.Launcher.createIntent(
                                ctx,
                                eventItem, "event"
                            )
                        )
                    }

                    EventType.BADGE.type -> {
                        startActivity(
                            BadgeEventActivity.BadgeEventNavigator.createIntent(
                                ctx,
                                eventItem, "event"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Pulses the go buttons around their centres from 100 % to 110 %. With repeatCount 3 and
     * reverse mode, four 300 ms runs grow, shrink, grow and shrink over 1200 ms, ending at normal
     * size. After an 800 ms pause the method calls itself, so the flag is read again before each
     * cycle.
     */
    fun setGoButtonAnimation() {
        if (!FeatureFlags.goButtonAnimationEnabled) return

        val animation = ScaleAnimation(
            1.0f, 1.10f,
            1.0f, 1.10f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
            repeatMode = ScaleAnimation.REVERSE
            repeatCount = 3
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    MainScope().launch {
                        delay(800)
                        setGoButtonAnimation()
                    }
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        // One Animation object is started on both buttons. A container without a go button is
        // skipped by the nullable lookup.
        clCardFirst.findViewById<View?>(R.id.tv_go_button)?.startAnimation(animation)
        clThemeEventContainer.findViewById<View?>(R.id.tv_go_button)?.startAnimation(animation)
    }

    fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    fun dismissLoading() {
        loadingView.visibility = View.GONE
    }

    fun hideLoadingView() = hideLoading()

    /** Whether the ids of the listed events differ from the ones shown. */
    fun isEventListChanged(newItems: List<EventItem>): Boolean = hasItemsChanged(newItems)

    /** The events could not be listed: loading stops and the user is told. */
    fun showErrorView() {
        // Hides the loading view before the activity check, so loading stops even when no toast
        // can be shown.
        hideLoading()
        val ctx = activity ?: return
        ToastUtil.makeText(ctx, R.string.toast_message_failed_to_fetch_picture, Toast.LENGTH_SHORT).show()
    }

    /** The lists are on screen: an event the arguments ask for is opened. */
    fun onEventsShown() {
        handleArguments()
    }

    /**
     * Starts only when the recommend adapter exists and has items, and never builds a second timer
     * while one exists.
     */
    fun startAutoScroll() {
        // 如果没有数据或适配器为空，不启动自动滚动
        val adapter = recommendAdapter ?: return
        if (adapter.items.size == 0) return

        if (autoScrollTimer == null) {
            autoScrollTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // The Timer thread only schedules the work. The page change is posted to
                        // the main thread, first after 3 s and then every 3 s, each time moving
                        // one page forward with animation.
                        lifecycleScope.launch(Dispatchers.Main) {
                            currentPage++
                            recommendPager?.setCurrentItem(currentPage, true)
                        }
                    }
                }, 3000, 3000)
            }
        }
    }

    /**
     * Public and advanced by the auto-scroll task. Other code may also set it to keep the index in
     * step with the pager.
     */
    var currentPage = 0

    @SuppressLint("SetTextI18n")
    fun bindEventCard(eventItem: EventItem, isCard: Boolean) {
        // Card events fill the first card container and puzzle events fill the theme container.
        val cardContainer = if (isCard) clCardFirst else clThemeEventContainer
        if (!FeatureFlags.recommendPagerEnabled) {
            cardContainer.findViewById<AppCompatTextView>(R.id.tv_title).text = eventItem.name ?: ""
        }
        val ivPreview = cardContainer.findViewById<AppCompatImageView>(R.id.iv_preview)
        val tvDuration = cardContainer.findViewById<AppCompatTextView>(R.id.tv_duration)
        val ivEventTag = cardContainer.findViewById<AppCompatImageView>(R.id.iv_event_tag)
        val clStateInProgress = cardContainer.findViewById<View>(R.id.cl_state_in_progress)

        // Tapping the container passes the event and its type name to RecommendClickListener.
        cardContainer.setOnClickListener(RecommendClickListener(0, this, eventItem, if (isCard) "card" else "puzzle"))

        // Cards show "start - end", with the current year followed by a slash removed from the end
        // date. An end date in another year keeps its year. Puzzles show only the start date.
        tvDuration.text = if (isCard) {
            val year = Calendar.getInstance().get(Calendar.YEAR)
            getString(R.string.string_dash_string, eventItem.startDate, eventItem.endDate.replace("$year/", ""))
        } else {
            eventItem.startDate
        }

        // Glide is called only while the view's context passes ActivityChecks.
        if (ActivityChecks.isContextValid(ivPreview.context)) {
            Glide.with(ivPreview.context)
                .load(eventItem.banner)
                .apply {
                    into(ivPreview)
                }
        }

        // The tag image and the in-progress background differ between the two event types.
        if (isCard) {
            ivEventTag.setImageResource(R.drawable.bg_card_label)
            clStateInProgress.setBackgroundResource(R.drawable.bg_recommend_event_label)
            
        } else {
            ivEventTag.setImageResource(R.drawable.bg_theme_label)
            clStateInProgress.setBackgroundResource(R.drawable.bg_first_theme_event_label)

        }
    }

    /**
     * Fills the single recommend card with the first constellation event, searching puzzle events
     * first and then card events. If no such event exists, the card is hidden.
     */
    private suspend fun loadAllEventsData(parentActivity: FragmentActivity) {
        val allEvents = mutableListOf<EventItem>()

        // With no view model nothing is loaded, and the container keeps whatever visibility the
        // layout gave it.
        eventViewModel?.let { model ->
            val puzzleEvents = suspendCoroutine<List<EventItem>> { continuation ->
                var resumed = false
                // The observer stays attached until the view is destroyed. The resumed flag keeps
                // later emissions from resuming the continuation a second time, which would throw.
                model.puzzleEventData()?.observe(viewLifecycleOwner) { resource ->
                    if (!resumed && resource.status == LoadState.SUCCESS) {
                        resumed = true
                        // A missing data payload or list resumes with an empty list rather than
                        // null. Emissions before the first successful one are skipped.
                        continuation.resume(resource.data?.eventItemList.orEmpty())
                    }
                }
            }

            // Runs only after the puzzle list has resumed, so card data is awaited second. Every
            // emission after the first successful one is ignored, so this recommend card never
            // reflects later updates.
            val cardEvents = suspendCoroutine<List<EventItem>> { continuation ->
                var resumed = false
                model.cardEventData?.observe(viewLifecycleOwner) { resource ->
                    if (!resumed && resource.status == LoadState.SUCCESS) {
                        resumed = true
                        continuation.resume(resource.data?.eventItemList.orEmpty())
                    }
                }
            }

            // 合并两种类型的活动
            allEvents.addAll(puzzleEvents)
            // Card events go after puzzle events, so a constellation puzzle event wins over a
            // constellation card event.
            allEvents.addAll(cardEvents)

            // 过滤出 CONSTELLATIONS_2023 的活动
            val constellationEvents = allEvents.filter { it.event == Event.CONSTELLATIONS_2023 }

            // 更新 RecommendEvent
            if (constellationEvents.isNotEmpty()) {
                // 从上到下取第一个作为推荐活动
                val recommendEvent = constellationEvents.first()

                // 更新推荐活动卡片
                tvRecommendTitle?.text = recommendEvent.name
                // Uses the activity as the Glide context, not the image view's context as
                // bindEventCard does.
                Glide.with(parentActivity)
                    .load(recommendEvent.banner)
                    .into(ivRecommendPreview)

                // Opens through onEventClicked with the source "event", so an ad may show first.
                // The click is always logged with the type "card", whatever the event's real type.
                clRecommendEventContainer.setOnClickListener { _ ->
                    onEventClicked(recommendEvent, "event")
                    val params6 = Bundle()
                    params6.putString("eventKey", recommendEvent.id)
                    params6.putString("from", "recommend")
                    params6.putString("type", "card")
                    Analytics.logEvent(params6, "EventPage_Event_onClick")
                }
            } else {
                // Without a constellation event the whole recommend card is hidden.
                clRecommendEventContainer.visibility = View.GONE
            }
        }
    }

}
