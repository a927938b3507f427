/*
 * Sets up process-wide state once when the app process starts and keeps it in companion fields
 * that the rest of the app reads. onCreate first stores the instance. It then works out first
 * launch, launch count and new-user status from preferences, classes the device by its memory and
 * installs the foreground tracking callbacks. Next it starts the server data and remote config
 * fetches, and finally starts the ad SDK in a coroutine. getInstallTime reads the stored install
 * time through the instance, so it falls back to the current time before onCreate has saved one.
 */
package com.norsalix.art

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvonix.lib.DeviceUtils
import com.ixvonix.lib.PairValue
import com.ixvonix.lib.PrefUtils
import com.norsalix.art.tasklist.LibraryTaskData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The application: records the install time and the launch count, reads the device's memory to
 * pick the light mode on small devices, follows whether any activity is in the foreground, and
 * starts the ad SDK off the main thread.
 */
class PaintingApplication : Application() {

    /** Set by the language settings page when it finishes; above 0 the splash is skipped. */
    var resultCodeFromOpenLanguageSetting: Int = 0

    /**
     * Assigned at the start of onCreate; being lateinit, it throws if read before then.
     */
    lateinit var analytics: FirebaseAnalytics
        private set

    /**
     * The activities started and not yet stopped; isInBackground turns true only when this count
     * falls to zero.
     */
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, because getInstallTime, reached through getHoursSinceInstall
        // below, reads the preferences through this instance.
        instance = this
        analytics = FirebaseAnalytics.getInstance(this)
        // The finish page's "task completed" popup reads the daily tasks.
        com.ixvonix.lib.ServiceLocator.register(com.ixvonix.lib.TaskCompletedPopupProvider::class.java) { com.ixvonix.lib.DailyTaskCompletedPopupProvider() }
        // The push SDK's events are logged as analytics events.
        com.ixvonix.lib.PushHelper.setEventListener(com.ixvonix.lib.PushEventListener())

        // First launch: there is no install time yet.
        var installTime = PrefUtils.getLong(this, PREF_INSTALL_TIME)
        // No stored install time means this is the first launch; the time is saved at once so that
        // later launches see it.
        isFirstLaunch = installTime <= 0
        if (isFirstLaunch) {
            installTime = System.currentTimeMillis()
            PrefUtils.putLong(installTime, this, PREF_INSTALL_TIME)
        }
        // The count of the launches before this one.
        launchCount = PrefUtils.getInt(this, 0, PREF_LAUNCH_COUNT)
        // The stored count includes this launch: on the third launch 2 is read and 3 is stored.
        PrefUtils.putInt(this, launchCount + 1, PREF_LAUNCH_COUNT)
        // Runs after the install time is saved, so on the first launch the hours are 0 and the
        // user is new; 30 hours after install gives 30, which is not new.
        isNewUser = AppUtils.getHoursSinceInstall() < 24

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (activityManager != null) {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // totalMem is in bytes: 1,610,612,736 bytes give 1,536 MB, below 2,048, so such a
            // device counts as low on memory; 0 is outside the range.
            totalMemoryMb = memoryInfo.totalMem / (1024 * 1024)
            isLowMemoryDevice = activityManager.isLowRamDevice ||
                    (totalMemoryMb in 1 until LOW_MEMORY_MB)
        }
        // Both follow the memory class, so small devices get light mode and no finish animation.
        isLiteMode = isLowMemoryDevice
        skipFinishAnimation = isLowMemoryDevice

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
                isInBackground = false
            }

            override fun onActivityStopped(activity: Activity) {
                // When one activity opens another, the new one starts before the old one stops, so
                // the count goes 1 → 2 → 1 and does not reach 0; only leaving the app makes it 0.
                startedActivities--
                if (startedActivities <= 0) {
                    // Clamped so that a stop without a counted start cannot leave the count
                    // negative.
                    startedActivities = 0
                    isInBackground = true
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        // The developer page's "check server data" switch (on unless turned off): the server's
        // data (its time, data version and the user's country) is fetched at the start.
        if (PrefUtils.getBoolean(this, "prefCheckServerData", true)) {
            serverDataRepository = com.ixvonix.lib.ServerDataRepository()
        }

        // The remote config is fetched at the start; TaskDispatcher applies what it brings and
        // tells the callback.
        val remoteConfig = com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance(this)
        // Set before fetch, so the callback is in place when the values arrive; it only logs how
        // many came.
        remoteConfig.configCallback = com.norsalix.art.utils.FirebaseRemoteConfigManager.ConfigCallback {
            com.ixvonix.lib.Log2.info("RemoteConfig", "fetched ${remoteConfig.configValues.size} values")
        }
        remoteConfig.fetch()

        // No lifecycle and no dispatcher: the SDK start runs on Dispatchers.Default.
        CoroutineScope(Job()).launch {
            waitInit()
        }
    }

    /** Starts the ad SDK once, with MAX mediation. */
    @Suppress("RedundantSuspendModifier")
    suspend fun waitInit() {
        // The flag turns true in the SDK's completion callback, not when initialization is
        // requested.
        if (!isAppLovinInitialized) {
            val sdk = AppLovinSdk.getInstance(applicationContext)
            // The mediation provider is set before initializeSdk.
            sdk.setMediationProvider(AppLovinMediationProvider.MAX)
            sdk.initializeSdk { isAppLovinInitialized = true }
        }
    }

    /** Install and device facts, reachable from the Java callers as PaintingApplication.utils. */
    object AppUtils {
        /** Whole hours since the first launch. */
        @JvmStatic
        fun getHoursSinceInstall(): Long = (System.currentTimeMillis() - getInstallTime()) / 3_600_000L

        /** Whole days since the first launch. */
        @JvmStatic
        fun getDaysSinceInstall(): Long = getHoursSinceInstall() / 24

        /** The device id the analytics events carry. */
        fun getDeviceVuid(): String = instance?.let { DeviceUtils.getDeviceId(it) } ?: ""
    }

    companion object {
        private const val PREF_INSTALL_TIME = "prefAppInstallTimestamp"
        private const val PREF_LAUNCH_COUNT = "prefAppLaunchCount"
        /**
         * Devices with less than 2,048 MB count as low on memory, along with those that the system
         * flags as low-RAM.
         */
        private const val LOW_MEMORY_MB = 2048L

        @JvmField
        val utils: AppUtils = AppUtils

        /**
         * Null until onCreate runs; only this class sets it.
         */
        @JvmStatic
        var instance: PaintingApplication? = null
            private set

        /**
         * Read once in onCreate; 0 on the first launch.
         */
        private var launchCount = 0

        @JvmField
        var isFirstLaunch: Boolean = false

        /** Installed less than 24 hours ago. */
        @JvmField
        var isNewUser: Boolean = false

        @JvmField
        var isLowMemoryDevice: Boolean = false

        /** Light mode: no animated previews. */
        @JvmField
        var isLiteMode: Boolean = false

        @JvmField
        var skipFinishAnimation: Boolean = false

        /** The device's memory in MB; 0 until read. */
        @JvmField
        var totalMemoryMb: Long = 0

        /** No activity of the app is started. */
        @JvmField
        var isInBackground: Boolean = true

        @JvmField
        var isRecommendListEnabled: Boolean = true

        @JvmField
        var showRecommendList: Boolean = true

        @Volatile
        @JvmField
        var isAppLovinInitialized: Boolean = false

        /** The server's data fetched at this start; null while the developer switch is off. */
        @JvmField
        var serverDataRepository: com.ixvonix.lib.ServerDataRepository? = null

        /** The task lists preloaded at start, as (name, list key) pairs. */
        @JvmField
        val sharedPrefsHelper: ArrayList<PairValue<String, String>> =
            arrayListOf(PairValue(LibraryTaskData.DEFAULT_KEY, LibraryTaskData.DEFAULT_KEY))

        /** Launches before this one. */
        @JvmStatic
        fun getLaunchCount(): Int = launchCount

        @JvmStatic
        fun getSdkVersion(): Int = Build.VERSION.SDK_INT

        /** The first launch's time in milliseconds. */
        @JvmStatic
        fun getInstallTime(): Long {
            // Before onCreate there is no instance, so the current time is used, and the hours
            // since install come out as 0.
            val app = instance ?: return System.currentTimeMillis()
            val time = PrefUtils.getLong(app, PREF_INSTALL_TIME)
            // A missing or zero stored time also gives the current time.
            return if (time > 0) time else System.currentTimeMillis()
        }
    }
}
