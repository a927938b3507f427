/*
 * Keeps a single manager per process, reached through getInstance and its aliases, that answers
 * typed lookups of remote settings. Each lookup reads configValues first and falls back to
 * DEFAULTS, so until a fetch succeeds every getter returns the bundled value. A caller's own
 * default is used only for a key found in neither map. fetch gives DEFAULTS to Firebase Remote
 * Config and, on success, copies back every key of DEFAULTS, typed by its default, before handing
 * the task to TaskDispatcher. Keys missing from DEFAULTS never reach configValues.
 */
package com.norsalix.art.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvonix.lib.AppContextProvider
import com.ixvonix.lib.TaskDispatcher

/**
 * The app's view of its remote configuration: the values fetched from Firebase Remote Config are
 * put in [configValues] by the fetch, and every getter reads its key there, falling back to the
 * bundled default in [defaults].
 */
class FirebaseRemoteConfigManager private constructor(val context: Context) {

    /** The fetched values, by key. */
    @JvmField
    val configValues: HashMap<String, Any?> = HashMap()

    /** When the values were last fetched, in milliseconds; 0 before the first fetch. */
    @JvmField
    var lastFetchTime: Long = 0

    /** The bundled defaults, by key. */
    val defaults: Map<String, Any> = DEFAULTS
    /**
     * Another view of the same DEFAULTS map; neither it nor remoteConfig ever holds fetched
     * values.
     */
    val defaultValues: Map<String, Any> get() = defaults

    /** The defaults as the callers look a single key up in them. */
    val remoteConfig: Map<String, Any> get() = defaults

    /**
     * A key stored in configValues with a null value also falls back to the default, since the
     * elvis operator treats it like a missing key.
     */
    private fun value(key: String): Any? = configValues[key] ?: defaults[key]

    /**
     * Any stored type becomes text; for example, the Long 3000 gives "3000". The caller's default
     * applies only when the key is in neither map.
     */
    fun getString(key: String, default: String): String = value(key)?.toString() ?: default

    /**
     * Alias of getLong, which it calls directly.
     */
    fun getLongValue(key: String, default: Long): Long = getLong(key, default)

    /**
     * Numbers are cut to Long and strings are parsed. For example, "30" gives 30, while a Boolean
     * or text such as "3s" yields the caller's default.
     */
    fun getLong(key: String, default: Long): Long = when (val v = value(key)) {
        is Number -> v.toLong()
        is String -> v.toLongOrNull() ?: default
        else -> default
    }

    /**
     * Accepts true or false in any case, "1" and "0" as strings, and any number, where non-zero
     * means true. Other text, such as "on" or "yes", gives the caller's default.
     */
    fun getBoolean(key: String, default: Boolean): Boolean = when (val v = value(key)) {
        is Boolean -> v
        is String -> if (v.equals("true", true) || v == "1") true else if (v.equals("false", true) || v == "0") false else default
        is Number -> v.toInt() != 0
        else -> default
    }

    /**
     * Every switch below reads through this. A fetched value that getBoolean cannot read counts as
     * off, and the real default of each switch comes from DEFAULTS, not from this false.
     */
    private fun flag(key: String) = getBoolean(key, false)

    // Switches.
    fun isEnabled(): Boolean = flag("banner_module_enable")
    fun isEnterAdEnabled(): Boolean = flag("enter_ad_enable")
    fun isContinueAdEnabled(): Boolean = flag("continue_ad_enable")
    fun isContinueUnlockEnabled(): Boolean = flag("continue_unlock_enable")
    fun isEventEnabled(): Boolean = flag("event_enable")
    fun isNewEventTabEnabled(): Boolean = flag("new_event_tab_enable")
    fun isEventBannerEnabled(): Boolean = flag("event_banner_enable")
    fun isNewEventStoreEnabled(): Boolean = flag("new_event_store_enable")
    fun isNewEventStoreForAllUsers(): Boolean = flag("new_event_store_all_users")
    fun useEventPropsStore(): Boolean = flag("event_props_store_enable")
    fun isPropsIconEnabled(): Boolean = flag("props_icon_enable")
    fun isUnlockInterstitialEnabled(): Boolean = flag("unlock_interstitial_enable")
    /**
     * Both aliases read the same unlock_interstitial_enable switch, so they can never disagree
     * with isUnlockInterstitialEnabled.
     */
    fun useUnlockInterstitial(): Boolean = isUnlockInterstitialEnabled()
    fun useInterstitialUnlock(): Boolean = isUnlockInterstitialEnabled()
    fun unlockImageLongTimeoutEnabled(): Boolean = flag("unlock_image_long_timeout")
    fun rewardUnlockNewStyleEnabled(): Boolean = flag("reward_unlock_new_style")
    fun preloadContinueInterstitial(): Boolean = flag("preload_continue_interstitial")
    fun enableUnlockDialog(): Boolean = flag("unlock_dialog_enable")
    fun isRatingEnabled(): Boolean = flag("rating_enable")
    fun isLibraryShopEnabled(): Boolean = flag("library_shop_enable")
    fun isTypeOneGifEnabled(): Boolean = flag("type_one_gif_enable")
    fun isMonthlySubscriptionUnlimited(): Boolean = flag("monthly_subscription_unlimited")
    fun isHalloweenPromotionEnabled(): Boolean = flag("halloween_promotion_enable")
    fun isCreateEnabled(): Boolean = flag("create_enable")
    fun isAutoChangeColorEnabled(context: Context): Boolean = flag("auto_change_color_enable")
    fun isRemoveAdsEnabled(): Boolean = flag("remove_ads_enable")
    fun shouldPreloadBanner(): Boolean = flag("preload_banner_enable")

    // Values.
    fun getAdType(): String = getString("ad_type", "")
    /**
     * Empty in DEFAULTS, so callers get an empty string until a fetch brings a value.
     */
    fun getSplashAdType(): String = getString("splash_ad_type", "")
    fun getCardName(): String = getString("card_name", "")
    fun getEasterTaskId(): String = getString("easter_task_id", "")
    fun getPushTargetValue(): String = getString("push_target_value", "")
    /**
     * The "default" passed here is used only if the key were absent from DEFAULTS, which lists it
     * with the same value.
     */
    fun getDefaultTargetKey(): String = getString("default_target_key", "default")
    fun getTaskListKey(): String = getString("task_list_key", "default")
    fun getDefaultTaskListKey(): String = getString("default_task_list_key", "default")

    /** The list keys of "default_task_list_keys", a comma-separated list. */
    fun getDefaultTaskListKeys(): List<String> =
        getString("default_task_list_keys", "default").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** The ids of "recommended_event_ids", a comma-separated list of the events the library recommends, in order. */
    fun recommendedIds(): List<String> =
        getString("recommended_event_ids", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * The Long is narrowed with toInt, which keeps only its low 32 bits; the bundled level is 3.
     */
    fun bonusRewardLevel(): Int = getLong("bonus_reward_level", 3).toInt()
    /**
     * Zero in DEFAULTS, so no bonus images are counted until a fetch sets the key.
     */
    fun getBonusImagesCount(): Int = getLong("bonus_images_count", 0).toInt()

    /** The add-widget reward, "type|amount" in "config_pair": hints, 3 unless configured. */
    fun getConfigPair(): com.ixvonix.lib.PairValue<String, Int> {
        // A limit of 2 keeps any further '|' inside the amount. For example, "diamond|5" gives
        // diamond and 5, "|" gives hint and 3, and "a|1|2" gives a and 3. The type is not trimmed,
        // but the amount is.
        val parts = getString("config_pair", "").split('|', limit = 2)
        return com.ixvonix.lib.PairValue(parts.getOrElse(0) { "" }.ifEmpty { "hint" }, parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 3)
    }

    /** Told when a fetch has brought new values. */
    @JvmField
    var configCallback: ConfigCallback? = null

    /**
     * A fun interface, so Kotlin callers can assign a lambda to configCallback.
     */
    fun interface ConfigCallback {
        fun onConfigFetched()
    }

    /** Set to true each time a fetch ends, whether or not it succeeded. */
    @JvmField
    val fetchFinished = MutableLiveData<Boolean>()

    /**
     * postValue may be called from any thread; observers get true on the main thread, and quick
     * repeated posts may merge into one.
     */
    fun onFetchFinished() {
        fetchFinished.postValue(true)
    }

    /**
     * Fetches through Firebase Remote Config. When the fetch ends, each key of the defaults is read
     * back into [configValues], and TaskDispatcher applies the result (fetch time, callback).
     */
    fun fetch() {
        val config = FirebaseRemoteConfig.getInstance()
        // Giving Firebase the same DEFAULTS makes its getLong, getBoolean and getString fall back
        // to these values for keys never set remotely.
        config.setDefaultsAsync(DEFAULTS)
        // The listener runs whether the fetch succeeded or failed. A failure leaves configValues
        // as it was, holding the last values or nothing.
        config.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Each key is read with the getter that matches its default's type. For example,
                // splash_show_time's 3000L comes back as a Long, splash_ad_enable as a String, and
                // picture_blocks_test as a Boolean.
                for ((key, default) in DEFAULTS) {
                    // Overwrites any earlier fetched value, so after a success configValues holds
                    // exactly one entry per DEFAULTS key.
                    configValues[key] = when (default) {
                        is Long -> config.getLong(key)
                        is Boolean -> config.getBoolean(key)
                        else -> config.getString(key)
                    }
                }
            }
            // Runs after the copy loop, so TaskDispatcher sees configValues already refreshed. The
            // cast only widens the task's result type.
            @Suppress("UNCHECKED_CAST")
            TaskDispatcher(this, 1).onComplete(task as Task<Any?>)
        }
    }

    /** The remote switch of the activity screens. */
    fun readActivityFlag(): Boolean = flag("activity_flag")

    /** Whether Badge Quest is on, and the key of its task list group. */
    fun getBadgeQuestConfig(): Pair<Boolean, String> =
        Pair(flag("badge_quest_enable"), getString("badge_quest_group", ""))

    /** The daily tasks of "task_list_config", or null when it is missing or malformed. */
    val taskListConfig: TaskListConfig?
        get() = try {
            // A new Gson parses the stored text on every read, so each caller gets its own
            // TaskListConfig, and a fetched change shows on the next read.
            Gson().fromJson(getString("task_list_config", ""), TaskListConfig::class.java)
        } catch (e: Exception) {
            // Any parse failure, for example a fetched value that is not JSON, ends here as null
            // rather than reaching the caller.
            null
        }

    /** The manager as Java callers reach it: the one of the context, or of the running app. */
    object Provider {
        /**
         * Delegates to the companion, so only the first context ever passed has any effect; later
         * ones return the existing manager.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseRemoteConfigManager = Companion.getInstance(context)

        @JvmStatic
        fun getDefault(): FirebaseRemoteConfigManager = Companion.getInstance()
    }

    companion object {
        /** The default banner effect config: the plain native banner style. */
        const val DEFAULT_EFFECT_CONFIG = "{\"effect\":{\"version\":1}}"
        /** The default order and type of the finish screen's banner mediation: no ads of its own. */
        const val default_mediation_finish_banner_order_and_type = "{\"effect\":{\"version\":1},\"ads\":[]}"

        /**
         * Lists every key the manager knows: fetch asks Firebase only for these, and each
         * default's Kotlin type (String, Long or Boolean) chooses how the fetched value is read.
         * Numeric defaults need the L suffix, since an Int default would fall through to getString
         * and come back as a String.
         */
        private val DEFAULTS: Map<String, Any> = mapOf(
            // A week of sign-in days (TaskSignConfigInfo), a hint each.
            "checkin_reward" to "{\"signInfoList\":[{\"dayIndex\":1,\"hintCount\":1},{\"dayIndex\":2,\"hintCount\":1},{\"dayIndex\":3,\"hintCount\":1}," +
                "{\"dayIndex\":4,\"hintCount\":1},{\"dayIndex\":5,\"hintCount\":1},{\"dayIndex\":6,\"hintCount\":1},{\"dayIndex\":7,\"hintCount\":1}]}",
            "show_complete_in_library" to "ignore",
            "disable_features_for_devices" to "{\"devices\":[]}",
            "picture_blocks_test" to false,
            "block_canary_config" to "",
            "reduce_ad_comp" to "",
            "show_unlockimage_dialog" to "off",
            // The ad unit of the picture unlock ad (PaintingTaskListFragment.unlockAdUnits).
            "unlock" to "unlock",
            "splash_end_time" to 0L,
            "splash_show_time" to 3000L,
            "admin_version_code" to 0L,
            "new_event_ui_enable" to false,
            // The daily tasks (TaskListConfig): one of each target page the dialog shows.
            "task_list_config" to "{\"taskSystemEnabled\":true,\"tasks\":[" +
                "{\"taskId\":1,\"title\":\"Color 1 picture\",\"targetPage\":\"all\",\"finishCount\":1,\"rewards\":{\"hint\":1}}," +
                "{\"taskId\":2,\"title\":\"Color 1 animal picture\",\"targetPage\":\"category\",\"targetKey\":\"animal\",\"finishCount\":1,\"rewards\":{\"hint\":1}}," +
                "{\"taskId\":3,\"title\":\"Color 1 daily picture\",\"targetPage\":\"daily\",\"finishCount\":1,\"rewards\":{\"hint\":1}}]}",
            "default_target_key" to "default",
            "Discover_Flop_Times" to 3L,
            "banner_ad_refresh_interval_sec" to 30L,
            "banner_ad_type" to "admob_native_ad",
            "paintingtask_collapsible_banner_enable" to false,
            "mediation_banner_order_and_type" to "",
            "mediation_finish_banner_order_and_type" to default_mediation_finish_banner_order_and_type,
            "mediation_my_work_banner_order_and_type" to "",
            "show_category_double_hints_reward" to true,
            "PaintingTask_FinishNative_Position_Switch" to
                "{\"ads\":{\"displayPosition\":\"top\",\"displaySwitch\":true,\"buttonColor\":\"light\"}}",
            "enable_rate_us_dialog" to true,
            "rate_us_finish_count" to 3L,
            // Read as Strings: only "on" turns them on (AdHelper.shouldShowSplashAd).
            "splash_ad_enable" to "on",
            "show_splash_ad_when_need_to_show_promotion" to "on",
            "continue_reward_test_enable" to true,
            "PaintingTaskActivity_HintAmount" to 5L,
            // The getters' keys. Switches that open a screen, entry or action are on; those that
            // only pick between two ad paths, and the store and promotion ones, are off.
            "banner_module_enable" to true,
            "enter_ad_enable" to false,
            "continue_ad_enable" to false,
            "continue_unlock_enable" to false,
            "event_enable" to true,
            "new_event_tab_enable" to false,
            "event_banner_enable" to true,
            "new_event_store_enable" to false,
            "new_event_store_all_users" to false,
            "event_props_store_enable" to false,
            "props_icon_enable" to true,
            "unlock_interstitial_enable" to false,
            "unlock_image_long_timeout" to false,
            "reward_unlock_new_style" to false,
            "preload_continue_interstitial" to false,
            "unlock_dialog_enable" to true,
            "rating_enable" to true,
            "library_shop_enable" to false,
            "type_one_gif_enable" to true,
            "monthly_subscription_unlimited" to false,
            "halloween_promotion_enable" to false,
            "create_enable" to true,
            "auto_change_color_enable" to true,
            "remove_ads_enable" to false,
            "preload_banner_enable" to false,
            "ad_type" to "",
            "splash_ad_type" to "",
            "card_name" to "",
            "easter_task_id" to "",
            "push_target_value" to "",
            "task_list_key" to "default",
            "default_task_list_key" to "default",
            "default_task_list_keys" to "default",
            "recommended_event_ids" to "card_winter,puzzle_garden",
            "bonus_reward_level" to 3L,
            "bonus_images_count" to 0L,
            "config_pair" to "",
            "activity_flag" to false,
            "badge_quest_enable" to true,
            // The badge quests (a JSON list of BadgeInfo) and the list that holds their pictures.
            "badge_quest_group" to "badge_mandala",
            "badge_info_list" to "[{\"id\":\"badge_mandala\",\"key\":\"badge_mandala\",\"title\":\"Mandala badge\"," +
                "\"taskIds\":[\"p01\",\"p04\",\"p06\"]}]"
        )

        /** Set once the fetched values have been applied. */
        @JvmStatic
        var configsApplied: Boolean = false

        /**
         * Volatile, so that the unlocked first check in getInstance sees an instance fully built
         * by another thread.
         */
        @Volatile
        private var instance: FirebaseRemoteConfigManager? = null

        /** The running application's context. */
        @JvmStatic
        val appContext: Context
            get() = AppContextProvider.get()

        /**
         * Uses the running app's context from AppContextProvider, so it needs no caller context.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfigManager = getInstance(appContext)

        @JvmStatic
        fun from(context: Context): FirebaseRemoteConfigManager = getInstance(context)

        /**
         * Like from, getFeatures and Provider.getDefault, this returns the same single manager as
         * getInstance.
         */
        @JvmStatic
        fun get(): FirebaseRemoteConfigManager = getInstance()

        @JvmStatic
        fun getFeatures(): FirebaseRemoteConfigManager = getInstance()

        @JvmStatic
        fun getInstance(context: Context): FirebaseRemoteConfigManager =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two threads from each building a manager.
                // The application context is kept when there is one, so no shorter-lived context
                // is held for the process's life.
                instance ?: FirebaseRemoteConfigManager(context.applicationContext ?: context).also { instance = it }
            }
    }
}
