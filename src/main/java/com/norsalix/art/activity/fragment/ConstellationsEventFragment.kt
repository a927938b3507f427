/*
 * Shows a time-limited constellation event as a dialog that cannot be cancelled, with twelve
 * constellation views, twelve picture-task views, a star panel, share and download buttons, and a
 * reward animation. Setup reads the event's start and end arguments into a date label, wires the
 * click listeners, and observes view models for the task list, shared events and unlocked tasks.
 * Redeeming stars either runs a countdown over the constellations not yet redeemed or redeems the
 * last one directly and plays the reward animation, which unlocks the matching task view. The hint
 * and button state are recomputed from the shared ConstellationInfo on resume, pause, video reward
 * and redeem.
 */
package com.norsalix.art.activity.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AdHelperFactory
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.ClickActionListener
import com.ixvonix.lib.CloseClickListener
import com.ixvonix.lib.ConstellationType as Constellation
import com.ixvonix.lib.TaskListViewModel
import com.ixvonix.lib.TaskListViewModelFactory as ConstellationViewModelFactory
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.GiftClickListener
import com.ixvonix.lib.LogUtils as Logs
import com.ixvonix.lib.MonthlyPlanClickListener
import com.ixvonix.lib.PlanObserver
import com.ixvonix.lib.ConstellationCountdownTimer
import com.ixvonix.lib.AdRewardTracker
import com.ixvonix.lib.SharedEventObserver
import com.ixvonix.lib.SharedViewModel
import com.ixvonix.lib.ShowRewardEndListener
import com.ixvonix.lib.ShowRewardStartListener
import com.norsalix.art.activity.fragment.SpecialCardAdCallback
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.TaskNavigator
import com.ixvonix.lib.ToastUtil
import com.ixvonix.lib.UnlockViewModel
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ConstellationInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ConstellationView
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView
import com.norsalix.art.view.ConstellationsStarView
import com.norsalix.art.view.ConstellationsTaskView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ixvonix.lib.DebugFlags as SpecialCardConfig

/**
 * The twelve-slot board is reached by index through getConstellationView and getTaskView, and that
 * index is the constellation's ordinal.
 */
class ConstellationsEventFragment : BaseDialogFragment() {

    /**
     * Holds the factory, the log tag, the feature gate and the share and download helpers, all
     * callable without a fragment instance.
     */
    companion object Helper {

        @JvmField val TAG: String = ConstellationsEventFragment::class.java.simpleName

        /**
         * Evaluated once, on first access, as true when any of the eight flags is set. Later reads
         * return the cached result even if the flags change.
         */
        @JvmField
        val FeatureGate: Lazy<Boolean> = lazy {
            DebugFlags.run {
                isFeatureA() || isFeatureB() || isFeatureC() || isFeatureD() || isFeatureE() || isFeatureF() || isFeatureG() || isFeatureH()
            }
        }

        /**
         * The three argument keys are read back in onCreate and onViewCreated. Because
         * isCancelable is false, back and outside taps do not dismiss the dialog, so closing goes
         * through ivClose.
         */
        @JvmStatic
        fun newInstance(eventInfo: EventItem, from: String): ConstellationsEventFragment {
            return ConstellationsEventFragment().apply {
                isCancelable = false
                arguments = Bundle().apply {
                    putString("extra_start_date", eventInfo.startDate)
                    putString("extra_end_date", eventInfo.endDate)
                    putString("extra_from", from)
                }
            }
        }

        /**
         * When the activity is not an AppCompatActivity, the failure toast is shown on the
         * caller's dispatcher and nothing is shared. Otherwise performShare runs on the IO
         * dispatcher, and the caller suspends until it returns.
         */
        @JvmStatic
        suspend fun shareImage(activity: FragmentActivity) {
            if (activity !is AppCompatActivity) {
                ToastUtil.makeText(activity, R.string.toast_message_share_fail, 0).show()
                return
            }
            withContext(Dispatchers.IO) {
                performShare(activity)
            }
        }

        /**
         * Same guard and dispatching as shareImage, but with the download failure toast and
         * performDownload.
         */
        @JvmStatic
        suspend fun downloadImage(activity: FragmentActivity) {
            if (activity !is AppCompatActivity) {
                ToastUtil.makeText(activity, R.string.toast_message_download_fail, 0).show()
                return
            }
            withContext(Dispatchers.IO) {
                performDownload(activity)
            }
        }

    }

    /**
     * Every lateinit view below is bound in onViewCreated. Reading one before binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvDate: AppCompatTextView

    /**
     * Slots 1 to 12 map to indices 0 to 11 in getConstellationView.
     */
    lateinit var constellationsView1: ConstellationView
    lateinit var constellationsView2: ConstellationView
    lateinit var constellationsView3: ConstellationView
    lateinit var constellationsView4: ConstellationView
    lateinit var constellationsView5: ConstellationView
    lateinit var constellationsView6: ConstellationView
    lateinit var constellationsView7: ConstellationView
    lateinit var constellationsView8: ConstellationView
    lateinit var constellationsView9: ConstellationView
    lateinit var constellationsView10: ConstellationView
    lateinit var constellationsView11: ConstellationView
    lateinit var constellationsView12: ConstellationView
    lateinit var constellationsStarView: ConstellationsStarView

    /**
     * Slots 1 to 12 map to indices 0 to 11 in getTaskView, so a task view shares its index with
     * its constellation view.
     */
    lateinit var constellationsTaskView1: ConstellationsTaskView
    lateinit var constellationsTaskView2: ConstellationsTaskView
    lateinit var constellationsTaskView3: ConstellationsTaskView
    lateinit var constellationsTaskView4: ConstellationsTaskView
    lateinit var constellationsTaskView5: ConstellationsTaskView
    lateinit var constellationsTaskView6: ConstellationsTaskView
    lateinit var constellationsTaskView7: ConstellationsTaskView
    lateinit var constellationsTaskView8: ConstellationsTaskView
    lateinit var constellationsTaskView9: ConstellationsTaskView
    lateinit var constellationsTaskView10: ConstellationsTaskView
    lateinit var constellationsTaskView11: ConstellationsTaskView
    lateinit var constellationsTaskView12: ConstellationsTaskView

    lateinit var ivGiftImage: AppCompatImageView
    lateinit var tvShare: AppCompatTextView
    lateinit var tvDownload: AppCompatTextView
    lateinit var ivClose: AppCompatImageView
    lateinit var tvGetMoreStars: AppCompatTextView
    lateinit var rewardTaskAnimationView: ConstellationsRewardTaskAnimationView

    lateinit var loadingView: View

    lateinit var viewModel: UnlockViewModel

    /**
     * Tracks whether the fragment sits between onResume and onPause. It is one of the conditions
     * in updateMoreStarsHint, so the hint animation never runs while the fragment is paused.
     */
    var resumed = false
    /**
     * Kept so that the running bounce can be cancelled before a new one replaces it or the hint is
     * hidden.
     */
    var getMoreStarsAnimator: ObjectAnimator? = null

    /**
     * Any id in this set is skipped by both startPaintingTask and the completed-task branch of
     * onTaskClicked, which only log it.
     */
    val processingTaskIds = mutableSetOf<String>()
    /**
     * Replaced whenever the unlocked-task LiveData emits. Until the first emission it is empty, so
     * every task counts as not unlocked in onTaskClicked.
     */
    var unlockedTasks: List<UnlockTaskInfo> = ArrayList()
    /**
     * Preloaded in onCreate with no callback and loaded again with a callback in onTaskClicked.
     * Its active flag follows onResume and onPause, and it is destroyed in onDestroyView.
     */
    val adManager = AdHelperFactory.create()

    val updateProgress = MonthlyPlanClickListener(this, 25)

    /** A tap on a picture of the board: a locked one is only told, the others open. */
    @JvmField
    val taskClickListener = View.OnClickListener { v ->
        val taskView = v as? ConstellationsTaskView ?: return@OnClickListener
        val brief = taskView.getTaskBrief() ?: return@OnClickListener
        if (taskView.getLocked()) {
            ToastHelper.makeText(v.context, R.string.constellation_locked, 1).show()
            return@OnClickListener
        }
        onTaskClicked(brief)
    }

    /**
     * setStyle runs before super's dialog is built later in the lifecycle, giving a title-less
     * transparent dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        prepare()
        activity?.let {
            adManager.load(it, null)
        }
        // This is the last step, so the early return only skips the show event when the
        // "extra_from" argument is missing.
        val from = (arguments?.getString("extra_from")) ?: return
        Analytics.logEvent(bundleOf("from" to from), "GachaEvent_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_constellations, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adManager.destroy()
    }

    /**
     * resumed is cleared first so that updateMoreStarsHint takes its hide branch and cancels the
     * bounce.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        updateMoreStarsHint()
        adManager.isActive = false
    }

    /**
     * The star view is refreshed before the hint and buttons are recomputed, so state changed
     * while away, such as a finished painting, is reflected.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        constellationsStarView.refresh()
        updateMoreStarsHint()
        updateShareButtons()
        adManager.isActive = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before any view is bound when the fragment has no activity.
        val activity = activity ?: return

        tvDate = view.findViewById(R.id.tv_date)
        constellationsView1 = view.findViewById(R.id.constellation_view_1)
        constellationsView2 = view.findViewById(R.id.constellation_view_2)
        constellationsView3 = view.findViewById(R.id.constellation_view_3)
        constellationsView4 = view.findViewById(R.id.constellation_view_4)
        constellationsView5 = view.findViewById(R.id.constellation_view_5)
        constellationsView6 = view.findViewById(R.id.constellation_view_6)
        constellationsView7 = view.findViewById(R.id.constellation_view_7)
        constellationsView8 = view.findViewById(R.id.constellation_view_8)
        constellationsView9 = view.findViewById(R.id.constellation_view_9)
        constellationsView10 = view.findViewById(R.id.constellation_view_10)
        constellationsView11 = view.findViewById(R.id.constellation_view_11)
        constellationsView12 = view.findViewById(R.id.constellation_view_12)
        constellationsStarView = view.findViewById(R.id.constellation_star)

        constellationsTaskView1 = view.findViewById(R.id.constellation_task_1)
        constellationsTaskView2 = view.findViewById(R.id.constellation_task_2)
        constellationsTaskView3 = view.findViewById(R.id.constellation_task_3)
        constellationsTaskView4 = view.findViewById(R.id.constellation_task_4)
        constellationsTaskView5 = view.findViewById(R.id.constellation_task_5)
        constellationsTaskView6 = view.findViewById(R.id.constellation_task_6)
        constellationsTaskView7 = view.findViewById(R.id.constellation_task_7)
        constellationsTaskView8 = view.findViewById(R.id.constellation_task_8)
        constellationsTaskView9 = view.findViewById(R.id.constellation_task_9)
        constellationsTaskView10 = view.findViewById(R.id.constellation_task_10)
        constellationsTaskView11 = view.findViewById(R.id.constellation_task_11)
        constellationsTaskView12 = view.findViewById(R.id.constellation_task_12)

        ivGiftImage = view.findViewById(R.id.iv_gift)
        tvShare = view.findViewById(R.id.tv_share)
        tvDownload = view.findViewById(R.id.tv_download)
        ivClose = view.findViewById(R.id.iv_close)
        tvGetMoreStars = view.findViewById(R.id.iv_get_more_stars)
        rewardTaskAnimationView = view.findViewById(R.id.reward_animation_view)

        loadingView = view.findViewById(R.id.loading)

        // The fallbacks apply only when the arguments lack these keys.
        val startDate = arguments?.getString("extra_start_date") ?: "2023/4/28"
        val endDate = arguments?.getString("extra_end_date") ?: "2023/5/5"

        // A value of the form year/month/day splits into three integers: index 1 is the month and
        // index 2 the day. A non-numeric part makes toInt throw, and fewer than three parts make
        // the index throw.
        val startSplit = startDate.split("/").map { it.toInt() }
        val startMonth = startSplit[1]
        val startDay = startSplit[2]

        val endSplit = endDate.split("/").map { it.toInt() }
        val endMonth = endSplit[1]
        val endDay = endSplit[2]

        // The format receives four integers in this order: start month, start day, end month, end
        // day.
        tvDate.text = getString(R.string.easter_date, startMonth, startDay, endMonth, endDay)

        constellationsStarView.setListener(object : ConstellationsStarView.Listener {
            // Shown in the child fragment manager. Its RewardListener refreshes this fragment once
            // the video grants the reward.
            override fun onWatchVideo() {
                VideoRewardDialog().apply {
                    isCancelable = false
                    listener = RewardListener(this@ConstellationsEventFragment)
                }.show(childFragmentManager, "constellations_event_video")
            }

            override fun onRedeem() {
                // When every constellation is already redeemed, the tap does nothing and the star
                // view stays enabled.
                if (ConstellationInfo.constellationInfo.isAllRedeemed) {
                    return
                }

                // Blocks repeated taps while a redeem is in progress. playRewardAnimation sets it
                // back to true.
                constellationsStarView.isEnabled = false

                Analytics.logSimpleEvent("GachaEvent_Start")

                // Lists the unredeemed constellations in enum order. With 10 of 12 redeemed, 2
                // remain and the countdown picks between them. With 11 redeemed, the single
                // remaining one is redeemed on the spot.
                val remaining = Constellation.values().asList().filterNot { ConstellationInfo.constellationInfo.isRedeemed(it) }
                if (remaining.size > 1) {
                    ConstellationCountdownTimer(this@ConstellationsEventFragment, ArrayList(remaining)).start()
                } else {
                    remaining.firstOrNull()?.let {
                        ConstellationInfo.constellationInfo.redeem(it)
                        playRewardAnimation(it)
                        // Uses the same ordinal as the task view that playRewardAnimation just
                        // unlocked.
                        getConstellationView(it.ordinal)?.updateState(2)
                    }
                }
                // Recomputed right away, because redeeming can change the star count and the
                // all-redeemed state.
                updateMoreStarsHint()
            }
        })

        ivClose.setOnClickListener(CloseClickListener(this, 28))

        tvShare.setOnClickListener {
            // Launched on the activity's lifecycleScope rather than the fragment's, so the share
            // keeps running if the dialog closes first, and is cancelled only with the activity.
            activity.lifecycleScope.launch {
                shareImage(activity)
            }
        }

        tvDownload.setOnClickListener {
            activity.lifecycleScope.launch {
                downloadImage(activity)
            }
        }

        // Tapping the finished reward card takes the same path as tapping that picture on the
        // board.
        rewardTaskAnimationView.setListener {
            rewardTaskAnimationView.getTaskBrief()?.let {
                onTaskClicked(it)
            }
        }

        tvGetMoreStars.setOnClickListener(ClickActionListener(7, this, activity))

        ivGiftImage.setOnClickListener(GiftClickListener(activity, 0))

        // The task-list view model is scoped to this fragment, while SharedViewModel and
        // UnlockViewModel are scoped to the activity, so their data is shared with other screens
        // of that activity.
        this.activity?.let { parentActivity ->
            val factory = ConstellationViewModelFactory(parentActivity.application, "G23Y4ePCef")

            ViewModelProvider(this, factory).get(TaskListViewModel::class.java).taskList.observe(this, PlanObserver(this, 4))
            ViewModelProvider(parentActivity).get(SharedViewModel::class.java).data.observe(this, SharedEventObserver(this))

            viewModel = ViewModelProvider(parentActivity).get(UnlockViewModel::class.java)
            // Keeps unlockedTasks current for the special-card check in onTaskClicked.
            viewModel.getUnlockedTasks().observe(this) { unlockedTasks = it }
        }
    }

    /**
     * Maps a constellation ordinal to its board view. Any index outside 0 to 11 gives null, so
     * callers use ?. or ?: return.
     */
    fun getConstellationView(index: Int): ConstellationView? {
        return when (index) {
            0 -> constellationsView1
            1 -> constellationsView2
            2 -> constellationsView3
            3 -> constellationsView4
            4 -> constellationsView5
            5 -> constellationsView6
            6 -> constellationsView7
            7 -> constellationsView8
            8 -> constellationsView9
            9 -> constellationsView10
            10 -> constellationsView11
            11 -> constellationsView12
            else -> null
        }
    }

    /**
     * Same index mapping as getConstellationView, but for the picture-task views.
     */
    fun getTaskView(index: Int): ConstellationsTaskView? {
        return when (index) {
            0 -> constellationsTaskView1
            1 -> constellationsTaskView2
            2 -> constellationsTaskView3
            3 -> constellationsTaskView4
            4 -> constellationsTaskView5
            5 -> constellationsTaskView6
            6 -> constellationsTaskView7
            7 -> constellationsTaskView8
            8 -> constellationsTaskView9
            9 -> constellationsTaskView10
            10 -> constellationsTaskView11
            11 -> constellationsTaskView12
            else -> null
        }
    }

    /**
     * Returns without launching when the fragment is detached or the task id is in
     * processingTaskIds. Otherwise DebugFlags.useTaskLauncher() chooses between TaskNavigator and
     * a PaintingTaskActivity intent, both tagged "constellations".
     */
    fun startPaintingTask(brief: PaintingTaskBrief) {
        val activity = this.activity ?: return

        if (brief.id in processingTaskIds) {
            Logs.log("Task ", brief.id, " is in processing.", TAG)
            return
        }

        val from = "constellations"

        if (DebugFlags.useTaskLauncher()) {
            TaskNavigator.startTask(activity, brief.id, from)
            // Returns right after launching, so it never reaches the normal activity start below;
            // like that path, it hides the reward animation.
            rewardTaskAnimationView.visibility = View.GONE
            return
        }

        activity.startActivity(PaintingTaskActivity.createIntent(activity, brief, from))
        rewardTaskAnimationView.visibility = View.GONE
    }

    /**
     * Works through three cases. A finished task opens the detail dialog and never launches
     * painting. A task that is not unlocked, while special cards are enabled, may first go through
     * an ad. Everything else launches the painting screen directly.
     */
    fun onTaskClicked(brief: PaintingTaskBrief) {
        val activity = this.activity ?: return
        if (brief.executeStatus == ExecuteStatus.Done) {
            // The dialog is shown through childFragmentManager, which needs the fragment to be
            // added. The method returns whether or not the dialog was shown.
            if (isAdded) {
                if (brief.id in processingTaskIds) {
                    Logs.log("Task ", brief.id, " is in processing.", TAG)
                    return
                }
                TaskDetailDialogFragment.Factory.newInstance(brief.id, brief, 2).apply {
                    isCancelable = false
                }.show(childFragmentManager, "task_detail_dialog")

            }
            return
        }

        if (SpecialCardConfig.enabled) {
            val unlocked = unlockedTasks.any { it.taskId == brief.id }

            if (!unlocked) {
                // The stored flag defaults to true when absent, so the ad path is taken unless the
                // flag was explicitly saved as false.
                if (!AdRewardTracker.getBoolean(activity, "ad_special_card", true)) {
                    startPaintingTask(brief)
                    return
                }

                val ctx = this.activity ?: return
                // The loading view stays visible while the ad loads, and SpecialCardAdCallback
                // receives the brief so it can continue with this task.
                loadingView.visibility = View.VISIBLE
                adManager.load(ctx, SpecialCardAdCallback(this, ctx, brief))
                return
            }
        }

        startPaintingTask(brief)
    }

    /**
     * Unlocks the task view for the constellation, fills the reward view with it, and plays three
     * phases in sequence: the cover grows in over 1000 ms, collapses horizontally over 500 ms,
     * then the card opens while the labels fade in over 500 ms, about 2000 ms in all.
     */
    fun playRewardAnimation(constellation: Constellation) {
        val taskView = getTaskView(constellation.ordinal) ?: return
        val brief = taskView.getTaskBrief() ?: return

        taskView.setLock(false)

        rewardTaskAnimationView.setConstellation(constellation)
        rewardTaskAnimationView.setTask(brief)

        with(rewardTaskAnimationView) {
            backgroundView.visibility = View.VISIBLE
            overlayView.visibility = View.VISIBLE

            // Cover scaling is anchored at this pivot. scaleX is reset to 1 because a previous run
            // left it at 0.
            coverView.pivotX = DimensionUtils.dpToPx(174f)
            coverView.pivotY = DimensionUtils.dpToPx(174f)
            coverView.scaleX = 1f
            cardView.pivotX = DimensionUtils.dpToPx(120f)
            // The card and labels start hidden, matching their animators' start values, so they
            // stay invisible through the first 1500 ms before their set begins.
            cardView.scaleX = 0f
            titleView.alpha = 0f
            hintView.alpha = 0f

            visibility = View.VISIBLE
        }

        // Alpha starts at 0.5, not 0, so the cover is partly visible from the first frame while
        // its scale grows from 0.
        val alphaIn = ObjectAnimator.ofFloat(rewardTaskAnimationView.coverView, "alpha", 0.5f, 1f).apply {
            duration = 1000
        }

        val scaleInX = ObjectAnimator.ofFloat(rewardTaskAnimationView.coverView, "scaleX", 0f, 1f).apply {
            duration = 1000
        }

        val scaleInY = ObjectAnimator.ofFloat(rewardTaskAnimationView.coverView, "scaleY", 0f, 1f).apply {
            duration = 1000
        }

        val scaleIn = AnimatorSet().apply {
            playTogether(alphaIn, scaleInX, scaleInY)
            addListener(
                ShowRewardStartListener(rewardTaskAnimationView)
            )
        }

        // Collapses only the X scale, so the cover narrows to a vertical line before the card
        // opens in its place.
        val scaleOut = ObjectAnimator.ofFloat(rewardTaskAnimationView.coverView, "scaleX", 1f, 0f).apply {
            duration = 500
        }

        val openIn = ObjectAnimator.ofFloat(rewardTaskAnimationView.cardView, "scaleX", 0f, 1f).apply {
            duration = 500
        }

        val titleIn = ObjectAnimator.ofFloat(rewardTaskAnimationView.titleView, "alpha", 0f, 1f).apply {
            // With a 250 ms delay and a 250 ms duration, both labels finish fading exactly as the
            // 500 ms card opening ends.
            duration = 250
            startDelay = 250
        }

        val hintIn = ObjectAnimator.ofFloat(rewardTaskAnimationView.hintView, "alpha", 0f, 1f).apply {
            duration = 250
            startDelay = 250
        }

        val openAndLabelIn = AnimatorSet().apply {
            playTogether(openIn, titleIn, hintIn)
            addListener(
                ShowRewardEndListener(rewardTaskAnimationView)
            )
        }

        AnimatorSet().apply {
            // Each child starts only when the previous one ends, so the start and end listeners
            // fire at the boundaries of the first and last phases.
            playSequentially(scaleIn, scaleOut, openAndLabelIn)
            start()
        }

        val bundle = Bundle().apply {
            // Falls back to an empty string when the reward view has no brief.
            putString("cardName", rewardTaskAnimationView.getTaskBrief()?.id.orEmpty())
        }
        Analytics.logEvent(bundle, "GachaEvent_GetImageDialog_show")

        // Re-enabled as soon as the animation starts, not when it ends.
        constellationsStarView.isEnabled = true

        updateShareButtons()
    }

    /**
     * Shows the hint only when all four hold: the star count is short of hasEnoughStar(400), the
     * fragment is resumed, the event is in its interval, and not everything is redeemed. Any
     * running bounce is cancelled before a new one starts, so two animators never drive
     * translationY at once.
     */
    fun updateMoreStarsHint() {
        val show = !ConstellationInfo.constellationInfo.hasEnoughStar(400) && resumed && ConstellationInfo.constellationInfo.isInInterval && !ConstellationInfo.constellationInfo.isAllRedeemed

        if (show) {
            getMoreStarsAnimator?.cancel()
            // Bounces by 50 px down and back every 600 ms, repeating until cancelled.
            getMoreStarsAnimator = ObjectAnimator.ofFloat(tvGetMoreStars, "translationY", 0f, 50f).apply {
                duration = 600
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                start()
            }
            tvGetMoreStars.visibility = View.VISIBLE
        } else {
            // ObjectAnimator.cancel leaves translationY at its current value, which does not show
            // because the view is gone.
            getMoreStarsAnimator?.cancel()
            tvGetMoreStars.visibility = View.GONE
        }
    }

    fun updateShareButtons() {
        // Share and download are enabled only once all constellations are finished, and the banner
        // image switches at the same point.
        if (ConstellationInfo.constellationInfo.isAllFinished) {
            tvShare.isEnabled = true
            tvDownload.isEnabled = true
            ivGiftImage.setImageResource(R.drawable.img_constellation_banner)
        } else {
            tvShare.isEnabled = false
            tvDownload.isEnabled = false
            ivGiftImage.setImageResource(R.drawable.img_constellations_gift)
        }
    }

    /**
     * Holds a direct reference to the fragment. After a rewarded video it runs the same refresh as
     * onResume, without touching the resumed flag.
     */
    class RewardListener(private val fragment: ConstellationsEventFragment) : VideoRewardDialog.Listener {

        override fun onReward() {
            fragment.constellationsStarView.refresh()
            fragment.updateMoreStarsHint()
            fragment.updateShareButtons()
        }

    }

}
