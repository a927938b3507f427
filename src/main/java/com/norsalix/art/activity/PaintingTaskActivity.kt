/*
 * Runs the painting screen for one picture. onCreate reads the id and source, wires the views and
 * starts fetchContent, whose success feeds onTaskLoaded and whose failure posts the network error
 * step. Taps on the picture go through onSectionTapped, which fills only blank sections of the
 * activated colour group. Hints come from ads: showRewardAd loads the rewarded ad or the
 * interstitial with a callback, and postTaskAction shows the new count on the hint button. When
 * the picture is done, onTaskFinished marks its brief done, makes sure the finished image exists
 * under the task's lock and opens the finish screen; all deferred work goes through the
 * main-thread handler, which onDestroy empties.
 */
package com.norsalix.art.activity

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AdHelper
import com.ixvonix.lib.ContourLoader
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.HintManager
import com.ixvonix.lib.HintRewardCallback2
import com.ixvonix.lib.MusicPlayer
import com.ixvonix.lib.PaintingRenderer
import com.ixvonix.lib.PaintingSection
import com.ixvonix.lib.PaintingTaskClickListener
import com.ixvonix.lib.PaintingTaskRunnable
import com.ixvonix.lib.PaintingTaskViewModel
import com.ixvonix.lib.PaintingTaskViewModelFactory
import com.ixvonix.lib.PlanObserver
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.TaskBriefRepository
import com.norsalix.art.activity.fragment.BaseDialogFragment
import com.norsalix.art.activity.fragment.PromotionStoreDialog
import com.norsalix.art.activity.fragment.RewardBreakDialog
import com.norsalix.art.activity.fragment.RewardUnlockDialog
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.GroupIdAdapter
import com.norsalix.art.view.PaintingTaskView
import com.norsalix.art.view.SectionRevealView
import java.io.File

/**
 * The painting screen of one picture (extra "extra_id"), opened from a list with its source
 * ("extra_from") and, for a theme's picture, the theme and module it belongs to. It fetches the
 * picture's content, shows it in [taskView] with its colour list, and a tap on a section of the
 * chosen colour fills it (SectionResultCallback); the last fill opens the finish screen.
 */
class PaintingTaskActivity : AppCompatActivity() {

    companion object {
        const val TAG = "PaintingTaskActivity"

        const val EXTRA_ID = "extra_id"
        const val EXTRA_FROM = "extra_from"
        const val EXTRA_THEME_KEY = "extra_theme_key"
        const val EXTRA_THEME_NAME = "extra_theme_name"
        const val EXTRA_THEME_BRIEF = "extra_theme_brief"
        /**
         * Readers look the extra up by this exact string, so it must stay as written.
         */
        const val EXTRA_THEME_PREVIEW = "extra_theme_preivew"
        const val EXTRA_MODULE_KEY = "extra_module_key"

        /** The rewarded ad of the hint button, and the interstitial that stands in for it. */
        const val HINT_AD = "hint"
        const val HINT_INTERSTITIAL_AD = "hint_interstitial"

        /** The picture whose unlock ad is on its way; cleared when the ad is done. */
        @JvmField var pendingTaskId: String? = null

        /** Pictures unlocked while their painting screen waits for them. */
        @JvmField val pendingUnlocks: MutableSet<String> = HashSet()

        /**
         * Opens [brief] for painting, from [from]; a theme's picture also carries the theme's key,
         * name, brief and preview and its module's key.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            brief: PaintingTaskBrief,
            from: String,
            themeKey: String? = null,
            themeName: String? = null,
            themeBrief: String? = null,
            themePreview: String? = null,
            moduleKey: String? = null,
        ): Intent {
            // The brief is registered first, so the opened screen can find it by id in onCreate.
            TaskBriefRepository.putBriefs(listOf(brief))
            val intent = Intent(context, PaintingTaskActivity::class.java)
            intent.putExtra(EXTRA_ID, brief.id)
            intent.putExtra(EXTRA_FROM, from)
            (themeKey ?: brief.themeKey)?.let { intent.putExtra(EXTRA_THEME_KEY, it) }
            (themeName ?: brief.themeName)?.let { intent.putExtra(EXTRA_THEME_NAME, it) }
            (themeBrief ?: brief.themeBrief)?.let { intent.putExtra(EXTRA_THEME_BRIEF, it) }
            // The preview has no fallback on the brief. The theme's key, name and brief and the
            // module key fall back to the brief's own values, and a value null in both is left
            // out, which onTaskFinished then reads as an empty string.
            themePreview?.let { intent.putExtra(EXTRA_THEME_PREVIEW, it) }
            (moduleKey ?: brief.moduleKey)?.let { intent.putExtra(EXTRA_MODULE_KEY, it) }
            return intent
        }

        /**
         * The same as createIntent, with only the brief's own theme and module values.
         */
        @JvmStatic
        fun newIntent(context: Context, brief: PaintingTaskBrief, from: String): Intent = createIntent(context, brief, from)

        /**
         * [activity]'s [showRewardAd] in the call form of its callers: [mask] bit 2 leaves
         * [rewarded] at false, bit 4 [isInterstitial], as the defaults do.
         */
        @JvmStatic
        fun showRewardAd(activity: PaintingTaskActivity, amount: Int, rewarded: Boolean, isInterstitial: Boolean, mask: Int) {
            // Kotlin's infix and binds tighter than ==, so each test is (mask and bit) == 0. Mask
            // 2 with rewarded true passes false, mask 6 clears both flags, and mask 0 keeps both.
            activity.showRewardAd(amount, rewarded && mask and 2 == 0, isInterstitial && mask and 4 == 0)
        }

        /** The same as [showRewardAd], under the name its other callers use. */
        @JvmStatic
        @JvmName("showRewardAd\$default")
        fun showRewardAdWithDefaults(activity: PaintingTaskActivity, amount: Int, rewarded: Boolean, isInterstitial: Boolean, mask: Int) {
            showRewardAd(activity, amount, rewarded, isInterstitial, mask)
        }

        /** Forgets the pending unlock ad of [taskId]. */
        @JvmStatic
        fun clearPendingAd(taskId: String?) {
            // A null id always clears; another picture's id leaves the pending one, so a pending
            // "a" stays after clearPendingAd("b").
            if (taskId == null || taskId == pendingTaskId) pendingTaskId = null
        }

        /**
         * Shows on the hint button the [amount] hints just granted, once the grant has landed
         * (HintManager's count, else the count as last told plus [amount]).
         */
        @JvmStatic
        fun postTaskAction(activity: PaintingTaskActivity, amount: Int) {
            // Posted, so it runs on the main thread after the current work, when the grant may
            // already have reached the view model's count.
            activity.handler.post {
                // The LiveData's value wins; when it has none yet, the last count plus amount is
                // shown, so 4 held and 2 granted shows 6.
                activity.hintRewardCount = activity.hintRewardViewModel.hintCount.value ?: (activity.hintRewardCount + amount)
                activity.updateHintRewardCount()
            }
        }

        /** Notes that [taskId] was unlocked while its screen waits. */
        @JvmStatic
        fun markPendingUnlock(taskId: String) {
            // A set, so marking the same picture twice keeps one entry.
            pendingUnlocks.add(taskId)
        }
    }

    /**
     * Bound to the main looper, so every post and delayed post here runs on the UI thread;
     * onDestroy drops all of them.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var taskHelper: com.ixvonix.lib.PaintingTaskHelper? = null

    /**
     * Empty when the intent has no id.
     */
    var taskId: String = ""
    var from: String = ""
    var brief: PaintingTaskBrief? = null

    lateinit var taskView: PaintingTaskView
    lateinit var ivSave: ImageView
    @JvmField var tvProgress: TextView? = null
    @JvmField var progressBar: View? = null
    var loadingScreen: View? = null
    @JvmField var hintTip: View? = null
    var fillTipsView: View? = null
    @JvmField var clDoubleHints: View? = null
    @JvmField var ivGift: View? = null
    var tvHintCount: TextView? = null

    /** The picture as loaded; null until its content is fetched and read. */
    var task: PaintingTask? = null
    /** Reports each section the picture's renderer fills. */
    val sectionResultCallback = SectionResultCallback(this)
    /** The last fetch of the picture's content failed (the network error dialog then shows). */
    var fetchFailed: Boolean = false

    /** The hint-guide bubble, the "colour done" mark, the wave button and the reset-zoom button. */
    var hintGuideView: View? = null
    var colorDoneView: LottieAnimationView? = null
    lateinit var waveProgress: View
    lateinit var ivResetScale: View
    /** The store button; disabled while the store opens. */
    lateinit var iabView: View
    /** Marks the section just painted over the picture. */
    lateinit var ivSectionReveal: SectionRevealView
    /** The colour groups of the picture; the activated one is selected. */
    lateinit var rvGroupIdList: RecyclerView
    val groupIdAdapter = GroupIdAdapter()
    /** The bucket tool on this picture. */
    @JvmField val bucketInfo = BucketInfo()
    /** The animation that draws the eye to the hint button, while it plays. */
    var bucketAnimator: Animator? = null
    /**
     * The scale the picture opens at (the whole picture in the view), and the one the reset button
     * goes back to when the picture already shows at the first (the button switches between the two).
     */
    val initialScaleState: Float get() = taskView.initialScale
    /**
     * Starts at 1f, so the first reset tap made while the picture already shows at its initial
     * scale goes to scale 1.
     */
    var savedScaleState: Float = 1f
    /** Loads the picture's task (its groups and sections). */
    lateinit var paintingViewModel: PaintingTaskViewModel
    /** The ad-break dialog while it shows. */
    @JvmField var rewardDialog: RewardBreakDialog? = null
    /** The network error dialog shown while the picture can't load (PaintingTaskRunnable). */
    @JvmField var networkErrorDialog: BaseDialogFragment? = null

    /** Set while the picture loads; the hint and store buttons wait. */
    var isLoading: Boolean = true
    /** The bucket tool was used on this picture. */
    var isBucketUsed: Boolean = false
    /** A section was tapped with the bucket and waits for its wave. */
    var waitingForBucket: Boolean = false
    /** Skips the reveal animation of a painted section. */
    var skipReveal: Boolean = false
    var isHintRewardRequested: Boolean = false
    var isRewardPending: Boolean = false
    var isAwaitingResult: Boolean = false
    /**
     * Once set, section taps fill nothing (onSectionTapped).
     */
    var isExiting: Boolean = false

    /** Pictures whose entering ad was shown in this session. */
    val enterAdShownIds: MutableSet<String> = HashSet()

    /** Set while the screen is paused; the hint count is then only stored. */
    @JvmField var paused: Boolean = false
    /**
     * Written by updateNetworkState.
     */
    @JvmField var isNetworkLost: Boolean = false

    /** The hints the user holds, as last told. */
    @JvmField var hintRewardCount: Int = 0
    /** The hint button gives three hints per ad (a test), not the default. */
    @JvmField var isThreeHints: Boolean = false
    /** How many hint amounts one ad after a break gives. */
    var breakRewardCount: Int = 1
    /**
     * Armed while a double-hints ad is awaited; eventTimer clears it once the offer shows or the
     * 10 s have passed.
     */
    @JvmField var pendingDoubleHints: Boolean = false
    /** The rewarded hint ad, and the interstitial the hint offers fall back to when it is not loaded. */
    @JvmField val rewardAd = AdHelper(HINT_AD)
    @JvmField val cardEventAd = AdHelper(HINT_INTERSTITIAL_AD)
    /** Grants the hints that a rewarded hint ad gives. */
    lateinit var hintRewardViewModel: com.ixvonix.lib.HintRewardViewModel
    @JvmField var pendingHintRetry: Boolean = false
    @JvmField var hintRetryScheduled: Boolean = false
    /** Paints the next section by itself after a hint (the bucket tool). */
    @JvmField var autoPaintEnabled: Boolean = false

    /** Waits for the double-hints ad asked for; shows the offer once the ad came. */
    @JvmField val eventTimer: CountDownTimer = object : CountDownTimer(10_000L, 1_000L) {
        // Ticks about once a second for 10 s. The offer shows on the first tick that finds both
        // the request and a loaded ad, and cancel stops further ticks, so it shows once.
        override fun onTick(millisUntilFinished: Long) {
            if (pendingDoubleHints && isRewardAdLoaded) {
                pendingDoubleHints = false
                showDoubleHints(true)
                cancel()
            }
        }

        override fun onFinish() {
            // After 10 s without an ad the request is dropped, so a late ad shows no offer.
            pendingDoubleHints = false
        }
    }

    /** The idle-hint tip shows after a while without painting. */
    val idleHintRunnable = Runnable { hintTip?.visibility = View.VISIBLE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_painting_task)
        // Created before anything below observes its hint count.
        hintRewardViewModel = androidx.lifecycle.ViewModelProvider(this, com.ixvonix.lib.HintRewardViewModelFactory(application))
            .get(com.ixvonix.lib.HintRewardViewModel::class.java)
        taskId = intent.getStringExtra(EXTRA_ID) ?: ""
        from = intent.getStringExtra(EXTRA_FROM) ?: ""
        // Null when no brief was registered for the id; the title then falls back to the id.
        brief = TaskBriefRepository.findBrief(taskId)
        // !! fails at once on startup if the layout lacks the view.
        taskView = findViewById<PaintingTaskView>(R.id.iv_preview)!!
        ivSectionReveal = findViewById<SectionRevealView>(R.id.iv_section_reveal)!!
        rvGroupIdList = findViewById<RecyclerView>(R.id.rv_group_id_list)!!
        rvGroupIdList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvGroupIdList.adapter = groupIdAdapter
        // The tapped group becomes the task's activated group (skipped while the task is still
        // null) and the adapter's selection; the whole list is redrawn to move the highlight.
        groupIdAdapter.onGroupClick = { groupId ->
            task?.activatedGroup = groupId
            groupIdAdapter.selectedGroupId = groupId
            groupIdAdapter.notifyDataSetChanged()
        }
        taskView.sectionTapListener = PaintingTaskView.SectionTapListener { onSectionTapped(it) }
        // The factory carries the task id, so the model loads this picture.
        paintingViewModel = ViewModelProvider(this, PaintingTaskViewModelFactory(application, taskId))
            .get(PaintingTaskViewModel::class.java)
        // LiveData delivers nothing before the activity starts, so the views found after this line
        // are set before onTaskLoaded can run.
        fetchContent()
        hintRewardViewModel.hintCount.observe(this, PlanObserver(this, 3))
        ivSave = findViewById<ImageView>(R.id.iv_save)!!
        tvProgress = findViewById(R.id.tv_progress)
        progressBar = findViewById(R.id.progress_bar)
        loadingScreen = findViewById(R.id.loading_view)
        tvHintCount = findViewById(R.id.tv_hint_count)
        tvHintCount?.setOnClickListener(PaintingTaskClickListener(this, PaintingTaskClickListener.CLICKTYPE_HINT))
        waveProgress = findViewById<View>(R.id.wave_progress)!!
        ivResetScale = findViewById<View>(R.id.iv_reset_scale)!!
        iabView = findViewById<View>(R.id.iab_view)!!
        // any click type other than the wave's and the hint's opens the store
        iabView.setOnClickListener(PaintingTaskClickListener(this, 2))
        // Toggles between the opening scale and the last zoom. At 2.0 with an initial 0.5, a tap
        // stores 2.0 and goes to 0.5, and the next tap goes back to 2.0. The compare is exact, so
        // any pinch away from the initial scale counts as zoomed.
        ivResetScale.setOnClickListener {
            if (taskView.scale != initialScaleState) {
                savedScaleState = taskView.scale
                taskView.resetScale(initialScaleState)
            } else {
                taskView.resetScale(savedScaleState)
            }
        }
        // The brief's title, else the id.
        findViewById<TextView>(R.id.tv_title)!!.text = brief?.title ?: taskId
        findViewById<View>(R.id.iv_back)?.setOnClickListener(com.ixvonix.lib.ActivityClickListener2(this, 0))
        // The double-hints offer, shown when its ad is ready (showDoubleHints).
        clDoubleHints = findViewById(R.id.cl_double_hints)
        clDoubleHints?.setOnClickListener(com.ixvonix.lib.ActivityClickListener2(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // The ad helpers are told the screen is in front again; paused is cleared so the hint
        // count is shown, and the idle-hint wait starts over.
        rewardAd.resumed = true
        cardEventAd.resumed = true
        paused = false
        updateHintRewardCount()
        startIdleHintTimer()
    }

    override fun onPause() {
        super.onPause()
        rewardAd.resumed = false
        cardEventAd.resumed = false
        paused = true
        // Keeps the tip from appearing while the screen is away; onResume posts it again.
        handler.removeCallbacks(idleHintRunnable)
    }

    override fun onDestroy() {
        // The timer is cancelled first, so no tick touches the screen after it is gone. Then every
        // pending post, including a delayed finish step and the idle tip, is dropped, and the
        // music player is released.
        eventTimer.cancel()
        handler.removeCallbacksAndMessages(null)
        musicPlayer?.release()
        super.onDestroy()
    }

    /** The background music, once the music button was first tapped. */
    @JvmField var musicPlayer: MusicPlayer? = null

    /** Makes the music player; the music starts unless the user switched it off ("prefPlayPaintingMusic"). */
    fun setupMusic() {
        // Each call makes and stores a new player.
        val player = MusicPlayer(this)
        musicPlayer = player
        // The music plays unless the preference was set to false; it defaults to on.
        if (PrefUtils.getBoolean(this, "prefPlayPaintingMusic", true)) {
            player.play()
        }
    }

    /** The bucket tool on the picture: whether it was used, and whether it paints by itself now. */
    class BucketInfo {
        var alreadyUseBucket: Boolean = false
        var autoPainting: Boolean = false
    }

    /**
     * The hint dialog of the painting screen: its ad (rewarded, else the interstitial) gives the
     * default amount of hints. Its diamond and ticket buttons open the promotion store, and removed
     * ads go on as a finished loading does, as the daily tab's UnlockActionCallback routes them.
     */
    class HintDialogListener(private val activity: PaintingTaskActivity) : RewardUnlockDialog.UnlockDialogListener {
        override fun onLoadingFinished() {
            // The interstitial plays when the rewarded ad is not loaded, with the default hint
            // amount.
            activity.showRewardAd(HintManager.rewardHintDefaultAmount, isInterstitial = !activity.isRewardAdLoaded)
        }

        /** The dialog starts (false) or asks again (true): the ads load unless one is ready. */
        override fun onLoadingStateChanged(isLoading: Boolean) {
            // Both ads are loaded, so whichever is ready first can serve.
            if (!isAdReady()) {
                activity.loadRewardAd()
                activity.cardEventAd.load(activity, null)
            }
        }

        override fun onWatchAdRequested() {
            // Plays at once when an ad is ready, else starts loading.
            if (isAdReady()) {
                onLoadingFinished()
            } else {
                onLoadingStateChanged(true)
            }
        }

        override fun onUnlockRequested() {
            // The store opens only when PromotionStoreDialog allows it; otherwise the tap does
            // nothing.
            if (PromotionStoreDialog.canShow(activity)) {
                PromotionStoreDialog.newInstance("purchase").show(activity.supportFragmentManager, "promotion_store_dialog")
            }
        }

        /** The watch button, once the ad is ready (ClickDispatcher6 kind 11): the ad plays. */
        override fun onResultReported(isUnlocked: Boolean) {
            if (isAdReady()) onLoadingFinished()
        }

        /**
         * Either ad being loaded counts as ready.
         */
        override fun isAdReady(): Boolean = activity.isRewardAdLoaded || activity.cardEventAd.isLoaded

        override fun onRemoveAdPurchased() {
            onLoadingFinished()
        }

        /**
         * The argument is not read; readiness alone decides.
         */
        override fun canUnlockWith(isAdWatched: Boolean): Boolean = isAdReady()
    }

    /** Shows the hints held on the hint button. */
    fun updateHintRewardCount() {
        tvHintCount?.text = hintRewardCount.toString()
    }

    /** The kind of the picture [taskId] (0 for a plain picture), from its brief. */
    fun getTaskType(taskId: String): Int = TaskBriefRepository.findBrief(taskId)?.taskType ?: 0

    /** How far [taskId] is painted, in percent (0 when the picture is unknown). */
    fun getTaskProgress(taskId: String): Int = TaskBriefRepository.findBrief(taskId)?.percentage ?: 0

    /** Hands [taskId] back to the opener with [result] ("extra_result"): 0 when nothing was painted, else 1. */
    fun reportTaskResult(taskId: String, result: Int) {
        // Only sets the result; the screen stays open.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ID, taskId).putExtra("extra_result", result))
    }

    /** Notes that the entering ad of [taskId] was shown, so it is not shown again. */
    fun markEnterAdShown(taskId: String) {
        enterAdShownIds.add(taskId)
    }

    /** Reads whether the picture can't be had now: the device is offline, or the last fetch of its content failed. */
    fun updateNetworkState() {
        // as? gives null when the service is missing, and the device then counts as offline. After
        // a failed fetch, the picture counts as lost even when the device is online.
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        isNetworkLost = fetchFailed || manager?.activeNetworkInfo?.isConnected != true
    }

    val isRewardAdLoaded: Boolean
        get() = rewardAd.isLoaded

    fun loadRewardAd() {
        rewardAd.load(this, null)
    }

    /**
     * Shows the hint ad (the interstitial when [isInterstitial]) once it is loaded
     * (HintRewardCallback2); HintAdCallback grants the [amount] hints on its reward (a [rewarded]
     * props ad grants them when it closes).
     */
    fun showRewardAd(amount: Int, rewarded: Boolean = false, isInterstitial: Boolean = false) {
        // The cover shows until hideLoadingScreen is called. The load carries a
        // HintRewardCallback2 that holds the chosen ad, the amount and the rewarded flag.
        loadingScreen?.visibility = View.VISIBLE
        val ad = if (isInterstitial) cardEventAd else rewardAd
        ad.load(this, HintRewardCallback2(ad, this, rewarded, amount))
    }

    /** Hides the cover shown while an ad loads. */
    fun hideLoadingScreen() {
        loadingScreen?.visibility = View.GONE
    }

    /** Shows or hides the double-hints offer. */
    fun showDoubleHints(show: Boolean) {
        clDoubleHints?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Starts (again) the wait after which the idle-hint tip shows. */
    fun startIdleHintTimer() {
        // Hides a shown tip and replaces any pending post, so the tip shows only 30 s after the
        // latest call.
        hintTip?.visibility = View.GONE
        handler.removeCallbacks(idleHintRunnable)
        handler.postDelayed(idleHintRunnable, 30_000L)
    }

    /**
     * Goes on with the bucket tool while it paints by itself ([autoPaintEnabled]): the next blank
     * section of the chosen colour is filled, as a tap on it would.
     */
    fun autoPaintNextSection() {
        // Stops at once when auto painting is off; otherwise each step counts as activity for the
        // idle tip.
        if (!autoPaintEnabled) return
        startIdleHintTimer()
        // With no activated group, or no blank section left in it, nothing happens. The first
        // blank section goes through onSectionTapped, so the same checks apply as for a tap.
        task?.getGroupNotExecutedSectionList(task?.activatedGroup ?: return)?.firstOrNull()?.let { onSectionTapped(it) }
    }

    /**
     * Fetches the picture's content (PaintingTaskViewModel.fetchContent) and shows it; a failed
     * fetch shows the network error dialog (PaintingTaskRunnable kind 0).
     */
    fun fetchContent() {
        // fetchFailed follows every result, so updateNetworkState sees the latest fetch.
        paintingViewModel.fetchContent().observe(this) { fetched ->
            fetchFailed = !fetched
            if (fetched) {
                // The task is observed only after a successful fetch, and onTaskLoaded runs for
                // each value it delivers.
                paintingViewModel.task.observe(this) { onTaskLoaded(it) }
            } else {
                // Posted rather than run, so it runs after this observer has returned.
                handler.post(PaintingTaskRunnable(this, 0))
            }
        }
    }

    /** Shows the picture [loaded], painted as far as it was, with its colours. */
    fun onTaskLoaded(loaded: PaintingTask) {
        task = loaded
        // Clearing isLoading lets the hint and store buttons act.
        isLoading = false
        // The colours are submitted with the activated group, so the list shows the current
        // choice.
        groupIdAdapter.submit(loaded.groupList, loaded.activatedGroup)
        // The contour is the third part of ContourLoader's result.
        taskView.setTask(loaded, ContourLoader.loadContour(this, taskId).third)
        showProgress()
    }

    /** Shows how much of the picture is painted, in the progress bar and its percentage, and notes it in its brief. */
    fun showProgress() {
        val current = task ?: return
        // Counts sections over all groups, a null section list counting 0. Groups of 30 and 20
        // sections with 10 filled give 10*100/50 = 20. Integer division rounds down, so 1 of 3
        // shows 33.
        val total = current.groupList.sumOf { it.sectionList.orEmpty().size }
        // A picture with no sections shows 0 rather than dividing by zero.
        val percent = if (total > 0) current.executedSectionList.size * 100 / total else 0
        (progressBar as? android.widget.ProgressBar)?.progress = percent
        tvProgress?.text = "$percent%"
        brief?.let {
            it.percentage = percent
            // The status is copied only after a first fill, so an untouched picture keeps its
            // brief's status.
            if (current.executedSectionList.isNotEmpty()) it.executeStatus = current.executeStatus
        }
    }

    /** A tap on [section]: one of the chosen colour that is still blank is filled; any other fills nothing. */
    fun onSectionTapped(section: PaintingSection) {
        val current = task ?: return
        // Taps during exit, and taps on sections already filled, do nothing.
        if (isExiting || current.isSectionExecuted(section)) return
        // A section outside the activated group's list, or an activated group that isn't found,
        // fills nothing.
        if (current.getSectionGroupById(current.activatedGroup)?.sectionList?.contains(section) != true) return
        // Fill results come back through sectionResultCallback.
        taskView.fill(listOf(section), sectionResultCallback)
    }

    /**
     * The picture [taskId] is finished (SwitchRunnable2 kind 10): its brief reads done, and the
     * finish screen opens with the picture's extras (once; the finished image is drawn first when
     * it isn't there).
     */
    fun onTaskFinished(task: PaintingTask, taskId: String) {
        // A second finish step that arrives after the screen began finishing returns here, so the
        // finish screen opens once.
        if (isFinishing) return
        task.executeStatus = ExecuteStatus.Done
        brief?.let {
            it.executeStatus = ExecuteStatus.Done
            it.percentage = 100
            // Stamped with the current time, so the brief records when the picture was finished.
            it.lastUpdateTime = System.currentTimeMillis()
        }
        // Uses the same lock as FinishedImageLoadTask, so the image is never rendered twice at
        // once. It is drawn here only if the file is missing, and a failure is reported while the
        // finish screen still opens.
        synchronized(task) {
            if (!File(PaintingTask.getFinishedImagePath(this, taskId)).exists()) {
                try {
                    PaintingRenderer.renderFinishedImage(this, task)
                } catch (e: Exception) {
                    CrashReporter.report(e)
                }
            }
        }
        // Missing theme or module extras go on as empty strings.
        startActivity(
            TaskFinishedWithRecommendListActivity.newIntent(
                this, taskId, from, getTaskType(taskId),
                intent.getStringExtra(EXTRA_THEME_KEY).orEmpty(),
                intent.getStringExtra(EXTRA_THEME_NAME).orEmpty(),
                intent.getStringExtra(EXTRA_THEME_BRIEF).orEmpty(),
                intent.getStringExtra(EXTRA_THEME_PREVIEW).orEmpty(),
                intent.getStringExtra(EXTRA_MODULE_KEY).orEmpty(),
            )
        )
        // The painting screen closes, so going back from the finish screen does not return to it.
        finish()
    }
}
