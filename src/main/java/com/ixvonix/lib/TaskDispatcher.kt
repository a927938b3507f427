/*
 * Routes work by an integer kind into one of three unrelated roles: a Task completion listener, a
 * component factory for a container, and a Runnable. On task completion, kind 0 releases the wake
 * lock tied to an Intent. Every other kind treats target as the remote config manager and, on the
 * first successful fetch, applies these steps in order: device overrides, the A/B test flags,
 * block monitoring and the reduced-ad settings. It then marks configs as applied. A failed fetch
 * only signals that fetching finished, while the factory and runnable roles read no shared state
 * beyond kind and target.
 */
package com.ixvonix.lib

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.ActivityConfigHolder
import com.norsalix.art.activity.FeedbackActivity
import com.norsalix.art.model.forceHideEvent
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.utils.LibraryAbTestUtils
import com.norsalix.art.view.PaintingTaskView
import com.ixvonix.lib.DeviceUtils as DeviceInfo
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.json.JSONObject
import com.ixvonix.lib.PrefUtils as PrefsStore
import com.ixvonix.lib.AnalyticsTracker as EventTracker

/**
 * One class serves three roles chosen by kind. As a task listener it releases an intent's wake lock
 * or applies remote config. As a component factory it builds a component from the container or
 * returns target itself. As a runnable it sends the feedback mail.
 */
class TaskDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : ComponentFactory, OnCompleteListener<Any?>, Runnable {

    /** The feedback mail's subject and body, sent when the runnable runs (kind 13). */
    @JvmField
    var subject: String? = null

    @JvmField
    var body: String? = null

    /**
     * The runnable role uses this constructor, and kind comes before target here, the reverse of
     * the primary constructor's order, so callers must keep this order.
     */
    constructor(kind: Int, target: Any, subject: String?, body: String?) : this(target, kind) {
        this.subject = subject
        this.body = body
    }

    /** Kind 13: the feedback screen sends its mail, once the reward animation had its time. */
    override fun run() {
        // Any kind other than 13 throws, so only instances built for the feedback screen may be
        // posted as runnables, and target must then be a FeedbackActivity or the cast throws
        // ClassCastException.
        when (kind) {
            13 -> (target as FeedbackActivity).sendEmail(FeedbackActivity.contactEmail, subject, body)
            else -> throw IllegalArgumentException("No runnable of kind $kind")
        }
    }

    /**
     * The task's result value is never read: kind 0 ignores the task entirely, and the config path
     * looks only at whether it succeeded.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 0 expects target to be the Intent whose wake lock is released, whatever the
            // task's outcome.
            0 -> IntentWakeLocks.release((target as Intent))
            else -> {
                // Every non-zero kind lands here, so target must be a FirebaseRemoteConfigManager
                // or the cast throws ClassCastException.
                val mTarget = target as FirebaseRemoteConfigManager
                if (task.isSuccessful) {
                    // Successfully loaded new values
                    mTarget.lastFetchTime = System.currentTimeMillis()
                    // configCallback is asserted non-null, so it must be set before the fetch
                    // completes; a null value throws NullPointerException after lastFetchTime has
                    // already been updated.
                    mTarget.configCallback!!.onConfigFetched()
                    // The configsApplied flag gates everything below. Later successful fetches
                    // update the fetch time and call the callback but do not re-apply settings or
                    // call onFetchFinished. The flag is set only at the end, so an exception
                    // escaping an unguarded step leaves it false and the next success runs the
                    // block again.
                    if (!FirebaseRemoteConfigManager.configsApplied) {
                        // Per-device feature overrides
                        val disableFeaturesForDevicesConfig = mTarget.getString("disable_features_for_devices", mTarget.remoteConfig.get("disable_features_for_devices") as String)
                        // The remote value is passed as the fallback to getString; a parse failure
                        // is reported and skipped so the remaining settings still apply.
                        try {
                            val json = JSONObject(disableFeaturesForDevicesConfig)
                            val jsonArray = json.getJSONArray("devices")
                            val size = jsonArray.length()
                            if (size != 0) {
                                for (i in 0 until size) {
                                    val jsonDevice = jsonArray.getJSONObject(i)
                                    val brand = jsonDevice.optString("brand")
                                    val device = jsonDevice.optString("device")
                                    // Brand and device must both match exactly, case included, and
                                    // only the first matching entry counts. The override values
                                    // come from the top-level object, not from the device entry,
                                    // so every listed device gets the same values.
                                    if (brand == Build.BRAND && device == Build.DEVICE) {
                                        // The down scale defaults to 1.0 and is capped at 1, e.g.
                                        // 1.5 becomes 1.0 while 0.5 stays 0.5.
                                        PaintingTaskView.downScale = json.optDouble("down_scale_task_view", 1.0).toFloat().coerceAtMost(1f)
                                        forceHideEvent = json.optBoolean("disable_event", false)
                                        break
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            CrashReporter.report(e)
                        }

                        // Observers are told after the device overrides but before the A/B,
                        // monitoring and ad settings below are applied.
                        RemoteConfigObservers.onConfigApplied()
                        var abTestFuelCellEnable = false
                        // When DebugFlags disallows A/B tests, the picture blocks test stays off
                        // whatever the remote value says.
                        if (DebugFlags.allowsAbTests()) {
                            abTestFuelCellEnable = mTarget.getBoolean("picture_blocks_test", mTarget.remoteConfig.get("picture_blocks_test") as Boolean)
                        }
                        // The pref makes the list switch happen at most once; it is never cleared
                        // here, so turning the remote flag off later does not restore the previous
                        // list key.
                        if (abTestFuelCellEnable && !PrefsStore.readBoolean("prefPictureBlocksTest", false)) {
                            PrefsStore.putBoolean("prefPictureBlocksTest", true)
                            val listContext = FirebaseRemoteConfigManager.appContext
                            val listKey = PictureListManager.blocksTestListKey
                            val listLoader = PictureListManager.getInstance()
                            // The reload is skipped when the loader already uses the blocks test
                            // key.
                            if (listLoader.listKey != listKey) {
                                listLoader.listKey = listKey
                                listLoader.reload(listContext, true, true)
                            }
                        }

                        // Retention tracking for the "show complete in library" A/B test
                        val context = FirebaseRemoteConfigManager.appContext
                        // Retention tracking runs only for users flagged into the show-complete
                        // A/B test.
                        if (PrefsStore.getBoolean(context, "prefShowCompleteInLibraryDoAbTest", false)) {
                            // The subject type is assigned once; any remote value other than
                            // exactly "on" or "off" stores "ignore", which later keeps tracking
                            // from running.
                            if (!PrefsStore.contains(context, "prefShowCompleteInLibrarySubjectType")) {
                                val subjectManager = FirebaseRemoteConfigManager.from(context)
                                val subjectConfig = subjectManager.getString("show_complete_in_library", subjectManager.remoteConfig.get("show_complete_in_library") as String)
                                if (subjectConfig == "on") {
                                    LibraryAbTestUtils.setSubjectType(context, "on")
                                } else if (subjectConfig == "off") {
                                    LibraryAbTestUtils.setSubjectType(context, "off")
                                } else {
                                    LibraryAbTestUtils.setSubjectType(context, "ignore")
                                }
                            }
                            // Elapsed time is integer-divided by one day in milliseconds, so
                            // tracking needs at least one full day since the last track: 23 hours
                            // gives 0 and no event, 25 hours gives 1.
                            val elapsed = System.currentTimeMillis() -
                                PrefsStore.getLong(context, "prefShowCompleteInLibraryRetentionTestLastTrackTime")
                            val unit = TimeUnit.DAYS
                            val shouldTrack = if ((elapsed / unit.toMillis(1L)).toInt() > 0) {
                                val subjectType = PrefsStore.getString(context, "prefShowCompleteInLibrarySubjectType")
                                subjectType == "on" || subjectType == "off"
                            } else {
                                false
                            }
                            if (shouldTrack) {
                                // The first tracked event stores the first track time and counts
                                // as day 1. Later days are whole days since that time plus one,
                                // e.g. 50 hours after the first track gives 50/24 = 2, so day 3.
                                val day = if (!PrefsStore.contains(context, "prefShowCompleteInLibraryRetentionTestFirstTrackTime")) {
                                    PrefsStore.putLong(System.currentTimeMillis(), context,
                                        "prefShowCompleteInLibraryRetentionTestFirstTrackTime")
                                    1
                                } else {
                                    ((System.currentTimeMillis() -
                                        PrefsStore.getLong(context, "prefShowCompleteInLibraryRetentionTestFirstTrackTime")) /
                                        unit.toMillis(1L)).toInt() + 1
                                }
                                // Only the first week is tracked
                                if (day <= 7) {
                                    // The event value joins the day and subject type, e.g. day 3
                                    // with subject "on" gives "3_on".
                                    val subjectType = PrefsStore.getString(context, "prefShowCompleteInLibrarySubjectType")
                                    val bundle = Bundle()
                                    bundle.putString("day_type", "${day}_$subjectType")
                                    EventTracker.logEvent(bundle, "RetentionAbTest")
                                    // The last track time moves only when an event is logged, so
                                    // past day 7 the elapsed check keeps passing but nothing more
                                    // is sent.
                                    PrefsStore.putLong(System.currentTimeMillis(), context,
                                        "prefShowCompleteInLibraryRetentionTestLastTrackTime")
                                }
                            }
                        }

                        // Block canary config
                        val canaryContext = FirebaseRemoteConfigManager.appContext
                        try {
                            val canaryManager = FirebaseRemoteConfigManager.getInstance()
                            val canaryConfig = canaryManager.getString("block_canary_config", canaryManager.remoteConfig.get("block_canary_config") as String)
                            // An empty config stops the block monitor outright.
                            if (canaryConfig.isEmpty()) {
                                BlockCanaryConfig.stop()
                            } else {
                                val json = JSONObject(canaryConfig)
                                // Without a configs array the monitor is stopped by hand: the
                                // running flag is cleared, main looper message logging is detached
                                // and each existing sampler is stopped. Nothing happens if the
                                // monitor was not running.
                                if (!json.has("configs")) {
                                    val canary = LooperBlockMonitor.getInstance()
                                    if (canary.isRunning) {
                                        canary.isRunning = false
                                        Looper.getMainLooper().setMessageLogging(null)
                                        MonitorSamplers.stackSampler?.stop()
                                        MonitorSamplers.cpuSampler?.stop()
                                        MonitorSamplers.memorySampler?.stop()
                                    }
                                } else {
                                    // Top-level settings are applied first; each qualifying item
                                    // then applies its own object over them before starting.
                                    BlockCanaryConfig.applyConfig(json)
                                    val configs = json.getJSONArray("configs")
                                    val size = configs.length()
                                    // Items are evaluated in order and each one that passes the
                                    // filters starts or stops the monitor, so the last such item
                                    // decides the final state.
                                    for (i in 0 until size) {
                                        try {
                                            val item = configs.getJSONObject(i)
                                            if (item.has("mem")) {
                                                val mem = item.getInt("mem")
                                                // mem is compared with total memory in MB times
                                                // 1024, and a positive mem below that product skips
                                                // the item. For example, 2048 MB gives 2097152, so
                                                // mem 1000000 skips while mem 3000000 proceeds; zero
                                                // or negative mem never skips.
                                                if (mem > 0 && PaintingApplication.totalMemoryMb * 1024 > mem) {
                                                    continue
                                                }
                                            }
                                            // A devices list limits the item to entries equal to
                                            // "all" or to Build.DEVICE, ignoring case; without a
                                            // list every device qualifies.
                                            if (item.has("devices")) {
                                                val devices = item.getJSONArray("devices")
                                                var matched = false
                                                for (j in 0 until devices.length()) {
                                                    val device = devices.getString(j)
                                                    if (device.equals("all", true) || device.equals(Build.DEVICE, true)) {
                                                        matched = true
                                                        break
                                                    }
                                                }
                                                if (!matched) {
                                                    continue
                                                }
                                            }
                                            // sample is a percentage defaulting to 100, and times
                                            // 100 it is compared with the threshold, e.g. sample 5
                                            // gives 500. Device-id hashing gives the same device
                                            // the same decision on each run unless random sampling
                                            // is requested.
                                            val sample = if (item.has("sample")) item.getInt("sample") else 100
                                            val useRandomSample = if (item.has("randomSample")) item.getBoolean("randomSample") else false
                                            // Sample by device id unless random sampling is requested
                                            val threshold = if (useRandomSample) BlockCanaryConfig.randomSample
                                                else abs(DeviceInfo.getDeviceId(canaryContext).hashCode()) % 10000
                                            if (sample * 100 >= threshold) {
                                                BlockCanaryConfig.applyConfig(item)
                                                BlockCanaryConfig.start()
                                            } else {
                                                BlockCanaryConfig.stop()
                                            }
                                        } catch (e: Exception) {
                                            BlockCanaryConfig.stop()
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            BlockCanaryConfig.stop()
                            e.printStackTrace()
                            CrashReporter.report(e)
                        }

                        // Reduced ad components config
                        val adContext = FirebaseRemoteConfigManager.appContext
                        try {
                            val adManager = FirebaseRemoteConfigManager.getInstance()
                            val adConfig = adManager.getString("reduce_ad_comp", adManager.remoteConfig.get("reduce_ad_comp") as String)
                            // An empty config disables reduced-ad mode; a config without a configs
                            // array only clears the enabled flag.
                            if (adConfig.isEmpty()) {
                                ReduceAdCompConfig.disable()
                            } else {
                                val json = JSONObject(adConfig)
                                if (!json.has("configs")) {
                                    ReduceAdCompConfig.enabled = false
                                } else {
                                    if (json.has("timeout")) {
                                        json.getLong("timeout")
                                    }
                                    if (json.has("interval")) {
                                        json.getLong("interval")
                                    }
                                    // Items follow the same memory, device and sampling rules as
                                    // the block monitor items above, and the last qualifying item
                                    // decides whether reduced ad components are enabled.
                                    val configs = json.getJSONArray("configs")
                                    val size = configs.length()
                                    for (i in 0 until size) {
                                        try {
                                            val item = configs.getJSONObject(i)
                                            if (item.has("mem")) {
                                                val mem = item.getInt("mem")
                                                if (mem > 0 && PaintingApplication.totalMemoryMb * 1024 > mem) {
                                                    continue
                                                }
                                            }
                                            if (item.has("devices")) {
                                                val devices = item.getJSONArray("devices")
                                                var matched = false
                                                for (j in 0 until devices.length()) {
                                                    val device = devices.getString(j)
                                                    if (device.equals("all", true) || device.equals(Build.DEVICE, true)) {
                                                        matched = true
                                                        break
                                                    }
                                                }
                                                if (!matched) {
                                                    continue
                                                }
                                            }
                                            val sample = if (item.has("sample")) item.getInt("sample") else 100
                                            // Device-id hashing decides unless randomSample is
                                            // true, in which case the shared
                                            // ReduceAdCompConfig.randomSample value is used
                                            // instead.
                                            val threshold = if (if (item.has("randomSample")) item.getBoolean("randomSample") else false)
                                                ReduceAdCompConfig.randomSample
                                                else abs(DeviceInfo.getDeviceId(adContext).hashCode()) % 10000
                                            if (sample * 100 >= threshold) {
                                                if (item.has("timeout")) {
                                                    item.getLong("timeout")
                                                }
                                                if (item.has("interval")) {
                                                    item.getLong("interval")
                                                }
                                                ReduceAdCompConfig.enable()
                                            } else {
                                                ReduceAdCompConfig.disable()
                                            }
                                        } catch (e: Exception) {
                                            ReduceAdCompConfig.disable()
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // As with the monitor, any Throwable disables the mode and is reported
                            // so the final steps still run.
                            ReduceAdCompConfig.disable()
                            e.printStackTrace()
                            CrashReporter.report(e)
                        }

                        // These final steps sit outside any try block, so a failure here
                        // propagates before configsApplied is set.
                        ActivityConfigHolder.remoteFlag = mTarget.readActivityFlag()
                        // The second element of the badge quest pair must be a String, otherwise
                        // the cast throws ClassCastException.
                        BadgeQuestConfig.group = mTarget.getBadgeQuestConfig().second as String
                        TaskListPreloader(mapOf("BadgeQuest" to BadgeQuestConfig.group))
                        mTarget.onFetchFinished()
                        // Set last, so the application block is skipped on every later successful
                        // fetch while the flag stays true.
                        FirebaseRemoteConfigManager.configsApplied = true
                    }
                } else {
                    mTarget.onFetchFinished()
                }
            }
        }
    }

    /**
     * These kinds are independent of those in run and onComplete: kind 0 expects target to be a
     * TypeKey for the qualified Executor, kind 1 hands a TypeKey to the registrar, and any other
     * kind returns target itself as the component.
     */
    override fun getComponents(container: ComponentContainer): Any = when(kind) {
        0 -> {
            val executorKey = target as TypeKey<*>
            // The holder receives the context, the app's persistence key, the set of heartbeat
            // consumers, a provider for the user agent source, and the executor looked up by the
            // qualified key.
            HeartbeatHolder(
                container.get(Context::class.java),
                container.get(AppContainer::class.java).persistenceKey(),
                container.setOf(TypeKey.of(HeartbeatConsumer::class.java)),
                container.getProvider(UserAgentSource::class.java),
                container.getQualified(executorKey) as Executor
            )
        }
        1 -> {
            FirebaseMessagingRegistrar.a(target as TypeKey<*>, container)
        }
        else -> target
    }
}
