/*
 * Shows one picture in a dialog with a replay of its colouring, buttons to continue, restart,
 * delete, share and download it as image, animation or video, and an optional grid of recommended
 * pictures below it. onCreate reads the picture id from the arguments, sets up the view models and
 * starts loading the task; the task observers then fill the views that onViewCreated finds and
 * wires. Downloads pass through a rewarded ad gate: the work is stored in pendingAction and runs
 * once, either at once or after the ad finishes. The replay and the video encoder share the task's
 * executed sections, the cached finished bitmap and the flags isPreviewPlaying and
 * isVideoDownloading, which stopPreview, onPause and onDestroy clear to stop them. Closing the
 * view refreshes the cached picture lists that contain this picture.
 */
package com.norsalix.art.activity.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.color.by.numbers.coloring.events.R
import com.google.android.material.appbar.AppBarLayout
import com.ixvonix.lib.ActivityChecks
import com.ixvonix.lib.AdSettings
import com.ixvonix.lib.AdSlot
import com.ixvonix.lib.AdSlots
import com.norsalix.art.ad.AdManager
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AnimGifCallable
import com.ixvonix.lib.AnimGifShareObserver
import com.ixvonix.lib.AnimationStartRunnable
import com.ixvonix.lib.AppBarOffsetListener
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.BackKeyListener
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BriefViewModel
import com.ixvonix.lib.BriefViewModelFactory
import com.ixvonix.lib.BundleUtils
import com.ixvonix.lib.CompositionFailureListener
import com.ixvonix.lib.ResultCallback
import com.ixvonix.lib.ConsumeClickListener
import com.ixvonix.lib.CoroutineLauncher
import com.ixvonix.lib.Counter
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.DetailActionClickListener
import com.ixvonix.lib.DetailActivityClickListener
import com.ixvonix.lib.DetailButtonClickListener
import com.ixvonix.lib.DetailIconClickListener
import com.ixvonix.lib.DetailOptionClickListener
import com.ixvonix.lib.DetailTextClickListener
import com.ixvonix.lib.DispatcherPool
import com.ixvonix.lib.DispatchRunnable4
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.FileProviderUtils
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.GestureTouchListener
import com.ixvonix.lib.GridSpacingDecoration
import com.ixvonix.lib.HintViewModel
import com.ixvonix.lib.HintViewModelFactory
import com.ixvonix.lib.ImageAssetFolderDelegate
import com.ixvonix.lib.TaskNavigator
import com.ixvonix.lib.LoadingDialog
import com.ixvonix.lib.LogHelper
import com.ixvonix.lib.LogUtils
import com.ixvonix.lib.MainDispatcherHolder
import com.ixvonix.lib.OutsideTouchListener
import com.ixvonix.lib.PagedResult
import com.ixvonix.lib.PermissionUtils
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.PreviewFadeListener
import com.ixvonix.lib.PreviewLoopJob
import com.ixvonix.lib.PreviewRenderer
import com.ixvonix.lib.PreviewStateRunnable
import com.ixvonix.lib.RatingPrompt
import com.ixvonix.lib.RecommendListAdapter
import com.ixvonix.lib.RecommendListObserver
import com.ixvonix.lib.RecommendViewModel
import com.ixvonix.lib.RecommendViewModelFactory
import com.ixvonix.lib.ResourceUtils
import com.ixvonix.lib.ScopeFactory
import com.ixvonix.lib.DeviceUtils
import com.ixvonix.lib.ScrollDownClickListener
import com.ixvonix.lib.ShareGreetListener
import com.ixvonix.lib.ShareIconClickListener
import com.ixvonix.lib.ShareImageCallable
import com.ixvonix.lib.ShareLayoutClickListener
import com.ixvonix.lib.ShareTextClickListener
import com.ixvonix.lib.ShareViewModel
import com.ixvonix.lib.ShareViewModelFactory
import com.ixvonix.lib.SystemUiVisibilityListener
import com.ixvonix.lib.TaskBriefRepository
import com.ixvonix.lib.TaskObserver
import com.ixvonix.lib.TaskStateViewModel
import com.ixvonix.lib.PaintingTaskViewModel
import com.ixvonix.lib.PaintingTaskViewModelFactory
import com.ixvonix.lib.ValueHolder
import com.ixvonix.lib.VideoControllerClickListener
import com.ixvonix.lib.VideoEncoder
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ActivityCallFragmentListener
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.HintControlInterface
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.RecTaskBriefList
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.request.RequestManager
import com.norsalix.art.view.LoadingView
import com.norsalix.art.view.WallpaperRecommendListGridLayoutManager
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Timer
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Instances are built through newInstance, whose arguments bundle is the only source of the
 * picture id; the fields below are filled as the lifecycle runs.
 */
class TaskDetailDialogFragment : BaseDialogFragment(), HintControlInterface {
    companion object Factory {
        @JvmField
        val TAG: String = TaskDetailDialogFragment::class.java.simpleName

        /**
         * Argument keys; EXTRA_DAILY_DATE is also the extra name under which dailyDate is put on
         * the painting intents.
         */
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_THEME_KEY = "extra_theme_key"
        private const val EXTRA_MODULE_KEY = "extra_module_key"
        private const val EXTRA_THEME_NAME = "extra_theme_name"
        private const val EXTRA_THEME_BRIEF = "extra_theme_brief"
        private const val EXTRA_THEME_PREVIEW = "extra_theme_preivew"
        private const val EXTRA_DAILY_DATE = "daily_date"
        private const val EXTRA_SOURCE = "extra_source"

        /** [source] tells where the dialog was opened from (callers pass 2 or 6); kept in the arguments. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(taskId: String, brief: PaintingTaskBrief? = null, source: Int = 0): TaskDetailDialogFragment {
            val fragment = TaskDetailDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_ID, taskId)
                putInt(EXTRA_SOURCE, source)
                // Without a brief only the id and source are stored, so continuePainting later
                // reads empty strings for the theme and module fields.
                brief?.let {
                    putString(EXTRA_THEME_KEY, it.themeKey)
                    putString(EXTRA_MODULE_KEY, it.moduleKey)
                    putString(EXTRA_THEME_NAME, it.themeName)
                    putString(EXTRA_THEME_BRIEF, it.themeBrief)
                    putString(EXTRA_THEME_PREVIEW, it.themePreview)
                    // The daily edition stores the brief's dailyTime, in seconds and so multiplied
                    // into milliseconds, formatted as yyyy-MM-dd in the device locale; other
                    // editions keep the brief's own date string.
                    if (DebugFlags.isDailyEdition()) {
                        putString(EXTRA_DAILY_DATE, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it.dailyTime * 1000L))
                    } else {
                        putString(EXTRA_DAILY_DATE, it.date)
                    }
                }
            }
            return fragment
        }

        /**
         * A null intent is dropped; otherwise the intent goes through
         * BrandSafetyUtils.detectAdClick before the fragment starts it, so every navigation from
         * this dialog passes the same check.
         */
        @JvmStatic
        fun startActivityWithBrandSafety(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivity(intent)
        }
    }

    /**
     * Set in onViewCreated; hideLoading checks that it is initialised, since a dialog closed in
     * onCreate for a missing id never finds its views.
     */
    lateinit var progressView: LoadingView
    /**
     * Shows the video encoding progress in percent; onPause hides it and sets it back to 0.
     */
    lateinit var downloadProgressBar: ProgressBar
    /**
     * The renderer of the running replay, made in playPreviewVideo and released in stopPreview or
     * onDestroy; previewRenderer exposes it.
     */
    private var previewDialogFragment: PreviewRenderer? = null
    /**
     * The host activity when it implements ActivityCallFragmentListener; this dialog registers
     * itself in onAttach and unregisters in onDismiss.
     */
    var activityListener: ActivityCallFragmentListener? = null
    /**
     * The greeting card message field, found by name in the greeting card layout only, so it stays
     * null with the other layouts.
     */
    var ipmMessage: AppCompatEditText? = null
    var tgCard: ConstraintLayout? = null
    var recommendList: RecyclerView? = null
    /**
     * Created in onViewCreated; onRecommendList and the span lookup do nothing or fall back while
     * it is null.
     */
    private var adapter: RecommendListAdapter? = null
    var wholeScreenMask: View? = null
    var recommendListHeader: ConstraintLayout? = null
    var scrollHelper: View? = null

    lateinit var briefModel: BriefViewModel
    lateinit var model: PaintingTaskViewModel
    private lateinit var recommendViewModel: RecommendViewModel
    lateinit var billingViewModel: BillingViewModel
    lateinit var sharedViewModel: ShareViewModel
    private lateinit var hintViewModel: HintViewModel
    lateinit var taskStateViewModel: TaskStateViewModel
    /**
     * The loaded task, filled by the task observers; the actions that use it return early or only
     * log while it is null.
     */
    var task: PaintingTask? = null
    /**
     * playPreviewVideo starts the replay only while this is below the number of executed sections.
     */
    var sectionIndex: Int = 0
    /**
     * Stop flag of the video encoder: the encode checks it before each frame and returns once it
     * is false, as onDestroy sets it.
     */
    var isVideoDownloading: Boolean = false
    var isPreviewPlaying: Boolean = false
    /**
     * True once a video has been encoded in this dialog; downloadVideo then shares the existing
     * file, and onPause keeps it instead of deleting it.
     */
    var isVideoReady: Boolean = false
    /**
     * When true, refreshWatermark and the wallpaper list scroll listener keep the watermark
     * hidden.
     */
    var removeWaterMark: Boolean = false
    /**
     * Chooses the animation path in onDownloadClick and onShareClick, and makes showLottiePreview
     * only show its view.
     */
    var isAnimation: Boolean = false
    var previewAnimTimer: Timer? = null
    /**
     * Set at the end of onCreate, before onCreateView reads it to pick the greeting card layout.
     */
    var isEasterEgg: Boolean = false
    /**
     * Sent with each recommend click report; it starts empty.
     */
    var reportSource = ""
    val isDetailEnabled: Boolean = true
    /**
     * Ids for which onRecommendItemClick only logs instead of opening the picture.
     */
    val processingTaskIds = LinkedHashSet<String>()
    var isDismissing: Boolean = false
    var countDownTimer: CountDownTimer? = null

    var containerLayout: ConstraintLayout? = null
    var brief: PaintingTaskBrief? = null

    /** The picture whose unlock completed, to open once the dialog can. */
    @JvmField var targetTask: PaintingTaskBrief? = null
    var previewCard: CardView? = null
    lateinit var ivPreviewAnimation: AppCompatImageView
    var subscribed: Boolean = false
    lateinit var lottiePreviewAnimation: LottieAnimationView
    var billingSubscribed: Boolean = false
    var tagLabel: AppCompatImageView? = null
    /**
     * Set by setCalendarMode when the watermark was visible as loading started in greeting card
     * mode; hideLoading clears it.
     */
    var waterMarkShownWhileLoading: Boolean = false
    lateinit var ivWaterMark: AppCompatImageView
    var videoController: AppCompatImageView? = null
    var shareLayout: ConstraintLayout? = null
    var shareIcon: AppCompatImageView? = null
    var shareText: AppCompatTextView? = null
    lateinit var tvContinue: AppCompatTextView
    var downloadVideoIcon: AppCompatImageView? = null
    var subDialog: SubDialogFragment? = null
    lateinit var tvDownloadVideo: AppCompatTextView
    var restartIcon: AppCompatImageView? = null
    /**
     * Weak reference to the finished picture: the first and the still frames of the video, put
     * back in the preview by stopPreview and recycled in onDestroy. The video fails with an error
     * when it has been collected.
     */
    var cachedBitmap: WeakReference<Bitmap>? = null
    lateinit var tvRestart: AppCompatTextView
    var downloadIcon: AppCompatImageView? = null
    lateinit var tvDownloadImage: AppCompatTextView
    /**
     * Subscription of the video encode, kept so onDestroy can dispose it.
     */
    var videoCompositeDisposable: Disposable? = null
    var deleteIcon: AppCompatImageView? = null
    @JvmField var downloadBitmapDisposable: Disposable? = null
    lateinit var tvDelete: AppCompatTextView
    var wallpaperIcon: AppCompatImageView? = null
    var wallpaperText: AppCompatTextView? = null

    var unlockTasks: List<UnlockTaskInfo> = ArrayList()
    /**
     * Read from the arguments in onViewCreated; when not empty it is added to the painting
     * intents.
     */
    var dailyDate = ""

    /**
     * Ad slots fetched when the dialog is constructed; onCreate loads daily and video, onResume
     * and onPause switch isActive, and onDestroyView destroys all five.
     */
    private val daily: AdSlot = AdSlots.dailyAdLazy.value
    private val video: AdSlot = AdSlots.rewardedAdLazy.value
    private val music: AdSlot = AdSlots.musicAdLazy.value
    private val session: AdSlot = AdSlots.sessionAd()
    private val effect: AdSlot = AdSlots.effectAd()

    /**
     * Routes clicks on the recommend grid to onRecommendItemClick; handed to the adapter in
     * onViewCreated.
     */
    private val recommendItemListener = RecommendItemClickListener(this)
    /**
     * -1 means not yet resolved; resolveTaskType fills it from the stored brief and from then on
     * returns the cached value.
     */
    @JvmField var taskType: Int = -1
    /**
     * -1 means not looked up; isBlind caches the stored brief's blind value here, 0 when no brief
     * is stored.
     */
    var blindMode: Int = -1
    /**
     * Cleared once a rewarded ad finishes, so later downloads in the same dialog run without an
     * ad.
     */
    var canShowAd: Boolean = true
    /**
     * The download waiting behind the rewarded ad; whoever runs it resets it to an empty lambda,
     * so it runs at most once.
     */
    var pendingAction: () -> Unit = {}

    /**
     * Opens a recommended picture and closes this dialog. Jigsaw pictures go through
     * TaskNavigator.openJigsaw, the theme edition through TaskNavigator.startTask, and others
     * through a painting intent that carries dailyDate when set.
     */
    fun onRecommendItemClick(brief: PaintingTaskBrief) {
        val activity = activity ?: return
        val id = brief.id
        if (processingTaskIds.contains(id)) {
            LogHelper.logConcat("Task ", id, " is in processing.", TAG)
        } else {
            // The click is reported before any of the three open paths.
            briefModel.reportClick(id, reportSource)
            if (brief.isJigsaw) {
                brief.jigsawIsLandscape
                TaskNavigator.openJigsaw(activity, id, "recommend")
                dismissAllowingStateLoss()
                return
            }
            if (DebugFlags.isThemeEdition()) {
                TaskNavigator.startTask(activity, id, "recommend")
                dismissAllowingStateLoss()
                return
            }
            val intent = PaintingTaskActivity.createIntent(activity, brief, "recommend")
            if (dailyDate.isNotEmpty()) {
                intent.putExtra(EXTRA_DAILY_DATE, dailyDate)
            }
            startActivityWithBrandSafety(this, intent)
            dismissAllowingStateLoss()
        }
    }

    // ── Animation preview ──

    fun playPreviewVideo(task: PaintingTask?) {
        // Builds a renderer for the task and replays its sections over the preview; it stops at
        // once when the app is in the background, the activity is gone or the task is null.
        val activity = activity ?: return
        if (PaintingApplication.isInBackground || !ActivityChecks.isAlive(activity) || task == null) return

        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val wallpaper = isWallpaperTask()
        val dm2 = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm2)

        // Render size is 80% of the screen width for wallpapers, else 80% of the preview view, or
        // 512 while the view has no width yet; a 1080 px wide view gives 864.
        val size = if (wallpaper) {
            (dm2.widthPixels * 0.8).toInt()
        } else {
            if (ivPreviewAnimation.width <= 0) 512 else (ivPreviewAnimation.width * 0.8).toInt()
        }

        if (task.isJigsaw) {
            isBlind()
            throw RuntimeException("Should not be here")
        }
        val renderer = PreviewRenderer(task, size, isBlind())
        previewDialogFragment = renderer
        renderer.prepare(activity)
        // isPreviewPlaying is set and posted to the views before the timer and the loop start;
        // stopPreview undoes both.
        isPreviewPlaying = true
        updatePreviewState()
        previewAnimTimer = Timer()
        if (task.isJigsaw) {
            throw RuntimeException("Should not be here")
        }
        val sections = task.executedSectionList
        if (sectionIndex < sections.size) {
            // Delay between frames, spread over about 3.3 seconds and clamped to 20..100 ms
            val frameDelay = Counter()
            // For example 50 sections give 3330 / 50 = 66 ms; 10 sections give 333, lowered to
            // 100; 500 sections give 6, raised to 20.
            val delay = 3330 / sections.size
            frameDelay.value = delay
            if (delay > 100) {
                frameDelay.value = 100
            } else if (delay < 20) {
                frameDelay.value = 20
            }

            // The loop job runs in the fragment's lifecycleScope, so it ends when the fragment's
            // lifecycle is destroyed.
            CoroutineLauncher.launch(lifecycleScope, MainDispatcherHolder.dispatcher, null, PreviewLoopJob(this, null), 2)

            // The still preview fades to 20% alpha over 500 ms; PreviewFadeListener gets the frame
            // delay, the sections and the task to go on with when the fade runs.
            val fadeOut = AlphaAnimation(1f, 0.2f)
            fadeOut.interpolator = AccelerateInterpolator()
            fadeOut.startOffset = 0L
            fadeOut.duration = 500L
            fadeOut.setAnimationListener(PreviewFadeListener(this, activity, frameDelay, sections, task))
            // Started through runOnUiThread so the fade begins on the main thread whichever thread
            // called this method.
            activity.runOnUiThread(AnimationStartRunnable(18, this, fadeOut))
        }
    }

    fun showShareGreetDialog(index: Int, text: String) {
        val activity = activity ?: return
        // Shown on the child fragment manager, so the greeting dialog belongs to this dialog;
        // ShareGreetListener gets the message text.
        val dialog: BaseDialogFragment = ShareGreetTaskDialogFragment.newInstance(text, index, ShareGreetListener(this, activity, text))
        dialog.show(childFragmentManager, "share_greet_dialog")
    }

    /**
     * Clears the playing flag and the timer first; then, if still attached and not being removed,
     * puts the cached finished bitmap back in the preview and releases the renderer.
     */
    fun stopPreview() {
        isPreviewPlaying = false
        updatePreviewState()
        previewAnimTimer?.cancel()
        previewAnimTimer?.purge()
        previewAnimTimer = null
        if (activity == null) {
            return
        }
        // While the fragment is being removed the renderer is left for onDestroy to release.
        if (isRemoving) {
            return
        }
        ivPreviewAnimation.setImageBitmap(cachedBitmap?.get())
        previewDialogFragment?.release()
        previewDialogFragment = null
    }

    fun updatePreviewState() {
        // Posts the view update to the UI thread; a detached fragment has no activity and skips
        // it.
        activity?.runOnUiThread(PreviewStateRunnable(this, 25))
    }

    override fun closeDialogFragment() {
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        // Besides dismissing, hides the spinner, deletes the temporary video and clears the replay
        // state, so closing through here leaves no spinner or leftover file.
        super.dismissAllowingStateLoss()
        hideLoading()
        deleteTempVideo()
        isPreviewPlaying = false
        updatePreviewState()
    }

    // ── Ad flow ──

    fun showConfirmDialog() {
        // Runs pendingAction behind a rewarded ad. When ads are allowed and the slot can show, a
        // loaded ad is shown and the action waits for onAdFinished, while an ad that is not loaded
        // lets the action run at once; when ads are not allowed it also runs at once. Each path
        // clears pendingAction after running it.
        val act = activity ?: return
        val listener = object : AdManager.RewardListener {
            override fun onAdFinished() {
                // After the ad, ads are switched off for this dialog, the action runs once, and
                // both slots load again for a later open.
                canShowAd = false
                pendingAction.invoke()
                pendingAction = {}
                this@TaskDetailDialogFragment.activity?.let {
                    daily.load(it, null)
                    video.load(it, null)
                }
            }
        }
        if (canShowAd && AdSettings.isAdEnabled && video.canShow(true)) {
            val shown = if (video.isLoaded()) {
                video.show(act, listener)
                Analytics.AnalyticsLogger.logRewardedAdShow("download")
                true
            } else {
                false
            }
            if (!shown) {
                pendingAction.invoke()
                pendingAction = {}
            }
            return
        }
        pendingAction.invoke()
        pendingAction = {}
    }

    fun continuePainting() {
        // Reopens the task to go on colouring and closes this dialog, choosing the same three
        // paths as onRecommendItemClick.
        val activity = activity ?: return
        val task = task ?: return
        if (task.isJigsaw) {
            val brief = TaskBriefRepository.findBrief(task.id)
            brief?.jigsawIsLandscape
            TaskNavigator.openJigsaw(activity, task.id, "my_works_continue")
            dismissAllowingStateLoss()
            return
        }
        if (DebugFlags.isThemeEdition()) {
            // Fields absent from the arguments, as when newInstance got no brief, become empty
            // strings.
            val themeKey = arguments?.getString(EXTRA_THEME_KEY) ?: ""
            val themeName = arguments?.getString(EXTRA_THEME_NAME) ?: ""
            val themeBrief = arguments?.getString(EXTRA_THEME_BRIEF) ?: ""
            val themePreview = arguments?.getString(EXTRA_THEME_PREVIEW) ?: ""
            val moduleKey = arguments?.getString(EXTRA_MODULE_KEY) ?: ""
            TaskNavigator.openPainting(activity, task.id, "my_works_continue", themeKey, themeName, themeBrief, themePreview, moduleKey)
            dismissAllowingStateLoss()
            return
        }
        val themeKey = arguments?.getString(EXTRA_THEME_KEY) ?: ""
        val themeName = arguments?.getString(EXTRA_THEME_NAME) ?: ""
        val themeBrief = arguments?.getString(EXTRA_THEME_BRIEF) ?: ""
        val themePreview = arguments?.getString(EXTRA_THEME_PREVIEW) ?: ""
        val moduleKey = arguments?.getString(EXTRA_MODULE_KEY) ?: ""
        // Others build a painting intent from the stored brief, or from a bare brief of the id
        // when none is stored, and add dailyDate when set.
        val brief = TaskBriefRepository.findBrief(task.id)
        val intent = PaintingTaskActivity.createIntent(
            activity, brief ?: PaintingTaskBrief(task.id), "my_works_continue",
            themeKey, themeName, themeBrief, themePreview, moduleKey
        )
        if (dailyDate.isNotEmpty()) {
            intent.putExtra(EXTRA_DAILY_DATE, dailyDate)
        }
        startActivityWithBrandSafety(this, intent)
        dismissAllowingStateLoss()
    }

    fun deleteTempVideo() {
        // Removes the encoder's output file for this activity if it exists; onCreate, onPause
        // while no video is ready and dismissAllowingStateLoss call it.
        val activity = activity ?: return
        val file = File(VideoEncoder.getOutputPath(activity))
        if (file.exists()) {
            file.delete()
        }
    }

    // ── Download ──

    fun downloadVideo() {
        val act = activity ?: return
        val permissions = PermissionUtils.REQUIRED_PERMISSIONS
        // Without the required permissions it asks for them with code 1003, which
        // onRequestPermissionsResult maps back to this method.
        if (!PermissionUtils.hasPermissions(act, permissions)) {
            Analytics.AnalyticsLogger.logEvent(null, "Permissions_show")
            ActivityCompat.requestPermissions(act, permissions, 1003)
            return
        }
        val videoPath = VideoEncoder.getOutputPath(act)
        // A video already encoded in this dialog is shared without encoding again.
        if (FileUtils.exists(videoPath) && isVideoReady) {
            shareVideo(videoPath)
            return
        }
        // The button stays disabled and the bar visible until the encode succeeds or onPause
        // resets them.
        isVideoDownloading = true
        downloadProgressBar.visibility = View.VISIBLE
        tvDownloadVideo.isEnabled = false

        // Encodes on the io scheduler: one still of the finished bitmap, a frame per executed
        // section drawn by the renderer, 30 frames of the finished picture and 60 of the closing
        // image. Each stop check releases the encoder and renderer and returns without emitting,
        // so the observer gets neither success nor error.
        val source = object : SingleOnSubscribe<String> {
            override fun subscribe(emitter: SingleEmitter<String>) {
                val task = this@TaskDetailDialogFragment.task ?: return
                if (task.isJigsaw) {
                    isBlind()
                    throw RuntimeException("Should not be here")
                }
                val renderer = PreviewRenderer(task, 512, isBlind())
                val encoder = VideoEncoder()
                try {
                    renderer.prepare(act)
                    var logoFrame = 0
                    // The video aspect is the task's height over its width; a task 600 wide and
                    // 800 high gives about 1.33.
                    encoder.start(videoPath, task.getHeight().toFloat() / task.getWidth())
                    // The encode needs the cached finished bitmap; without it an error is emitted
                    // instead of a video.
                    val bitmap = cachedBitmap?.get()
                    if (bitmap == null) {
                        encoder.release()
                        renderer.release()
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("finishedBitmap is null"))
                        }
                        return
                    }
                    if (task.isJigsaw) {
                        throw RuntimeException("Should not be here")
                    }
                    val sections = task.executedSectionList
                    // One frame per section, 30 frames of the finished picture and 60 of the end logo
                    val totalFrames = sections.size + 91
                    // Progress is frame * 100 / totalFrames; with 109 sections the total is 200,
                    // so the bar shows 54 as the still frames begin and 99 on the last closing
                    // frame.
                    encoder.addFrame(bitmap)
                    val size = sections.size
                    var frame = 0
                    for (index in 0 until size) {
                        if (!isVideoDownloading) {
                            encoder.release()
                            renderer.release()
                            return
                        }
                        // The bar only moves when drawSection reports true, but frame advances for
                        // every section.
                        if (renderer.drawSection(encoder, sections[index].toInt(), bitmap)) {
                            downloadProgressBar.progress = frame * 100 / totalFrames
                        }
                        frame++
                    }
                    for (index in 0 until 30) {
                        if (!isVideoDownloading) {
                            encoder.release()
                            renderer.release()
                            return
                        }
                        downloadProgressBar.progress = frame * 100 / totalFrames
                        frame++
                        encoder.addFrame(bitmap)
                    }
                    // The first decode only reads the bounds (inJustDecodeBounds) to size the
                    // closing image.
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    options.inScaled = false
                    options.inJustDecodeBounds = true
                    options.inSampleSize = 1
                    if (!isVideoDownloading) {
                        encoder.release()
                        renderer.release()
                        return
                    }
                    // The closing image depends on the task type: 1 and 2 have their own
                    // drawables, any other type the default one.
                    val logoRes = when (resolveTaskType()) {
                        1 -> R.drawable.video_finish_wallpaper
                        2 -> R.drawable.video_finish_land
                        else -> R.drawable.video_finish
                    }
                    BitmapFactory.decodeResource(resources, logoRes, options)
                    // The sample size is the image width over 512 in whole steps: 1024 px gives 2,
                    // decoding at half width; widths under 1024 give 0 or 1, both read as no
                    // scaling.
                    options.inSampleSize = options.outWidth / 512
                    options.inJustDecodeBounds = false
                    if (!isVideoDownloading) {
                        encoder.release()
                        renderer.release()
                        return
                    }
                    val logo = BitmapFactory.decodeResource(resources, logoRes, options)
                    while (logoFrame < 60) {
                        if (!isVideoDownloading) {
                            encoder.release()
                            renderer.release()
                            return
                        }
                        downloadProgressBar.progress = frame * 100 / totalFrames
                        frame++
                        encoder.addFrame(logo)
                        logoFrame++
                    }
                    // finish(true) completes the file before the path is emitted; the renderer is
                    // released after success is sent.
                    encoder.finish(true)
                    encoder.release()
                    emitter.onSuccess(videoPath)
                    renderer.release()
                } catch (e: Exception) {
                    CrashReporter.report(e)
                    encoder.release()
                    renderer.release()
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
        // The work runs on io and results arrive on the main thread, where the views are changed.
        val single = Single.create(source).subscribeOn(Schedulers.io())
        single.observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : SingleObserver<String> {
            override fun onError(e: Throwable) {
                LogUtils.log(TAG, "video error $e")
                hideLoading()
                Analytics.AnalyticsLogger.logEvent(BundleUtils.of("type", "Share video failed"), "ErrorMessage_onCreate")
            }

            override fun onSubscribe(d: Disposable) {
                videoCompositeDisposable = d
            }

            override fun onSuccess(t: String) {
                // Marks the file as reusable, shares it and enables the video button again.
                isVideoReady = true
                hideLoading()
                shareVideo(t)
                tvDownloadVideo.isEnabled = true
            }
        })
    }

    fun downloadImage() {
        // Asks for permissions with code 1001 when missing; otherwise shows the spinner and sets
        // the image save as the pending action.
        val activity = activity ?: return
        val permissions = PermissionUtils.REQUIRED_PERMISSIONS
        if (!PermissionUtils.hasPermissions(activity, permissions)) {
            Analytics.AnalyticsLogger.logEvent(null, "Permissions_show")
            ActivityCompat.requestPermissions(activity, permissions, 1001)
            return
        }
        setCalendarMode(true)
        val action = {
            Single.create(DownloadFinishedImageTask(activity, this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(DownloadPaintingObserver(activity, this))
        }
        pendingAction = action
        // With the ad already used, the save runs now and pendingAction is cleared, so
        // showConfirmDialog then runs an empty action.
        if (!canShowAd) {
            action.invoke()
            pendingAction = {}
        }
        showConfirmDialog()
    }

    fun downloadAnimation() {
        // Same gate as downloadImage with permission code 1004 and DownloadAnimationAction as the
        // pending work; setCalendarMode(false) shows the spinner without the greeting card
        // changes.
        val activity = activity ?: return
        val permissions = PermissionUtils.REQUIRED_PERMISSIONS
        if (!PermissionUtils.hasPermissions(activity, permissions)) {
            Analytics.AnalyticsLogger.logEvent(null, "Permissions_show")
            ActivityCompat.requestPermissions(activity, permissions, 1004)
            return
        }
        setCalendarMode(false)
        val action = DownloadAnimationAction(activity, this)
        pendingAction = action
        if (!canShowAd) {
            action.invoke()
            pendingAction = {}
        }
        showConfirmDialog()
    }

    fun resolveTaskType(): Int {
        // Reads the type once from the stored brief of the argument id and caches it; a missing
        // brief caches 0, so a brief stored later does not change the answer.
        val cached = taskType
        if (cached != -1) {
            return cached
        }
        val id = arguments?.getString(EXTRA_ID) ?: ""
        val type = TaskBriefRepository.findBrief(id)?.taskType ?: 0
        taskType = type
        return type
    }

    fun getWindowSuffix(): String {
        // Builds analytics event names: a finished task gives "MyWorks_ShareWindow_onClick", an
        // unfinished one "MyWorks_ContinueWindow_onClick", and no task "MyWorksempty_onClick".
        val task = task ?: return "empty"
        return if (task.executeStatus == ExecuteStatus.Done) "_ShareWindow" else "_ContinueWindow"
    }

    fun hideLoading() {
        // Undoes setCalendarMode: hides the spinner and, in greeting card mode, brings back the
        // video controller (kept hidden in the theme edition), enables the message field and
        // clears the remembered watermark flag.
        if (::progressView.isInitialized) progressView.visibility = View.GONE
        if (isEasterEgg) {
            if (DebugFlags.isThemeEdition()) {
                videoController?.visibility = View.GONE
            } else {
                videoController?.visibility = View.VISIBLE
            }
            ipmMessage?.isEnabled = true
            if (waterMarkShownWhileLoading) {
                waterMarkShownWhileLoading = false
            }
        }
    }

    fun isBlind(): Boolean {
        // Cached like resolveTaskType with -1 as unknown; only a stored blind value of 1 counts as
        // blind.
        var blind = blindMode
        if (blind == -1) {
            val id = arguments?.getString(EXTRA_ID) ?: ""
            blind = TaskBriefRepository.findBrief(id)?.blind ?: 0
            blindMode = blind
        }
        return blind == 1
    }

    fun updateDownloadButtons() {
        // Only the theme edition changes anything here: both download buttons are shown and the
        // watermark hidden.
        if (DebugFlags.isThemeEdition()) {
            tvDownloadVideo.visibility = View.VISIBLE
            tvDownloadImage.visibility = View.VISIBLE
            ivWaterMark.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Watches the system UI visibility of the activity window; a failure to register is
        // ignored, and onDestroy removes the listener.
        try {
            val decorView = requireActivity().window.decorView
            decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this))
        } catch (e: Exception) {
        }
    }

    override fun onAttach(activity: Activity) {
        // Registers itself before the superclass call so the activity can call back into this
        // dialog; onDismiss clears the registration.
        val listener = activity as? ActivityCallFragmentListener
        activityListener = listener
        listener?.setListener(this)
        super.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog exists: full screen and transparent when
        // configured, else the app theme for wallpapers.
        if (AppConfig.fullscreenDetailDialog) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
        } else if (isWallpaperTask()) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme)
        }
        val taskId = arguments?.getString(EXTRA_ID)
        // Without a picture id the dialog closes at once and no view models are made; later
        // callbacks check initialisation for this case.
        if (taskId == null || TextUtils.isEmpty(taskId)) {
            dismissAllowingStateLoss()
            return
        }
        val parentActivity = activity ?: return
        // Both rewarded slots load early so an ad can be ready by the first download.
        activity?.let {
            daily.load(it, null)
            video.load(it, null)
        }
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        // A subscription hides the watermark; LiveData delivers only to a started owner, so
        // ivWaterMark has been found by then.
        billingViewModel.subscribedState.observe(this) { subscribed ->
            this.subscribed = subscribed
            if (subscribed) {
                ivWaterMark.visibility = View.GONE
            }
        }
        billingViewModel.noWatermarkData.observe(this) {
            billingSubscribed = it
            // noWatermarkData hides the watermark only in the premium edition.
            if (DebugFlags.isPremiumEdition() && it == true) {
                ivWaterMark.visibility = View.GONE
            }
        }
        briefModel = ViewModelProvider(this, BriefViewModelFactory(parentActivity.application, taskId))
            .get(BriefViewModel::class.java)
        // Loads the task on the io pool in its own supervisor scope rather than in lifecycleScope.
        CoroutineLauncher.launch(
            ScopeFactory.create(CoroutineLauncher.supervisorJob()), DispatcherPool.io, null,
            TaskLoadJob(parentActivity, this, taskId, null), 2
        )
        sharedViewModel = ViewModelProvider(this, ShareViewModelFactory(parentActivity.application))
            .get(ShareViewModel::class.java)
        hintViewModel = ViewModelProvider(this, HintViewModelFactory(parentActivity.application))
            .get(HintViewModel::class.java)
        taskStateViewModel = ViewModelProvider(this).get(TaskStateViewModel::class.java)
        val stateHandler = TaskStateHandler(parentActivity, this)
        // State changes go through one TaskStateHandler made with the activity.
        taskStateViewModel.getState().observe(this) { stateHandler(it) }
        model = ViewModelProvider(viewModelStore, PaintingTaskViewModelFactory(parentActivity.application, taskId))
            .get(PaintingTaskViewModel::class.java)
        // TaskObserver fills task and the views whenever the task loads or changes.
        model.getTask().observe(this, TaskObserver(2, parentActivity, this))
        // The finished state comes from the stored brief, so a picture with no stored brief counts
        // as unfinished.
        val isDone = TaskBriefRepository.findBrief(taskId)?.executeStatus == ExecuteStatus.Done
        // The recommend list loads only when enabled; the logged event tells whether it opened
        // from a finished ("share") or an unfinished ("continue") picture.
        if (PaintingApplication.isRecommendListEnabled) {
            recommendViewModel = ViewModelProvider(this, RecommendViewModelFactory(parentActivity.application, "", "recommend", false))
                .get(RecommendViewModel::class.java)
            recommendViewModel.loadRecommend(taskId).observe(this, RecommendListObserver(this, 13))
            val bundle = Bundle()
            bundle.putString("from", if (isDone) "share" else "continue")
            Analytics.AnalyticsLogger.logEvent(bundle, "RecommendList_onCreate")
        }
        // Greeting card mode needs a finished picture whose id equals the one saved in preferences
        // under the greeting card key; it is decided here because onCreateView picks the layout
        // from it.
        isEasterEgg = isDone && PrefUtils.getString(parentActivity, "pref2024EasterGreetingCardTaskId") == taskId
        // Removes a video left by an earlier dialog, since isVideoReady starts false.
        deleteTempVideo()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Gives the dialog a back key listener.
        dialog.setOnKeyListener(BackKeyListener(this, 1))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Layout priority is wallpaper, then greeting card, then the layout with the recommend
        // list, else the plain one; isWallpaperTask resolves taskType by now at the latest, and
        // onViewCreated reads that field directly.
        val layoutId = if (isWallpaperTask()) {
            R.layout.dialog_fragment_wallpaper_task_detail
        } else if (isEasterEgg) {
            R.layout.dialog_fragment_task_detail_greeting_card
        } else if (PaintingApplication.isRecommendListEnabled) {
            R.layout.dialog_fragment_task_detail_with_recommend_list
        } else {
            R.layout.dialog_fragment_task_detail
        }
        return inflater.inflate(layoutId, container)
    }

    override fun onDestroy() {
        // Stops what the dialog started: the replay flag and timer, the encode through
        // isVideoDownloading, the renderer and both Rx subscriptions.
        super.onDestroy()
        isPreviewPlaying = false
        updatePreviewState()
        previewAnimTimer?.cancel()
        previewAnimTimer?.purge()
        previewAnimTimer = null
        isVideoDownloading = false
        // The bitmap is taken off the view before it is recycled below, so the view does not draw
        // a recycled bitmap.
        if (::ivPreviewAnimation.isInitialized) {
            ivPreviewAnimation.setImageBitmap(null)
        }
        previewDialogFragment?.release()
        previewDialogFragment = null
        videoCompositeDisposable?.dispose()
        downloadBitmapDisposable?.dispose()
        cachedBitmap?.get()?.recycle()
        cachedBitmap = null
        // Removes the listener set in onActivityCreated.
        activity?.let {
            it.window.decorView.setOnSystemUiVisibilityChangeListener(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the five ad slots, then refreshes the cached picture lists that contain this id
        // so they show its new state.
        daily.destroy()
        video.destroy()
        music.destroy()
        session.destroy()
        effect.destroy()
        val taskId = arguments?.getString(EXTRA_ID)
        if (taskId != null && !TextUtils.isEmpty(taskId)) {
            // Refresh every cached list that contains this task
            for (value in TaskBriefRepository.categoryLists.values) {
                if (value.contains(taskId)) value.refresh(false)
            }
            for (value in TaskBriefRepository.themeLists.values) {
                if (value.contains(taskId)) value.refresh(false)
            }
            for (value in TaskBriefRepository.storyLists.values) {
                if (value.contains(taskId)) value.refresh(false)
            }
            for (value in TaskBriefRepository.dailyLists.values) {
                if (value.contains(taskId)) value.reload(false)
            }
            for (value in TaskBriefRepository.libraryLists.values) {
                if (value.contains(taskId)) value.refresh(false)
            }
            for (value in TaskBriefRepository.moduleLists.values) {
                if (value.contains(taskId)) value.reload(false)
            }
            for (value in TaskBriefRepository.collectionLists.values) {
                if (value.contains(taskId)) value.refresh(true)
            }
            for (value in TaskBriefRepository.searchLists.values) {
                if (value.contains(taskId)) value.refresh(true)
            }
            for (value in TaskBriefRepository.artistLists.values) {
                if (value.contains(taskId)) value.refresh(true)
            }
            for (value in TaskBriefRepository.albumLists.values) {
                if (value.contains(taskId)) value.refresh(true)
            }
            // Lazily made lists are checked with isInitialized first, so closing the dialog does
            // not create them.
            if (TaskBriefRepository.newListLazy.isInitialized() && TaskBriefRepository.newList.contains(taskId)) {
                TaskBriefRepository.newList.refresh()
            }
            if (TaskBriefRepository.hotListLazy.isInitialized() && TaskBriefRepository.hotList.contains(taskId)) {
                TaskBriefRepository.hotList.refresh()
            }
            if (TaskBriefRepository.freeListLazy.isInitialized() && TaskBriefRepository.freeList.contains(taskId)) {
                TaskBriefRepository.freeList.refresh()
            }
            if (TaskBriefRepository.popularListLazy.isInitialized() && TaskBriefRepository.popularList.contains(taskId)) {
                TaskBriefRepository.popularList.refresh()
            }
            if (TaskBriefRepository.calendarListLazy.isInitialized() && TaskBriefRepository.calendarList.contains(taskId)) {
                TaskBriefRepository.calendarList.refresh(false)
            }
            if (TaskBriefRepository.weeklyListLazy.isInitialized() && TaskBriefRepository.weeklyList.contains(taskId)) {
                TaskBriefRepository.weeklyList.refresh()
            }
            if (TaskBriefRepository.monthlyListLazy.isInitialized() && TaskBriefRepository.monthlyList.contains(taskId)) {
                TaskBriefRepository.monthlyList.refresh()
            }
            for (value in TaskBriefRepository.libraryLists.values) {
                if (value.contains(taskId)) value.refresh(false)
            }
            if (TaskBriefRepository.mysteryListLazy.isInitialized() && TaskBriefRepository.mysteryList.contains(taskId)) {
                TaskBriefRepository.mysteryList.reload(false)
            }
            val singleTaskList = TaskBriefRepository.singleTaskList
            if (singleTaskList.contains(taskId)) {
                singleTaskList.update("", true)
            }
            // The my works and liked lists are cleared whenever the id is valid, whether or not
            // they contain it.
            TaskBriefRepository.myWorksList.clear()
            TaskBriefRepository.likedList.clear()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activityListener?.setListener(null)
    }

    override fun onPause() {
        super.onPause()
        // The ad slots are inactive while the dialog is hidden; onResume switches them back on.
        daily.isActive = false
        video.isActive = false
        music.isActive = false
        session.isActive = false
        effect.isActive = false
        // An unfinished video file is deleted; a ready one is kept for the next share.
        if (!isVideoReady) {
            deleteTempVideo()
        }
        // Resets the download UI. The encode loop itself keeps going unless destroy clears
        // isVideoDownloading. A dialog closed for want of a picture id built no views.
        if (!::downloadProgressBar.isInitialized) return
        downloadProgressBar.visibility = View.GONE
        downloadProgressBar.progress = 0
        tvDownloadVideo.isEnabled = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Each request code leads back to the action that asked for it: 1001 image, 1002
        // shareImage, 1003 video, 1004 animation. A denial or an empty result does nothing.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        when (requestCode) {
            1001 -> if (granted) downloadImage()
            1002 -> if (granted) shareImage()
            1003 -> if (granted) downloadVideo()
            1004 -> if (granted) downloadAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        daily.isActive = true
        video.isActive = true
        music.isActive = true
        session.isActive = true
        effect.isActive = true
    }

    /**
     * Finds and wires the views, the recommend grid and its scroll behaviour; with a missing id it
     * dismisses and returns before any wiring.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentActivity = activity ?: return
        // Read before the id check, so dailyDate is set whenever the method gets this far.
        dailyDate = arguments?.getString(EXTRA_DAILY_DATE) ?: ""
        val taskId = arguments?.getString(EXTRA_ID)
        if (taskId == null || TextUtils.isEmpty(taskId)) {
            dismissAllowingStateLoss()
            return
        }
        view.setOnTouchListener(OutsideTouchListener(parentActivity, this))
        view.findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener(DetailActionClickListener(this, 2))
        var spanCount = 2
        // In the premium edition with task type 2 the preview card gets a 4:3 ratio through a
        // ConstraintSet cloned from the container.
        if (DebugFlags.isPremiumEdition()) {
            if (resolveTaskType() == 2) {
                containerLayout = view.findViewById(R.id.cl_container)
                val card: CardView? = view.findViewById(R.id.card_preview_container)
                previewCard = card
                val container = containerLayout
                if (container != null && card != null) {
                    val set = ConstraintSet()
                    set.clone(container)
                    set.getConstraint(card.id).layout.dimensionRatio = "4:3"
                    set.applyTo(container)
                }
            }
        } else if (DebugFlags.isThemeEdition()) {
            containerLayout = view.findViewById(R.id.cl_container)
        }
        ivPreviewAnimation = view.findViewById(R.id.iv_preview_animation)
        lottiePreviewAnimation = view.findViewById(R.id.lottie_preview_animation)
        tagLabel = view.findViewById(R.id.iv_tag_label)
        ivWaterMark = view.findViewById(R.id.iv_watermark)
        // The watermark click depends on configuration: the watermark ad flag first, then the
        // watermark edition (not for wallpapers), then the premium edition, which also preloads
        // the music slot that waterMarkAd(true) returns.
        if (AppConfig.enableWaterMarkAD) {
            ivWaterMark.setOnClickListener(DetailActionClickListener(this, 3))
            Analytics.AnalyticsLogger.logEvent(null, "Continue_WaterMark_CloseButton_show")
        } else if (DebugFlags.isWatermarkEdition() && !isWallpaperTask()) {
            ivWaterMark.setOnClickListener(DetailButtonClickListener(this, 2))
            Analytics.AnalyticsLogger.logEvent(null, "Continue_WaterMark_CloseButton_show")
        } else if (DebugFlags.isPremiumEdition()) {
            Analytics.AnalyticsLogger.logEvent(null, "Continue_WaterMark_CloseButton_show")
            ivWaterMark.setOnClickListener(DetailActivityClickListener(this, parentActivity, 0))
            activity?.let { music.load(it, null) }
        }
        val controller: AppCompatImageView? = view.findViewById(R.id.iv_video_controller)
        videoController = controller
        controller?.setOnClickListener(VideoControllerClickListener(3, this, parentActivity, taskId))
        // Runs after videoController is found so the first state reaches it.
        updatePreviewState()
        shareLayout = view.findViewById(R.id.cl_share)
        shareIcon = view.findViewById(R.id.iv_share)
        shareText = view.findViewById(R.id.tv_share)
        shareLayout?.setOnClickListener(ShareLayoutClickListener(13, this, taskId))
        shareIcon?.setOnClickListener(ShareIconClickListener(17, this, taskId))
        shareText?.setOnClickListener(ShareTextClickListener(15, this, taskId))
        if (isEasterEgg) {
            // Greeting card views are looked up by name at run time, as they exist only in that
            // layout.
            val messageId = ResourceUtils.getIdentifier(resources, "tv_leave_message", "id", parentActivity.packageName)
            val cardId = ResourceUtils.getIdentifier(resources, "tg_card", "id", parentActivity.packageName)
            ipmMessage = view.findViewById(messageId)
            tgCard = view.findViewById(cardId)
            // Keeps the greeting message within three lines
            ipmMessage?.addTextChangedListener(object : TextWatcher {
                var textSizeOffset = 0f
                var lastLength = 0
                var lastModify = ArrayDeque<Int>()

                // Past two lines it adds 2 to textSizeOffset, up to 4, and pushes the length
                // before the edit; back under three lines, when the text is no longer than the top
                // pushed length, it takes 2 off and pops. Example: typing the 41st character wraps
                // to a third line, so 40 is pushed; deleting back to 40 undoes it.
                override fun afterTextChanged(s: Editable) {
                    val text = ipmMessage ?: return
                    // Returns until the view has a layout, as line counts need one.
                    val layout = text.layout ?: return
                    val lineCount = layout.lineCount
                    val previousLength = lastLength
                    lastLength = text.text?.length ?: 0
                    if (lineCount > 2 && textSizeOffset < 4f) {
                        textSizeOffset += 2f
                        lastModify.push(previousLength)
                    } else if (lineCount < 3) {
                        val current = text.text
                        if (current != null) {
                            val length = current.length
                            if (lastModify.size > 0 && lastModify.peek() >= length) {
                                textSizeOffset -= 2f
                                lastModify.pop()
                            }
                        }
                    }
                    // Over three lines the last character is removed; that edit fires this watcher
                    // again.
                    if (lineCount > 3) {
                        text.text?.let { it.delete(it.length - 1, it.length) }
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
        }
        tvContinue = view.findViewById(R.id.tv_continue)
        tvContinue.setOnClickListener(DetailActivityClickListener(this, parentActivity, 1))
        downloadIcon = view.findViewById(R.id.iv_download)
        tvDownloadImage = view.findViewById(R.id.tv_download)
        downloadIcon?.setOnClickListener(DetailActionClickListener(this, 0))
        tvDownloadImage.setOnClickListener(DetailButtonClickListener(this, 0))
        restartIcon = view.findViewById(R.id.iv_restart)
        tvRestart = view.findViewById(R.id.tv_restart)
        restartIcon?.setOnClickListener(DetailIconClickListener(this, 0))
        tvRestart.setOnClickListener(DetailTextClickListener(this, 0))
        downloadVideoIcon = view.findViewById(R.id.iv_download_video)
        tvDownloadVideo = view.findViewById(R.id.tv_download_video)
        downloadVideoIcon?.setOnClickListener(DetailOptionClickListener(this, 0))
        tvDownloadVideo.setOnClickListener(DetailActionClickListener(this, 1))
        deleteIcon = view.findViewById(R.id.iv_delete)
        tvDelete = view.findViewById(R.id.tv_delete)
        deleteIcon?.setOnClickListener(DetailButtonClickListener(this, 1))
        tvDelete.setOnClickListener(DetailIconClickListener(this, 1))
        wallpaperIcon = view.findViewById(R.id.iv_set_as_wallpaper)
        wallpaperText = view.findViewById(R.id.tv_set_as_wallpaper)
        wallpaperIcon?.setOnClickListener(DetailTextClickListener(this, 1))
        wallpaperText?.setOnClickListener(DetailOptionClickListener(this, 1))
        progressView = view.findViewById(R.id.progress_view)
        downloadProgressBar = view.findViewById(R.id.download_progress)
        // Tablets get four columns, phones two.
        if (DeviceUtils.isTablet(parentActivity)) {
            spanCount = 4
        }
        // taskType is already resolved by onCreateView, so type 1 gets the wallpaper grid manager.
        val manager = if (taskType == 1) {
            WallpaperRecommendListGridLayoutManager(parentActivity, spanCount)
        } else {
            GridLayoutManager(parentActivity, spanCount)
        }
        manager.orientation = RecyclerView.VERTICAL
        val fullSpan = spanCount
        // Position 0 and items the adapter marks full span take the whole row, and in the
        // non-wallpaper grid the last item does too; with 2 columns a plain item at position 3
        // takes 1 span.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (isWallpaperTask()) {
                    if (position != 0 && adapter?.isFullSpan(position) != true) 1 else fullSpan
                } else {
                    val listAdapter = adapter
                    val isLast = listAdapter != null && position == listAdapter.itemCount - 1
                    if (position != 0 && !isLast && adapter?.isFullSpan(position) != true) 1 else fullSpan
                }
            }
        }
        recommendList = view.findViewById(R.id.rv_recommend_list)
        val mask: View? = view.findViewById(R.id.v_whole_screen_mask)
        // The mask is shown while the list is scrolled away from the top, by the scroll listener
        // below; its listener takes the clicks.
        wholeScreenMask = mask
        mask?.setOnClickListener(ConsumeClickListener(1))
        val header: ConstraintLayout? = view.findViewById(R.id.cl_wallpaper_recommend_list_header)
        recommendListHeader = header
        // The header shows only when the recommend list is enabled.
        header?.visibility = if (PaintingApplication.isRecommendListEnabled) View.VISIBLE else View.GONE
        scrollHelper = view.findViewById(R.id.v_wallpaper_scroll_helper)
        // Forwards gestures on the helper view to the recommend list
        val detector = GestureDetector(parentActivity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Velocity is negated: a finger moving down gives a positive velocityY, while a
                // positive RecyclerView fling moves toward later items.
                recommendList?.fling(0, -velocityY.roundToInt())
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // onScroll's distanceY already has the sign scrollBy expects, so it passes through
                // as it is.
                recommendList?.scrollBy(0, distanceY.roundToInt())
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
        scrollHelper?.setOnTouchListener(GestureTouchListener(detector, 3))
        // The adapter gets the task type and the click listener before it is attached to the list.
        val listAdapter = RecommendListAdapter(parentActivity.applicationContext, resolveTaskType())
        listAdapter.listener = recommendItemListener
        adapter = listAdapter
        val list = recommendList
        if (list != null) {
            list.layoutManager = manager
            list.addItemDecoration(
                GridSpacingDecoration(
                    spanCount,
                    list.resources.getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin)
                )
            )
            list.adapter = adapter
            // For wallpapers (taskType 1) with a loaded task, any scroll away from the top hides
            // the action buttons and shows the mask, and offset 0 brings them back; finished
            // pictures switch the download, share, wallpaper and video buttons, unfinished ones
            // the continue button.
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (taskType != 1) return
                    val executeStatus = task?.executeStatus ?: return
                    val offset = recyclerView.computeVerticalScrollOffset()
                    val visibility = if (offset > 0) View.GONE else View.VISIBLE
                    restartIcon?.visibility = visibility
                    tvRestart.visibility = visibility
                    deleteIcon?.visibility = visibility
                    tvDelete.visibility = visibility
                    if (executeStatus == ExecuteStatus.Done) {
                        downloadIcon?.visibility = visibility
                        tvDownloadImage.visibility = visibility
                        shareIcon?.visibility = visibility
                        shareText?.visibility = visibility
                        wallpaperIcon?.visibility = visibility
                        wallpaperText?.visibility = visibility
                        downloadVideoIcon?.visibility = visibility
                        tvDownloadVideo.visibility = visibility
                        // The watermark follows the other buttons only with the watermark ad on,
                        // no subscription and the watermark not removed.
                        if (AppConfig.enableWaterMarkAD) {
                            if (!billingViewModel.isSubscribed()) {
                                if (!removeWaterMark) {
                                    ivWaterMark.visibility = visibility
                                }
                            }
                        }
                    } else {
                        tvContinue.visibility = visibility
                    }
                    // The header moves up with the list but by no more than the screen height less
                    // 220 dp; on a 2000 px screen at density 3 the cap is 2000 − 660 = 1340, so
                    // offset 500 moves it 500 and offset 1500 moves it 1340.
                    val maxTranslation = list.context.resources.displayMetrics.heightPixels -
                        DimensionUtils.dpToPx(220f).roundToInt()
                    recommendListHeader?.translationY = -(if (offset <= maxTranslation) offset else maxTranslation).toFloat()
                    recommendListHeader?.isSelected = offset > 0
                    wholeScreenMask?.visibility = if (offset > 0) View.VISIBLE else View.GONE
                }
            })
        }
        val appBar: AppBarLayout? = view.findViewById(R.id.app_bar)
        appBar?.addOnOffsetChangedListener(AppBarOffsetListener(this, taskId))
        val scrollDown: LottieAnimationView? = view.findViewById(R.id.la_scroll_down)
        if (scrollDown != null) {
            // The dark and night editions use the dark image folder for the scroll hint; others
            // keep the default one.
            if (DebugFlags.isDarkEdition()) {
                scrollDown.setImageAssetsFolder("finish_scroll_down_dark/")
            } else if (DebugFlags.isNightEdition()) {
                scrollDown.setImageAssetsFolder("finish_scroll_down_dark/")
            }
            scrollDown.setOnClickListener(ScrollDownClickListener(view, 13))
        }
        // The rating prompt shows only when remote config enables it.
        if (FirebaseRemoteConfigManager.getInstance(parentActivity).isRatingEnabled()) {
            RatingPrompt.show(parentActivity, "continue", false)
        }
        // Runs last so the theme edition's button visibility overrides the layout defaults.
        updateDownloadButtons()
    }

    /**
     * A wallpaper is task type 1.
     */
    fun isWallpaperTask(): Boolean = resolveTaskType() == 1

    /** Set while the shown task is being reloaded; the watermark waits until it is done. */
    var pendingRefresh: Boolean = false

    /** The picture of the dialog as a brief: the one given, else the stored one of the task. */
    val taskInfo: PaintingTaskBrief?
        get() = brief ?: task?.let { TaskBriefRepository.findBrief(it.id) }

    /** Opens the picture [info] (else the one of [taskId]) to colour, and closes the dialog. */
    fun startTask(info: PaintingTaskBrief?, taskId: String?) {
        val activity = activity ?: return
        // The picture comes from info, then the stored brief of taskId, then a bare brief of
        // taskId; with none of these it returns without closing.
        val picture = info ?: TaskBriefRepository.findBrief(taskId) ?: taskId?.let { PaintingTaskBrief(it) } ?: return
        startActivityWithBrandSafety(this, PaintingTaskActivity.createIntent(activity, picture, "task_detail"))
        dismissAllowingStateLoss()
    }

    /** The dialog as the ad shown before painting sees it: once the ad is over, the picture opens. */
    class TaskActionHost(@JvmField val dialog: TaskDetailDialogFragment) {
        companion object {
            @JvmStatic
            fun startPainting(host: TaskActionHost, brief: PaintingTaskBrief) {
                // Passes both the brief and its id, so startTask uses the brief itself.
                host.dialog.startTask(brief, brief.id)
            }
        }
    }

    /** Tells the user the picture needs the network. */
    fun showNetworkError() {
        // Returns when detached, as the toast needs a context.
        val context = context ?: return
        android.widget.Toast.makeText(context, R.string.library_network_error, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** Shows the load error of the dialog's task (the network notice); hiding needs nothing. */
    fun setErrorVisible(visible: Boolean) {
        if (visible) showNetworkError()
    }

    /** Shows the state of the loaded task, as TaskObserver does when the task loads. */
    fun updateViews() {
        val parentActivity = activity ?: return
        // A new TaskObserver is fed the current task, so the views get the same updates as on
        // load.
        TaskObserver(2, parentActivity, this).onChanged(task)
    }

    /** Shows the finished picture [task] (its saved preview) in the dialog's preview. */
    suspend fun showFinishedPreview(task: PaintingTask, activity: Activity) {
        // The path is built on the caller's thread; the view work switches to Main.
        val file = File(PaintingTask.getPreviewPath(activity, task.id))
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            // Skipped once the fragment is detached or the activity is gone, since Glide is given
            // the activity.
            if (!isAdded || !ActivityChecks.isAlive(activity)) return@withContext
            // The saved preview file comes first; without it the brief's preview is loaded.
            val source: Any = if (file.exists()) file else (taskInfo?.getPreview(true, false) ?: "")
            com.bumptech.glide.Glide.with(activity).load(source).into(ivPreviewAnimation)
        }
    }

    /** Shows the watermark again unless it was removed or the user is premium. */
    suspend fun refreshWatermark() {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            // Runs on Main and skips when detached, since ivWaterMark belongs to the dialog's
            // views.
            if (!isAdded) return@withContext
            ivWaterMark.visibility = if (removeWaterMark || billingViewModel.isPremium()) View.GONE else View.VISIBLE
        }
    }

    /** The renderer of the replay while one plays. */
    val previewRenderer: PreviewRenderer?
        get() = previewDialogFragment

    /** The rewarded ad that removes the watermark: the "music" ad in the premium edition, else the dialog's rewarded ad. */
    fun waterMarkAd(premium: Boolean): AdSlot = if (premium) music else video

    /** The recommend list loaded: shown in the grid under the picture. */
    fun onRecommendList(result: PagedResult<RecTaskBriefList>?) {
        // Ignored when no data arrived or the grid's adapter has not been built yet.
        val list = result?.data ?: return
        val listAdapter = adapter ?: return
        listAdapter.submitTasks(list.fullList)
    }

    fun showDeleteConfirm() {
        // Shown on the activity's fragment manager, not as a child of this dialog, and it cannot
        // be cancelled; DeleteConfirmListener handles the answer.
        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager
        val dialog = DeleteConfirmDialog()
        dialog.isCancelable = false
        dialog.listener = DeleteConfirmListener(activity, this)
        dialog.show(fragmentManager, "delete_confirm")
    }

    fun onDownloadClick() {
        // The theme edition downloads the image whatever the state; others only for finished
        // pictures, as an animation when isAnimation. The event is logged even when nothing is
        // done.
        val task = task
        if (task != null) {
            if (DebugFlags.isThemeEdition()) {
                downloadImage()
            } else if (task.executeStatus == ExecuteStatus.Done) {
                if (isAnimation) {
                    downloadAnimation()
                } else {
                    downloadImage()
                }
            }
        }
        val eventName = "MyWorks" + getWindowSuffix() + "_onClick"
        Analytics.AnalyticsLogger.logEvent(BundleUtils.of("button", "download"), eventName)
    }

    fun onVideoClick() {
        // The theme edition allows the video only while the picture is Processing, the others only
        // when it is Done.
        val task = task
        if (task != null) {
            val themeEdition = DebugFlags.isThemeEdition()
            val executeStatus = task.executeStatus
            val canDownload = if (themeEdition) {
                executeStatus == ExecuteStatus.Processing
            } else {
                executeStatus == ExecuteStatus.Done
            }
            if (canDownload) {
                downloadVideo()
            }
        }
        val eventName = "MyWorks" + getWindowSuffix() + "_onClick"
        Analytics.AnalyticsLogger.logEvent(BundleUtils.of("button", "video"), eventName)
    }

    fun showRestartConfirm() {
        // Confirming restarts the task through the model, with RestartTaskCallback handling the
        // result, and logs the click; cancelling does nothing.
        val parentActivity = activity ?: return
        val fragmentManager = parentActivity.supportFragmentManager
        val dialog = RestartConfirmDialog()
        dialog.isCancelable = false
        dialog.listener = object : RestartConfirmDialog.Listener {
            override fun onConfirm() {
                val task = task
                if (task != null) {
                    model.restartTask(task.id, RestartTaskCallback(task, parentActivity, fragmentManager, this@TaskDetailDialogFragment))
                }
                val eventName = "MyWorks" + getWindowSuffix() + "_onClick"
                Analytics.AnalyticsLogger.logEvent(BundleUtils.of("button", "restart"), eventName)
            }

            override fun onCancel() {}
        }
        dialog.show(fragmentManager, "restart_confirm")
    }

    fun onShareClick() {
        // Animations are shared as a GIF built on the io scheduler; other pictures go through
        // shareImage. The click is logged in every case.
        if (task != null) {
            if (isAnimation) {
                val activity = activity
                if (activity != null) {
                    val task = task
                    if (task != null) {
                        setCalendarMode(false)
                        val animGif = PaintingTask.getAnimGif(activity, task.id)
                        Single.fromCallable(AnimGifCallable(4, animGif, activity, task)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(AnimGifShareObserver(activity, this))
                    }
                }
            } else {
                shareImage()
            }
        }
        val eventName = "MyWorks" + getWindowSuffix() + "_onClick"
        Analytics.AnalyticsLogger.logEvent(BundleUtils.of("button", "share"), eventName)
    }

    fun showLottiePreview(taskId: String) {
        // An animation already loaded only shows the view; otherwise the saved animation data is
        // opened, and a missing file hides the view.
        val activity = activity ?: return
        if (isAnimation) {
            lottiePreviewAnimation.visibility = View.VISIBLE
            return
        }
        val file = File(PaintingTask.getAnimData(activity, taskId))
        val stream = try {
            FileInputStream(file)
        } catch (e: FileNotFoundException) {
            lottiePreviewAnimation.visibility = View.GONE
            return
        }
        val imagesFolder = PaintingTask.getAnimImagesFolder(activity, taskId)
        lottiePreviewAnimation.setImageAssetDelegate(ImageAssetFolderDelegate(imagesFolder, 0))
        // Parsing runs asynchronously with the task id as cache key; ResultCallback gets the
        // composition with its image folder, CompositionFailureListener the failure.
        val compositionTask = LottieCompositionFactory.fromJsonInputStream(stream, taskId)
        compositionTask.addListener(ResultCallback(0, this, imagesFolder))
        compositionTask.addFailureListener(CompositionFailureListener(this))
    }

    fun shareImage() {
        // Builds the shared image on the io scheduler for the resolved type and hands it to
        // ShareImageObserver on the main thread, with the spinner shown meanwhile.
        val activity = activity ?: return
        val task = task
        if (task != null) {
            setCalendarMode(true)
            val type = resolveTaskType()
            val result = ValueHolder<Any?>()
            Single.fromCallable(ShareImageCallable(activity, result, this, type, task)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(ShareImageObserver(activity, this))
        }
    }

    fun shareVideo(path: String) {
        val activity = activity ?: return
        if (!ActivityChecks.isAlive(activity)) {
            return
        }
        val videoFile = File(path)
        // Shares a FileProvider content URI rather than the file path; the authority comes from
        // FileProviderUtils.
        val uri = FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), videoFile)
        ShareCompat.IntentBuilder(activity)
            .addStream(uri)
            .setType("video/mp4")
            .setChooserTitle("Share video...")
            .startChooser()
    }

    fun setProgressVisible(visible: Boolean) {
        // Unlike hideLoading it only changes the spinner, and it needs the views to exist, as
        // progressView is lateinit.
        progressView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCalendarMode(taskType: Boolean) {
        // Shows the spinner; with a true flag in greeting card mode it also hides the video
        // controller, locks the message field and remembers a visible watermark for hideLoading.
        progressView.visibility = View.VISIBLE
        if (isEasterEgg && taskType) {
            videoController?.visibility = View.INVISIBLE
            ipmMessage?.isEnabled = false
            if (ivWaterMark.visibility != View.GONE) {
                waterMarkShownWhileLoading = true
            }
        }
    }

    /** Set once the picture of the dialog is loaded for an open by ActionClickListener: that open then skips the load. */
    @JvmField var isUnlocked: Boolean = false

    /** The spinner over the screen while such an open loads the picture. */
    @JvmField val loadingDialog: LoadingDialog? = LoadingDialog()

    /** The loads of the picture tried since that open began; LoadTaskJob tries three at most. */
    @JvmField var retryCount: Int = 0

    /** The picture is ready: the loading view of the dialog goes. */
    fun onUnlocked() {
        hideLoading()
    }

    /** Tells the user that this is not available in this build. */
    fun showUnavailable() {
        val context = context ?: return
        android.widget.Toast.makeText(context, R.string.coming_soon, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** A share tap while sharing is switched off; this build shares (FeatureFlags.isShareEnabled). */
    fun onShareUnavailable() {
    }

    /**
     * Loads the brief of the dialog's picture for an open by ActionClickListener (the stored one,
     * else the server's, as TaskLoadJob does), trying up to three times. Once it is there, the
     * spinner goes and the picture is set up as an unlocked one; else the network notice shows.
     */
    class LoadTaskJob(
        private val fragment: TaskDetailDialogFragment,
        @Suppress("unused") private val completion: Continuation<Unit>?
    ) : (CoroutineScope, Continuation<Unit>) -> Any? {
        override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
            // Returns Unit right after launching; the load runs in the given scope.
            val taskId = fragment.arguments?.getString(EXTRA_ID) ?: return Unit
            scope.launch {
                var loaded: PaintingTaskBrief? = null
                // retryCount is not reset here, so it counts across calls: when it has already
                // reached 3 no load is tried and the network notice shows. Two failed tries and a
                // third success end with retryCount 3 and the brief set.
                while (loaded == null && fragment.retryCount < 3) {
                    fragment.retryCount++
                    loaded = withContext(kotlinx.coroutines.Dispatchers.IO) {
                        // The stored brief is tried first; only when it is missing is the server
                        // asked, and a fetched brief is stored for later lookups. A failed request
                        // is reported and counts as one try.
                        TaskBriefRepository.findBrief(taskId) ?: try {
                            RequestManager.getService().getTaskBrief(taskId).execute().body()?.data
                                ?.also { TaskBriefRepository.putBriefs(listOf(it)) }
                        } catch (e: Exception) {
                            CrashReporter.report(e)
                            null
                        }
                    }
                }
                // The spinner goes before the detach check, so it is dismissed in every outcome.
                fragment.loadingDialog?.dismiss()
                if (fragment.activity == null) return@launch
                if (loaded == null) {
                    fragment.showNetworkError()
                    return@launch
                }
                // The brief and the unlocked flag are set before onUnlocked and the posted
                // runnable, so both see them.
                fragment.brief = loaded
                fragment.isUnlocked = true
                fragment.onUnlocked()
                // Posted to the dialog's view; nothing is posted when the view is gone.
                fragment.view?.post(DispatchRunnable4(7, fragment, taskId))
            }
            return Unit
        }
    }
}
