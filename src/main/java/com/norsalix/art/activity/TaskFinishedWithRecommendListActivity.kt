/*
 * Runs the screen shown after a picture is finished: it replays the painting section by section
 * over the finished image, offers download, share, video and wallpaper actions, and lists
 * recommended pictures in a grid whose header holds most of the page's controls. onCreate records
 * finish statistics, logs the entry event, builds the grid and subscribes observers to several
 * view models; the adapter calls bindHeader once its header is bound, and that step finds the
 * controls, wires their click listeners and starts the task and preview loading. The replay starts
 * only after the enter animation, on a Timer thread that posts each frame back to the UI thread,
 * and it pauses across onStop/onStart. Downloads and continuing pass through interstitial ads
 * first; each ad callback resumes the waiting action. Reward, quest and seasonal popups are
 * checked along the way and gated by feature flags, remote config and preference records.
 */
package com.norsalix.art.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.bluelinelabs.logansquare.LoganSquare
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.color.by.numbers.coloring.events.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixvonix.lib.AchievementObserver
import com.ixvonix.lib.AchievementTracker
import com.ixvonix.lib.AchievementViewModel
import com.ixvonix.lib.AchievementViewModelFactory
import com.ixvonix.lib.ActivityChecks as ActivityUtils
import com.norsalix.art.ad.AdManager
import com.ixvonix.lib.AdSlot
import com.ixvonix.lib.AdSlots
import com.ixvonix.lib.AdSettings as AdState
import com.ixvonix.lib.AnimCompositionFailureListener
import com.ixvonix.lib.AnimCompositionListener
import com.ixvonix.lib.ImageAssetFolderDelegate as AnimImageAssetDelegate
import com.ixvonix.lib.DispatchRunnable4 as AnimationEndRunnable
import com.ixvonix.lib.AnimationStateRunnable
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.ClickActionListener as ArrowClickListener
import com.ixvonix.lib.RemoveAdsViewModel
import com.ixvonix.lib.DispatchRunnable as BitmapFrameRunnable
import com.ixvonix.lib.ChristmasDiscountViewModel
import com.ixvonix.lib.DiscountType
import com.ixvonix.lib.TaskNavigator
import com.ixvonix.lib.TaskNavigator as ColorizeTaskLauncher
import com.ixvonix.lib.ConstellationType
import com.ixvonix.lib.ConsumeClickListener
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.ChristmasDiscountCallback
import com.ixvonix.lib.DailyQuestFadeListener
import com.ixvonix.lib.DailyQuestManager
import com.ixvonix.lib.DailyViewModel
import com.ixvonix.lib.TemplateType as DataStoreType
import com.ixvonix.lib.CardEventRepository
import com.ixvonix.lib.DebugLog
import com.ixvonix.lib.DeviceUtils
import com.ixvonix.lib.DiamondCountAnimatorListener
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DiamondViewModelFactory
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.DiscoverCloseClickListener
import com.ixvonix.lib.DiscoverPopupShowRunnable
import com.ixvonix.lib.EasterRewardAnimatorListener
import com.ixvonix.lib.EnterTransitionListener
import com.ixvonix.lib.AnalyticsTracker as EventTracker
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.FinishActionClickListener
import com.ixvonix.lib.FinishButtonClickListener
import com.ixvonix.lib.RecommendListObserver as FinishDataObserver
import com.ixvonix.lib.RecommendListObserver
import com.ixvonix.lib.FinishMenuClickListener
import com.ixvonix.lib.FinishOptionClickListener
import com.ixvonix.lib.FinishPreviewClickListener
import com.ixvonix.lib.FinishRecommendAdapter
import com.ixvonix.lib.FinishRecordViewModel
import com.ixvonix.lib.FinishRecordViewModelFactory
import com.ixvonix.lib.GestureTouchListener
import com.ixvonix.lib.GridSpacingDecoration
import com.ixvonix.lib.HalloweenViewModel
import com.ixvonix.lib.HideOnAnimationEndListener as HideOnEndListener
import com.ixvonix.lib.HidePopupRunnable
import com.ixvonix.lib.HintAnimatorListener
import com.ixvonix.lib.HintRewardViewModel
import com.ixvonix.lib.HintRewardViewModelFactory
import com.ixvonix.lib.InterstitialPreloader
import com.ixvonix.lib.LineLimitTextWatcher
import com.ixvonix.lib.ListDataObserver
import com.ixvonix.lib.LoadTaskObserver
import com.ixvonix.lib.LoadTaskOnSubscribe
import com.ixvonix.lib.PaintingTaskViewModel
import com.ixvonix.lib.PaintingTaskViewModelFactory
import com.ixvonix.lib.PermissionUtils
import com.ixvonix.lib.PopupCloseClickListener
import com.ixvonix.lib.PopupCloseListener
import com.ixvonix.lib.PrefUtils as PreferenceUtils
import com.ixvonix.lib.PreviewLoadRunnable
import com.ixvonix.lib.RateUsHelper
import com.ixvonix.lib.RecommendViewModel as RecommendListViewModel
import com.ixvonix.lib.RecommendViewModelFactory as RecommendListViewModelFactory
import com.ixvonix.lib.Repositories
import com.ixvonix.lib.RewardViewModel
import com.ixvonix.lib.RewardViewModelFactory
import com.ixvonix.lib.MultiCallbackAdapter as SaveAnimationAction
import com.ixvonix.lib.ServiceLocator
import com.ixvonix.lib.ShareGifAction
import com.ixvonix.lib.ShareGifObserver
import com.ixvonix.lib.ShareGreetListener
import com.ixvonix.lib.ShareImageAction
import com.ixvonix.lib.ShareImageObserver
import com.ixvonix.lib.ShareUtils
import com.ixvonix.lib.ShowPopupRunnable
import com.ixvonix.lib.SlideUpdateListener
import com.ixvonix.lib.StatusObserver
import com.ixvonix.lib.StatusViewModel
import com.ixvonix.lib.StopAnimationRunnable
import com.ixvonix.lib.TaskCompletedPopupHandler
import com.ixvonix.lib.TaskCompletedPopupProvider
import com.ixvonix.lib.TaskDownloadViewModel
import com.ixvonix.lib.TaskDownloadViewModelFactory
import com.ixvonix.lib.TaskFrameRenderer
import com.ixvonix.lib.TaskIdActionClickListener
import com.ixvonix.lib.TaskIdClickListener
import com.ixvonix.lib.TaskObserver
import com.ixvonix.lib.TaskShareHelper
import com.ixvonix.lib.TaskStateObserver
import com.ixvonix.lib.DateUtils as TimeFormatUtils
import com.ixvonix.lib.ToastUtil
import com.ixvonix.lib.CheckCanShowPopupTask
import com.ixvonix.lib.TaskFinishRecordLoader
import com.ixvonix.lib.UnlockAdCallback
import com.ixvonix.lib.UnlockTaskObserver
import com.ixvonix.lib.UnlockViewModel
import com.ixvonix.lib.ViewClickHandler as VideoControllerClickListener
import com.ixvonix.lib.VideoEncoder
import com.ixvonix.lib.VipStateObserver
import com.ixvonix.lib.WatermarkStateLoader
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.fragment.BaseDialogFragment
import com.norsalix.art.activity.fragment.BonusRewardDialog
import com.norsalix.art.activity.fragment.ChristmasDiscountDialogFragment
import com.norsalix.art.activity.fragment.ConstellationFinishDialog
import com.norsalix.art.activity.fragment.DailyQuestRewardDialog
import com.norsalix.art.activity.fragment.RemoveMarkDialogFragment
import com.norsalix.art.activity.fragment.ShareGreetTaskDialogFragment
import com.norsalix.art.ad.BannerAdView
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.BadgeEventInfo
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.CollectDialogViewModel
import com.norsalix.art.model.CollectDialogViewModelFactory
import com.norsalix.art.model.ConstellationInfo
import com.norsalix.art.model.Group
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PuzzleEventInfo
import com.norsalix.art.model.TaskFinishRecord
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.LoadingView
import com.norsalix.art.view.RewardNotifyView
import com.norsalix.art.view.WallpaperRecommendListGridLayoutManager
import com.norsalix.art.viewmodel.CurrentDailyTask
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import com.ixvonix.lib.UnlockViewModel as UnlockTaskViewModel
import com.ixvonix.lib.DiscountType as ChristmasRewardType
import com.norsalix.art.activity.fragment.ChristmasDiscountDialogFragment as ChristmasDiscountDialog
import com.norsalix.art.activity.ScrollAdjustListener as RecommendListScrollListener
import com.norsalix.art.activity.ChristmasDiscountDismissCallback as FinishAdListener
import com.norsalix.art.activity.ShareImageCallback as SaveImageOnSubscribe

/**
 * Most view fields are null until bindHeader has run, because their views live in the grid's
 * header and not in the activity layout; every later use therefore goes through safe calls. The
 * lateinit fields are assigned in onCreate or bindHeader, and reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class TaskFinishedWithRecommendListActivity : BaseActivity() {

    /**
     * Cards for the next two pictures in the header. They are found only while the next-preview
     * flag is on, and showNextPreviews shows or hides them from the size of nextTaskList.
     */
    var cardNext1: CardView? = null
    var cardNext2: CardView? = null
    var tgCard: ConstraintLayout? = null
    /**
     * Message box of the Easter greeting card. bindHeader finds it only for that card, and its
     * text length sets the "sign" value ("yes" when non-empty) logged on download, share and video
     * clicks.
     */
    var etLeaveMessage: AppCompatEditText?
        get() = signatureInput
        set(value) { signatureInput = value }
    var tvShare: AppCompatTextView? = null
    var tvDownloadVideo: AppCompatTextView? = null
    var ivPreviewAnimation: AppCompatImageView?
        get() = previewImageView
        set(value) { previewImageView = value }
    var ivPreviewMask: AppCompatImageView? = null
    var dailyQuestLayout: ConstraintLayout? = null
    /**
     * Weak reference to the finished picture that setPreviewImage decodes. The replay draws
     * sections over it and the video uses it as its first and closing frames, so both read null
     * once the bitmap has been collected or cleared; onDestroy recycles it.
     */
    var finishImageRef: WeakReference<Bitmap>?
        get() = previewBitmapRef
        set(value) { previewBitmapRef = value }
    var ivTagLabel: AppCompatImageView? = null
    /**
     * Watermark over the preview. On wallpaper pages with the watermark ad on, bindHeader finds it
     * in the activity layout and not in the header; otherwise it comes from the header.
     */
    @JvmField var ivWatermark: AppCompatImageView? = null
    var ivVideoController: AppCompatImageView? = null
    var tvDiamondCount: AppCompatTextView? = null
    var tvAnimDiamondCount: AppCompatTextView? = null
    var ivLight: ImageView? = null
    /**
     * Popup that announces hints won from the daily quest. onActivityResult fills it and shrinks
     * it away after the diamond reward screen returns.
     */
    var hintAnimationLayout: RelativeLayout? = null
    var tvHintCount: AppCompatTextView? = null
    var tvFloatingContinue: AppCompatTextView? = null
    var ivFloatingContinue: AppCompatImageView? = null
    var wholeScreenMask: View? = null
    var recommendListHeader: ConstraintLayout? = null
    var scrollHelperView: View? = null
    /**
     * Assigned in onCreate right after the layout is inflated. The scroll-helper gesture listener
     * and the header callbacks both use it, so neither may run before that assignment.
     */
    lateinit var rvFinishWithRecommendTaskList: RecyclerView
    lateinit var loadingAdView: LoadingView
    lateinit var collectView: ItemClickCollectView
    /**
     * Adapter of the recommended grid. On non-wallpaper pages its header holds the download,
     * share, continue and preview views, which is why findHeaderView asks it for them.
     */
    @JvmField var recommendAdapter: FinishRecommendAdapter? = null
    var rewardMask: View? = null
    lateinit var badgeQuestGuide: View
    var ivGifCongratulations: AppCompatImageView? = null
    var bottomContainer: View?
        get() = recommendContainer
        set(value) { recommendContainer = value }
    var bannerAdView: BannerAdView?
        get() = adContainer as BannerAdView?
        set(value) { adContainer = value }
    var headerContainer: ConstraintLayout? = null
    /**
     * Assigned in bindHeader, not in onCreate. openRecommendTask calls model.unlockTask, so
     * opening a recommended picture needs the header to have been bound first.
     */
    lateinit var model: PaintingTaskViewModel
    var ivHeader: AppCompatImageView? = null
    lateinit var finishRecordViewModel: FinishRecordViewModel
    var ivPreviewBg: AppCompatImageView? = null
    lateinit var diamondViewModel: DiamondViewModel
    var lottiePreviewAnimation: LottieAnimationView? = null
    lateinit var rewardViewModel: RewardViewModel
    @JvmField var shimmerLayout: ShimmerFrameLayout? = null
    lateinit var recommendListViewModel: RecommendListViewModel
    var lottieBg: LottieAnimationView? = null
    lateinit var statusViewModel: StatusViewModel
    var lottieFore: LottieAnimationView? = null
    var ivDownloadVideo: AppCompatImageView? = null
    lateinit var hintRewardViewModel: HintRewardViewModel
    var tvContinue: AppCompatTextView?
        get() = continueButton
        set(value) { continueButton = value }
    var loadingContinue: View? = null
    /**
     * Brief of the finished picture. A taskType of 1 switches the event prefix to the wallpaper
     * one and picks the wallpaper closing logo for the video, and its isBlind flag goes to every
     * frame renderer.
     */
    var taskBrief: PaintingTaskBrief?
        get() = currentTask
        set(value) { currentTask = value }
    var tvMoreFeatures: AppCompatTextView? = null
    var pendingAction: (() -> Unit)? = null
    var viewMenu: View? = null
    /**
     * Full task of the finished picture, null until loaded. While it is null, bindHeader and
     * updateViews disable download and share, and the replay, image share and video paths do
     * nothing.
     */
    var paintingTask: PaintingTask? = null
    var taskShareHelper: TaskShareHelper? = null
    var tvSetAsWallpaper: AppCompatTextView? = null
    /**
     * Position in sectionIds of the next section the replay draws. The timer advances it and the
     * replay ends when it reaches the list size, so startPaintAnimation only starts while sections
     * remain; loadTask resets it to zero.
     */
    var animationIndex = 0
    /**
     * Set when the enter animation ends or is cancelled. On pageType 0 the replay will not start
     * before this is set.
     */
    var isEnterAnimationEnded = false
    var ivDownload: AppCompatImageView? = null
    /**
     * Draws single sections for the replay. loadTask releases and replaces it, and onDestroy
     * releases it.
     */
    var taskRenderer: TaskFrameRenderer? = null
    /**
     * True between onStart and onStop; startPaintAnimation does nothing while it is false.
     */
    var isStarted = false
    var tvDownload: AppCompatTextView? = null
    /**
     * Read from the "extra_type" extra. Value 1 picks the wallpaper layouts and makes
     * findHeaderView search the activity layout, 2 gives the preview background a 4:3 ratio, and 0
     * makes the replay wait for the enter animation.
     */
    var pageType = 0
    var ivShare: AppCompatImageView? = null
    var pendingCount = 0
    /**
     * Fade-out of the daily quest banner, started in bindHeader and cancelled in onDestroy.
     */
    var dailyQuestAnimator: ObjectAnimator? = null
    var tvNextTitle: AppCompatTextView? = null
    var taskDisposable: Disposable? = null
    /**
     * Subscription of the running video job, taken in its onSubscribe and disposed in onDestroy
     * together with taskDisposable.
     */
    var videoDisposable: Disposable? = null
    var ivPreviewNext1: AppCompatImageView? = null
    var downloadProgress: ProgressBar? = null
    var ivPreviewNext2: AppCompatImageView? = null
    /**
     * Cleared by onPause and onDestroy to stop a running video job. The encoder loop checks it
     * before every frame and quits, releasing the encoder and the renderer.
     */
    var isGeneratingVideo = false
    /**
     * Set once a video has been encoded. A later video click then shares the existing file at
     * once, and onPause keeps the file instead of deleting it.
     */
    var isVideoGenerated = false
    var isWatermarkRemoved = false
    var isAnimating: Boolean
        get() = previewEnabled
        set(value) { previewEnabled = value }
    /**
     * Set by onStop when it interrupted a replay; onStart then starts the replay again from
     * animationIndex.
     */
    var shouldResumeAnimation = false
    /**
     * Timer driving the replay. Every stop path cancels and purges it and sets it to null, so a
     * new replay always gets a fresh Timer.
     */
    var animationTimer: Timer? = null
    var isPreviewReady = false
    var isPreviewLoaded = false
    var isDailyQuestChecked = false
    var nextModuleKey: String? = null
    var nextTaskBrief: PaintingTaskBrief?
        get() = nextTask
        set(value) { nextTask = value }
    var nextGroup: Group?
        get() = nextTaskGroup
        set(value) { nextTaskGroup = value }
    /**
     * Marks the picture as an animation. Download then saves the animation, share sends its GIF,
     * and the preview only reveals the Lottie view instead of parsing the JSON file.
     */
    var isAnimatedTask = false
    /**
     * Set in onCreate when the finish interstitial may show and cleared if it showed at once.
     * While it stays set, showContinueAd shows that ad first if it has loaded by then.
     */
    var pendingFinishAd = false
    /**
     * When set, openRecommendTask opens recommended pictures without showing the unlock ad.
     */
    var skipUnlockAd = false
    /**
     * Set when the continue interstitial was shown. When the page reaches onStart again after the
     * ad, it goes straight to goNext.
     */
    var continueAdShown = false
    var countDownTimer: CountDownTimer? = null
    var pendingTaskBrief: PaintingTaskBrief? = null
    var isEasterGreetingCard: Boolean
        get() = isThanksgiving
        set(value) { isThanksgiving = value }
    var hasSignature: Boolean
        get() = signEventLogged
        set(value) { signEventLogged = value }
    /**
     * Set while sharing the Easter card if the watermark was visible; hideSharingState clears it.
     */
    var watermarkHiddenForShare = false
    var isRewardShown = false
    var isBonusShown = false
    var isGuideShown = false
    var removeMarkDialog: RemoveMarkDialogFragment? = null
    var selectedIndex = 0

    /**
     * Created on first access; onCreate touches it near the start so the view model exists from
     * then on.
     */
    val halloweenViewModel: HalloweenViewModel by lazy {
        ViewModelProvider(this).get(HalloweenViewModel::class.java)
    }
    private val dailyViewModel: DailyViewModel by lazy {
        ViewModelProvider(this).get(DailyViewModel::class.java)
    }
    /**
     * Next pictures for the two preview cards. showNextPreviews reads only the first two items.
     */
    var nextTaskList: ArrayList<PaintingTaskBrief> = ArrayList()
    /**
     * Sections the replay draws in order, one section per timer tick.
     */
    var sectionIds: ArrayList<Int> = ArrayList()
    /**
     * Cleared while the coin bonus screen from checkDailyQuestReward is open and set again when
     * that screen returns OK, so the replay pauses meanwhile.
     */
    var canPlayAnimation = true
    /**
     * Passed to model.unlockTask when a recommended picture is opened.
     */
    var unlockFrom: String = ""
    var source: String = ""
    val showRecommendSection = true
    /**
     * Ids of recommended pictures being opened; openRecommendTask ignores a tap on any id found
     * here. The set keeps insertion order.
     */
    val processingTaskIds: LinkedHashSet<String> = LinkedHashSet()
    /**
     * Ad slots of the page. onResume marks each active and onPause marks each inactive; onDestroy
     * destroys every slot except unlockAd.
     */
    val continueInterstitialAd: AdSlot = AdSlots.continueInterstitial
    val downloadInterstitialAd: AdSlot = AdSlots.downloadInterstitial
    val watermarkRewardAd: AdSlot = AdSlots.watermarkReward
    @JvmField val rewardAd: AdSlot = AdSlots.getRewardAd()
    val bonusAd: AdSlot = AdSlots.getBonusAd()
    var unlockTaskInfos: ArrayList<UnlockTaskInfo> = ArrayList()
    var from: String = ""
    val finishInterstitialAd: AdSlot = AdSlots.finishInterstitial
    val unlockAd: AdSlot = AdSlots.getUnlockAd()
    val christmasDiscountViewModel: ChristmasDiscountViewModel by viewModels()
    /**
     * Created on first read through christmasDiscountCallbackLazy; onCreate hands it to the
     * Christmas discount dialog.
     */
    val christmasDiscountCallback: ChristmasDiscountCallback get() = christmasDiscountCallbackLazy.value
    val shareDialogCallback: ShareDialogCallback by lazy { ShareDialogCallback(this) }
    /**
     * Handles taps on recommended pictures. onCreate sets it on the adapter at its end, and
     * onContinue also calls it for the continue-reward test.
     */
    val recommendTaskClickListener: RecommendTaskClickListener = RecommendTaskClickListener(this)

    init {
        lazy { RewardDialogCallback(this) }
    }

    /**
     * Runs when the continue reward resolves. It starts as a failure toast, and onContinue
     * replaces it with showing the continue ad before opening the first recommended picture.
     */
    var continueRewardAction: () -> Unit = {
        ToastUtil.makeText(this, R.string.toast_message_unlock_fail, 0).show()
    }
    /**
     * True until the download interstitial has closed once; after that, saves start at once
     * without the ad.
     */
    var showDownloadAdFirst = true
    /**
     * Save job waiting for the download ad. showDownloadAd runs it and then resets it to a no-op,
     * so each queued save runs at most once.
     */
    var downloadAction: () -> Unit = {}
    /**
     * Looked up once, on first use. When none is registered it is null, and showTaskCompletedPopup
     * then sets the click handlers but observes nothing.
     */
    val taskCompletedPopupProvider: TaskCompletedPopupProvider? by lazy {
        ServiceLocator.get(TaskCompletedPopupProvider::class.java, this) as TaskCompletedPopupProvider?
    }

    // The fields below are the page's state under the names the merged callbacks and dialogs
    // read and write; the properties above of the same meaning pass through to them.
    @JvmField var signatureInput: AppCompatEditText? = null
    @JvmField var isThanksgiving = false
    @JvmField var signEventLogged = false
    @JvmField var previewBitmapRef: WeakReference<Bitmap>? = null
    @JvmField var previewImageView: AppCompatImageView? = null
    @JvmField var previewEnabled = false
    @JvmField var recommendContainer: View? = null
    @JvmField var adContainer: View? = null
    @JvmField var continueButton: AppCompatTextView? = null
    @JvmField var currentTask: PaintingTaskBrief? = null
    @JvmField var nextTask: PaintingTaskBrief? = null
    @JvmField var nextTaskGroup: Group? = null

    /** Set once ads are off for the user; the page's ad container then stays hidden. */
    @JvmField var adsHidden = false

    /** The debug overlay of the page, shown after the replay while debug flags are on. */
    @JvmField var debugView: View? = null

    /** The page's root view, for posting work to it. */
    @JvmField var rootView: View? = null

    /** Finds views of the page's header, where the share actions are. */
    @JvmField val shareViewFinder: com.ixvonix.lib.ViewFinder = com.ixvonix.lib.ViewFinder { id -> findHeaderView(id) }

    /** Whether the first downward scroll of the recommended list was reported. */
    var hasReportedScroll = false

    /** Attempts made to load the page's task since the last user action. */
    var retryCount = 0

    /** Whether the page shows a recommended picture in place of its own ("recommend mode"). */
    var isRecommendMode = false

    /** The ad the page shows before it loads its picture again; none while ads are off. */
    val adHelper: AdSlot? get() = if (AdState.enabled) unlockAd else null

    /** The id of the page's picture. */
    val currentTaskId: String? get() = intent.getStringExtra("extra_id")

    /** Wallpaper pages (pageType 1) put the dark watermark on saved pictures, the others the light one. */
    val watermarkStyle: Int get() = if (pageType == 1) 1 else 0
    val watermarkRemoved: Boolean get() = isWatermarkRemoved
    val isWatermarkDisabled: Boolean get() = isWatermarkRemoved
    val showDescription: Boolean get() = isEasterGreetingCard
    val descriptionEditText: AppCompatEditText? get() = etLeaveMessage
    val containerLayout: View? get() = tgCard
    val headerLayout: View? get() = recommendListHeader

    /**
     * Holds the discount dialog callback so it is built only when first read;
     * christmasDiscountCallback reads it.
     */
    @JvmField val christmasDiscountCallbackLazy: Lazy<ChristmasDiscountCallback> = lazy { ChristmasDiscountRewardCallback(this) }

    /** The unlock records, for the diamond unlock of a recommended picture. */
    @JvmField val configViewModel: Lazy<UnlockViewModel> = lazy {
        // Created with the application's AndroidViewModel factory, so this view model gets the
        // Application. It shares its instance with the one checkEventRewards requests from the
        // same provider.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(UnlockViewModel::class.java)
    }

    /** What the Christmas discount reward dialog hands on when its reward is taken: the page goes on. */
    @JvmField val discountRewardLazy: Lazy<com.ixvonix.lib.PurchaseJob> = lazy { com.ixvonix.lib.PurchaseJob { onDiscountDismissed(null) } }

    /**
     * Moves the view up by its own height plus 50 dp over 500 ms, so it leaves past the top edge,
     * and the end listener then hides it. For example, a 120 px view where 50 dp is 150 px ends at
     * translationY -270 px.
     */
    fun slideUpAndHide(view: View) {
        val animator = ObjectAnimator.ofFloat(
            view, "translationY",
            0.0f, -view.height.toFloat() - DimensionUtils.dpToPx(50.0f)
        )
        animator.addUpdateListener(SlideUpdateListener(view, 4))
        animator.duration = 500L
        animator.addListener(HideOnEndListener(view))
        animator.start()
    }

    /**
     * Finds the popup by resource name, so a layout without task_completed_layout leaves this a
     * no-op. The same -110 dp offset goes to the close listener and to the handler, and the
     * handler observes the provider's popup data with the page as lifecycle owner. The refresh
     * call comes after observe so the observer is already attached when the provider updates.
     */
    fun showTaskCompletedPopup() {
        if (FeatureFlags.enableTaskCompletedPopup()) {
            val view = findViewById<View>(resources.getIdentifier("task_completed_layout", "id", packageName))
            if (view != null) {
                val offset = -DimensionUtils.dpToPx(110.0f)
                view.setOnClickListener(FinishActionClickListener(this, 1))
                val closeView = view.findViewById<View>(resources.getIdentifier("iv_close", "id", packageName))
                closeView?.setOnClickListener(PopupCloseClickListener(view, offset))
                val provider = taskCompletedPopupProvider
                if (provider != null) {
                    val popupData = provider.popupData
                    if (popupData != null) {
                        val handler = TaskCompletedPopupHandler(offset, view, this)
                        popupData.observe(this, Observer(handler))
                    }
                }
                taskCompletedPopupProvider?.refresh()
            }
        }
    }

    /**
     * Acts only when discover popups are enabled in the app config and type is exactly 2. Showing
     * is posted to the view, so it runs after the view has been laid out; the -110 dp offset is
     * shared with the close listener.
     */
    fun showDiscoverPopup(type: Int) {
        if (AppConfig.enableDiscoverPopup && type == 2) {
            val view = findViewById<View>(resources.getIdentifier("discover_pop_view", "id", packageName))
            if (view != null) {
                val offset = -DimensionUtils.dpToPx(110.0f)
                view.setOnClickListener(FinishMenuClickListener(this, 0))
                val closeView = view.findViewById<View>(resources.getIdentifier("iv_discover_close", "id", packageName))
                closeView?.setOnClickListener(DiscoverCloseClickListener(view, offset))
                view.post(DiscoverPopupShowRunnable(offset, view, this))
                EventTracker.logSimpleEvent("TaskFinish_DailyPopup_onCreate")
            }
        }
    }

    /**
     * Animated pictures only reveal the Lottie view. For the others, the Lottie JSON is read from
     * the task's animation data file, and a missing file hides the view and returns. Image assets
     * resolve from the task's image folder, and the composition is parsed asynchronously with the
     * task id as cache key; the two listeners handle the result and the failure.
     */
    fun loadPreviewAnimation(taskId: String) {
        if (isAnimatedTask) {
            lottiePreviewAnimation?.visibility = View.VISIBLE
        } else {
            val file = File(PaintingTask.getAnimData(this, taskId))
            val stream: FileInputStream
            try {
                stream = FileInputStream(file)
            } catch (e: FileNotFoundException) {
                lottiePreviewAnimation?.visibility = View.GONE
                return
            }
            val animImagesFolder = PaintingTask.getAnimImagesFolder(this, taskId)
            lottiePreviewAnimation?.setImageAssetDelegate(AnimImageAssetDelegate(animImagesFolder, 0))
            val compositionTask = LottieCompositionFactory.fromJsonInputStream(stream, taskId)
            compositionTask.addListener(AnimCompositionListener(this, animImagesFolder))
            compositionTask.addFailureListener(AnimCompositionFailureListener(this))
        }
    }

    /**
     * Shows the bonus dialog only when either bonus flag is on and level equals the remote-config
     * bonus level exactly; with level 3 configured, only a call with 3 shows it.
     */
    fun showBonusRewardDialog(level: Int) {
        if (FeatureFlags.enableBonusReward() || FeatureFlags.enableBonusRewardDialog()) {
            if (level == FirebaseRemoteConfigManager.getInstance().bonusRewardLevel()) {
                val dialog: BaseDialogFragment = BonusRewardDialog()
                dialog.show(supportFragmentManager, "BonusRewardDialog")
            }
        }
    }

    /**
     * Picks a hint count from the notice type and what has been shown today; VIP users always get
     * 0. Without the daily notice and finish greet flags, a reward task pays 1 once and is then
     * removed from the stored set. With either flag on, noticeType 4 gives 2 when the second
     * notice was shown today, and noticeType 1 gives 1 when the first notice was shown today;
     * every other case gives 0.
     */
    fun showDailyQuestRewardDialog(noticeType: Int) {
        val isVip = mBillingViewModel.isVip()
        var count = 2
        if (!isVip) {
            if (!FeatureFlags.enableDailyQuestNotice() && !FeatureFlags.enableFinishGreet()) {
                if (!FeatureFlags.enableRewardTask()) {
                    count = 0
                } else {
                    // The taskId is removed and the set stored back, so the same reward task
                    // cannot pay twice.
                    val rewardTaskIds = PreferenceUtils.getGlobalStringSet("prefRewardTaskIds")
                    val taskId = intent.getStringExtra("extra_id") ?: ""
                    if (!rewardTaskIds.contains(taskId)) {
                        count = 0
                    } else {
                        rewardTaskIds.remove(taskId)
                        PreferenceUtils.putGlobalStringSet("prefRewardTaskIds", rewardTaskIds)
                        count = 1
                    }
                }
            } else {
                // Day string compared against the stored "shown" dates. Any stored date other than
                // today counts as not shown today.
                val today = TimeFormatUtils.format(System.currentTimeMillis(), 2)
                if (noticeType != 4 || PreferenceUtils.getGlobalString("prefDailyQuestSecondNoticeShownDate") != today) {
                    count = if (noticeType != 1 || PreferenceUtils.getGlobalString("prefDailyQuestNoticeShownDate") != today) {
                        0
                    } else {
                        1
                    }
                }
            }
        } else {
            count = 0
        }
        // A zero count shows nothing. The dialog gets the count through its arguments and cannot
        // be cancelled.
        if (count > 0) {
            val dialog = DailyQuestRewardDialog()
            dialog.isCancelable = false
            val bundle = Bundle()
            bundle.putInt("count", count)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "DailyQuestRewardDialog")
        }
    }

    /**
     * Needs a finish record from "module_detail" for this picture. With null records, no such
     * record or no fl_unlock_daily_joy view, it returns without showing anything.
     */
    fun showDailyJoyPopup(records: ArrayList<TaskFinishRecord>?) {
        if (AppConfig.enableDailyJoy && !FeatureFlags.enableFinishGreet()) {
            val taskId = intent.getStringExtra("extra_id")
            if (records != null) {
                // Used only as a guard: the record itself is not kept.
                records.lastOrNull { it.owner == "module_detail" && it.taskId == taskId } ?: return
                // These Ref holders are shared by the show runnable and the close listener, so
                // each sees the view and animator the others set. pop_container is animated when
                // present; otherwise the shimmer layout itself is.
                val popContainer = Ref.ObjectRef<View>()
                popContainer.element = findViewById(resources.getIdentifier("pop_container", "id", packageName))
                val layout = findViewById<ShimmerFrameLayout>(
                    resources.getIdentifier("fl_unlock_daily_joy", "id", packageName)
                ) ?: return
                if (popContainer.element == null) {
                    popContainer.element = layout
                }
                val offset = -DimensionUtils.dpToPx(110.0f)
                val animatorRef = Ref.ObjectRef<ObjectAnimator>()
                // Shows the popup 400 ms later, after the page has settled.
                popContainer.element.postDelayed(ShowPopupRunnable(popContainer, animatorRef, offset, layout), 400L)
                if (FeatureFlags.enableFinishGreet()) {
                    popContainer.element.postDelayed(HidePopupRunnable(this, popContainer, animatorRef, layout), 5000L)
                }
                val closeView = layout.findViewById<View>(resources.getIdentifier("iv_close", "id", packageName))
                closeView?.setOnClickListener(PopupCloseListener(popContainer, offset))
                if (FeatureFlags.enableFinishGreet()) {
                    val goView = layout.findViewById<View>(resources.getIdentifier("tv_go", "id", packageName))
                    goView?.setOnClickListener(TaskIdClickListener(this, taskId, 0))
                    return
                }
                layout.setOnClickListener(TaskIdActionClickListener(this, taskId, 0))
                return
            }
        }
    }

    /**
     * Loads the continue and download interstitials ahead of time so showContinueAd and
     * showDownloadAd can find them loaded. Each load runs only while ads are on and its slot may
     * show; the remote-config preload of "continue" runs independently of that check.
     */
    fun preloadContinueAds() {
        if (AdState.enabled) {
            if (continueInterstitialAd.canShow(false)) {
                continueInterstitialAd.load(this, null)
            }
            if (downloadInterstitialAd.canShow(false)) {
                downloadInterstitialAd.load(this, null)
            }
        }
        if (FirebaseRemoteConfigManager.from(this).preloadContinueInterstitial()) {
            InterstitialPreloader.preload(this, "continue")
        }
    }

    /**
     * Logs the continue click under the page's event prefix, then goes on exactly like a back
     * press except that fromButton is passed through.
     */
    fun onContinueClick(fromButton: Boolean) {
        val eventName = getEventPrefix() + "_onClick"
        val bundle = Bundle()
        bundle.putString("button", "continue")
        EventTracker.logEvent(bundle, eventName)
        onContinue(fromButton)
    }

    /**
     * Starts the save first and logs afterwards. Animated pictures save the animation and the
     * others the image; both save paths may wait for permission or the download ad.
     */
    fun onDownloadClick() {
        if (isAnimatedTask) {
            downloadAnimation()
        } else {
            downloadImage()
        }
        val eventName = getEventPrefix() + "_onClick"
        val bundle = Bundle()
        bundle.putString("button", "download")
        if (isEasterGreetingCard) {
            bundle.putString("type", "thanksgiving")
            val length = etLeaveMessage?.text?.length ?: 0
            bundle.putString("sign", if (length > 0) "yes" else "no")
        }
        EventTracker.logEvent(bundle, eventName)
        val taskId = intent.getStringExtra("extra_id")
        EventTracker.logEventWithId("TaskFinishedActivity_Download_onClick", taskId ?: "Null")
    }

    /**
     * Animated pictures share their GIF and the others a "share.jpg" copy. Both saves run on the
     * IO scheduler and report on the main thread. The GIF path passes false to showSharingState,
     * which keeps the Easter card's controls visible, while the image path hides them for the
     * capture. Nothing is shared while the brief or the task is null, but the click is still
     * logged.
     */
    fun onShareClick() {
        var signLength = 0
        if (isAnimatedTask) {
            val brief = taskBrief
            if (brief != null) {
                showSharingState(false)
                val animGif = PaintingTask.getAnimGif(this, brief.id)
                Completable.create(ShareGifAction(7, animGif, this, brief))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ShareGifObserver(this))
            }
        } else {
            val task = paintingTask
            if (task != null) {
                showSharingState(true)
                val shareUri = Ref.ObjectRef<Uri>()
                Completable.create(ShareImageAction(this, "share.jpg", shareUri, task))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ShareImageObserver(this))
            }
        }
        val eventName = getEventPrefix() + "_onClick"
        val bundle = Bundle()
        bundle.putString("button", "share")
        if (isEasterGreetingCard) {
            bundle.putString("type", "thanksgiving")
            val text = etLeaveMessage?.text
            if (text != null) {
                signLength = text.length
            }
            bundle.putString("sign", if (signLength > 0) "yes" else "no")
        }
        EventTracker.logEvent(bundle, eventName)
        val taskId = intent.getStringExtra("extra_id")
        EventTracker.logEventWithId("TaskFinishedActivity_Share_onClick", taskId ?: "Null")
    }

    /**
     * Starts the video export or share, then logs the click with the same "sign" rule as download
     * and share.
     */
    fun onShareVideoClick() {
        downloadVideo()
        val eventName = getEventPrefix() + "_onClick"
        val bundle = Bundle()
        bundle.putString("button", "video")
        if (isEasterGreetingCard) {
            bundle.putString("type", "thanksgiving")
            val length = etLeaveMessage?.text?.length ?: 0
            bundle.putString("sign", if (length > 0) "yes" else "no")
        }
        EventTracker.logEvent(bundle, eventName)
        val taskId = intent.getStringExtra("extra_id")
        EventTracker.logEventWithId("TaskFinishedActivity_ShareVideo_onClick", taskId ?: "Null")
    }

    /**
     * Decodes the finished image on an IO coroutine whose scope is not tied to the lifecycle, then
     * applies it on the main thread through lifecycleScope, so that step is dropped if the page is
     * destroyed first. A null task or a null image leaves finishImageRef as it was.
     */
    fun setPreviewImage(taskId: String, onLoaded: () -> Unit) {
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            val activity = this@TaskFinishedWithRecommendListActivity
            val bitmap = activity.paintingTask?.getFinishImage(activity)
            if (bitmap != null) {
                activity.finishImageRef = WeakReference(bitmap)
            }
            activity.lifecycleScope.launch(Dispatchers.Main, block = PreviewImageApplier(activity, onLoaded, taskId))
        }
    }

    /**
     * Does nothing once the activity is no longer alive. The file goes out as a FileProvider
     * content URI so the receiving app can read it, and the authority has to match the provider
     * the app declares.
     */
    fun shareVideo(videoPath: String) {
        if (!ActivityUtils.isAlive(this)) {
            return
        }
        val videoFile = File(videoPath)
        val uriForFile = FileProvider.getUriForFile(this, ShareUtils.getFileProviderAuthority(this), videoFile)
        ShareCompat.IntentBuilder(this)
            .setStream(uriForFile)
            .setType("video/mp4")
            .setChooserTitle("Share video...")
            .startChooser()
    }

    /**
     * While the overlay is visible, onBackPressed ignores the back key.
     */
    fun showLoadingAd(show: Boolean) {
        loadingAdView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Tries ads in order and always ends in the callback's onAdClosed. With ads off it is called
     * at once; a finish ad still pending from onCreate is shown first if loaded; otherwise the
     * continue ad is shown if allowed and loaded, which sets continueAdShown so onStart goes on
     * after it. A slot that may not show, or an ad that has not loaded, also closes at once.
     */
    fun showContinueAd(listener: UnlockAdListener?) {
        val callback = UnlockAdCallback(listener, this)
        if (!AdState.enabled) {
            callback.onAdClosed()
        } else if (pendingFinishAd && finishInterstitialAd.canShow(true) && finishInterstitialAd.isLoaded()) {
            finishInterstitialAd.show(this, callback)
        } else if (continueInterstitialAd.canShow(true)) {
            val shown: Boolean
            if (continueInterstitialAd.isLoaded()) {
                continueInterstitialAd.show(this, callback)
                shown = true
            } else {
                shown = false
            }
            if (shown) {
                continueAdShown = true
                EventTracker.logInterstitialShown("continue")
            } else {
                callback.onAdClosed()
            }
        } else {
            callback.onAdClosed()
        }
    }

    /**
     * The first card needs at least one next picture and the second at least two. A missing card
     * is made INVISIBLE, not GONE, so the header layout keeps its size. Glide loads only while the
     * activity is alive.
     */
    fun showNextPreviews() {
        if (nextTaskList.size > 0) {
            cardNext1?.visibility = View.VISIBLE
            val preview1 = ivPreviewNext1
            if (preview1 != null && ActivityUtils.isAlive(this)) {
                Glide.with(this).load(nextTaskList[0].getPreview(false, true))
                    .addListener(object : RequestListener<Drawable> {
                        // Hides the header's loading animation for this card once the image is
                        // ready; returning false lets Glide still put the image into the view.
                        override fun onResourceReady(
                            resource: Drawable, resourceModel: Any, target: Target<Drawable>?,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            val activity = this@TaskFinishedWithRecommendListActivity
                            val animationView = activity.recommendAdapter?.findHeaderViewById(
                                activity.resources.getIdentifier("animation_view_1", "id", activity.packageName)
                            )
                            animationView?.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?, resourceModel: Any?, target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    }).into(preview1)
            }
            tvNextTitle?.visibility = View.VISIBLE
        } else {
            cardNext1?.visibility = View.INVISIBLE
            tvNextTitle?.visibility = View.INVISIBLE
        }
        if (nextTaskList.size > 1) {
            cardNext2?.visibility = View.VISIBLE
            val preview2 = ivPreviewNext2
            if (preview2 != null && ActivityUtils.isAlive(this)) {
                Glide.with(this).load(nextTaskList[1].getPreview(false, true))
                    .addListener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable, resourceModel: Any, target: Target<Drawable>?,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            val activity = this@TaskFinishedWithRecommendListActivity
                            val animationView = activity.recommendAdapter?.findHeaderViewById(
                                activity.resources.getIdentifier("animation_view_2", "id", activity.packageName)
                            )
                            animationView?.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?, resourceModel: Any?, target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    }).into(preview2)
            }
        } else {
            cardNext2?.visibility = View.INVISIBLE
        }
    }

    /**
     * Every condition must hold: task and renderer present, no replay running, page started,
     * sections left, activity alive, the enter animation done on pageType 0, the global skip flag
     * off, and no bonus screen blocking. Otherwise the call does nothing, so it is safe to call
     * repeatedly.
     */
    fun startPaintAnimation(task: PaintingTask?) {
        if (task != null && taskRenderer != null && !isAnimating && isStarted && animationIndex < sectionIds.size &&
            ActivityUtils.isAlive(this) && (pageType != 0 || isEnterAnimationEnded) &&
            !PaintingApplication.skipFinishAnimation && canPlayAnimation
        ) {
            // With the bottom container flag on, the replay also waits until that container is
            // visible.
            if (FeatureFlags.enableBottomContainer()) {
                val container = bottomContainer
                if (!(container != null && container.visibility == View.VISIBLE)) {
                    return
                }
            }
            ivPreviewAnimation?.alpha = 1.0f
            ivPreviewMask?.alpha = 1.0f
            // Set before the timer starts, so a second call cannot start another replay.
            isAnimating = true
            runOnUiThread(AnimationStateRunnable(this, 1))
            animationTimer = Timer()
            val size = sectionIds.size
            if (size == 0) {
                stopPaintAnimation()
                return
            }
            // Spread the sections over roughly 3.3 seconds, clamped to 20..100 ms per frame
            var period = 3330 / size
            // For example, 50 sections give 3330 / 50 = 66 ms per frame; 10 sections give 333,
            // clamped to 100 ms; 500 sections give 6, raised to 20 ms, so that replay lasts 10 s.
            if (period > 100) {
                period = 100
            } else if (period < 20) {
                period = 20
            }
            lottiePreviewAnimation?.visibility = View.GONE
            // The first frame is the renderer's current bitmap; the Lottie background and
            // foreground play around it.
            val bitmap = taskRenderer?.bitmap
            ivPreviewAnimation?.setImageBitmap(bitmap)
            lottieBg?.playAnimation()
            lottieBg?.visibility = View.VISIBLE
            lottieFore?.playAnimation()
            lottieFore?.visibility = View.VISIBLE
            // The task runs on the Timer's own thread, so every view change is posted through
            // runOnUiThread. It fires at once and then every period milliseconds.
            animationTimer?.schedule(object : TimerTask() {
                override fun run() {
                    val activity = this@TaskFinishedWithRecommendListActivity
                    // A replay stopped from outside is seen here; the tick posts the stop to the
                    // UI thread and cancels the task.
                    if (!activity.isAnimating) {
                        activity.runOnUiThread(StopAnimationRunnable(activity))
                        cancel()
                    }
                    if (activity.animationIndex < activity.sectionIds.size) {
                        var frame: Bitmap? = null
                        val renderer = activity.taskRenderer
                        if (renderer != null) {
                            // Each section is drawn over the finished image, so the frame shows
                            // that section's progress on the finished picture.
                            val section = activity.sectionIds[activity.animationIndex]
                            frame = activity.finishImageRef?.get()
                            frame = renderer.drawSection(section, frame)
                        }
                        activity.animationIndex++
                        activity.runOnUiThread(BitmapFrameRunnable(15, frame, activity))
                    } else {
                        activity.isAnimating = false
                        activity.runOnUiThread(AnimationStateRunnable(activity, 1))
                        cancel()
                        val hostActivity: Activity = activity
                        hostActivity.runOnUiThread(AnimationEndRunnable(6, hostActivity, task))
                    }
                }
            }, 0L, period.toLong())
        }
    }

    /**
     * Shows the loading overlay. On the Easter card, when hideControls is set, it also hides the
     * replay control, locks the message box and records whether the watermark was showing.
     */
    fun showSharingState(hideControls: Boolean) {
        showLoadingAd(true)
        if (isEasterGreetingCard && hideControls) {
            ivVideoController?.visibility = View.INVISIBLE
            etLeaveMessage?.isEnabled = false
            if (ivWatermark?.visibility == View.VISIBLE) {
                watermarkHiddenForShare = true
            }
        }
    }

    /**
     * The dialog gets the task id, the type and a listener bound to this page and task.
     */
    fun showShareGreetDialog(type: Int, taskId: String) {
        val dialog: BaseDialogFragment = ShareGreetTaskDialogFragment.newInstance(taskId, type, ShareGreetListener(this, taskId))
        dialog.show(supportFragmentManager, "share_greet_dialog")
    }

    /**
     * Clearing isAnimating first lets a tick already running see the stop. cancel ends future
     * ticks and purge drops cancelled tasks. animationIndex is kept, so a later start continues
     * where this one stopped.
     */
    fun stopPaintAnimation() {
        isAnimating = false
        runOnUiThread(AnimationStateRunnable(this, 1))
        animationTimer?.cancel()
        animationTimer?.purge()
        animationTimer = null
    }

    /**
     * The four view reads with !! require bindHeader to have found download, share, video and
     * continue; otherwise this throws NullPointerException. Optional views join only when present.
     * The set lasts 400 ms on wallpaper pages and 600 ms elsewhere.
     */
    fun playEnterAnimation() {
        val set = AnimatorSet()
        val downloadAnimator = ObjectAnimator.ofFloat(ivDownload!!, "alpha", 0.0f, 1.0f)
        val shareAnimator = ObjectAnimator.ofFloat(ivShare!!, "alpha", 0.0f, 1.0f)
        val videoAnimator = ObjectAnimator.ofFloat(ivDownloadVideo!!, "alpha", 0.0f, 1.0f)
        val continueAnimator = ObjectAnimator.ofFloat(tvContinue!!, "alpha", 0.0f, 1.0f)
        // Every animation added with "with" starts together with the download fade.
        val builder = set.play(downloadAnimator).with(shareAnimator).with(videoAnimator).with(continueAnimator)
        val downloadText = tvDownload
        if (downloadText != null) {
            builder.with(ObjectAnimator.ofFloat(downloadText, "alpha", 0.0f, 1.0f))
        }
        val shareText = tvShare
        if (shareText != null) {
            builder.with(ObjectAnimator.ofFloat(shareText, "alpha", 0.0f, 1.0f))
        }
        val videoText = tvDownloadVideo
        if (videoText != null) {
            builder.with(ObjectAnimator.ofFloat(videoText, "alpha", 0.0f, 1.0f))
        }
        val header = ivHeader
        if (header != null) {
            // The header fades in while it bounces through -100, -50, 0, -50 and 0 px.
            val headerAlpha = ObjectAnimator.ofFloat(header, "alpha", 0.0f, 1.0f, 1.0f, 1.0f)
            val headerBounce = ObjectAnimator.ofFloat(header, "translationY", -100.0f, -50.0f, 0.0f, -50.0f, 0.0f)
            builder.with(headerAlpha).with(headerBounce)
        }
        val previewBg = ivPreviewBg
        if (previewBg != null) {
            builder.with(ObjectAnimator.ofFloat(previewBg, "alpha", 0.0f, 1.0f))
        }
        // With the watermark close flag on, the preview and mask dim to 0.2 after the fade-ins
        // ("before" orders the fade-ins first), and the shimmer runs meanwhile.
        if (!PaintingApplication.skipFinishAnimation && FeatureFlags.enableWatermarkClose()) {
            shimmerLayout?.startShimmer()
            val previewFade = ObjectAnimator.ofFloat(ivPreviewAnimation!!, "alpha", 1.0f, 0.2f)
            previewFade.duration = 200L
            previewFade.startDelay = 200L
            builder.before(previewFade)
            val mask = ivPreviewMask
            if (mask != null) {
                val maskFade = ObjectAnimator.ofFloat(mask, "alpha", 1.0f, 0.2f)
                maskFade.duration = 200L
                maskFade.startDelay = 200L
                builder.before(maskFade)
            }
        }
        // Both the end and cancel handlers mark the enter animation done and restore full alpha,
        // but only the end handler starts the replay.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                val activity = this@TaskFinishedWithRecommendListActivity
                activity.isEnterAnimationEnded = true
                activity.ivPreviewAnimation?.alpha = 1.0f
                activity.ivPreviewMask?.alpha = 1.0f
            }

            override fun onAnimationEnd(animation: Animator) {
                val activity = this@TaskFinishedWithRecommendListActivity
                activity.isEnterAnimationEnded = true
                activity.startPaintAnimation(activity.paintingTask)
                activity.ivPreviewAnimation?.alpha = 1.0f
                activity.ivPreviewMask?.alpha = 1.0f
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        if (pageType == 1) {
            set.duration = 400L
        } else {
            set.duration = 600L
        }
        set.start()
    }

    /**
     * Swaps the arrow icon and shows or hides the four text actions. With the view menu flag on,
     * it also changes the menu background; the expanded background is found by resource name.
     */
    fun setMoreFeaturesExpanded(expanded: Boolean) {
        if (expanded) {
            val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_wallpaper_finish_collapse)
            tvMoreFeatures?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            tvDownload?.visibility = View.VISIBLE
            tvShare?.visibility = View.VISIBLE
            tvSetAsWallpaper?.visibility = View.VISIBLE
            tvDownloadVideo?.visibility = View.VISIBLE
            if (FeatureFlags.enableViewMenu()) {
                val menu = viewMenu
                if (menu != null) {
                    menu.setBackgroundResource(resources.getIdentifier("wallpaper_view_menu", "drawable", packageName))
                }
            }
        } else {
            val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_wallpaper_finish_expand)
            tvMoreFeatures?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            tvDownload?.visibility = View.GONE
            tvShare?.visibility = View.GONE
            tvSetAsWallpaper?.visibility = View.GONE
            tvDownloadVideo?.visibility = View.GONE
            if (FeatureFlags.enableViewMenu()) {
                viewMenu?.setBackgroundResource(R.drawable.bg_wallpaper_finish_expand_list)
            }
        }
    }

    /**
     * Pages opened from "gallery", "my_works_restart" or "my_works_continue" only record the theme
     * in preferences. Other pages open the next module picture when group, module key and next
     * brief are all set, and otherwise open nothing. finish runs in every case.
     */
    fun goNext() {
        if (from != "gallery" && from != "my_works_restart" && from != "my_works_continue") {
            val group = nextGroup
            if (group != null) {
                val moduleKey = nextModuleKey
                if (moduleKey != null) {
                    val brief = nextTaskBrief
                    if (brief != null) {
                        val nextTaskId = brief.id
                        val groupName = group.name
                        val finishCount = group.finishCount
                        val taskCount = group.taskCount
                        val intent = Intent(this, ModuleEventColorNextActivity::class.java)
                        intent.putExtra("extra_module_key", moduleKey)
                        intent.putExtra("extra_next_task_id", nextTaskId)
                        intent.putExtra("extra_group_name", groupName)
                        intent.putExtra("extra_group_finish_count", finishCount)
                        intent.putExtra("extra_group_task_count", taskCount)
                        startActivitySafely(this, intent)
                    }
                }
            }
        } else {
            val themeKey = intent.getStringExtra("extra_theme_key") ?: ""
            val themeName = intent.getStringExtra("extra_theme_name") ?: ""
            val themeBrief = intent.getStringExtra("extra_theme_brief") ?: ""
            val themePreview = intent.getStringExtra("extra_theme_preivew") ?: ""
            val moduleKey = intent.getStringExtra("extra_module_key") ?: ""
            val savedDate = Calendar.getInstance()
            savedDate.timeInMillis = PreferenceUtils.getLong(application, "prefLibraryToModuleThemeKeysDate")
            val now = Calendar.getInstance()
            // The stored key set is reused only when it was saved on today's day of year and year,
            // and it starts empty otherwise. This makes each theme's details be written once per
            // day: a theme seen yesterday is recorded again today.
            val themeKeys: MutableSet<String> =
                if (savedDate.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) &&
                    savedDate.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                ) {
                    PreferenceUtils.getStringSet(application, "prefLibraryToModuleThemeKeys")
                } else {
                    LinkedHashSet()
                }
            if (!themeKeys.contains(themeKey)) {
                PreferenceUtils.putString(application, "prefLibraryToModuleThemeKey", themeKey)
                PreferenceUtils.putString(application, "prefLibraryToModuleThemeName", themeName)
                PreferenceUtils.putString(application, "prefLibraryToModuleThemeBrief", themeBrief)
                PreferenceUtils.putString(application, "prefLibraryToModuleThemePreview", themePreview)
                PreferenceUtils.putString(application, "prefLibraryToModuleModuleId", moduleKey)
                themeKeys.add(themeKey)
            }
            // Saved on every call with the current time, so the stored date always means the last
            // call.
            PreferenceUtils.putStringSet(application, "prefLibraryToModuleThemeKeys", themeKeys)
            PreferenceUtils.putLong(now.timeInMillis, application, "prefLibraryToModuleThemeKeysDate")
        }
        finish()
    }

    /**
     * Runs at most once per page and not at all while the global disable flag is set. With the
     * next-preview flag on it also needs a task.
     */
    fun checkDailyQuestReward(task: PaintingTask?) {
        if (disableDailyQuestReward) {
            return
        }
        if (FeatureFlags.enableNextPreview() && task == null) {
            return
        }
        val enableDailyQuest = AppConfig.enableDailyQuest
        // Reads the finish count and level after refreshing the quest state. The target is the
        // next milestone above the current level, and -1 once the top is passed.
        if (enableDailyQuest && !isDailyQuestChecked) {
            var target = 1
            isDailyQuestChecked = true
            DailyQuestManager.refresh()
            val count = PreferenceUtils.getPreferences().getInt("prefDailyQuestCount", 0)
            val level = PreferenceUtils.getPreferences().getInt("prefDailyQuestLevel", 0)
            if (FeatureFlags.enableNextPreview()) {
                // Next-preview ladder: level 0 gives 1, 1–2 give 3, 3–4 give 5, 5–6 give 7, 7–9
                // give 10, and 10 or more give -1. The plain ladder below is coarser: under 3
                // gives 3, 3–4 give 5, 5–9 give 10, and 10 or more give -1.
                if (level >= 1) {
                    target = if (level >= 3) {
                        if (level < 5) {
                            5
                        } else if (level < 7) {
                            7
                        } else if (level < 10) {
                            10
                        } else {
                            -1
                        }
                    } else {
                        3
                    }
                }
            } else if (level >= 3) {
                target = if (level < 5) {
                    5
                } else if (level < 10) {
                    10
                } else {
                    -1
                }
            } else {
                target = 3
            }
            // Without next preview, the diamond reward screen opens only when the count has
            // reached the target exactly; for example, level 3 and count 5 open it with target 5.
            // Its result comes back as request 114.
            if (!FeatureFlags.enableNextPreview()) {
                if (target > 0 && count == target) {
                    val intent = Intent(this, DiamondRewardFinishActivity::class.java)
                        .putExtra("KEY_FROM", "FROM_DAILY_QUEST")
                        .putExtra("KEY_LEVEL", target)
                        .putExtra("KEY_FINISH_COUNT", count)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivityForResultSafely(this, intent, 114)
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
                }
            } else if (task != null) {
                // With next preview, the coin bonus screen opens after every finish, with the
                // diamond count and an image path. The replay stops and stays blocked until
                // request 1001 returns OK.
                val intent = Intent(this, CoinBonusActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.putExtra("diamondCount", diamondViewModel.diamondCount.value as Serializable?)
                val id = task.id
                intent.putExtra(
                    "finishedImagePath",
                    if (FeatureFlags.usePreviewImage()) PaintingTask.getPreviewPath(this, id)
                    else PaintingTask.getFinishedImagePath(this, id)
                )
                intent.putExtra("taskId", task.id)
                intent.putExtra("KEY_LEVEL", target)
                intent.putExtra("KEY_FINISH_COUNT", count)
                intent.putExtra("rewardCount", null as Serializable?)
                intent.putExtra("jigsawPieces", null as Serializable?)
                intent.putExtra("jigsawRotate", false)
                startActivityForResultSafely(this, intent, 1001)
                canPlayAnimation = false
                stopPaintAnimation()
            }
        }
    }

    /**
     * In the Easter event, plays the egg animation once while it is not already visible and adds
     * one to the stored egg count each time it does. Stored start and end times are in seconds, so
     * they are multiplied by 1000 before the comparison with the clock. When either is missing, a
     * fixed fallback range is used.
     */
    fun checkEventRewards() {
        val enableEaster = AppConfig.enableEaster
        if (enableEaster) {
            val startAt = PreferenceUtils.getLong(this, "pref2023EasterStartAt")
            val endAt = PreferenceUtils.getLong(this, "pref2023EasterEndAt")
            val inEvent: Boolean
            if (startAt != 0L && endAt != 0L) {
                val currentTimeMillis = System.currentTimeMillis()
                val millis = 1000L
                // Inside the event when now lies in [start, end]; for example, start 100 and end
                // 200 seconds cover 100000 to 200000 ms.
                inEvent = !(currentTimeMillis > endAt * millis || startAt * millis > currentTimeMillis)
            } else {
                val date = Date()
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val startDate = format.parse("2024-03-23")
                val endDate = format.parse("2024-04-01")
                inEvent = !(date < startDate!! || date > endDate!!)
            }
            if (inEvent) {
                val lottieView: LottieAnimationView = findViewById<LottieAnimationView>(R.id.lottie_easter_reward)!!
                if (lottieView.visibility != View.VISIBLE) {
                    PreferenceUtils.putInt(
                        this,
                        PreferenceUtils.getInt(this, 0, "pref2024EasterEggCount") + 1,
                        "pref2024EasterEggCount"
                    )
                    lottieView.visibility = View.VISIBLE
                    lottieView.addAnimatorListener(EasterRewardAnimatorListener(lottieView))
                    lottieView.playAnimation()
                }
            }
        }
        // With remote config allowing the unlock dialog and either unlock feature on, it observes
        // the unlocked tasks for this picture and then refreshes the repository so the observer
        // receives fresh data. Without an "extra_id" it stops here.
        val unlockDialogEnabled = FirebaseRemoteConfigManager.from(this).enableUnlockDialog()
        if (AppConfig.enableUnlockPopup && unlockDialogEnabled || AppConfig.enableUnlockEvent && unlockDialogEnabled) {
            val taskId = intent.getStringExtra("extra_id") ?: return
            val canShowUnlockDialog = intent.getBooleanExtra("extra_is_can_show_unlock_dialog", false)
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                .get(UnlockTaskViewModel::class.java)
                .getUnlockedTasks()
                .observe(this, UnlockTaskObserver(this, taskId, canShowUnlockDialog))
            Repositories.unlockTaskRepository.refresh()
        }
    }

    /**
     * On the first download while ads are on and the slot may show, the saved action waits for the
     * ad to close, after which later downloads skip the ad. If the ad has not loaded, the action
     * runs at once. Every path runs downloadAction once and resets it.
     */
    fun showDownloadAd() {
        val listener = object : AdManager.Listener {
            override fun onAdClosed() {
                val activity = this@TaskFinishedWithRecommendListActivity
                activity.showDownloadAdFirst = false
                activity.downloadAction()
                activity.downloadAction = {}
            }
        }
        if (showDownloadAdFirst) {
            if (AdState.enabled) {
                val ad = downloadInterstitialAd
                var shown = true
                if (ad.canShow(true)) {
                    if (downloadInterstitialAd.isLoaded()) {
                        downloadInterstitialAd.show(this, listener)
                        EventTracker.logDownloadAdShown("download")
                    } else {
                        shown = false
                    }
                    if (!shown) {
                        downloadAction()
                        downloadAction = {}
                    }
                    return
                }
            }
        }
        downloadAction()
        downloadAction = {}
    }

    /**
     * Removes the encoder's output file, if any, so a stale video is never shared.
     */
    fun deleteVideoFile() {
        val path = VideoEncoder.getOutputPath(this)
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Request 1001 with RESULT_OK (-1) ends the coin bonus screen, so the replay and the bottom
     * container's Lottie resume. Request 112 ends a share: the shared flag is stored only while
     * share info is pending, and the overlay is hidden. Request 114 with OK returns diamonds and
     * hints from the diamond reward screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == -1) {
            canPlayAnimation = true
            startPaintAnimation(paintingTask)
            if (FeatureFlags.enableBottomContainer()) {
                val animView = recommendAdapter?.findHeaderViewByName("la_anim")
                if (animView is LottieAnimationView) {
                    animView.playAnimation()
                }
            }
        } else if (requestCode == 112) {
            if (ShareUtils.pendingShareInfo != null) {
                PreferenceUtils.putBoolean(this, "prefShared", true)
            }
            hideSharingState()
        } else {
            val enableDailyQuest = AppConfig.enableDailyQuest
            if (enableDailyQuest && requestCode == 114 && resultCode == -1) {
                val diamondCount = data?.getIntExtra("KEY_DIAMOND_COUNT", 0) ?: 0
                val diamondText = tvAnimDiamondCount
                if (diamondText != null && diamondCount > 0) {
                    // Shows "+n" and pulses the text twice over 1 s; for example,
                    // KEY_DIAMOND_COUNT 20 shows the add_n text with 20. A count of 0 skips this.
                    diamondText.text = getString(R.string.add_n, diamondCount)
                    val scaleX = ObjectAnimator.ofFloat(diamondText, "scaleX", 1.0f, 1.05f, 1.0f, 1.05f, 1.0f)
                    val scaleY = ObjectAnimator.ofFloat(diamondText, "scaleY", 1.0f, 1.05f, 1.0f, 1.05f, 1.0f)
                    val set = AnimatorSet()
                    set.duration = 1000L
                    set.addListener(DiamondCountAnimatorListener(diamondText))
                    set.play(scaleX).with(scaleY)
                    set.start()
                }
                val hintCount = data?.getIntExtra("KEY_HINT_COUNT", 0) ?: 0
                // Shows the hint popup with its frame animation, then shrinks it to nothing over
                // 200 ms after a 1400 ms pause; the listener on scaleY handles the end.
                if (hintAnimationLayout != null && hintCount > 0) {
                    tvHintCount?.text = getString(R.string.achievement_task_list_get_hint_animation, hintCount)
                    ivLight?.setImageResource(R.drawable.hint_animation_change_image)
                    val drawable = ivLight?.drawable as AnimationDrawable?
                    drawable?.start()
                    hintAnimationLayout?.visibility = View.VISIBLE
                    val scaleX = ObjectAnimator.ofFloat(hintAnimationLayout!!, "scaleX", 1.0f, 0.0f)
                    val scaleY = ObjectAnimator.ofFloat(hintAnimationLayout!!, "scaleY", 1.0f, 0.0f)
                    scaleX.duration = 200L
                    scaleY.duration = 200L
                    scaleX.startDelay = 1400L
                    scaleY.startDelay = 1400L
                    scaleY.addListener(HintAnimatorListener(this))
                    val set = AnimatorSet()
                    set.playTogether(scaleX, scaleY)
                    set.start()
                }
            }
        }
    }

    /**
     * Ignored while the loading overlay is visible, so an ad or save in progress cannot be left.
     * Otherwise it logs "back" and continues as a non-button continue, which skips the
     * continue-reward test.
     */
    override fun onBackPressed() {
        if (loadingAdView.visibility == View.VISIBLE) {
            return
        }
        val eventName = getEventPrefix() + "_onClick"
        val bundle = Bundle()
        bundle.putString("button", "back")
        EventTracker.logEvent(bundle, eventName)
        onContinue(false)
    }

    /**
     * The order matters: finish statistics and achievement progress are recorded before the layout
     * is set, the grid and adapter come before any observer that fills them, and the finish
     * interstitial is tried before the Christmas dialog, which only shows when that ad did not.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val taskId = intent.getStringExtra("extra_id") ?: "Null"
        // The picture is the Easter greeting card when its id equals the stored card id.
        val isEasterCard = PreferenceUtils.getString(this, "pref2024EasterGreetingCardTaskId") == taskId
        // Reading the lazy property creates the Halloween view model now.
        halloweenViewModel
        // Adds the picture to the Halloween finished set once. An empty id or any case of "null"
        // is skipped, which includes the "Null" fallback.
        if (taskId.length != 0) {
            val lowerCase = taskId.lowercase(Locale.ROOT)
            if (lowerCase != "null") {
                val finishedIds = PreferenceUtils.getGlobalStringSet("prefHalloweenDailyAlreadyFinishTaskIdSet")
                if (!finishedIds.contains(taskId)) {
                    finishedIds.add(taskId)
                    PreferenceUtils.putGlobalStringSet("prefHalloweenDailyAlreadyFinishTaskIdSet", finishedIds)
                }
            }
        }
        // Computed before this picture is added below, so it is true only while no finished id has
        // been stored yet.
        PreferenceUtils.putBoolean(
            this, "prefFinishOneTask",
            PreferenceUtils.getStringSet(this, "prefTaskFinishIdSet").size <= 0
        )
        isEasterGreetingCard = isEasterCard
        var emptyFallback = ""
        from = intent.getStringExtra("from") ?: ""
        pageType = intent.getIntExtra("extra_type", 0)
        // Resets the shared flag, because it is static and could still be set by an earlier page.
        disableDailyQuestReward = false
        ViewModelProvider(this, CollectDialogViewModelFactory(application)).get(CollectDialogViewModel::class.java)
        var spanCount = 4
        if (taskId != "Null") {
            val finishIds = PreferenceUtils.getStringSet(this, "prefTaskFinishIdSet")
            // Only the first 80 distinct pictures are counted, and a repeated id counts once. The
            // achievement step comes from the new set size; for example, the 5th distinct picture
            // reports 10, and sizes without a case report nothing.
            if (finishIds.size < 80 && !finishIds.contains(taskId)) {
                finishIds.add(taskId)
                PreferenceUtils.putStringSet(this, "prefTaskFinishIdSet", finishIds)
                when (finishIds.size) {
                    1 -> AchievementTracker.onProgress(6)
                    2 -> AchievementTracker.onProgress(7)
                    3 -> AchievementTracker.onProgress(8)
                    4 -> AchievementTracker.onProgress(9)
                    5 -> AchievementTracker.onProgress(10)
                    7 -> AchievementTracker.onProgress(12)
                    8 -> AchievementTracker.onProgress(13)
                    10 -> AchievementTracker.onProgress(14)
                    12 -> AchievementTracker.onProgress(15)
                    15 -> AchievementTracker.onProgress(16)
                    20 -> AchievementTracker.onProgress(17)
                    25 -> AchievementTracker.onProgress(18)
                    30 -> AchievementTracker.onProgress(19)
                    40 -> AchievementTracker.onProgress(20)
                    50 -> AchievementTracker.onProgress(21)
                    70 -> AchievementTracker.onProgress(22)
                    80 -> AchievementTracker.onProgress(23)
                }
                val currentTimeMillis = System.currentTimeMillis()
                // Extra milestones within the first 72 hours after install
                if (((currentTimeMillis - PaintingApplication.getInstallTime()) / 3600000).toInt() <= 72) {
                    // 3600000 ms is one hour, so these extra steps count only within the first 72
                    // whole hours after install.
                    when (finishIds.size) {
                        4 -> AchievementTracker.onProgress(24)
                        6 -> AchievementTracker.onProgress(25)
                        8 -> AchievementTracker.onProgress(26)
                        10 -> AchievementTracker.onProgress(27)
                    }
                }
            }
            // Finishing a constellation picture records it. When every constellation is done and
            // the dialog has not been shown, a non-cancelable dialog appears, and its buttons run
            // their handlers with runBlocking on the main thread.
            val constellationType = ConstellationType.values().firstOrNull { it.taskId == taskId }
            if (constellationType != null) {
                ConstellationInfo.constellationInfo.finish(constellationType)
                if (ConstellationInfo.constellationInfo.isAllFinished &&
                    !ConstellationInfo.constellationInfo.shownFinishDialog
                ) {
                    val dialog = ConstellationFinishDialog()
                    dialog.isCancelable = false
                    dialog.arguments = Bundle()
                    dialog.listener = object : ConstellationFinishDialog.Listener {
                        override fun onConfirm() {
                            runBlocking(block = ConstellationFinishConfirm(this@TaskFinishedWithRecommendListActivity))
                        }

                        override fun onCancel() {
                            runBlocking(block = ConstellationFinishCancel(this@TaskFinishedWithRecommendListActivity))
                        }
                    }
                    dialog.show(supportFragmentManager, "constellations_finish")
                }
            }
        }
        // Wallpaper pages choose between the new and old wallpaper layout by flag; other page
        // types use the general layout.
        setContentView(
            if (pageType == 1) {
                if (FeatureFlags.useNewWallpaperLayout()) {
                    R.layout.activity_wallpaper_task_finished_with_recommend_new
                } else {
                    R.layout.activity_wallpaper_task_finished_with_recommend
                }
            } else {
                R.layout.activity_task_finished_with_recommend
            }
        )
        rootView = findViewById(android.R.id.content)
        tvFloatingContinue = findViewById(R.id.tv_floating_continue)
        if (FeatureFlags.enableViewMenu()) {
            ivFloatingContinue = findViewById(resources.getIdentifier("iv_floating_continue", "id", packageName))
        }
        ivGifCongratulations = findViewById(R.id.iv_gif_congratulations)
        tvFloatingContinue?.setOnClickListener(FinishActionClickListener(this, 0))
        val mask = findViewById<View>(R.id.v_whole_screen_mask)
        wholeScreenMask = mask
        mask?.setOnClickListener(ConsumeClickListener(0))
        val listHeader = findViewById<ConstraintLayout>(R.id.cl_wallpaper_recommend_list_header)
        recommendListHeader = listHeader
        listHeader?.visibility = if (PaintingApplication.showRecommendList) View.VISIBLE else View.GONE
        // The scroll helper view forwards vertical drags and flings to the list, so gestures over
        // it scroll the grid. Fling velocity is negated because a finger moving up gives a
        // negative velocityY while the list needs a positive one to move toward later items.
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                rvFinishWithRecommendTaskList.fling(0, -velocityY.roundToInt())
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                rvFinishWithRecommendTaskList.scrollBy(0, distanceY.roundToInt())
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        }
        val detector = GestureDetector(this, gestureListener)
        val scrollHelper = findViewById<View>(R.id.v_wallpaper_scroll_helper)
        scrollHelperView = scrollHelper
        scrollHelper?.setOnTouchListener(GestureTouchListener(detector, 4))
        val greetingType: String? = if (isEasterCard) "Easter" else null
        recommendAdapter = FinishRecommendAdapter(greetingType, this, PaintingApplication.showRecommendList, pageType)
        // Four columns on tablets, two on phones.
        if (!DeviceUtils.isTablet(this)) {
            spanCount = 2
        }
        val manager: GridLayoutManager = if (pageType == 1) {
            WallpaperRecommendListGridLayoutManager(this, spanCount)
        } else {
            GridLayoutManager(this, spanCount)
        }
        manager.orientation = 1
        val fullSpan = spanCount
        // Wallpaper pages give full width to position 0 and to items the adapter marks full-span.
        // Other pages also give full width to position 1 and to the last item. For example, with 2
        // columns on a phone, a plain picture at position 5 takes 1 span and the header takes 2.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val activity = this@TaskFinishedWithRecommendListActivity
                if (activity.pageType == 1) {
                    if (position != 0 && activity.recommendAdapter?.isFullSpanItem(position) != true) {
                        return 1
                    }
                } else {
                    if (position != 0 && position != 1) {
                        val adapter = activity.recommendAdapter
                        if (!(adapter != null && position == adapter.itemCount - 1)) {
                            if (activity.recommendAdapter?.isFullSpanItem(position) != true) {
                                return 1
                            }
                        }
                    }
                }
                return fullSpan
            }
        }
        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.rv_finish_with_recommend_list)!!
        rvFinishWithRecommendTaskList = recyclerView
        if (recommendAdapter != null) {
            recyclerView.layoutManager = manager
            val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin)
            rvFinishWithRecommendTaskList.addItemDecoration(GridSpacingDecoration(dimensionPixelSize))
        }
        val listView = rvFinishWithRecommendTaskList
        val adapter = recommendAdapter
        if (adapter != null) {
            // onHeaderBound runs bindHeader, which wires the controls that live inside the header.
            // onGuideClick scrolls by the header's height, or by the list height minus the current
            // scroll offset when the header is not found.
            adapter.headerListener = object : FinishRecommendAdapter.HeaderListener {
                override fun onGuideClick() {
                    val activity = this@TaskFinishedWithRecommendListActivity
                    val rv = activity.rvFinishWithRecommendTaskList
                    val container = activity.headerContainer
                    val height = container?.height
                        ?: (rv.height - activity.rvFinishWithRecommendTaskList.computeVerticalScrollOffset())
                    rv.smoothScrollBy(0, height)
                    EventTracker.logSimpleEvent("FinishedRecommend_Guide_onClick")
                }

                override fun onHeaderBound() {
                    val activity = this@TaskFinishedWithRecommendListActivity
                    activity.bindHeader(adapter)
                }
            }
        }
        listView.adapter = adapter
        // Wallpaper pages, the Easter card and a hidden list drop the grid's side margins and give
        // the container the tiled background.
        if (pageType == 1 || isEasterGreetingCard || !PaintingApplication.showRecommendList) {
            val params = rvFinishWithRecommendTaskList.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = 0
            params.rightMargin = 0
            rvFinishWithRecommendTaskList.layoutParams = params
            findViewById<View>(R.id.cl_container).setBackgroundResource(R.drawable.task_finish_tile_bg)
        }
        if (PaintingApplication.showRecommendList) {
            rvFinishWithRecommendTaskList.addOnScrollListener(RecommendListScrollListener(manager, this))
        }
        // The recommendations are loaded by the finished picture's id. The bottom container path
        // asks the same provider for the same view model class, so both observers share one
        // instance.
        if (!FeatureFlags.hideRecommendList() && PaintingApplication.showRecommendList && greetingType == null) {
            recommendListViewModel = ViewModelProvider(this, RecommendListViewModelFactory(application, "", "recommend", false))
                .get(RecommendListViewModel::class.java)
            recommendListViewModel.getRecommendList(taskId).observe(this, FinishDataObserver(this, 0))
            val bundle = Bundle()
            bundle.putString("from", "finish")
            EventTracker.logEvent(bundle, "RecommendList_onCreate")
        }
        if (FeatureFlags.enableBottomContainer()) {
            recommendListViewModel = ViewModelProvider(this, RecommendListViewModelFactory(application, "", "recommend", false))
                .get(RecommendListViewModel::class.java)
            recommendListViewModel.getRecommendList(taskId).observe(this, ListDataObserver(this, 0))
        }
        statusViewModel = ViewModelProvider(this).get(StatusViewModel::class.java)
        statusViewModel.getStatus().observe(this, StatusObserver(this, 6))
        mBillingViewModel = ViewModelProvider(this).get(RemoveAdsViewModel::class.java)
        loadingAdView = findViewById<LoadingView>(R.id.loading_ad)!!
        collectView = findViewById<ItemClickCollectView>(R.id.collect_view)!!
        hintRewardViewModel = ViewModelProvider(this, HintRewardViewModelFactory(application)).get(HintRewardViewModel::class.java)
        Log.i("out", "date=========" + intent.getStringExtra("daily_date"))
        // A non-empty "daily_date" marks a daily picture: its date may be recorded, and a daily
        // finish event is logged with either the card name or today's count.
        val dailyDate = intent.getStringExtra("daily_date")
        if (dailyDate != null && dailyDate.length > 0) {
            if (FeatureFlags.enableDailyDateRecord) {
                findDailyViewModel().recordDailyDate(this, dailyDate)
            }
            if (FeatureFlags.isColorizeDaily()) {
                val bundle = Bundle()
                bundle.putString("cardName", taskId)
                EventTracker.logEvent(bundle, "ColorizeDaily_TaskFinish_onCreate")
            } else {
                val eventName = if (!FeatureFlags.useDailyTaskFinishEvent() && !FeatureFlags.enableDailyTaskCount()) {
                    "daily_TaskFinishedActivity_onCreate"
                } else {
                    "Daily_TaskFinish_onCreate"
                }
                val bundle = Bundle()
                if (!FeatureFlags.enableFinishGreet() && !FeatureFlags.enableDailyTaskCount()) {
                    bundle.putString("cardName", taskId)
                } else {
                    val viewModel = findDailyViewModel()
                    val json = PreferenceUtils.getString(this, "prefCurrentDayFinishTaskCount") ?: ""
                    // The logged count is the stored count plus one when the stored date is today,
                    // and 1 otherwise. For example, a stored {date today, count 2} logs 3.
                    var count = 0L
                    if (json.length != 0) {
                        val task = LoganSquare.parse(json, CurrentDailyTask::class.java)
                        if (task.date == viewModel.dateFormat.format(Date())) {
                            count = task.count
                        }
                    }
                    bundle.putLong("count", count + 1L)
                }
                EventTracker.logEvent(bundle, eventName)
                val viewModel = findDailyViewModel()
                if (FeatureFlags.enableFinishGreet() || FeatureFlags.enableDailyTaskCount()) {
                    val json = PreferenceUtils.getString(this, "prefCurrentDayFinishTaskCount")
                    if (json != null) {
                        emptyFallback = json
                    }
                    // Updates the stored daily count: the same day adds one and a new day restarts
                    // at 1, so the stored value matches the count logged just above.
                    val currentDailyTask = if (emptyFallback.length == 0) {
                        CurrentDailyTask(0)
                    } else {
                        LoganSquare.parse(emptyFallback, CurrentDailyTask::class.java)
                    }
                    if (currentDailyTask.date == viewModel.dateFormat.format(Date())) {
                        currentDailyTask.count += 1L
                    } else {
                        currentDailyTask.date = viewModel.dateFormat.format(Date())
                        currentDailyTask.count = 1L
                    }
                    PreferenceUtils.putString(
                        this, "prefCurrentDayFinishTaskCount", LoganSquare.serialize(currentDailyTask)
                    )
                }
            }
        }
        if (from == "news_page") {
            val bundle = Bundle()
            bundle.putString("cardName", taskId)
            EventTracker.logEvent(bundle, "Newspage_TaskFinished_onCreate")
        }
        if (PreferenceUtils.getGlobalStringSet("prefBonusTaskIdSet").contains(taskId)) {
            EventTracker.logSimpleEvent("TaskFinished_Bonus_onCreate")
        }
        // Runs on an IO scope not tied to the lifecycle, so the check can outlive the page.
        CoroutineScope(Dispatchers.IO).launch { CheckCanShowPopupTask(this@TaskFinishedWithRecommendListActivity, "prefTodayDoneTask").checkCanShowPopup() }
        // Reads the stored reward index and looks at the next prize. An index outside the prize
        // list gives UNKNOWN, and only ONE_HINT switches to the main thread to apply the hint
        // reward; for example, a stored index of 0 looks at prize 1.
        if (FeatureFlags.enableChristmasDiscount()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val activity = this@TaskFinishedWithRecommendListActivity
                val rewardIndex = CardEventRepository.first(
                    activity, DataStoreType.REWARD_DATA, "prefChristmasDiscountRewardConfig", 0
                ).first()
                activity.christmasDiscountViewModel
                val nextIndex = rewardIndex + 1
                val rewardType = if (nextIndex >= 0 && nextIndex < ChristmasDiscountDialogFragment.prizes.size) {
                    ChristmasDiscountDialogFragment.prizes[nextIndex].value
                } else {
                    ChristmasRewardType.UNKNOWN
                }
                if (rewardType == DiscountType.ONE_HINT) {
                    withContext(Dispatchers.Main, ChristmasHintReward(activity))
                }
            }
        }
    }

    /**
     * Called from the adapter's onHeaderBound. It finds the header's views, wires their listeners,
     * sets up the daily quest banner, the watermark and the transition, creates the task view
     * model and starts loading the preview and the task. The task observers are added here, so
     * nothing loads before the header is bound.
     */
    private fun bindHeader(adapter: FinishRecommendAdapter) {
        val taskId = intent.getStringExtra("extra_id") ?: "Null"
        val fromType = intent.getStringExtra("from")
        val shareTaskId = intent.getStringExtra("extra_id") ?: ""
        val rewardNotify: View = findViewById<View>(R.id.reward_notify)!!
        rewardNotify as RewardNotifyView
        rewardMask = findViewById(resources.getIdentifier("v_reward_mask", "id", packageName))
        // The Lottie background and foreground are used only off the Easter card; the shimmer
        // alone can come from either flag.
        if (FeatureFlags.enableLottieBackground() && !isEasterGreetingCard) {
            lottieBg = recommendAdapter?.findHeaderViewById(R.id.la_bg) as LottieAnimationView?
            lottieFore = recommendAdapter?.findHeaderViewById(R.id.la_fore) as LottieAnimationView?
            val shimmer = recommendAdapter?.findHeaderViewById(R.id.shimmer_view_container)
            shimmerLayout = shimmer as? ShimmerFrameLayout
        } else if (FeatureFlags.enableShimmer()) {
            val shimmer = recommendAdapter?.findHeaderViewById(R.id.shimmer_view_container)
            shimmerLayout = shimmer as? ShimmerFrameLayout
        }
        // On the Easter card the message box gets a watcher that limits its lines.
        if (isEasterGreetingCard) {
            etLeaveMessage = recommendAdapter?.findHeaderViewById(R.id.tv_leave_message) as AppCompatEditText?
            tgCard = recommendAdapter?.findHeaderViewById(R.id.tg_card) as ConstraintLayout?
            val messageView: TextView? = etLeaveMessage
            messageView?.addTextChangedListener(LineLimitTextWatcher(this))
        }
        // The next-preview views are found by resource name, so layouts without them leave the
        // fields null.
        if (FeatureFlags.enableNextPreview()) {
            tvNextTitle = recommendAdapter?.findHeaderViewById(
                resources.getIdentifier("tv_next_title", "id", packageName)
            ) as AppCompatTextView?
            ivPreviewNext1 = recommendAdapter?.findHeaderViewById(
                resources.getIdentifier("iv_preview_next_1", "id", packageName)
            ) as AppCompatImageView?
            ivPreviewNext2 = recommendAdapter?.findHeaderViewById(
                resources.getIdentifier("iv_preview_next_2", "id", packageName)
            ) as AppCompatImageView?
            cardNext1 = recommendAdapter?.findHeaderViewById(
                resources.getIdentifier("card_next_1", "id", packageName)
            ) as CardView?
            cardNext2 = recommendAdapter?.findHeaderViewById(
                resources.getIdentifier("card_next_2", "id", packageName)
            ) as CardView?
            ivPreviewNext1?.setOnClickListener(FinishPreviewClickListener(this, 0))
            ivPreviewNext2?.setOnClickListener(FinishActionClickListener(this, 2))
        }
        loadingContinue = recommendAdapter?.findHeaderViewByName("loading_continue")
        val continueView = findHeaderView(R.id.tv_continue) as AppCompatTextView?
        tvContinue = continueView
        continueView?.setOnClickListener(FinishButtonClickListener(this, 0))
        val closeView = findHeaderView(R.id.iv_close) as AppCompatImageView?
        closeView?.setOnClickListener(FinishMenuClickListener(this, 1))
        tvMoreFeatures = findHeaderView(R.id.tv_more_features) as AppCompatTextView?
        if (FeatureFlags.enableViewMenu()) {
            viewMenu = findViewById(resources.getIdentifier("view_menu", "id", packageName))
        }
        tvMoreFeatures?.setOnClickListener(FinishPreviewClickListener(this, 1))
        val setWallpaperIcon = findHeaderView(R.id.iv_set_as_wallpaper) as AppCompatImageView?
        setWallpaperIcon?.setOnClickListener(FinishOptionClickListener(this, 2))
        val setWallpaperText = findHeaderView(R.id.tv_set_as_wallpaper) as AppCompatTextView?
        tvSetAsWallpaper = setWallpaperText
        setWallpaperText?.setOnClickListener(FinishActionClickListener(this, 3))
        headerContainer = recommendAdapter?.findHeaderViewById(R.id.cl_container) as ConstraintLayout?
        val downloadIcon = findHeaderView(R.id.iv_download) as AppCompatImageView?
        ivDownload = downloadIcon
        // Download and share start disabled until the task has loaded; updateViews enables them
        // later.
        downloadIcon?.isEnabled = paintingTask != null
        ivDownload?.setOnClickListener(FinishButtonClickListener(this, 1))
        val downloadText = findHeaderView(R.id.tv_download) as AppCompatTextView?
        tvDownload = downloadText
        downloadText?.isEnabled = paintingTask != null
        tvDownload?.setOnClickListener(FinishMenuClickListener(this, 2))
        ivHeader = recommendAdapter?.findHeaderViewById(R.id.iv_header) as AppCompatImageView?
        ivPreviewBg = recommendAdapter?.findHeaderViewById(R.id.iv_preview_bg) as AppCompatImageView?
        lottiePreviewAnimation = findHeaderView(R.id.lottie_preview_animation) as LottieAnimationView?
        tvDownloadVideo = findHeaderView(R.id.tv_download_video) as AppCompatTextView?
        val downloadVideoIcon = findHeaderView(R.id.iv_download_video) as AppCompatImageView?
        ivDownloadVideo = downloadVideoIcon
        downloadVideoIcon?.setOnClickListener(FinishPreviewClickListener(this, 2))
        tvDownloadVideo?.setOnClickListener(FinishOptionClickListener(this, 0))
        val shareIcon = findHeaderView(R.id.iv_share) as AppCompatImageView?
        ivShare = shareIcon
        shareIcon?.isEnabled = paintingTask != null
        ivShare?.setOnClickListener(TaskIdClickListener(this, shareTaskId, 1))
        val shareText = findHeaderView(R.id.tv_share) as AppCompatTextView?
        tvShare = shareText
        shareText?.isEnabled = paintingTask != null
        tvShare?.setOnClickListener(TaskIdActionClickListener(this, shareTaskId, 1))
        // With the bottom container flag on, the replay waits for that container
        // (startPaintAnimation), and its arrow gets a click listener.
        if (FeatureFlags.enableBottomContainer()) {
            bottomContainer = recommendAdapter?.findHeaderViewByName("cl_bottom_container")
            val currentAdapter = recommendAdapter
            if (currentAdapter != null) {
                val arrow = currentAdapter.findHeaderViewById(R.id.iv_arrow)
                arrow?.setOnClickListener(ArrowClickListener(3, this, arrow))
            }
        }
        // The banner observes the page lifecycle, so it follows the page's start, stop and
        // destroy.
        val banner = findHeaderView(R.id.banner_ad) as BannerAdView?
        bannerAdView = banner
        if (banner != null) {
            lifecycle.addObserver(banner)
        }
        // pageType 2 clears the preview background and changes its constraint to a 4:3 ratio,
        // applied back to the same container.
        if (pageType == 2) {
            ivPreviewBg?.setImageResource(0)
            val constraintSet = ConstraintSet()
            constraintSet.clone(headerContainer)
            val previewBg = ivPreviewBg
            if (previewBg != null) {
                constraintSet.getConstraint(previewBg.id).layout.dimensionRatio = "4:3"
            }
            constraintSet.applyTo(headerContainer)
        }
        ivTagLabel = recommendAdapter?.findHeaderViewById(R.id.iv_tag_label) as AppCompatImageView?
        val enableWaterMarkAD = AppConfig.enableWaterMarkAD
        val watermarkView: AppCompatImageView? = if (enableWaterMarkAD) {
            if (pageType != 1) {
                recommendAdapter?.findHeaderViewById(R.id.iv_watermark) as AppCompatImageView?
            } else {
                findViewById<View>(resources.getIdentifier("iv_watermark", "id", packageName)) as AppCompatImageView?
            }
        } else {
            recommendAdapter?.findHeaderViewById(R.id.iv_watermark) as AppCompatImageView?
        }
        ivWatermark = watermarkView
        // With the watermark ad on, the watermark opens that flow. Otherwise non-wallpaper pages
        // with the close flag use the menu listener, and the next-preview flag preloads the
        // watermark reward ad. Each path logs that the close button was shown.
        if (enableWaterMarkAD) {
            EventTracker.logSimpleEvent("WaterMark_CloseButton_show")
            ivWatermark?.setOnClickListener(FinishButtonClickListener(this, 2))
        } else if (FeatureFlags.enableWatermarkClose() && pageType != 1) {
            EventTracker.logSimpleEvent("WaterMark_CloseButton_show")
            ivWatermark?.setOnClickListener(FinishMenuClickListener(this, 3))
        } else if (FeatureFlags.enableNextPreview()) {
            EventTracker.logSimpleEvent("WaterMark_CloseButton_show")
            ivWatermark?.setOnClickListener(FinishPreviewClickListener(this, 3))
            watermarkRewardAd.load(this, null)
        }
        ivVideoController = findHeaderView(R.id.iv_video_controller) as AppCompatImageView?
        if (FeatureFlags.usePreviewImage()) {
            ivVideoController?.visibility = View.INVISIBLE
        }
        ivVideoController?.setOnClickListener(VideoControllerClickListener(4, this, shareTaskId))
        runOnUiThread(AnimationStateRunnable(this, 1))
        dailyQuestLayout = findHeaderView(R.id.daily_quest) as ConstraintLayout?
        badgeQuestGuide = findViewById<View>(R.id.badge_quest_guide)!!
        val diamondAddContainer = recommendAdapter?.findHeaderViewById(R.id.cl_diamond_add_container) as ConstraintLayout?
        if (diamondAddContainer != null) {
            if (!AppConfig.enableDiamondAdd) {
                diamondAddContainer.visibility = View.GONE
            }
            diamondAddContainer.setOnClickListener(FinishOptionClickListener(this, 1))
        }
        tvDiamondCount = recommendAdapter?.findHeaderViewById(R.id.tv_diamond_count) as AppCompatTextView?
        tvAnimDiamondCount = recommendAdapter?.findHeaderViewById(R.id.anim_diamond_count) as AppCompatTextView?
        ivLight = recommendAdapter?.findHeaderViewById(R.id.light) as ImageView?
        hintAnimationLayout = recommendAdapter?.findHeaderViewById(R.id.hint_animation) as RelativeLayout?
        tvHintCount = recommendAdapter?.findHeaderViewById(R.id.tv_hint_count) as AppCompatTextView?
        if (!AppConfig.enableDailyQuest) {
            dailyQuestLayout?.visibility = View.GONE
        } else {
            DailyQuestManager.refresh()
            val questCount = PreferenceUtils.getPreferences().getInt("prefDailyQuestCount", 0) + 1
            PreferenceUtils.putGlobalInt(questCount, "prefDailyQuestCount")
            if (questCount <= 10) {
                EventTracker.logSimpleEvent("DailyTask_Notification_onCreate")
                if (!FeatureFlags.enableNextPreview()) {
                    dailyQuestLayout?.visibility = View.VISIBLE
                }
                var questTarget = 1
                if (FeatureFlags.enableNextPreview()) {
                    if (questCount > 1) {
                        // Next-preview targets: 1 gives 1, 2–3 give 3, 4–5 give 5, 6–7 give 7, and
                        // 8–10 give 10. Otherwise up to 3 gives 3, 4–5 give 5, and 6–10 give 10.
                        // For example, count 4 without next preview shows progress 4 of 5.
                        questTarget = if (questCount > 3) {
                            if (questCount <= 5) {
                                5
                            } else if (questCount <= 7) {
                                7
                            } else {
                                10
                            }
                        } else {
                            3
                        }
                    }
                } else if (questCount > 3) {
                    questTarget = if (questCount <= 5) 5 else 10
                } else {
                    questTarget = 3
                }
                val descView = dailyQuestLayout?.findViewById<TextView>(R.id.desc)
                val progressView = dailyQuestLayout?.findViewById<TextView>(R.id.tv_progress)
                val progressBar = dailyQuestLayout?.findViewById<ProgressBar>(R.id.daily_progress)
                descView?.text = getString(R.string.daily_quest_des, questTarget)
                progressView?.text = getString(R.string.m_over_n, questCount, questTarget)
                progressBar?.max = questTarget
                progressBar?.progress = questCount
                // The banner stays for 4 s and then fades over 1 s; the listener handles the end
                // of the fade.
                val layout = dailyQuestLayout as ConstraintLayout
                val animator = ObjectAnimator.ofFloat(layout, "alpha", 1.0f, 0.0f)
                dailyQuestAnimator = animator
                animator?.duration = 1000L
                dailyQuestAnimator?.startDelay = 4000L
                dailyQuestAnimator?.addListener(DailyQuestFadeListener(this))
                dailyQuestAnimator?.start()
            } else {
                dailyQuestLayout?.visibility = View.GONE
            }
        }
        val transition = intent.getBooleanExtra("extra_transition", false)
        // With a shared-element entry on pageType 0 or 2, the enter transition waits until the
        // preview is ready, and the listener follows the transition's end.
        if ((pageType == 0 || pageType == 2) && transition) {
            supportPostponeEnterTransition()
            window.sharedElementEnterTransition.addListener(EnterTransitionListener(this))
        }
        ivPreviewAnimation = findHeaderView(R.id.iv_preview_animation) as AppCompatImageView?
        rvFinishWithRecommendTaskList.post(PreviewLoadRunnable(this, shareTaskId, transition, 6))
        val maskId = resources.getIdentifier("iv_preview_mask", "id", packageName)
        ivPreviewMask = recommendAdapter?.findHeaderViewById(maskId) as AppCompatImageView?
        model = ViewModelProvider(this, PaintingTaskViewModelFactory(application, taskId)).get(PaintingTaskViewModel::class.java)
        // With the watermark ad on, the removal state is read with runBlocking, so it is known
        // before the task observers below are attached. Otherwise it comes from the billing state.
        if (enableWaterMarkAD) {
            runBlocking(block = WatermarkStateLoader(this, taskId))
        } else {
            isWatermarkRemoved = mBillingViewModel.hasNoWatermark()
        }
        val extraId = intent.getStringExtra("extra_id")
        // Without an id the page cannot load anything and goes straight to goNext, which finishes
        // it.
        if (extraId != null && !TextUtils.isEmpty(extraId)) {
            val downloadViewModel = ViewModelProvider(this, TaskDownloadViewModelFactory()).get(TaskDownloadViewModel::class.java)
            model.task.observe(this, TaskObserver(this, extraId, downloadViewModel, 1))
            downloadProgress = recommendAdapter?.findHeaderViewById(R.id.download_progress) as ProgressBar?
            val downloadState = model.downloadState
            downloadState.observe(this, TaskStateObserver(downloadState, this, extraId, downloadViewModel))
        } else {
            goNext()
        }
        if (AppConfig.enableAchievement) {
            val achievementTaskId = intent.getStringExtra("extra_id")
            if (achievementTaskId != null) {
                val achievements = ViewModelProvider(this, AchievementViewModelFactory(application))
                    .get(AchievementViewModel::class.java)
                    .getAchievements()
                val achievementObserver = AchievementObserver(this, achievementTaskId)
                achievements.observe(this, Observer(achievementObserver))
            }
        }
        preloadContinueAds()
        val finishAdListener = FinishAdListener(this)
        var finishAdShown: Boolean
        // pendingFinishAd stays set when the ad may show but has not loaded, so showContinueAd can
        // show it later. finishAdShown decides below whether the Christmas dialog may open.
        if (AdState.enabled && finishInterstitialAd.canShow(true)) {
            pendingFinishAd = true
            if (finishInterstitialAd.isLoaded()) {
                finishInterstitialAd.show(this, finishAdListener)
                finishAdShown = true
            } else {
                finishAdShown = false
            }
            if (finishAdShown) {
                pendingFinishAd = false
                EventTracker.logInterstitialShown("finish")
            }
        } else {
            finishAdShown = false
        }
        mBillingViewModel.vipState.observe(this, VipStateObserver(this, 5))
        mBillingViewModel.isPurchased.observe(this, RecommendListObserver(this, 1))
        diamondViewModel = ViewModelProvider(this, DiamondViewModelFactory(application)).get(DiamondViewModel::class.java)
        diamondViewModel.diamondCount.observe(this, ListDataObserver(this, 1))
        rewardViewModel = ViewModelProvider(this, RewardViewModelFactory(application)).get(RewardViewModel::class.java)
        finishRecordViewModel = ViewModelProvider(this, FinishRecordViewModelFactory(application, taskId))
            .get(FinishRecordViewModel::class.java)
        finishRecordViewModel.getRecords().observe(this, TaskStateObserver(this, this, taskId, fromType))
        // Clears any video left by an earlier page before a new one can be made.
        deleteVideoFile()
        // Loads the task on the IO scheduler and delivers it on the main thread to
        // LoadTaskObserver.
        Single.create(LoadTaskOnSubscribe(0, this, taskId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoadTaskObserver(this, taskId))
        AchievementTracker.onProgress(5)
        // Builds the entry event name from the source and a suffix. For example, "gallery" logs
        // "Gallery_TaskFinishedActivity_onCreate" and "easter" logs
        // "EasterEvent_TaskFinish_onCreate". Unknown sources log nothing here.
        val eventSource: String? = when (fromType) {
            "module_detail" -> "Collection"
            "easter" -> "EasterEvent"
            "theme_detail" -> "Theme"
            "badge_event" -> "BadgeEvent"
            "badge_quest" -> "CollectionCategory"
            "voting" -> "VoteEvent"
            "puzzle_event" -> "PuzzleEvent"
            "gallery" -> "Gallery"
            "constellations" -> "GachaEvent"
            "spd" -> "StPatrickEvent"
            "ugc" -> "UGC"
            "daily" -> "Daily"
            "princess_event" -> "PrincessEvent"
            "card_event" -> "CardEvent"
            "furious_racing" -> "RacingEvent"
            else -> null
        }
        val eventSuffix = when (fromType) {
            "module_detail", "voting", "gallery", "spd", "ugc", "daily" -> "_TaskFinishedActivity"
            else -> "_TaskFinish"
        }
        if (eventSource != null) {
            val eventName = eventSource + eventSuffix + "_onCreate"
            val bundle = Bundle()
            bundle.putString("cardName", taskId)
            when (fromType) {
                "theme_detail" -> {
                    val themeKey = intent.getStringExtra("extra_theme_key")
                    bundle.putString("themeKey", themeKey ?: "")
                }
                "badge_event" -> {
                    // When several badge events contain the picture, the last one in the map's
                    // order sets "eventKey".
                    for (info in BadgeEventInfo.getBadgeInfoMap().values) {
                        val ids = info.resList.map { it.id }
                        if (ids.contains(taskId)) {
                            bundle.putString("eventKey", info.id ?: "")
                        }
                    }
                }
                "puzzle_event" -> {
                    for (info in PuzzleEventInfo.getPuzzleInfoMap().values) {
                        if (info.isFromServer) {
                            val ids = info.resList.map { it.id }
                            if (ids.contains(taskId)) {
                                bundle.putString("eventKey", info.id ?: "")
                            }
                        }
                    }
                }
                "card_event" -> {
                    // Card events log a separate event for every card event that contains the
                    // picture, and the main event gets no "eventKey".
                    for (info in CardEventInfo.getCardInfoMap().values) {
                        val ids = info.resList.map { it.id }
                        if (ids.contains(taskId)) {
                            val cardBundle = Bundle()
                            cardBundle.putString("eventKey", info.id ?: "")
                            EventTracker.logEvent(cardBundle, "CardEvent_PaintingTask_onCreate")
                        }
                    }
                }
            }
            EventTracker.logEvent(bundle, eventName)
        }
        when (fromType) {
            "exhibition" -> {
                val bundle = Bundle()
                bundle.putString("cardName", taskId)
                EventTracker.logEvent(bundle, "Exhibition_TaskFinish_onCreate")
            }
            "luckyFlop" -> {
                val bundle = Bundle()
                bundle.putString("cardName", taskId)
                EventTracker.logEvent(bundle, "Flop_TaskFinish_onCreate")
            }
            "module_detail" -> {
                if (FeatureFlags.enableDailyQuestNotice()) {
                    CoroutineScope(Dispatchers.IO).launch { TaskFinishRecordLoader("prefTodayDoneTask").load() }
                }
            }
        }
        showDailyTodayReward()
        // The discount dialog opens only when the finish ad did not show at once, so the two never
        // stack.
        if (!finishAdShown) {
            if (ChristmasDiscountDialogFragment.isDiscountActive()) {
                val dialog = ChristmasDiscountDialog()
                dialog.isCancelable = false
                dialog.callback = christmasDiscountCallback
                dialog.show(supportFragmentManager, "christmas_discount_dialog")
            }
        }
        // Set last, after every other part of onCreate has run.
        adapter.taskClickListener = recommendTaskClickListener
        EventTracker.logSimpleEvent("FinishedRecommend_Guide_onCreate")
    }

    /**
     * Stops every background job and animation this page owns, deletes the video file, recycles
     * the finished bitmap and destroys the ad slots.
     */
    override fun onDestroy() {
        super.onDestroy()
        dailyQuestAnimator?.cancel()
        shimmerLayout?.hideShimmer()
        videoDisposable?.dispose()
        taskDisposable?.dispose()
        deleteVideoFile()
        isGeneratingVideo = false
        animationTimer?.cancel()
        animationTimer?.purge()
        animationTimer = null
        taskRenderer?.release()
        taskRenderer = null
        finishImageRef?.get()?.recycle()
        finishImageRef = null
        finishInterstitialAd.destroy()
        continueInterstitialAd.destroy()
        downloadInterstitialAd.destroy()
        watermarkRewardAd.destroy()
        rewardAd.destroy()
        bonusAd.destroy()
    }

    /**
     * Leaving the page stops a running video job and deletes the unfinished file, but a finished
     * video is kept. It also resets the progress bar, re-enables the video actions and marks every
     * ad slot inactive.
     */
    override fun onPause() {
        super.onPause()
        isActivityVisible = false
        isGeneratingVideo = false
        if (!isVideoGenerated) {
            deleteVideoFile()
        }
        downloadProgress?.visibility = View.GONE
        downloadProgress?.progress = 0
        ivDownloadVideo?.isEnabled = true
        tvDownloadVideo?.isEnabled = true
        finishInterstitialAd.isActive = false
        continueInterstitialAd.isActive = false
        downloadInterstitialAd.isActive = false
        watermarkRewardAd.isActive = false
        rewardAd.isActive = false
        bonusAd.isActive = false
        unlockAd.isActive = false
    }

    /**
     * Each request code retries the action that asked for permission: 1001 saves the image, 1002
     * makes the video and 1003 saves the animation. A result of 0 in the first slot means granted;
     * a denial does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1001 -> if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                downloadImage()
            }
            1002 -> if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                downloadVideo()
            }
            1003 -> if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                downloadAnimation()
            }
        }
    }

    /**
     * Marks the page visible to every finish page through the static flag, and every ad slot
     * active.
     */
    override fun onResume() {
        super.onResume()
        isActivityVisible = true
        finishInterstitialAd.isActive = true
        continueInterstitialAd.isActive = true
        downloadInterstitialAd.isActive = true
        watermarkRewardAd.isActive = true
        rewardAd.isActive = true
        bonusAd.isActive = true
        unlockAd.isActive = true
    }

    /**
     * Returning after the continue interstitial goes straight on. Otherwise a replay that onStop
     * interrupted starts again.
     */
    override fun onStart() {
        super.onStart()
        isStarted = true
        if (continueAdShown) {
            goNext()
            return
        }
        if (shouldResumeAnimation) {
            startPaintAnimation(paintingTask)
        }
    }

    /**
     * Stops a running replay and remembers to resume it, and stops and hides both Lottie layers.
     */
    override fun onStop() {
        super.onStop()
        isStarted = false
        if (isAnimating) {
            stopPaintAnimation()
            shouldResumeAnimation = true
        }
        lottieBg?.cancelAnimation()
        lottieBg?.visibility = View.GONE
        lottieFore?.cancelAnimation()
        lottieFore?.visibility = View.GONE
    }

    /**
     * Without storage permission it asks with code 1002 and deletes any partial video. An existing
     * video already encoded is shared at once. Otherwise it encodes on the IO scheduler while
     * showing progress and disabling the video actions, then shares on success.
     */
    fun downloadVideo() {
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            EventTracker.logSimpleEvent("Permissions_show")
            ActivityCompat.requestPermissions(this, permissions, 1002)
            deleteVideoFile()
            return
        }
        val videoPath = VideoEncoder.getOutputPath(this)
        if (FileUtils.exists(videoPath) && isVideoGenerated) {
            shareVideo(videoPath)
            return
        }
        downloadProgress?.visibility = View.VISIBLE
        isGeneratingVideo = true
        ivDownloadVideo?.isEnabled = false
        tvDownloadVideo?.isEnabled = false
        val context = this
        // Runs on an IO thread and reads isGeneratingVideo before every frame, so onPause or
        // onDestroy stops it between frames. A stopped job releases the encoder and renderer and
        // returns without signalling the emitter.
        val videoSource = object : SingleOnSubscribe<String> {
            override fun subscribe(emitter: SingleEmitter<String>) {
                val activity = this@TaskFinishedWithRecommendListActivity
                val task = activity.paintingTask
                if (task != null) {
                    val hostActivity: Activity = context
                    val path = videoPath
                    if (task.isJigsaw) {
                        activity.taskBrief?.isBlind
                        throw RuntimeException("Should not be here")
                    }
                    val renderer = TaskFrameRenderer(task, 512, activity.taskBrief?.isBlind == true)
                    val encoder = VideoEncoder()
                    try {
                        renderer.init(hostActivity)
                        // The encoder gets the picture's height-to-width ratio; for example, a
                        // 1200 × 1600 task gives 1.333.
                        encoder.start(path, task.getHeight().toFloat() / task.getWidth())
                        val bitmap = activity.finishImageRef?.get()
                        val options = BitmapFactory.Options()
                        options.inPreferredConfig = Bitmap.Config.RGB_565
                        options.inScaled = false
                        options.inJustDecodeBounds = true
                        options.inSampleSize = options.outWidth / 512
                        options.inJustDecodeBounds = false
                        if (bitmap == null) {
                            encoder.release()
                            renderer.release()
                            if (!emitter.isDisposed) {
                                emitter.onError(Exception("bitmap is null"))
                            }
                            return
                        }
                        if (task.isJigsaw) {
                            throw RuntimeException("Should not be here")
                        }
                        val executedSectionList = task.executedSectionList
                        // Sections, then 30 frames of the finished image, then 60 frames of the logo
                        val totalFrames = executedSectionList.size + 91
                        // The finished image is the first frame. For example, 109 sections give
                        // 109 + 91 = 200 frames, and progress reaches 109 × 100 / 200 = 54 % after
                        // the section loop.
                        encoder.addFrame(bitmap)
                        val size = executedSectionList.size
                        var frame = 0
                        for (i in 0 until size) {
                            if (!activity.isGeneratingVideo) {
                                encoder.release()
                                renderer.release()
                                return
                            }
                            val section = executedSectionList[i]
                            if (renderer.drawSectionToEncoder(encoder, section, activity.finishImageRef?.get())) {
                                // Progress moves only for sections the renderer actually wrote to
                                // the encoder; the frame counter advances for every section.
                                activity.downloadProgress?.progress = frame * 100 / totalFrames
                            }
                            frame++
                        }
                        // 30 frames of the finished image follow the sections.
                        for (i in 0 until 30) {
                            if (!activity.isGeneratingVideo) {
                                encoder.release()
                                renderer.release()
                                return
                            }
                            activity.downloadProgress?.progress = frame * 100 / totalFrames
                            frame++
                            encoder.addFrame(bitmap)
                        }
                        options.inJustDecodeBounds = true
                        options.inSampleSize = 1
                        if (!activity.isGeneratingVideo) {
                            encoder.release()
                            renderer.release()
                            return
                        }
                        val taskType = activity.taskBrief?.taskType
                        // taskType 1 picks the wallpaper closing logo, 2 the landscape logo, and
                        // anything else, null included, the default logo.
                        val logoRes = if (taskType == null || taskType != 1) {
                            if (taskType == null || taskType != 2) {
                                R.drawable.video_finish
                            } else {
                                R.drawable.video_finish_land
                            }
                        } else {
                            R.drawable.video_finish_wallpaper
                        }
                        // The first decode only reads the logo's bounds. Its width then sets the
                        // sample size; for example, a 1024-wide logo gives 1024 / 512 = 2. A width
                        // under 512 gives 0, which BitmapFactory treats as 1.
                        BitmapFactory.decodeResource(activity.resources, logoRes, options)
                        options.inSampleSize = options.outWidth / 512
                        options.inJustDecodeBounds = false
                        if (!activity.isGeneratingVideo) {
                            encoder.release()
                            renderer.release()
                            return
                        }
                        val logo = BitmapFactory.decodeResource(activity.resources, logoRes, options)
                        // 60 frames of the logo close the video.
                        for (i in 0 until 60) {
                            if (!activity.isGeneratingVideo) {
                                encoder.release()
                                renderer.release()
                                return
                            }
                            activity.downloadProgress?.progress = frame * 100 / totalFrames
                            frame++
                            encoder.addFrame(logo)
                        }
                        // The file is finished before success is signalled, so the observer shares
                        // a complete video.
                        encoder.finish(true)
                        encoder.release()
                        emitter.onSuccess(path)
                        renderer.release()
                    } catch (e: Exception) {
                        CrashReporter.log(e)
                        encoder.release()
                        renderer.release()
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }
                    }
                }
            }
        }
        Single.create(videoSource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                // On failure the overlay is hidden, a toast is shown and the error is logged as an
                // event.
                override fun onError(e: Throwable) {
                    DebugLog.log("TaskFinishedWithRecommendListActivity", "video error $e")
                    this@TaskFinishedWithRecommendListActivity.hideSharingState()
                    ToastUtil.makeText(
                        this@TaskFinishedWithRecommendListActivity,
                        R.string.toast_message_share_video_fail, 0
                    ).show()
                    val bundle = Bundle()
                    bundle.putString("type", "Failed to share video")
                    EventTracker.logEvent(bundle, "ErrorMessage_onCreate")
                }

                override fun onSubscribe(d: Disposable) {
                    this@TaskFinishedWithRecommendListActivity.videoDisposable = d
                }

                // On success the video is marked done, so later clicks and onPause keep it, and it
                // is shared at once.
                override fun onSuccess(t: String) {
                    val activity = this@TaskFinishedWithRecommendListActivity
                    activity.ivDownloadVideo?.isEnabled = true
                    activity.isVideoGenerated = true
                    activity.hideSharingState()
                    activity.shareVideo(t)
                }
            })
    }

    /**
     * Without storage permission it asks with code 1001 and stops; the grant calls this again. The
     * save is queued in downloadAction and either runs now or waits for the download ad.
     */
    fun downloadImage() {
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            EventTracker.logSimpleEvent("Permissions_show")
            ActivityCompat.requestPermissions(this, permissions, 1001)
            return
        }
        showSharingState(true)
        val saveAction: () -> Unit = {
            val activity = this@TaskFinishedWithRecommendListActivity
            Single.create(SaveImageOnSubscribe(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveImageObserver(activity))
        }
        downloadAction = saveAction
        // When the ad has already been shown once, the save runs here and the queue is cleared, so
        // the following showDownloadAd runs only the no-op.
        if (!showDownloadAdFirst) {
            saveAction()
            downloadAction = {}
        }
        showDownloadAd()
    }

    /**
     * Same flow as downloadImage with permission code 1003, saving the animation instead and
     * keeping the Easter card's controls visible.
     */
    fun downloadAnimation() {
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            EventTracker.logSimpleEvent("Permissions_show")
            ActivityCompat.requestPermissions(this, permissions, 1003)
            return
        }
        showSharingState(false)
        val saveAction: () -> Unit = {
            val activity = this@TaskFinishedWithRecommendListActivity
            Completable.create(SaveAnimationAction(activity, 11))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveAnimationObserver(activity))
        }
        downloadAction = saveAction
        if (!showDownloadAdFirst) {
            saveAction()
            downloadAction = {}
        }
        showDownloadAd()
    }

    fun onContinue(fromButton: Boolean) {
        PreferenceUtils.putBoolean(this, "prefAppContinueClicked", true)
        // The rate-us prompt comes first. While it has not been asked and the remote flag allows
        // it, the page records the ask and leaves: the main screen (RateUsDialogCallback) shows
        // the dialog once continue was clicked.
        if (!PreferenceUtils.getBoolean(this, "prefRateUsDialogShowed", false)) {
            val manager = FirebaseRemoteConfigManager.getInstance()
            if (manager.getBoolean("enable_rate_us_dialog", manager.defaults["enable_rate_us_dialog"] as Boolean)) {
                RateUsHelper.show(this, "type_shared_preference")
                goNext()
                return
            }
        }
        // Pages not from "journey" that lack any part of the next module picture show the continue
        // ad; its callback decides where to go. Otherwise the page goes to the next picture.
        if (from != "journey" && (nextGroup == null || nextModuleKey == null || nextTaskBrief == null)) {
            // The continue-reward test applies only to the continue button and needs both the flag
            // and remote config. It opens the first recommended picture, shows the continue ad
            // afterwards through continueRewardAction, and returns even when there is no list or
            // first item.
            if (fromButton && FeatureFlags.enableContinueRewardTest()) {
                val manager = FirebaseRemoteConfigManager.getInstance()
                if (manager.getBoolean(
                        "continue_reward_test_enable",
                        manager.defaults["continue_reward_test_enable"] as Boolean
                    )
                ) {
                    val adapter = recommendAdapter
                    if (adapter != null) {
                        val taskList = adapter.taskList
                        if (taskList != null) {
                            val brief = taskList.getOrNull(0) as PaintingTaskBrief?
                            if (brief != null) {
                                continueRewardAction = {
                                    showContinueAd(null)
                                }
                                loadingContinue?.visibility = View.VISIBLE
                                recommendTaskClickListener.onTaskClick(brief, false)
                                showLoadingAd(false)
                            }
                            return
                        }
                    }
                    return
                }
            }
            // showContinueAd(null) still ends in onAdClosed on every path, including with ads off.
            showContinueAd(null)
        } else {
            goNext()
        }
    }

    /**
     * A touch down outside the focused edit box clears its focus and hides the keyboard; the event
     * is then dispatched normally in every case.
     */
    fun dispatchTouchEventInternal(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is AppCompatEditText) {
                val rect = Rect()
                val view: View = currentFocus
                view.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    // "input_method" is the service name of InputMethodManager.
                    val inputMethodManager = getSystemService("input_method") as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event!!)
    }

    /**
     * Wallpaper pages have these views in the activity layout; other pages have them in the grid's
     * header, which returns null until it is bound.
     */
    fun findHeaderView(id: Int): View? {
        return if (pageType == 1) {
            findViewById(id)
        } else {
            recommendAdapter?.findHeaderViewById(id)
        }
    }

    fun findDailyViewModel(): DailyViewModel {
        return dailyViewModel
    }

    /**
     * For example, a taskType of 1 logs "Wallpaper_TaskFinishedActivity_onClick"; any other type,
     * or no brief, logs "TaskFinishedActivity_onClick".
     */
    fun getEventPrefix(): String {
        return if (taskBrief?.taskType == 1) "Wallpaper_TaskFinishedActivity" else "TaskFinishedActivity"
    }

    /**
     * A picture already being opened is ignored. The unlock is recorded first. A locked picture
     * while ads are on waits for the continue ad, whose listener receives the brief and id.
     * Otherwise the picture opens as a jigsaw, as a colorize task or in the painting screen, and
     * this page finishes in each case.
     */
    fun openRecommendTask(position: Int, brief: PaintingTaskBrief, source: String) {
        val id = brief.id
        if (processingTaskIds.contains(id)) {
            Log.d("TaskFinishedWithRecommendListActivity", "Task $id is in processing.")
            return
        }
        model.unlockTask(id, unlockFrom)
        if (!skipUnlockAd) {
            val unlocked = unlockTaskInfos.any { it.taskId == id }
            if (!unlocked) {
                if (AdState.enabled) {
                    showContinueAd(UnlockAdListener(brief, this, id))
                    return
                }
            }
        }
        if (brief.isJigsaw) {
            brief.jigsawIsLandscape
            TaskNavigator.openJigsaw(this, id, "recommend")
            finish()
            return
        }
        if (FeatureFlags.usePreviewImage()) {
            ColorizeTaskLauncher.launch(this, id, "recommend")
            finish()
            return
        }
        startActivitySafely(this, PaintingTaskActivity.newIntent(this, brief, "recommend"))
        finish()
    }

    /**
     * Acts only while the hide-recommend-list flag is on; otherwise the previews stay as they are.
     */
    fun hideNextPreviews() {
        if (!FeatureFlags.hideRecommendList()) {
            return
        }
        tvNextTitle?.visibility = View.INVISIBLE
        cardNext1?.visibility = View.INVISIBLE
        cardNext2?.visibility = View.INVISIBLE
    }

    /**
     * Undoes showSharingState: the overlay goes away and the Easter card's message box is enabled
     * again. Its replay control returns only when the preview-image flag is off.
     */
    fun hideSharingState() {
        showLoadingAd(false)
        if (isEasterGreetingCard) {
            if (FeatureFlags.usePreviewImage()) {
                ivVideoController?.visibility = View.INVISIBLE
            } else {
                ivVideoController?.visibility = View.VISIBLE
            }
            etLeaveMessage?.isEnabled = true
            if (watermarkHiddenForShare) {
                watermarkHiddenForShare = false
            }
        }
    }

    /**
     * Rewards a daily picture finished on its own date, once per date. It needs the feature flags
     * and a date that is not yet in the stored reward list and equals today in yyyy-MM-dd form;
     * for example, "daily_date" set to yesterday gives nothing.
     */
    fun showDailyTodayReward() {
        val dailyDate = intent.getStringExtra("daily_date") ?: ""
        findDailyViewModel()
        val enableDailyJoy = AppConfig.enableDailyJoy
        val emptyList = "[]"
        var canReward = false
        if (enableDailyJoy && FeatureFlags.enableDailyTaskCount() && dailyDate.length != 0) {
            val json = PreferenceUtils.getString(this, "prefDailyTodayTaskRewardList")
            if (!LoganSquare.parseList(json ?: "[]", String::class.java).contains(dailyDate)) {
                canReward = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()) == dailyDate
            }
        }
        if (!canReward) {
            return
        }
        val tipsView = findViewById<View>(R.id.tv_daily_reward_tips) as AppCompatTextView?
        val spanned = HtmlCompat.fromHtml(
            resources.getString(R.string.daily_reward_finish_tips),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        tipsView?.text = spanned
        val rewardView = findViewById<View>(resources.getIdentifier("view_daily_today_reward", "id", packageName))
            ?: return
        val animatorRef = Ref.ObjectRef<ObjectAnimator>()
        // The popup starts shaking after 5 s and slides away after 10 s; the shake animator is
        // shared through the Ref so the slide step can remove its listeners.
        rewardView.postDelayed(DailyRewardShakeRunnable(rewardView, animatorRef), 5000L)
        rewardView.postDelayed({
            slideUpAndHide(rewardView)
            animatorRef.element?.removeAllUpdateListeners()
        }, 10000L)
        findDailyViewModel()
        // The date is added to the stored list before the hint is granted, so a second visit on
        // the same date fails the check above.
        val json = PreferenceUtils.getString(this, "prefDailyTodayTaskRewardList")
        val list = LoganSquare.parseList(json ?: emptyList, String::class.java)
        if (!list.contains(dailyDate)) {
            list.add(dailyDate)
            PreferenceUtils.putString(this, "prefDailyTodayTaskRewardList", LoganSquare.serialize(list))
        }
        hintRewardViewModel.addHints(1)
    }

    /** The Christmas discount dialog or its ad has gone: the replay of the painting goes on. */
    fun onDiscountDismissed(reward: DiscountType?) {
        startPaintAnimation(paintingTask)
    }

    fun setWallpaperMenuExpanded(expanded: Boolean) {
        setMoreFeaturesExpanded(expanded)
    }

    /** Shows the finished picture in the preview, where a replay frame would otherwise stay. */
    fun showDefaultPreview() {
        val bitmap = finishImageRef?.get()
        if (bitmap != null && !bitmap.isRecycled) {
            ivPreviewAnimation?.setImageBitmap(bitmap)
        }
    }

    /** After the replay: the replay control and the actions show the page's current state. */
    fun updateViews() {
        runOnUiThread(AnimationStateRunnable(this, 1))
        val loaded = paintingTask != null
        ivDownload?.isEnabled = loaded
        tvDownload?.isEnabled = loaded
        ivShare?.isEnabled = loaded
        tvShare?.isEnabled = loaded
    }

    /**
     * Refreshes the action states and the next-picture cards together.
     */
    fun refreshViews() {
        updateViews()
        showNextPreviews()
    }

    fun exitRecommendMode() {
        isRecommendMode = false
        loadingContinue?.visibility = View.GONE
    }

    /**
     * Loads the page's picture [taskId] again: its brief is read anew and, once the painting task
     * is there, its replay starts over from the first section.
     */
    fun loadTask(taskId: String?) {
        // Nothing happens for a null id. The reload is asynchronous, so the renderer below is
        // built from the task held now, not from the reloaded one.
        val id = taskId ?: return
        Single.create(LoadTaskOnSubscribe(0, this, id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoadTaskObserver(this, id))
        val task = paintingTask ?: return
        stopPaintAnimation()
        taskRenderer?.release()
        // The renderer size is capped at 1024: a task 2048 wide gives 1024, and one 800 wide gives
        // 800.
        val renderer = TaskFrameRenderer(task, minOf(task.getWidth(), 1024), taskBrief?.isBlind == true)
        renderer.init(this)
        taskRenderer = renderer
        animationIndex = 0
        startPaintAnimation(task)
    }

    fun loadTask(brief: PaintingTaskBrief?) {
        loadTask(brief?.id)
    }

    /** Opens the picture [taskId] from the page, as a recommended picture. */
    fun openTask(taskId: String, source: Any?) {
        // Unknown ids do nothing. The -1 position means no grid position, and the source falls
        // back to "recommend".
        val brief = com.ixvonix.lib.TaskBriefRepository.findBrief(taskId) ?: return
        openRecommendTask(-1, brief, source?.toString() ?: "recommend")
    }

    /**
     * Logs the call, reports the touch to the ad library's touch detection, then runs the page's
     * own handling.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        Logger.d("Bolts|SafeDK: Execution> Lcom/norsalix/art/activity/TaskFinishedWithRecommendListActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z")
        DetectTouchUtils.activityOnTouch("bolts", event)
        return dispatchTouchEventInternal(event)
    }

    /** Read by the merged callbacks where they touch the page's frame callback; a fixed value. */
    object BitmapCallback {
        const val initMarker = 0
    }

    companion object {
        /**
         * Shared by every instance. onCreate resets it to false, and while it is true
         * checkDailyQuestReward returns at once.
         */
        @JvmField
        var disableDailyQuestReward = false

        /** Whether a finish page is in the foreground (between onResume and onPause). */
        @JvmField
        var isActivityVisible = false

        /** Set while the Christmas discount dialog waits for the finish ad to close. */
        @JvmField
        var christmasDiscountShown = false

        // Read by the merged callbacks where they touch the page's companion; fixed values.
        const val DEBUG = false
        const val ENABLED = true
        const val FLAG = false
        const val staticFlag = false
        const val isShowing = false
        const val sShowingDialog = false

        // The popup setups in the static form CheckCanShowPopupTask calls them.
        @JvmStatic
        fun showBonusRewardDialog(activity: TaskFinishedWithRecommendListActivity, level: Int) = activity.showBonusRewardDialog(level)

        @JvmStatic
        fun showUnlockPopup(activity: TaskFinishedWithRecommendListActivity, records: List<TaskFinishRecord>?) =
            activity.showDailyJoyPopup(records?.let { ArrayList(it) })

        @JvmStatic
        fun setupDiscoverPop(activity: TaskFinishedWithRecommendListActivity, type: Int) = activity.showDiscoverPopup(type)

        @JvmStatic
        fun setupTaskCompletedLayout(activity: TaskFinishedWithRecommendListActivity) = activity.showTaskCompletedPopup()

        @JvmStatic
        fun showDailyQuestDialog(activity: TaskFinishedWithRecommendListActivity, noticeType: Int) =
            activity.showDailyQuestRewardDialog(noticeType)

        /** The page has shown its finished picture [taskId]: recommended lists leave it out from now on. */
        @JvmStatic
        fun onTaskShown(activity: TaskFinishedWithRecommendListActivity, taskId: String) {
            com.ixvonix.lib.ShownTaskIds.ids.add(taskId)
        }

        /**
         * A null intent is ignored. The intent goes through the ad library's click check before
         * the activity is started for a result.
         */
        @JvmStatic
        fun startActivityForResultSafely(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Same as startActivityForResultSafely, without a result; any Context can start it.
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

        /**
         * With the finish greet flag on, the greeting screen is started unless skipGreet is set;
         * otherwise this page. Both get the same extras.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            id: String,
            from: String,
            type: Int,
            themeKey: String,
            themeName: String,
            themeBrief: String,
            themePreview: String,
            moduleKey: String,
            skipGreet: Boolean = false
        ): Intent {
            val intent = if (FeatureFlags.enableFinishGreet() && !skipGreet) {
                Intent(context, TaskFinishGreetActivity::class.java)
            } else {
                Intent(context, TaskFinishedWithRecommendListActivity::class.java)
            }
            intent.putExtra("extra_id", id)
            intent.putExtra("extra_type", type)
            intent.putExtra("from", from)
            // The shared-element entry is always off for intents made here.
            intent.putExtra("extra_transition", false)
            intent.putExtra("extra_theme_key", themeKey)
            intent.putExtra("extra_module_key", moduleKey)
            intent.putExtra("extra_theme_name", themeName)
            intent.putExtra("extra_theme_brief", themeBrief)
            // The key is written exactly as goNext reads it, so the two must stay the same.
            intent.putExtra("extra_theme_preivew", themePreview)
            return intent
        }
    }
}
