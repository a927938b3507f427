/*
 * Runs the launch splash screen: it sets up app-wide services, shows an optional daily tip, then
 * moves on to a full-screen ad or the task list screen. onCreate does the setup. It reads widget
 * and deep-link extras, seeds the blocked-resource set, binds the billing and store view models,
 * configures attribution and logs a delayed network/list pair. onStart handles a bonus-template
 * deep link and starts the countdown, which onStop cancels and onActivityResult restarts. The
 * countdown decides between launchFullScreenAd and proceedToNextScreen. Both finish this activity.
 * widgetLaunch and widgetId are set in onCreate and read later when building the next intent.
 */
package com.norsalix.art.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.bluelinelabs.logansquare.LoganSquare
import com.color.by.numbers.coloring.events.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.ad.AdIdRegistry
import com.norsalix.art.ad.AdShowHelper
import com.ixvonix.lib.AdShower
import com.ixvonix.lib.AnalyticsTracker.AnalyticsEvent
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.AppServices
import com.ixvonix.lib.AttributionConfig
import com.ixvonix.lib.AttributionInstance
import com.ixvonix.lib.AttributionSdk
import com.ixvonix.lib.BonusTemplateConsumer
import com.ixvonix.lib.DailyTipsViewModel
import com.ixvonix.lib.ExceptionUtils
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.LinkHandlerCallback
import com.ixvonix.lib.LoadState
import com.ixvonix.lib.Log2
import com.ixvonix.lib.MaxInterstitialAds
import com.ixvonix.lib.NetworkNames
import com.ixvonix.lib.PendingLinkRunnable
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.PromotionConfig
import com.ixvonix.lib.PurchaseStateCallback
import com.ixvonix.lib.RemoveAdsStateCallback
import com.ixvonix.lib.RemoveAdsViewModel
import com.ixvonix.lib.ResourceCache
import com.ixvonix.lib.ResourceLookupCallback
import com.ixvonix.lib.ResourceLookup as ResourceResolver
import com.ixvonix.lib.SharedPrefsHelper
import com.ixvonix.lib.SplashHolder
import com.ixvonix.lib.StoreViewModel
import com.ixvonix.lib.StoreViewModelFactory
import com.ixvonix.lib.TaskListPreloader
import com.ixvonix.lib.TemplateTaskCallable
import com.ixvonix.lib.ViewModelHelper
import com.ixvonix.lib.WidgetLoadCallback
import com.ixvonix.lib.WidgetViewModel
import com.ixvonix.lib.logException
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.ixvonix.lib.AdLoadChecker
import com.norsalix.art.request.RequestManager
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.widget.WidgetDataInfo
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import java.io.IOException
import kotlin.random.Random
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.norsalix.art.activity.BaseActivity as AppActivity
import com.norsalix.art.activity.BaseActivity

/**
 * Lint warns about hand-made splash activities; this activity is one, so the check is turned off.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : AppActivity() {
    /**
     * Holds the root splash container. onDestroy empties the container and then drops this
     * reference.
     */
    var splashholder: SplashHolder? = null
    /**
     * At most one timer is kept. startSplashTimer cancels any previous one before replacing it,
     * and onStop cancels it and nulls it, so the countdown only runs while the activity is
     * started.
     */
    var countDownTimer: CountDownTimer? = null

    var deepLinkHandled = false
    /**
     * Set only when the launch came from a widget with the widget feature on. proceedToNextScreen
     * then skips the Halloween promotion route.
     */
    var widgetLaunch = false
    /**
     * A value of 0 means the launch did not come from a widget. A non-zero id is forwarded,
     * together with task_id, to the next screen.
     */
    var widgetId = 0
    var disposableWidgetDataLoaded = false

    /**
     * Assigned inside the SplashHolder setup in onCreate. Reading it before that point throws,
     * because it is lateinit.
     */
    lateinit var storeViewModel: StoreViewModel
    val widgetViewModel by viewModels<WidgetViewModel>()
    private val dailyTipsViewModel by viewModels<DailyTipsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application as? PaintingApplication
        // A missing application gives NO_VALUE (0). Only a positive code counts as a return from
        // the language settings page.
        val resultCode = application?.resultCodeFromOpenLanguageSetting ?: NO_VALUE
        if (resultCode > 0) {
            // had opened language setting page
            proceedToNextScreen()
            // Returning here skips setContentView and all other setup. proceedToNextScreen has
            // already started the next screen and finished this one.
            return
        }

        if (FeatureFlags.isSplashAnimationEnabled) {
            // alpha to loading
            val animation: Animation = AlphaAnimation(0.0f, 1.0f)
            // The fade length comes from an integer resource and is used as milliseconds. The
            // animation runs on the root content frame.
            animation.duration = resources.getInteger(R.integer.splash_animation_duration).toLong()
            val vGroup = findViewById<View?>(android.R.id.content)
            vGroup?.startAnimation(animation)
        }

        widgetId = intent.getIntExtra("widget_id", 0)
        if (widgetId != 0 && FeatureFlags.isWidgetEnabled()) {
            widgetLaunch = true
            // Copied into a local val so the lookup lambda below compares against a fixed value
            // rather than the mutable property.
            val id0 = widgetId

            AnalyticsEvent.report("widget_homepage_NewPics_onClick")

            try {
                // The stored string is parsed as a JSON list of WidgetDataInfo. The first entry
                // whose widgetId matches is used. If none matches, nothing is loaded.
                val storedValue = PrefUtils.getString(
                    this, "prefWidgetTaskData"
                )
                val localWidgetList = LoganSquare.parseList(storedValue, WidgetDataInfo::class.java)
                val widgetDataInfo = localWidgetList.firstOrNull { info -> info.widgetId == id0 }

                if (widgetDataInfo != null) {
                    val data = widgetViewModel.run {
                        // The task-list key is chosen by build variant. The result is observed
                        // below.
                        AppServices.loadTaskList(
                            if (FeatureFlags.isKidsVariant())
                                "2AaH_4GwWl"
                            else if (FeatureFlags.isMaxVariant())
                                "zg22DhZgr0"
                            else ""
                        )
                    }
                    // The observer is tied to this activity's lifecycle, so it stops receiving
                    // updates once the activity is destroyed.
                    data.observe(this, WidgetLoadCallback(this, widgetDataInfo))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        val paintingApp = application as? PaintingApplication
        paintingApp?.also { app ->
            if (FeatureFlags.isPreloadEnabled()) {
                TaskListPreloader(PaintingApplication.sharedPrefsHelper)
            }
            if (AppConfig.enableEvent) {
                AppServices.eventRepository.eventList
            }

            if (AppConfig.enableEaster) {
                AppServices.easterEventRepository.easterEventInfo
            }

            // init blocked list
            Log2.info("BlockResManager", "refreshBlockedList")
            // The set is seeded from the copy saved in preferences. The network request below then
            // reports the refreshed list to ResourceLookupCallback.
            ResourceCache.blockedResSet.addAll(PrefUtils.getStringSet(app, "prefBlockedResSet"))

            // get updated blocked list
            RequestManager.getService().getDelResource()
                .enqueue(ResourceLookupCallback(app))
        }

        val firebaseApp = application as? PaintingApplication
        firebaseApp?.let {
            AdIdRegistry.preferPrefetchedAdId = FeatureFlags.isPreloadEnabled()
            AdIdRegistry.callback = AdShowHelper()
        }

        // The layout is set only after the language-settings early return. The tip views looked up
        // below must exist in this layout.
        setContentView(R.layout.activity_splash)

        if (FeatureFlags.isDailyTipsEnabled()) {
            if (AppConfig.enableDaily) {
                // View ids are resolved by name at runtime. If a name is not found, the view is
                // null, and every later ?. call on it does nothing.
                val tipsTextView = findViewById<View?>(
                    ResourceResolver.getIdentifier(resources, "tv_tips", "id", packageName)
                ) as AppCompatTextView?

                val appNameImageView = findViewById<View?>(
                    ResourceResolver.getIdentifier(resources, "iv_app_name", "id", packageName)
                ) as AppCompatImageView?

                val textTipsImageView = findViewById<View?>(
                    ResourceResolver.getIdentifier(resources, "iv_text_tips", "id", packageName)
                ) as AppCompatImageView?

                val start = System.currentTimeMillis()
                // LOADING is ignored. ERROR shows a random tip. Any other status uses the first
                // task's tip text when the list is non-empty.
                dailyTipsViewModel.getDailyTasks().observe(this) {
                    when (it.status) {
                        LoadState.LOADING -> {}
                        LoadState.ERROR -> {
                            val now = System.currentTimeMillis()
                            // The tip should appear about one second after the request began.
                            // Example: an error at 300 ms waits another 700 ms, and an error at
                            // 1500 ms shows at once. The success branches always wait a fixed 1000
                            // ms.
                            val delay = if (now - start < 1000) 1000 - (now - start) else 0L

                            tipsTextView?.postDelayed({
                                showTipsDelayed(
                                    appNameImageView,
                                    textTipsImageView,
                                    tipsTextView) {
                                    // On error, the random tip is picked only when the delayed
                                    // callback runs, not when the error arrives.
                                    pickRandomTip(this)
                                }
                            }, delay)
                        }
                        else -> {
                            val paintingTaskBriefList = it.data
                            // A null or empty list shows no tip, so the app name image stays
                            // visible.
                            if (paintingTaskBriefList?.isNotEmpty() == true) {
                                val paintingTaskBrief = paintingTaskBriefList[0]
                                val tips = paintingTaskBrief?.todayTipsText
                                // If the first task has no tip text, a random tip is picked now
                                // and shown after the fixed delay.
                                if (tips.isNullOrEmpty()) {
                                    val tipsTemp = pickRandomTip(this)

                                    tipsTextView?.postDelayed({
                                        showTipsDelayed(
                                            appNameImageView,
                                            textTipsImageView,
                                            tipsTextView) {
                                            tipsTemp
                                        }
                                    }, 1000)
                                } else {
                                    tipsTextView?.postDelayed({
                                        showTipsDelayed(
                                            appNameImageView,
                                            textTipsImageView,
                                            tipsTextView) {
                                            tips
                                        }
                                    }, 1000)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The holder's container is the view that onDestroy later empties.
        splashholder = SplashHolder().also { sholder ->
            sholder.allContainer = findViewById(R.id.v_splash_layout)

            // set save launch date
            PrefUtils.putLong(System.currentTimeMillis(),
                this,
                "prefAppLastLaunchTimestamp")

            // init sdk configuration
            SharedPrefsHelper.init(this,
                "type_shared_preference")

            // After the shared helpers are set up, the billing view model's ad-removal and
            // purchase states are bound to callbacks owned by this activity.
            ViewModelHelper.setup(this, null)

            mBillingViewModel = ViewModelProvider(this)[RemoveAdsViewModel::class.java]

            // The store view model is built through a factory that receives the application.
            storeViewModel = ViewModelProvider(this, StoreViewModelFactory(this@SplashActivity.application))[StoreViewModel::class.java]

            mBillingViewModel.removeAdsState.observe(this, RemoveAdsStateCallback(this))

            mBillingViewModel.purchaseState.observe(this, PurchaseStateCallback(this))
        }

        if (AppConfig.enableSingular) {
            // attribution SDK setup, including the deep link that opened the app
            val config = AttributionConfig()
            config.loggingEnabled = true
            config.logLevel = 1
            config.facebookAppId = getString(R.string.facebook_app_id)
            val launchIntent = intent
            val linkHandler = LinkHandlerCallback(this, 18)
            // Link options are created only when the config has none, so any existing options are
            // kept.
            if (config.linkOptions == null) {
                config.linkOptions = AttributionConfig.LinkOptions()
            }
            config.linkHandler = linkHandler
            config.linkResolveTimeout = 10L
            if (launchIntent != null) {
                config.openUri = launchIntent.data
                // The launch counts as opened by a deep link only when it carries a data URI and
                // its action is ACTION_VIEW.
                if (config.openUri != null && Intent.ACTION_VIEW == launchIntent.action) {
                    config.isOpenedWithDeepLink = true
                }
            }
            try {
                // Whether an instance already existed is recorded before it is replaced. A
                // pending-link runnable is posted only in that case, and only when the new config
                // has an open URI.
                AttributionSdk.wasInitialized = AttributionSdk.instance != null
                val instance = AttributionInstance.create(this, config)
                AttributionSdk.instance = instance
                if (AttributionSdk.wasInitialized && instance.config.openUri != null) {
                    instance.worker.getHandler().post(PendingLinkRunnable(instance))
                }
                AttributionSdk.appContext = applicationContext
                AttributionSdk.extraSettings = config.extraSettings
            } catch (e: IOException) {
                val logger = AttributionSdk.logger
                logger.debug("Failed to init() Singular SDK")
                logger.error(ExceptionUtils.stackTraceOf(e))
                AttributionSdk.instance = null
            } catch (e: RuntimeException) {
                AttributionSdk.reportException(e)
                AttributionSdk.logger.error(ExceptionUtils.stackTraceOf(e))
            }
            AttributionSdk.onInitFinished()
        }

        // Both the network and list_key extras are required. The delay extra defaults to 0 ms. If
        // the normalized network name is empty, nothing is launched.
        val network = intent.getStringExtra("network")
        if (network != null) {
            val listKey = intent.getStringExtra("list_key")
            if (listKey != null) {
                val delayMillis = intent.getIntExtra("delay", 0)
                val networkName = NetworkNames.normalize(network)
                if (networkName.isNotEmpty()) {
                    // The coroutine waits the delay on the main dispatcher and then logs the list
                    // key with the network name.
                    CoroutineScope(Job()).launch(Dispatchers.Main) {
                        delay(delayMillis.toLong())
                        Log2.info("SplashActivity", "open $listKey with $networkName")
                    }
                }
            }
        }
    }

    /**
     * Child views are removed before the holder is dropped. Then the base class finishes
     * destruction.
     */
    override fun onDestroy() {
        splashholder?.let {
            it.allContainer.removeAllViews()
        }
        splashholder = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * There are four routes, tried in order. key_end_and_finish only finishes. The Halloween
     * promotion (not for widget launches) opens the task list with the promotion flag. An unseen
     * Christmas promotion does the same but adds widget extras. Otherwise the normal task list
     * opens after any local-push info is handled. Every route ends in finish.
     */
    fun proceedToNextScreen() {
        if (intent.hasExtra("key_end_and_finish")) {
            finish()
            return
        }

        // The fallback id is only forwarded on the widget paths.
        val taskId = intent.getStringExtra("task_id") ?: "invalid_id"
        val showHalloweenPromotion = HalloweenPromotionActivity.shouldShowPromotion(this)
        if (showHalloweenPromotion &&
            !widgetLaunch) {
            // putExtras copies every launch extra, so deep-link and push data reach the task list
            // screen.
            val promotionIntent = Intent(this, PaintingTaskListActivity::class.java)
                .putExtra("key_show_promotion", true)
                .putExtras(intent)

            // The launch URI is forwarded only when deep links are enabled and the intent has
            // data.
            if (AppConfig.enableDeepLink) {
                val appLinkData = intent.data
                if (appLinkData != null) {
                    promotionIntent.data = appLinkData
                }
            }

            startActivitySafely(this, promotionIntent)
        } else {
            // True only when the splash store is shown, it is the Christmas period, and no
            // promotion timestamp has been stored (value ≤ 0). shouldShowAd repeats this test so
            // no ad competes with this route.
            val lastChristmasPromotionTimestamp = AppConfig.showSplashStore && PromotionConfig.isInChristmasPeriod &&
                    PrefUtils.getLong(this, "prefLastChristmasPromotionTimestamp") <= 0

            if (lastChristmasPromotionTimestamp) {
                val promotionIntent = Intent(this, PaintingTaskListActivity::class.java)
                    .putExtra("key_show_promotion", true)
                    .putExtras(intent)

                if (widgetId != 0 &&
                    FeatureFlags.isWidgetEnabled()) {
                    promotionIntent.putExtra("widget_id", widgetId)
                    promotionIntent.putExtra("task_id", taskId)
                    promotionIntent.putExtra("key_move_to_page", 0) // move to the first page
                }

                if (AppConfig.enableDeepLink) {
                    val appLinkData = intent.data
                    if (appLinkData != null) {
                        promotionIntent.data = appLinkData
                    }
                }

                startActivitySafely(this, promotionIntent)
            } else {
                if (intent.hasExtra("EXTRA_LOCAL_PUSH_INFO")) {
                    // The extra must hold at least two space-separated tokens: push type, then
                    // user type. Example: "daily PushTypeAllUser" gives pushType "daily" and
                    // pushUser "PushTypeAllUser". A single token makes infoMap[1] throw.
                    val buildInfo = intent.getStringExtra("EXTRA_LOCAL_PUSH_INFO")!!
                    val infoMap = buildInfo.split(" ")
                    // The raw push extra is removed before the extras are copied below. The
                    // targetType and targetValue extras written next are still carried to the task
                    // list screen.
                    intent.removeExtra("EXTRA_LOCAL_PUSH_INFO")

                    val pushType = infoMap[0]
                    val pushUser = infoMap[1]

                    var type = ""
                    val url = FirebaseRemoteConfigManager.getInstance(this).getPushTargetValue()

                    // The three user-group types set targetType 70 with the remote-configured URL.
                    // The in-progress type sets 99999 with no value. Any other value adds nothing
                    // and leaves type empty.
                    when(pushUser) {
                        "PushTypeAllUser" -> {
                            type = "all"
                            intent.putExtra("targetType", 70)
                            intent.putExtra("targetValue", url)
                        }

                        "PushTypeInactive3Days" -> {
                            type = "3day"
                            intent.putExtra("targetType", 70)
                            intent.putExtra("targetValue", url)
                        }

                        "PushTypeInactive5Days" -> {
                            type = "5day"
                            intent.putExtra("targetType", 70)
                            intent.putExtra("targetValue", url)
                        }

                        "PushTypeInProgress" -> {
                            intent.putExtra("targetType", 99999)
                        }
                    }

                    Log2.info("LocalPushWorker", "click $pushType")
                    // In-progress pushes report their own event. All other pushes report a bundle
                    // with the push type and the user group.
                    if (pushUser == "PushTypeInProgress") {
                        AnalyticsEvent.report("InProgress_AutoPush_onClick")
                    } else {
                        AnalyticsEvent.back(bundleOf("type" to pushType, "user" to type), "LocalPush_onClick")
                    }
                }

                // The pending-ad flag is cleared only on this normal route.
                BaseActivity.isAdPending = false

                val compatIntent = PaintingTaskListActivity.createIntent(this)
                    .putExtras(intent)

                // Widget launches also carry the widget id and task id, and ask the next screen to
                // open its first page.
                if (widgetId != 0 &&
                    FeatureFlags.isWidgetEnabled()) {
                    compatIntent.putExtra("widget_id", widgetId)
                    compatIntent.putExtra("task_id", taskId)
                    compatIntent.putExtra("key_move_to_page", 0) // move to the first page
                }

                if (AppConfig.enableDeepLink) {
                    val appLinkData = intent.data
                    if (appLinkData != null) {
                        compatIntent.data = appLinkData
                    }
                }

                startActivitySafely(this, compatIntent)
            }
        }

        finish()
    }

    /**
     * A launch URI with a bonus query parameter starts the bonus-template flow. Any other URI is
     * logged as an invalid deep link. The countdown is restarted every time, because onStop
     * cancels it.
     */
    override fun onStart() {
        super.onStart()

        (intent?.dataString)
            ?.toUri()
            ?.run {
                /** disposable bonus template deeplink click */
                val bonusTemplateId = getQueryParameter("bonus")
                if (bonusTemplateId != null) {
                    // The disposable default list key is cleared, and the fragment's static bonus
                    // fields are set before the template loads.
                    PrefUtils.putString(this@SplashActivity,
                        "prefDisposableDefaultTaskListKey",
                        "")

                    PaintingTaskListFragment.hasBonusTemplate = true
                    PaintingTaskListFragment.bonusTemplateId = bonusTemplateId

                    // The template task is built on the IO scheduler, and the result is delivered
                    // to BonusTemplateConsumer on the main thread.
                    val source = Single.fromCallable(TemplateTaskCallable(bonusTemplateId, 3))
                        .subscribeOn(Schedulers.io())
                    source.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BonusTemplateConsumer(bonusTemplateId))
                } else {
                    Exception("DeepLink invalid : $this").also {
                        logException(it)
                    }
                    Log2.warn("DeepLink", "DeepLink invalid : $this")
                }
            }

        startSplashTimer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // startSplashTimer cancels any running timer first, so restarting here does not run two
        // countdowns.
        startSplashTimer()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Picks the interstitial path when the remote splash ad type equals "max_ins_ad". Otherwise
     * the AdLoadChecker path is used.
     */
    fun isMaxAdEnabled(): Boolean {
        return FirebaseRemoteConfigManager.getFeatures()
            .getSplashAdType() ==
                "max_ins_ad"
    }

    //重写这个方法，Activity不再接受返回键
    override fun onBackPressed() {}

    /**
     * An ad is allowed only when the base class permits one and neither promotion route in
     * proceedToNextScreen would be taken.
     */
    fun shouldShowAd(): Boolean {
        return BaseActivity.canShowAd(this, false) &&
                !(AppConfig.showSplashStore &&
                        PromotionConfig.isInChristmasPeriod &&
                        PrefUtils.getLong(this, "prefLastChristmasPromotionTimestamp") <= 0) &&
                !HalloweenPromotionActivity.shouldShowPromotion(this)
    }

    fun startSplashTimer() {
        // The ad SDK is initialized here with MAX mediation if the application has not done so
        // yet, before any ad is requested.
        if (!PaintingApplication.isAppLovinInitialized) {
            AppLovinSdk.getInstance(applicationContext).setMediationProvider(AppLovinMediationProvider.MAX)
            AppLovinSdk.getInstance(applicationContext).initializeSdk {}
        }

        // The ad starts loading now, so it may be ready by the time the minimum show time has
        // passed.
        if (shouldShowAd()) {
            if (isMaxAdEnabled()) {
                AdShower.load(this, "continue")
            } else {
                AdLoadChecker.load(this, "splash", BaseActivity.getAdUnitIds())
            }
        }

        val endTimeConfig = FirebaseRemoteConfigManager.getFeatures()
        var splashEndTime =
            endTimeConfig
                .getLong("splash_end_time", endTimeConfig.defaults["splash_end_time"] as Long)

        // Values ≤ 0 fall back to 6. Values below 100 are taken as seconds, and larger ones as
        // milliseconds. Example: 0 → 6000 ms, 8 → 8000 ms, 3000 → 3000 ms.
        if (splashEndTime <= 0) {
            splashEndTime = 6
        }
        if (splashEndTime < 100) {
            splashEndTime *= 1000 // to millisecond
        }

        val showTimeConfig = FirebaseRemoteConfigManager.getFeatures()
        var splashShowAdTime =
            showTimeConfig
                .getLong("splash_show_time", showTimeConfig.defaults["splash_show_time"] as Long)
        // The same rule applies to the minimum show time. Example: 0 → 4 → 4000 ms.
        if (splashShowAdTime <= 0) {
            splashShowAdTime = 4
        }
        if (splashShowAdTime < 100) {
            splashShowAdTime *= 1000 //to millisecond
        }

        // The minimum show time cannot exceed the total time. Example: end 6000 ms with show 9000
        // ms gives show 6000 ms.
        if (splashShowAdTime > splashEndTime) {
            splashShowAdTime = splashEndTime
        }

        val milliseconds = splashEndTime * 1L
        val countdownTotal = milliseconds

        countDownTimer?.cancel()
        // The timer ticks every 100 ms for the full splash duration.
        countDownTimer = object : CountDownTimer(milliseconds, 100L) {
            // At the end, an eligible and loaded ad opens the full-screen ad activity, which
            // finishes this one. Otherwise the app goes to the next screen.
            override fun onFinish() {
                splashholder.let {
                    if (shouldShowAd()) {
                        val canPlayAd = if (isMaxAdEnabled()) {
                            MaxInterstitialAds.isReady("continue")
                        } else {
                            AdLoadChecker.isAdLoaded(this@SplashActivity,
                                BaseActivity.getAdUnitIds())
                        }
                        val canPlayViaContinueRequest = canPlayAd

                        if (canPlayViaContinueRequest) {
                            launchFullScreenAd(this@SplashActivity)
                            return
                        }
                    }
                    proceedToNextScreen()
                }
            }

            override fun onTick(millisUntilFinishedValue: Long) {
                val progress =
                    (PROGRESS_MAX * millisUntilFinishedValue) / countdownTotal
                splashholder.let { holder ->
                    // once the minimum show time has passed, leave as soon as possible
                    if (millisUntilFinishedValue <= countdownTotal - splashShowAdTime) {
                        if (shouldShowAd()) {
                            val canPlayAd = if (isMaxAdEnabled()) {
                                MaxInterstitialAds.isReady("continue")
                            } else {
                                AdLoadChecker.isAdReady(this@SplashActivity,
                                    BaseActivity.getAdUnitIds())
                            }
                            val canPlayViaContinueRequest = canPlayAd

                            if (canPlayViaContinueRequest) {
                                launchFullScreenAd(this@SplashActivity)
                                // Cancelling stops further ticks and onFinish, so no second
                                // navigation is started from this timer.
                                this.cancel()
                            }
                        }

                        // When no ad may be shown, the splash leaves as soon as the minimum time
                        // has passed instead of waiting for the full duration.
                        if (!shouldShowAd()) {
                            proceedToNextScreen()
                            this.cancel()
                        }
                    }
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * The tip supplier runs only when this method runs, after the post delay. The app-name image
     * is hidden and the tip views are shown.
     */
    private fun showTipsDelayed(
        appNameView: AppCompatImageView?,
        textTipsView: AppCompatImageView?,
        tipsView: AppCompatTextView?,
        tips: () -> CharSequence?
    ) {
        // replace the app name with the tip text
        appNameView?.visibility = View.INVISIBLE
        textTipsView?.visibility = View.VISIBLE
        tipsView?.text = tips()
        tipsView?.visibility = View.VISIBLE
    }

    /**
     * Each touch is passed to the detection utility before normal dispatch. The normal dispatch
     * result is returned unchanged.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", me)
        return super.dispatchTouchEvent(me)
    }

    companion object {
        /**
         * The timer's progress is scaled to the range 0 to this value.
         */
        private const val PROGRESS_MAX = 100

        /**
         * The default used when the application gives no language-settings result.
         */
        private const val NO_VALUE = 0

        /**
         * The quote flag wins over the daily-tips flag. Random.nextInt(5) returns 0 to 4, which
         * matches the five entries. With neither flag set, an empty string is returned.
         */
        fun pickRandomTip(activity: SplashActivity): String {
            return if (FeatureFlags.isQuoteTipEnabled()) {
                "You can't truly control anything but how well you do things."
            } else if (FeatureFlags.isDailyTipsEnabled()) {
                val tips = arrayOf(
                    "Pumpkins ripe for carving, Halloween on the farm.",
                    "Fields of sunflowers, faces turned towards the sun.",
                    "The gentle mooing of cows was a comforting sound.",
                    "Friendly waves from neighbors, a close-knit community.",
                    "Summer days are spent picnicking in the shade of old trees.")
                val randomNum = Random.nextInt(5)
                tips[randomNum]
            } else {
                ""
            }
        }

        /**
         * All launch extras are forwarded to the ad activity, and key_end_and_finish is re-added
         * as true when present. This splash then finishes.
         */
        fun launchFullScreenAd(activity: SplashActivity) {
            if(activity.intent.hasExtra("key_end_and_finish")){
                startActivitySafely(
                    activity,
                    Intent(
                        activity,
                        ShowFullScreenAdActivity::class.java
                    ).putExtras(activity.intent)
                        .putExtra("key_end_and_finish", true)
                )

            }else{
                startActivitySafely(
                    activity,
                    Intent(
                        activity, ShowFullScreenAdActivity::class.java
                    ).putExtras(activity.intent)
                )
            }
            activity.finish()
        }

        /**
         * A null intent is ignored. Otherwise the intent is passed to the ad-click check before it
         * is started.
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
}
