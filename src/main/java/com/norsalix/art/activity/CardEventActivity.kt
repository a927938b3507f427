/*
 * Shows a card event screen: it loads the event whose id is in the starting intent, lays out up to
 * ten task cards with their lock states, and runs three floating buttons for getting props,
 * starting a draw and buying all pictures. onCreate watches the repository result. On success,
 * onInitEvent binds the views, then billing and purchase observers are attached and the tasks are
 * bound. An error or a missing id finishes the activity. updateFloatingButton rebuilds button
 * images, enabled states and counts from cardEventInfo and the props preferences, and runs again
 * on each resume along with the task locks. The two animation coordinators are active from
 * onResume to onPause and are released in onDestroy.
 */
package com.norsalix.art.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AnimationCoordinator
import com.ixvonix.lib.AnimationCoordinators
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.BillingObserver
import com.ixvonix.lib.BundleUtils as BundleFactory
import com.ixvonix.lib.ClickActionListener
import com.ixvonix.lib.ClickHandler
import com.ixvonix.lib.CloseClickListener
import com.ixvonix.lib.DispatchRunnable6 as CouponTipsRunnable
import com.ixvonix.lib.CardEventRepository as DataStoreUtils
import com.ixvonix.lib.DebugFlags
import android.os.CountDownTimer as EventCountDownTimer
import com.ixvonix.lib.EventListViewModel
import com.ixvonix.lib.EventRepository
import com.ixvonix.lib.ImageLoader
import com.ixvonix.lib.PrefUtils as PrefsStore
import com.ixvonix.lib.PropsObserver
import com.ixvonix.lib.PropsViewModel
import com.ixvonix.lib.PulseUpdateListener
import com.ixvonix.lib.PurchaseObserver
import com.ixvonix.lib.RemoveAdsViewModel
import com.ixvonix.lib.ResourceLookup as ResourceResolver
import com.ixvonix.lib.LoadState
import com.ixvonix.lib.LogUtils
import com.ixvonix.lib.StringUtils
import com.ixvonix.lib.ViewClickHandler2 as TaskClickListener
import com.ixvonix.lib.TaskNavigator as TaskLauncher
import com.ixvonix.lib.TaskListObserver
import com.ixvonix.lib.TaskViewModel
import com.ixvonix.lib.TemplateType
import com.ixvonix.lib.ToastUtil
import com.ixvonix.lib.CardLotteryTask
import com.ixvonix.lib.ViewClickHandler
import com.ixvonix.lib.EventListViewModelFactory as ViewModelFactory
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.fragment.CardEventUnlockDialog
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.CardEventTaskView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashSet
import com.ixvonix.lib.LoadState as Status

class CardEventActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_FROM = "extra_from"
        const val TAG = "CardEventActivity"

        /**
         * Lives in the companion, so one value is shared by every instance of this activity;
         * startPurchase writes the page id it was given here.
         */
        @JvmField var currentEventId: String? = null

        /**
         * Only the event id and the source tag go into the intent; onCreate finishes at once if
         * the id extra is missing.
         */
        fun createIntent(context: FragmentActivity, event: EventItem, from: String): Intent {
            val intent = Intent(context, CardEventActivity::class.java)
            intent.putExtra(EXTRA_ID, event.id)
            intent.putExtra(EXTRA_FROM, from)
            return intent
        }

        /**
         * Does nothing when the intent is null; otherwise the intent goes to
         * BrandSafetyUtils.detectAdClick with the tag "bolts" and then to a normal startActivity.
         * openTask starts the painting screen through this method.
         */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(p0: Context, p1: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (p1 == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(p1, "bolts")
            p0.startActivity(p1)
        }
    }

    /**
     * These coordinators are set active in onResume, inactive in onPause, and released in
     * onDestroy. The vals below take these objects when the activity is constructed, so giving
     * these vars a new value later would not change what the vals hold.
     */
    var primaryCoordinator: AnimationCoordinator = AnimationCoordinators.primary()
    var secondaryCoordinator: AnimationCoordinator = AnimationCoordinators.secondary()

    /** The ads under the names the click handlers use: props for an ad, and a picture for an ad. */
    @JvmField val rewardedAdHelper: AnimationCoordinator = primaryCoordinator
    @JvmField val rewardAdLoader: AnimationCoordinator = secondaryCoordinator

    /** True while the props ad runs; the "get more" button starts no other. */
    @JvmField var isRewardInProgress = false

    /**
     * Lazy, so the animator is built on the first start in updateFloatingButton. The values go 1,
     * 0.9, 1 three times, which gives three dips over 1000 ms after a 500 ms delay; repeatCount 0
     * means each start plays the sequence once. Each value is passed to PulseUpdateListener.
     */
    val startButtonAnimator by lazy {
        ValueAnimator
            .ofFloat(1f, 0.9f, 1f, 0.9f, 1f, 0.9f, 1f)
            .apply {
                addUpdateListener(PulseUpdateListener(this@CardEventActivity, 0))
                addListener(PulseAnimatorListener(this@CardEventActivity))
                repeatCount = 0
                startDelay = 500
                duration = 1000
            }
    }

    lateinit var clContainer: ConstraintLayout
    lateinit var ivTitle: AppCompatImageView
    lateinit var ivDescription: AppCompatImageView
    lateinit var ivDate: AppCompatImageView
    lateinit var clTasks: ConstraintLayout
    lateinit var taskView1: CardEventTaskView
    lateinit var taskView2: CardEventTaskView
    lateinit var taskView3: CardEventTaskView
    lateinit var taskView4: CardEventTaskView
    lateinit var taskView5: CardEventTaskView
    lateinit var taskView6: CardEventTaskView
    lateinit var taskView7: CardEventTaskView
    lateinit var taskView8: CardEventTaskView
    lateinit var taskView9: CardEventTaskView
    lateinit var taskViewHidden: CardEventTaskView
    lateinit var ivClose: AppCompatImageView

    lateinit var vgGetMore: ViewGroup
    lateinit var tvGetMore: AppCompatTextView

    lateinit var vgStart: ViewGroup
    lateinit var tvStart: AppCompatTextView
    lateinit var tvX: AppCompatTextView
    lateinit var tvStartCount: AppCompatTextView

    lateinit var vgPurchase: ViewGroup
    lateinit var tvPrice: AppCompatTextView
    lateinit var tvUnlockAll: AppCompatTextView

    lateinit var eventIcon: AppCompatImageView
    lateinit var eventStartIcon: AppCompatImageView
    lateinit var loadingView: View

    var floatButtonView: View? = null

    /**
     * Stays null until the repository reports SUCCESS; the methods below that need it return early
     * while it is null.
     */
    @JvmField var cardEventInfo: CardEventInfo? = null
    lateinit var eventListViewModel: EventListViewModel
    lateinit var taskViewModel: TaskViewModel
    var couponTipsIcon: AppCompatImageView? = null

    @JvmField var taskList: List<@JvmSuppressWildcards UnlockTaskInfo> = ArrayList()
    lateinit var billingViewModel: RemoveAdsViewModel
    var countDownTimer: EventCountDownTimer? = null
    /**
     * While true, onBackPressed ignores the back key; onPause and the unlock dialog's
     * onUnlockClick clear it.
     */
    @JvmField var backPressBlocked = false
    /**
     * Read from preferences in onInitEvent. With the new event tab it makes the start button
     * active and shows an infinity sign as the count.
     */
    var unlimitedProps = false
    var videoIcon: AppCompatImageView? = null
    var propsIcon: AppCompatImageView? = null
    var freeCountText: AppCompatTextView? = null
    var resumed = false
    /** True while a card draw runs; further draws wait for it. */
    var isLotteryRunning = false
    var lotteryTask: CardLotteryTask? = null

    /**
     * A LinkedHashSet, so ids keep their insertion order. openTask refuses any task whose id is in
     * this set and never changes the set itself.
     */
    @JvmField val processingTaskIds: MutableSet<String> = LinkedHashSet()

    /**
     * One listener instance is shared by every task view that bindTasks sets up.
     */
    val taskClickListener = TaskClickListener(this, 4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_card_event)

        // Without an event id there is nothing to load, so the else branch finishes the activity.
        val id = intent?.getStringExtra(EXTRA_ID)
        if (id != null) {
            billingViewModel = ViewModelProvider(this).get(RemoveAdsViewModel::class.java)

            val factory = ViewModelFactory(application)
            eventListViewModel = ViewModelProvider(this, factory).get(EventListViewModel::class.java)

            val listLiveData = EventRepository.fetch(id)
            // Bound to this activity's lifecycle. LOADING and any other status fall into the empty
            // else branch, so the screen waits until SUCCESS or ERROR arrives.
            listLiveData.observe(this) {
                when (it.status) {
                    Status.SUCCESS -> {
                        @Suppress("UNCHECKED_CAST")
                        cardEventInfo = it.data as CardEventInfo?
                        val cardEventInfo = cardEventInfo ?: run {
                            finish()
                            return@observe
                        }

                        // The guide is only recorded as shown; this code displays no guide dialog.
                        if (!cardEventInfo.cardEventSaveInfo.shownGuideDialog) {
                            cardEventInfo.recordShownGuideDialog()
                        }

                        // Must run before bindTasks and updateFloatingButton, since it assigns the
                        // lateinit views those methods touch.
                        onInitEvent(cardEventInfo)

                        billingViewModel.purchaseResultLiveData.observe(this, BillingObserver(this))
                        cardEventInfo.purchaseLiveData.observe(this, PurchaseObserver(this, cardEventInfo))

                        val taskList = cardEventInfo.resList

                        val taskIds = taskList.map { taskBrief ->
                            taskBrief.id
                        }
                        // Stores the ids of the tasks in resList order on the event before the
                        // task views are bound.
                        cardEventInfo.updateTaskIdList(taskIds)

                        bindTasks(taskList)

                        // The show event is logged only when a source tag came with the intent.
                        intent.getStringExtra(EXTRA_FROM)?.let { from ->
                            val bundle = BundleFactory.of("from", from)
                            bundle.putString("eventKey", cardEventInfo.id)
                            Analytics.log(bundle, "CardEvent_show")
                        }

                        // A remove-ads purchase also unlocks every picture of the event if some
                        // are still locked.
                        if (billingViewModel.isRemoveAdsPurchased(this)) {
                            if (!cardEventInfo.isAllUnlocked) {
                                cardEventInfo.unlockAll()
                            }
                        }
                    }
                    LoadState.ERROR -> {
                        ToastUtil.makeText(
                            this,
                            R.string.toast_message_failed_to_fetch_picture,
                            Toast.LENGTH_LONG
                        ).show()

                        // Marks the cached entry for this id as failed after the toast, then the
                        // activity closes.
                        id.also { cardId ->
                            EventRepository.cache[cardId]?.apply {
                                isLoadFailed = true
                            }
                        }
                        finish()
                    }
                    else -> {
                    }
                }
            }
        } else {
            finish()
        }

        // Runs on every create, even after finish() was called. The field is nullable, so
        // updateFloatingButton copes when the view is absent.
        floatButtonView = findViewById(R.id.view_float_button)
    }

    private fun onInitEvent(cardEventInfo: CardEventInfo) {
        // onCreate calls this only when the id extra exists, so this early return does not happen
        // on that path.
        val id = intent?.getStringExtra(EXTRA_ID) ?: run {
            return
        }

        unlimitedProps = PrefsStore.getBoolean(this, "prefIsUnlimitedPropsCount", false)

        clContainer = findViewById(R.id.cl_container)
        ivTitle = findViewById(R.id.iv_title)
        ivDescription = findViewById(R.id.iv_description)
        ivDate = findViewById(R.id.iv_date)
        clTasks = findViewById(R.id.cl_tasks)
        taskView1 = findViewById(R.id.task_1)
        taskView2 = findViewById(R.id.task_2)
        taskView3 = findViewById(R.id.task_3)
        taskView4 = findViewById(R.id.task_4)
        taskView5 = findViewById(R.id.task_5)
        taskView6 = findViewById(R.id.task_6)
        taskView7 = findViewById(R.id.task_7)
        taskView8 = findViewById(R.id.task_8)
        taskView9 = findViewById(R.id.task_9)
        taskViewHidden = findViewById(R.id.task_hidden)
        vgGetMore = findViewById(R.id.cl_floating_button_left)
        tvGetMore = findViewById(R.id.tv_get_more)
        vgStart = findViewById(R.id.cl_floating_button_center)
        tvStart = findViewById(R.id.tv_start)
        tvX = findViewById(R.id.tv_x)
        tvStartCount = findViewById(R.id.tv_start_count)
        vgPurchase = findViewById(R.id.ll_floating_button_right)
        tvPrice = findViewById(R.id.tv_price)
        tvUnlockAll = findViewById(R.id.tv_unlock_all)
        ivClose = findViewById(R.id.iv_close)
        loadingView = findViewById(R.id.loading)
        eventIcon = findViewById(R.id.iv_valid_icon)
        eventStartIcon = findViewById(R.id.iv_start_icon)

        // The old tab's optional views are looked up by resource name. An id of 0 counts as absent
        // and leaves the field null, so later code uses safe calls on them.
        if (!AppConfig.enableNewEventTab) {
            val videoIconId = ResourceResolver.idOf(resources, "iv_video_icon", "id", packageName)
            val propsIconId = ResourceResolver.idOf(resources, "iv_props_icon", "id", packageName)
            val freeCountId = ResourceResolver.idOf(resources, "tv_free_count", "id", packageName)
            if (videoIconId != 0) videoIcon = findViewById<AppCompatImageView?>(videoIconId)
            if (propsIconId != 0) propsIcon = findViewById<AppCompatImageView?>(propsIconId)
            if (freeCountId != 0) freeCountText = findViewById<AppCompatTextView?>(freeCountId)
        }

        // Task views 7 to 9 are shown only for events with at least seven wallpapers
        for (i in 7..9) {
            getTaskView(i)?.visibility = if (cardEventInfo.wallpaperNum >= 7) View.VISIBLE else View.GONE
        }

        // wallpaperNum 0 to 6 picks the six-card artwork; any other value picks the nine-card one.
        // For example, 6 gives backgroundSix, while 9 or -1 gives backgroundNine.
        val bgRes = if (cardEventInfo.wallpaperNum in 0..6) {
            cardEventInfo.backgroundSix
        } else {
            cardEventInfo.backgroundNine
        }
        bgRes?.let {
            ImageLoader.setBackground(clContainer, it)
        }

        val bgLotteryArea = if (cardEventInfo.wallpaperNum in 0..6) {
            cardEventInfo.bgLotteryAreaSix
        } else {
            cardEventInfo.bgLotteryAreaNine
        }
        bgLotteryArea?.let {
            ImageLoader.setBackground(clTasks, it)
        }

        cardEventInfo.imgTitle?.let {
            ImageLoader.load(ivTitle, it, null)
        }

        // The new event tab hides the description and date images instead of loading them.
        if (!AppConfig.enableNewEventTab) {
            cardEventInfo.imgDesc?.let {
                ImageLoader.load(ivDescription, it, null)
            }
        } else {
            ivDescription.visibility = View.GONE
        }
        if (!AppConfig.enableNewEventTab) {
            cardEventInfo.imgTime?.let {
                ImageLoader.load(ivDate, it, null)
            }
        } else {
            ivDate.visibility = View.GONE
        }

        cardEventInfo.floatButtonTextColor?.let {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a
            // color name it does not know.
            val textColor = Color.parseColor(it)
            tvGetMore.setTextColor(textColor)
            tvStart.setTextColor(textColor)
            tvX.setTextColor(textColor)
            tvStartCount.setTextColor(textColor)
            tvUnlockAll.setTextColor(textColor)

            videoIcon?.imageTintList = ColorStateList.valueOf(textColor)
            freeCountText?.setTextColor(textColor)

            // The free count shows "x" followed by adFreePropsNum. The video icon and the count
            // become visible only when a button text color is set.
            val freeText = StringUtils.newBuilder("x").append(cardEventInfo.adFreePropsNum)
            freeCountText?.text = freeText
            tvGetMore.text = resources.getString(R.string.get)
            freeCountText?.visibility = View.VISIBLE
            videoIcon?.visibility = View.VISIBLE
        }

        // Reads the field, which onCreate assigned before calling this method. onCreate then binds
        // the same list a second time.
        val taskViewList = this.cardEventInfo?.resList

        bindTasks(taskViewList)

        vgGetMore.setOnClickListener(ClickActionListener(2, this, cardEventInfo))
        vgStart.setOnClickListener(ViewClickHandler(1, this, cardEventInfo))
        vgPurchase.setOnClickListener(ClickHandler(1, this, id))
        ivClose.setOnClickListener(CloseClickListener(this, 5))

        // Called only after every view above is assigned, because it writes to the buttons and
        // labels.
        updateFloatingButton()

        val propsViewModel = ViewModelProvider(this).get(PropsViewModel::class.java)
        propsViewModel.state.observe(this, PropsObserver(this))

        taskViewModel = ViewModelProvider(this).get(TaskViewModel::class.java)
        taskViewModel.taskLiveData().observe(this, TaskListObserver(this))

        // The coupon tips icon exists only with the debug purchase flow. The runnable is posted to
        // tvUnlockAll, so it runs on the UI thread after this setup returns.
        if (DebugFlags.isPurchaseFlowEnabled()) {
            couponTipsIcon = findViewById<AppCompatImageView?>(R.id.iv_coupons_tips)
            tvUnlockAll.post(CouponTipsRunnable(0, this, cardEventInfo))
        }
    }

    /**
     * Task i of the list goes to getTaskView(i), so the first task fills the hidden slot and the
     * second fills taskView1. Tasks past index 9 get no view and are skipped. A task is locked
     * unless its id is in the saved unlocked list.
     */
    fun bindTasks(taskBriefList: List<PaintingTaskBrief>?) {
        val cardEventInfo = cardEventInfo ?: return

        taskBriefList?.forEachIndexed { index, taskBrief ->
            val taskView = getTaskView(index)
            taskView?.apply {
                setCardEvent(cardEventInfo)
                setTask(taskBrief)
                setOnClickListener(taskClickListener)
                setLock(taskBrief.id !in cardEventInfo.cardEventSaveInfo.unlockedTaskIdList)
            }
        }
    }

    /**
     * Slot 0 is the hidden task view and slots 1 to 9 are the visible ones. Any other index gives
     * null, which is why callers loop over 0 until 10 and use safe calls.
     */
    fun getTaskView(index: Int): CardEventTaskView? {
        return when (index) {
            0 -> taskViewHidden
            1 -> taskView1
            2 -> taskView2
            3 -> taskView3
            4 -> taskView4
            5 -> taskView5
            6 -> taskView6
            7 -> taskView7
            8 -> taskView8
            9 -> taskView9
            else -> null
        }
    }

    fun openTask(taskBrief: PaintingTaskBrief) {
        val taskId = taskBrief.id
        // Tapping a task whose id is still being processed only writes a log line.
        if (processingTaskIds.contains(taskId)) {
            LogUtils.logParts("Task ", taskId, " is in processing.", "CardEventActivity")
            return
        }

        // With the direct launch debug flag, TaskLauncher opens the task and no intent is built
        // here.
        if (DebugFlags.isDirectLaunchEnabled()) {
            TaskLauncher.launch(this, taskId, "card_event")
            return
        }

        val intent = PaintingTaskActivity.createIntent(this, taskBrief, "card_event")
        if (AppConfig.enableNewEventTab) {
            intent.putExtra("is_card_task", true)
        }
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent)

    }

    fun showUnlockDialog(taskId: String) {
        val cardEventInfo = cardEventInfo ?: return

        var previewUrl: String? = null
        var taskType = 1
        // Checks all ten slots. If two slots held the same id, the later one's preview and type
        // would win. taskType falls back to 1 when no slot matches.
        for (i in 0 until 10) {
            val taskView = getTaskView(i)
            if (taskView?.getTaskBrief()?.id == taskId) {
                previewUrl = taskView?.getTaskBrief()?.getPreview(false, false)
                taskType = taskView?.getTaskBrief()?.taskType ?: 1
            }
        }
        // Without a preview URL for the id, or without an event id, no dialog is shown.
        previewUrl ?: return

        val id = cardEventInfo.id ?: return
        val dialog = CardEventUnlockDialog().apply {
            // Not cancelable, so the user can leave the dialog only through its own controls.
            isCancelable = false
        }
        val args = Bundle()
        args.putString("id", id)
        args.putString("preview_url", previewUrl)
        args.putString("task_id", taskId)
        args.putInt("task_type", taskType)
        dialog.setArguments(args)
        dialog.listener = object : CardEventUnlockDialog.CardEventListener {
            // Once the dialog reports the preview is ready, every slot holding that task id is
            // opened through openTask, which may still refuse it while the id is being processed.
            override fun onPreviewReady(taskId: String) {
                for (i in 0 until 10) {
                    val taskView = getTaskView(i)
                    if (taskView?.getTaskBrief()?.id == taskId) {
                        taskView?.getTaskBrief()?.let {
                            openTask(it)
                        }
                    }
                }
            }

            override fun onUnlockClick() {
                backPressBlocked = false
            }
        }
        dialog.show(supportFragmentManager, "card_event_unlock")

        // Clears the highlight on every task view once the dialog is up.
        highlightTask(null)
    }

    fun updateFloatingButton() {
        val cardEventInfo = cardEventInfo ?: return

        // Get more and purchase are enabled only while at least one picture is still locked, and
        // each then uses its enabled or disabled artwork.
        val active = !cardEventInfo.isAllUnlocked
        vgGetMore.isEnabled = active
        tvGetMore.isEnabled = active
        val imgGetMore = when (active) {
            true -> cardEventInfo.imgGetMore
            false -> cardEventInfo.imgGetMoreUnable
        }
        imgGetMore?.let {
            ImageLoader.setBackground(vgGetMore, it)
        }
        val imgStartProps = when (active) {
            true -> cardEventInfo.imgStartProps
            false -> cardEventInfo.imgStartPropsUnable
        }
        imgStartProps?.let { url ->
            propsIcon?.let { imageView ->
                if (AppConfig.enableNewEventTab) {
                    imageView.setImageResource(R.drawable.top_gather_props_icon)
                } else {
                    // On the old tab, an event inside its interval shows its props image on
                    // eventIcon; otherwise the image goes onto the props icon. The new tab uses a
                    // fixed drawable.
                    if (cardEventInfo.isInInterval) {
                        eventIcon.visibility = View.VISIBLE
                        ImageLoader.load(eventIcon, url, null)
                    } else {
                        eventIcon.visibility = View.GONE
                        ImageLoader.load(imageView, url, null)
                    }
                }
            }
        }
        cardEventInfo.imgGetMore
        cardEventInfo.imgGetMoreUnable

        val allUnlocked = cardEventInfo.isAllUnlocked
        // Old tab: itemCount 3 with lotteryPropsNum 5 gives an inactive button, while 5 and 5
        // gives an active one unless all pictures are unlocked. New tab: && binds tighter than ||,
        // so unlimitedProps alone makes the button active. Otherwise the stored props count must
        // reach lotteryPropsNum while some picture is still locked.
        val startActive = if (!AppConfig.enableNewEventTab) {
            cardEventInfo.cardEventSaveInfo.itemCount >= cardEventInfo.lotteryPropsNum && !allUnlocked
        } else {
            val count = PrefsStore.prefs().getInt("prefEventsPropsCount", 0)
            unlimitedProps || count >= cardEventInfo.lotteryPropsNum && !allUnlocked
        }
        vgStart.setActivated(startActive)
        val startEnabled = startActive
        val imgStartButton = when (startEnabled) {
            true -> cardEventInfo.imgStartButton
            false -> cardEventInfo.imgStartButtonUnable
        }
        imgStartButton?.let {
            ImageLoader.setBackground(vgStart, it)
        }
        val imgStartIcon = when (startEnabled) {
            true -> cardEventInfo.imgStartProps
            false -> cardEventInfo.imgStartPropsUnable
        }
        imgStartIcon?.let {
            if (AppConfig.enableNewEventTab) {
                eventStartIcon.setImageResource(R.drawable.top_gather_props_icon)
            } else {
                ImageLoader.load(eventStartIcon, it, null)
            }
        }

        // The pulse runs only for an active start button, and never on devices flagged as low on
        // memory.
        if (startActive && !PaintingApplication.isLowMemoryDevice) {
            startButtonAnimator.start()
        }
        // When everything is unlocked, the start label, count and icon are hidden and tvX shows
        // the all unlocked text. Otherwise the count comes from preferences on the new tab, or
        // from itemCount on the old one.
        if (allUnlocked) {
            tvStart.visibility = View.GONE
            tvStartCount.visibility = View.GONE
            tvX.text = getString(R.string.princess_event_unlocked_all)
            eventStartIcon.visibility = View.GONE
        } else {
            tvStartCount.isEnabled = startActive
            tvStartCount.text = if (AppConfig.enableNewEventTab) {
                if (unlimitedProps) {
                    "\u221e"
                } else {
                    PrefsStore.prefs().getInt("prefEventsPropsCount", 0).toString()
                }
            } else {
                cardEventInfo.cardEventSaveInfo.itemCount.toString()
            }
        }

        val purchaseActive = !cardEventInfo.isAllUnlocked
        val imgBuyButton = when (purchaseActive) {
            true -> cardEventInfo.imgBuyButton
            false -> cardEventInfo.imgBuyButtonUnable
        }
        imgBuyButton?.let {
            ImageLoader.setBackground(vgPurchase, it)
        }
        vgPurchase.isEnabled = purchaseActive
        tvPrice.isEnabled = purchaseActive

        // Each call starts one more collector in lifecycleScope. These collectors end when the
        // activity is destroyed. Since onResume calls this method, one more collector is added on
        // every resume.
        lifecycleScope.launch {
            DataStoreUtils.getFlow(
                this@CardEventActivity,
                TemplateType.CARD_TEMPLATE_EVENTS,
                "prefCardEventUnlockCoupon",
                0
            ).collect {
                // The stored coupon value is numeric; none stored reads as 0.
                val coupons = (it as Number).toInt()
                // The coupon tip is shown only when coupons are above 0, some picture is still
                // locked and remove ads is not purchased.
                couponTipsIcon?.let {
                    it.visibility =
                        if (coupons > 0 && !cardEventInfo.isAllUnlocked && !billingViewModel.isRemoveAdsPurchased(this@CardEventActivity)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
        }

        // A remove-ads purchase hides the floating button area; nothing here shows it again.
        if (billingViewModel.isRemoveAdsPurchased(this)) {
            floatButtonView?.visibility = View.GONE
        }
    }

    fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    /**
     * Returns at once when no event is loaded. Whether to buy is decided by pageId, but the
     * analytics log uses the loaded event's id.
     */
    fun startPurchase(pageId: String) {
        val cardEvent = cardEventInfo ?: return

        if (currentEventId != pageId) {
            currentEventId = pageId
        }

        if (CardEventInfo.getEvent(pageId) != null) {
            // The cheaper product id is used only when the debug purchase flow is on and the
            // billing model reports canPurchase; every other case uses the 1.99 product.
            val price = if (DebugFlags.isPurchaseFlowEnabled() && billingViewModel.canPurchase()) {
                "0.19_unlock_card_event_pics"
            } else {
                "1.99_unlock_card_event_pics"
            }

            billingViewModel.launchPurchase(this, price, "inapp")

            val bundle = Bundle()
            bundle.putString("eventKey", cardEvent.id)
            Analytics.log(bundle, "CardEvent_BuyButton_onClick")
        } else {
            ToastUtil.makeText(
                this,
                R.string.toast_message_fail_try_again,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Highlights each view whose task id equals the given key and clears all the others, so
     * passing null clears every highlight.
     */
    fun highlightTask(eventKey: String?) {
        for (i in 0 until 10) {
            val taskView = getTaskView(i)
            val taskId = taskView?.getTaskBrief()?.id
            taskView?.setHighlight(eventKey != null && eventKey == taskId)
        }
    }

    override fun onBackPressed() {
        if (backPressBlocked) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Along with cancelling the countdown and turning the coordinators off, this clears the
     * back-press block so it never lasts past a pause.
     */
    override fun onPause() {
        super.onPause()

        resumed = false

        countDownTimer?.cancel()

        backPressBlocked = false

        primaryCoordinator.active = false
        secondaryCoordinator.active = false
    }

    override fun onResume() {
        super.onResume()

        resumed = true

        primaryCoordinator.active = true
        secondaryCoordinator.active = true

        // Until the event has loaded, a resume only switches the coordinators on.
        val cardEvent = cardEventInfo ?: return

        updateFloatingButton()

        // Locks are read again from the saved unlocked list so that unlocks made while the screen
        // was paused are shown. Empty slots have a null task id, which is never in the list, so
        // they are set locked.
        for (i in 0 until 10) {
            val taskView = getTaskView(i)
            taskView?.apply {
                setLock(taskBrief?.id !in cardEvent.cardEventSaveInfo.unlockedTaskIdList)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        primaryCoordinator.release()
        secondaryCoordinator.release()
    }

    /**
     * Every touch event first goes to DetectTouchUtils with the tag "bolts". Dispatch then runs as
     * usual and its result is returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", ev)
        val value = super.dispatchTouchEvent(ev)
        return value
    }

}
