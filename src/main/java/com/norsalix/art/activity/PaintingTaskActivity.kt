package com.norsalix.art.activity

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
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.TaskBriefRepository
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The painting screen of one picture (extra "extra_id"), opened from a list with its source
 * ("extra_from") and, for a theme's picture, the theme and module it belongs to. The painting
 * engine itself is not part of this build: a plain view shows the picture, and "Done" marks it
 * finished and returns RESULT_OK with its id.
 */
class PaintingTaskActivity : AppCompatActivity() {

    companion object {
        const val TAG = "PaintingTaskActivity"

        const val EXTRA_ID = "extra_id"
        const val EXTRA_FROM = "extra_from"
        const val EXTRA_THEME_KEY = "extra_theme_key"
        const val EXTRA_THEME_NAME = "extra_theme_name"
        const val EXTRA_THEME_BRIEF = "extra_theme_brief"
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
            TaskBriefRepository.putBriefs(listOf(brief))
            val intent = Intent(context, PaintingTaskActivity::class.java)
            intent.putExtra(EXTRA_ID, brief.id)
            intent.putExtra(EXTRA_FROM, from)
            (themeKey ?: brief.themeKey)?.let { intent.putExtra(EXTRA_THEME_KEY, it) }
            (themeName ?: brief.themeName)?.let { intent.putExtra(EXTRA_THEME_NAME, it) }
            (themeBrief ?: brief.themeBrief)?.let { intent.putExtra(EXTRA_THEME_BRIEF, it) }
            themePreview?.let { intent.putExtra(EXTRA_THEME_PREVIEW, it) }
            (moduleKey ?: brief.moduleKey)?.let { intent.putExtra(EXTRA_MODULE_KEY, it) }
            return intent
        }

        /** Forgets the pending unlock ad of [taskId]. */
        @JvmStatic
        fun clearPendingAd(taskId: String?) {
            if (taskId == null || taskId == pendingTaskId) pendingTaskId = null
        }

        /** Notes that [taskId] was unlocked while its screen waits. */
        @JvmStatic
        fun markPendingUnlock(taskId: String) {
            pendingUnlocks.add(taskId)
        }
    }

    @JvmField val handler = Handler(Looper.getMainLooper())

    var taskId: String = ""
    var from: String = ""
    var brief: PaintingTaskBrief? = null

    lateinit var taskView: ImageView
    lateinit var ivSave: ImageView
    @JvmField var tvProgress: TextView? = null
    @JvmField var progressBar: View? = null
    var loadingScreen: View? = null
    @JvmField var hintTip: View? = null
    var fillTipsView: View? = null
    @JvmField var clDoubleHints: View? = null
    @JvmField var ivGift: View? = null
    var tvHintCount: TextView? = null

    /** The picture as loaded; null until it is (the painting engine fills it). */
    var task: PaintingTask? = null

    /** The hint-guide bubble, the "colour done" mark, the wave button and the reset-zoom button. */
    var hintGuideView: View? = null
    var colorDoneView: View? = null
    lateinit var waveProgress: View
    lateinit var ivResetScale: View
    /** The store button; disabled while the store opens. */
    lateinit var iabView: View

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
    var isExiting: Boolean = false

    /** Pictures whose entering ad was shown in this session. */
    val enterAdShownIds: MutableSet<String> = HashSet()

    /** Set while the screen is paused; the hint count is then only stored. */
    @JvmField var paused: Boolean = false
    @JvmField var isNetworkLost: Boolean = false

    /** The hints the user holds, as last told. */
    @JvmField var hintRewardCount: Int = 0
    /** The hint button gives three hints per ad (a test), not the default. */
    @JvmField var isThreeHints: Boolean = false
    /** How many hint amounts one ad after a break gives. */
    var breakRewardCount: Int = 1
    /** Hints to grant when the rewarded ad closes. */
    var pendingRewardAmount: Int = 0
    @JvmField var pendingDoubleHints: Boolean = false
    @JvmField var pendingHintRetry: Boolean = false
    @JvmField var hintRetryScheduled: Boolean = false
    /** Paints the next section by itself after a hint (the bucket tool). */
    @JvmField var autoPaintEnabled: Boolean = false

    /** Waits for the double-hints ad asked for; shows the offer once the ad came. */
    @JvmField val eventTimer: CountDownTimer = object : CountDownTimer(10_000L, 1_000L) {
        override fun onTick(millisUntilFinished: Long) {
            if (pendingDoubleHints && isRewardAdLoaded) {
                pendingDoubleHints = false
                showDoubleHints(true)
                cancel()
            }
        }

        override fun onFinish() {
            pendingDoubleHints = false
        }
    }

    /** The idle-hint tip shows after a while without painting. */
    val idleHintRunnable = Runnable { hintTip?.visibility = View.VISIBLE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_painting_task)
        taskId = intent.getStringExtra(EXTRA_ID) ?: ""
        from = intent.getStringExtra(EXTRA_FROM) ?: ""
        brief = TaskBriefRepository.findBrief(taskId)
        taskView = findViewById<ImageView>(R.id.iv_preview)!!
        ivSave = findViewById<ImageView>(R.id.iv_save)!!
        tvProgress = findViewById(R.id.tv_progress)
        progressBar = findViewById(R.id.progress_bar)
        loadingScreen = findViewById(R.id.loading_view)
        tvHintCount = findViewById(R.id.tv_hint_count)
        waveProgress = findViewById<View>(R.id.wave_progress)!!
        ivResetScale = findViewById<View>(R.id.iv_reset_scale)!!
        iabView = findViewById<View>(R.id.iab_view)!!
        ivResetScale.setOnClickListener {
            taskView.scaleX = 1f
            taskView.scaleY = 1f
        }
        findViewById<TextView>(R.id.tv_title)!!.text = brief?.title ?: taskId
        val preview = brief?.getPreview(false, false).orEmpty()
        if (preview.isNotEmpty()) {
            Glide.with(taskView).load(preview).into(taskView)
        }
        findViewById<View>(R.id.tv_done)!!.setOnClickListener { finishPainting() }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        updateHintRewardCount()
        startIdleHintTimer()
    }

    override fun onPause() {
        super.onPause()
        paused = true
        handler.removeCallbacks(idleHintRunnable)
    }

    override fun onDestroy() {
        eventTimer.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /** Shows the hints held on the hint button. */
    fun updateHintRewardCount() {
        tvHintCount?.text = hintRewardCount.toString()
    }

    /** The kind of the picture [taskId] (0 for a plain picture), from its brief. */
    fun getTaskType(taskId: String): Int = TaskBriefRepository.findBrief(taskId)?.taskType ?: 0

    /** Notes that the entering ad of [taskId] was shown, so it is not shown again. */
    fun markEnterAdShown(taskId: String) {
        enterAdShownIds.add(taskId)
    }

    /** Reads whether the device is offline now. */
    fun updateNetworkState() {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        isNetworkLost = manager?.activeNetworkInfo?.isConnected != true
    }

    val isRewardAdLoaded: Boolean
        get() = AdManager.isLoaded(HINT_AD)

    fun loadRewardAd() {
        AdManager.loadAd(this, HINT_AD, listOf(HINT_AD))
    }

    /**
     * Shows the hint ad (or its interstitial stand-in); [amount] hints are granted when it closes
     * with a reward.
     */
    @JvmOverloads
    fun showRewardAd(amount: Int, isInterstitial: Boolean = false) {
        pendingRewardAmount = amount
        loadingScreen?.visibility = View.VISIBLE
        val name = if (isInterstitial) HINT_INTERSTITIAL_AD else HINT_AD
        AdManager.showAd(this, name, listOf(name), object : AdManager.AdListener {
            override fun onRewarded(amount: Int, type: String?) {
                hintRewardCount += pendingRewardAmount
                pendingRewardAmount = 0
            }

            override fun onAdClosed() {
                hideLoadingScreen()
                updateHintRewardCount()
                loadRewardAd()
            }
        })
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
        hintTip?.visibility = View.GONE
        handler.removeCallbacks(idleHintRunnable)
        handler.postDelayed(idleHintRunnable, 30_000L)
    }

    /**
     * Paints the next section when the bucket tool is on. The painting engine is not part of this
     * build, so there is no section to paint and the picture stays as it is.
     */
    fun autoPaintNextSection() {
        if (!autoPaintEnabled) return
        startIdleHintTimer()
    }

    /** The picture [taskId] is finished: its brief is marked done and the screen returns it. */
    fun onTaskFinished(task: PaintingTask, taskId: String) {
        task.executeStatus = ExecuteStatus.Done
        finishPainting()
    }

    /** Marks the picture finished and returns its id to the opener. */
    fun finishPainting() {
        brief?.let {
            it.executeStatus = ExecuteStatus.Done
            it.percentage = 100
            it.lastUpdateTime = System.currentTimeMillis()
        }
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ID, taskId))
        finish()
    }
}
