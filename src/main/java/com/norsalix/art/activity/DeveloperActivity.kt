/*
 * Serves as a developer settings screen: onCreate first checks a remote-config version gate, then
 * inflates the layout, looks up each control into a lateinit field, and wires them to listener
 * objects from a shared library. Most listeners receive this activity plus an integer, and the
 * same listener class is reused on many views with different integers. Switches are seeded from
 * preferences, from static companion flags or from static fields on other classes. The companion
 * holds process-wide flags that outlive any one instance, plus sendPushStyle, which hands a
 * hand-built push message to PushMsgManager. Every touch is passed to an SDK hook before normal
 * dispatch.
 */
package com.norsalix.art.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AdDebugViewModel
import com.ixvonix.lib.AdDebugViewModelFactory
import com.ixvonix.lib.BonusRewardListener
import com.ixvonix.lib.ChristmasDiscountCallback
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.DeveloperActionClickListener
import com.ixvonix.lib.DeveloperCheckListener
import com.ixvonix.lib.DeveloperChannelSelectedListener
import com.ixvonix.lib.DeveloperClickListener
import com.ixvonix.lib.DeveloperDialogClickListener
import com.ixvonix.lib.DeveloperEventClickListener
import com.ixvonix.lib.ToggleListener as DeveloperFastFinishListener
import com.ixvonix.lib.DeveloperIndexClickListener
import com.ixvonix.lib.DeveloperListKeyWatcher
import com.ixvonix.lib.DeveloperSwitchListener
import com.ixvonix.lib.DeveloperTestClickListener
import com.ixvonix.lib.DeveloperTestEventListener
import com.ixvonix.lib.DeveloperToggleListener
import com.ixvonix.lib.DiscoverExhibitionRewardListener
import com.ixvonix.lib.DiscountType
import com.ixvonix.lib.NewUserFirstPaintingListener
import com.ixvonix.lib.NewUserSecondDayLoginListener
import com.ixvonix.lib.StringUtils
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.ComposeStringUtils
import com.ixvonix.lib.UrlUtils
import com.ixvonix.lib.ViewBinder
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.PushMsgItem
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.smartcross.app.pushmsg.PushMsgManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Random
import com.ixvonix.lib.PrefUtils as PrefsStore
import com.ixvonix.lib.DeveloperSwitchListener as DeveloperPaintGroupListener

class DeveloperActivity : BaseActivity() {

    /**
     * Starts as a default PushMsgItem and is not reassigned anywhere in this class.
     */
    var pushMsgItem: PushMsgItem = PushMsgItem()
    /**
     * Built on first access by calling the constructor directly with this activity, not through
     * ViewModelProvider like adDebugViewModel in onCreate, so it belongs to this activity instance
     * and is not kept across a configuration change.
     */
    val viewModel: DeveloperViewModel by lazy { DeveloperViewModel(this) }

    /** Told the Christmas lucky draw's result when the draw is opened from this screen: shows it. */
    @JvmField
    val dialogActionHandler: Lazy<ChristmasDiscountCallback> = lazy {
        // The callback object is created once, on the first read of the Lazy's value, and the same
        // object is returned on later reads; because of @JvmField, Java callers see the Lazy
        // itself and must call getValue().
        object : ChristmasDiscountCallback {
            override fun onChristmasDiscountReward(christmasDiscountReward: DiscountType) {
                // The reward is shown through string interpolation, so the toast text is whatever
                // DiscountType's toString returns.
                ToastHelper.ToastFactory.makeText(this@DeveloperActivity, "Christmas discount: $christmasDiscountReward", 0, 0).show()
            }
        }
    }
    
    /**
     * Every lateinit view field below is assigned only in onCreate, after the version gate passes;
     * reading one after the early-finish path, or before onCreate runs, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clPassword: ConstraintLayout
    lateinit var etPassword: AppCompatEditText
    lateinit var switchTestEvent: SwitchCompat
    lateinit var switchFastFinish: SwitchCompat
    lateinit var switchIgnoreVip: SwitchCompat
    lateinit var tvEnterPassword: AppCompatTextView


    lateinit var tvTestTheme: AppCompatTextView
    lateinit var etThemeId: AppCompatEditText

    lateinit var etCardEventKey: AppCompatEditText
    lateinit var switchCardEvent: SwitchCompat
    lateinit var tvTestCardEvent: AppCompatTextView
    lateinit var tvTestCardEventAdd: AppCompatTextView
    lateinit var tvTestCardEventAd: AppCompatTextView
    lateinit var tvTestCardEventGuide: AppCompatTextView
    lateinit var tvTestCardEventDone: AppCompatTextView

    lateinit var etPuzzleEventKey: AppCompatEditText
    lateinit var switchPuzzleEvent: SwitchCompat
    lateinit var tvTestPuzzleEvent: AppCompatTextView
    lateinit var tvTestPuzzleGuideEventAd: AppCompatTextView
    lateinit var tvTestPuzzleUnlockEventAd: AppCompatTextView
    lateinit var tvTestPuzzleRewardEventAd: AppCompatTextView
    lateinit var tvTestPuzzleEventDone: AppCompatTextView

    lateinit var etBadgeEventKey: AppCompatEditText
    lateinit var tvTestBadgeEvent: AppCompatTextView
    lateinit var tvTestBadgeGuideEventAd: AppCompatTextView
    lateinit var tvTestBadgePosterEventAd: AppCompatTextView
    lateinit var tvTestBadgeShareEventAd: AppCompatTextView

    lateinit var spinnerTestChannel: Spinner
    lateinit var etListKey: AppCompatEditText
    lateinit var tvShowAdId: AppCompatTextView
    lateinit var tvShowApplovinMediationDebugger: AppCompatTextView
    lateinit var tvShowAdmobAdInspector: AppCompatTextView
    lateinit var tvShowFirebase: AppCompatTextView
    lateinit var tvShowPushTaskList: AppCompatTextView
    lateinit var tvTestPushOnline: AppCompatTextView
    lateinit var tvTestPushStyle1: AppCompatTextView
    lateinit var tvTestPushStyle2: AppCompatTextView
    lateinit var tvTestPushStyle3: AppCompatTextView
    lateinit var tvTestPushStyle4: AppCompatTextView
    lateinit var tvTestPushStyle5: AppCompatTextView
    lateinit var tvTestPushStyle7: AppCompatTextView
    lateinit var tvTestLocalPush: AppCompatTextView
    lateinit var tvTestGetHint: AppCompatTextView
    lateinit var tvTestGetAdTicket: AppCompatTextView
    lateinit var tvTestGetCardEventCoupon: AppCompatTextView
    lateinit var tvTestGetCoin: AppCompatTextView
    lateinit var switchLowDevice: SwitchCompat
    lateinit var switchCheckServerData: SwitchCompat
    lateinit var switchTestList: SwitchCompat
    lateinit var switchPaintGroup: SwitchCompat
    lateinit var tvCopyFcmId: AppCompatTextView
    lateinit var switchReportEvent: SwitchCompat
    lateinit var switchShowRecommend: SwitchCompat
    lateinit var tvShowVuid: AppCompatTextView
    lateinit var tvEnableAutoAccomplish: AppCompatTextView
    lateinit var tvEnableAutoAccomplishWithDelay: AppCompatTextView
    lateinit var tvShowUnlockRewardLoadingDialog: AppCompatTextView
    lateinit var tvShowHintRewardLoadingDialog: AppCompatTextView
    lateinit var tvShowNetworkErrorDialog: AppCompatTextView
    lateinit var tvShowLogOutDialog: AppCompatTextView
    lateinit var tvShowExitDetailDialog: AppCompatTextView
    lateinit var tvShowLogInOnDifferenceDeviceDialog: AppCompatTextView
    lateinit var tvChristmasDiscount2024: AppCompatTextView
    lateinit var addEasterEggCount: AppCompatTextView

    /**
     * Companion members are static, shared by every instance and readable with no activity alive,
     * so their values persist while the process lives even after this screen finishes.
     */
    companion object {

        /**
         * isInitialized and isCreated are both set to true on each exit of onCreate, including the
         * early finish, so they record that onCreate ran, not that the views were built.
         */
        var isInitialized = false
        var isCreated = false

        @JvmField
        var isTestEventEnabled = false
        var isLowDeviceEnabled = false
        var isPaintGroupEnabled = false
        /**
         * Read in onCreate to seed switchFastFinish, so its value carries over from one opening of
         * the screen to the next.
         */
        @JvmField
        var fastFinishEnabled = false
        /**
         * Read in onCreate to seed switchIgnoreVip.
         */
        var ignoreVipEnabled = false
        var autoFillBucketEnabled = false

        /**
         * Builds a push-message JSON envelope with errorCode 0 around a notification whose "style"
         * field is the given number, then passes it to PushMsgManager as the "action_reg_msg"
         * action. The style goes in unquoted, so it appears as a JSON number, for example 3 gives
         * "style":3.
         */
        fun sendPushStyle(style: Int) {
            var title: String? = " February Blessings Thread✨🦋💕✨"
            // The title sent is the result of ComposeStringUtils.concatWithInt on "style", the
            // number and the base title, so each style gets its own title.
            title = ComposeStringUtils.concatWithInt("style", style, title)
            // Declared var because the debug branch below may replace the whole built string.
            var json = StringBuilder()
                .append("{\"data\":{\"content\":{\"notification\":{")
                .append("\"force\":0,")
                .append("\"icon\":\"").append("https://cdn.pushassets.example/terminal/online/20230131/omHwvx7eUq-pre-finish").append("\",")
                .append("\"img1\":\"").append("https://cdn.pushassets.example/push/online/20230131/C8XRoMGVnw-1675154952.png").append("\",")
                .append("\"img2\":\"").append("https://cdn.pushassets.example/push/online/20230131/C8XRoMGVnw-1675154952.png").append("\",")
                .append("\"img3\":\"").append("https://cdn.pushassets.example/push/online/20230131/C8XRoMGVnw-1675154952.png").append("\",")
                .append("\"img4\":\"").append("https://cdn.pushassets.example/push/online/20230131/C8XRoMGVnw-1675154952.png").append("\",")
                .append("\"img5\":\"").append("https://cdn.pushassets.example/push/online/20230131/C8XRoMGVnw-1675154952.png").append("\",")
                .append("\"img6\":\"").append("https://cdn.pushassets.example/push/online/20230113/PddpPXWsAC-1673607586.png").append("\",")
                .append("\"img7\":\"").append("https://cdn.pushassets.example/push/online/20230131/C8XRoMGVnw-1675154952.png").append("\",")
                .append("\"remindRing\":0,")
                .append("\"remindShock\":0,")
                .append("\"style\":")
                .append(style)
                .append(",")
                .append("\"subTitle\":\"")
                .append("Click to meet Your Guardian Angel 💘\nClick to meet Your Guardian Angel 💘").append("\",")
                .append("\"targetInfo\":{")
                .append("\"targetThemeInfo\":{\"themeKey\":\"\"},")
                .append("\"targetType\":").append("103,")
                .append("\"targetValue\":\"").append("Lf_htWWCt6").append("\"},")
                .append("\"title\":\"").append(title).append("\"}},")
                .append("\"endTime\":\"").append("2030-01-01 00:00:00").append("\",")
                .append("\"groupId\":\"").append("11111111111111111111111111111111").append("\",")
                .append("\"msgType\":").append(1).append(",")
                .append("\"preCondition\":{")
                .append("\"kbActive\":3,")
                .append("\"network\":4},")
                .append("\"pubId\":").append(Random().nextInt()).append(",")
                .append("\"startTime\":\"").append("2020-01-01 00:00:00").append("\",")
                .append("\"trigCondition\":").append(101).append(",")
                .append("\"trigConditionExtra\":{},")
                .append("\"trigDelay\":0},")
                .append("\"errorCode\":0,")
                .append("\"errorMsg\":\"ok\"}")
                .toString()
            // When DebugFlags.isEnabled is true, the built payload is discarded and a fixed
            // payload is sent instead; that payload has a constant pubId and no style field, so in
            // that mode the style argument changes nothing that is sent.
            if (DebugFlags.isEnabled) {
                json = "{\"errorCode\":0,\"errorMsg\":\"ok\",\"data\":{\"pubId\":1713446,\"groupId\":\"154aa004a3aea3dfb57745d98278a724\",\"msgType\":1,\"trigCondition\":101,\"trigConditionExtra\":{},\"preCondition\":{\"kbActive\":3,\"network\":4},\"startTime\":\"2021-02-20 06:00:00\",\"endTime\":\"2050-02-21 08:00:00\",\"trigDelay\":0,\"content\":{\"notification\":{\"title\":\"Canyon Scenery!\\u26f0\\ufe0f\",\"subTitle\":\"Hard mode! Start the new puzzle now!\\ud83e\\udde9\",\"icon\":\"https://cdn.pushassets.example/terminal/online/20230131/omHwvx7eUq-pre-finish\",\"img1\":\"https://cdn.pushassets.example/push/online/20230131/C8XRoMGVnw-1675154952.png\",\"img2\":null,\"img3\":null,\"img4\":null,\"img5\":null,\"remindShock\":0,\"remindRing\":0,\"force\":0,\"targetInfo\":{\"targetType\":70,\"targetValue\":\"XqrOX8In13\",\"targetThemeInfo\":{\"themeKey\":\"sXXBrXFtlf\"}}}}}}"
            }
            // The payload travels as a String in a Bundle under the key "msg", which is the only
            // key placed in the bundle.
            val bundle = Bundle()
            bundle.putString("msg", json)
            PushMsgManager.onAction("action_reg_msg", bundle)
        }

    }

    /**
     * Runs in a set order: version gate, layout, view lookups, listener wiring with seeded states,
     * then the static flags. Any view access must come after setContentView, or the lookups fail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = FirebaseRemoteConfigManager.getInstance(this)
        // Finishes without building the UI when the remote "admin_version_code" is greater than
        // the installed version code; for example, remote 120 against installed 118 exits, while
        // 118 against 118 continues. The default must be stored as a Long in defaultValues, or the
        // cast throws.
        if (manager.getLongValue("admin_version_code", manager.defaultValues["admin_version_code"] as Long) > UrlUtils.getVersionCode(this)) {
            // finish() does not stop this method, so the flags are set here and the return is
            // needed to skip setContentView and every lookup below.
            finish()
            isInitialized = true
            isCreated = true
            return
        }
        setContentView(R.layout.activity_developer)

        // Each lookup goes through the overridden findViewById below, so an id missing from
        // activity_developer throws right here rather than at first use.
        clPassword = findViewById(R.id.cl_password)
        // 0 equals View.VISIBLE, so the password panel is always shown when the screen opens.
        clPassword.setVisibility(0)
        etPassword = findViewById(R.id.et_password)
        switchTestEvent = findViewById(R.id.switch_test_event)
        switchFastFinish = findViewById(R.id.switch_fast_finish)
        switchIgnoreVip = findViewById(R.id.switch_ignore_vip)
        tvEnterPassword = findViewById(R.id.tv_enter_password)
        tvTestTheme = findViewById(R.id.tv_test_theme)
        etThemeId = findViewById(R.id.et_theme_id)
        tvTestCardEvent = findViewById(R.id.tv_test_card_event)
        switchCardEvent = findViewById(R.id.switch_card_event)
        tvTestCardEventAdd = findViewById(R.id.tv_test_card_event_add)
        tvTestCardEventAd = findViewById(R.id.tv_test_card_event_ad)
        tvTestCardEventGuide = findViewById(R.id.tv_test_card_event_guide)
        tvTestCardEventDone = findViewById(R.id.tv_test_card_event_done)
        etCardEventKey = findViewById(R.id.et_card_event_key)
        tvTestPuzzleEvent = findViewById(R.id.tv_test_puzzle_event)
        switchPuzzleEvent = findViewById(R.id.switch_puzzle_event)
        etPuzzleEventKey = findViewById(R.id.et_puzzle_event_key)
        tvTestPuzzleGuideEventAd = findViewById(R.id.tv_test_puzzle_event_guide)
        tvTestPuzzleUnlockEventAd = findViewById(R.id.tv_test_puzzle_event_unlock)
        tvTestPuzzleRewardEventAd = findViewById(R.id.tv_test_puzzle_event_reward)
        tvTestPuzzleEventDone = findViewById(R.id.tv_test_puzzle_event_done)
        tvTestBadgeEvent = findViewById(R.id.tv_test_badge_event)
        etBadgeEventKey = findViewById(R.id.et_badge_event_key)
        tvTestBadgeGuideEventAd = findViewById(R.id.tv_test_badge_event_guide)
        tvTestBadgePosterEventAd = findViewById(R.id.tv_test_badge_event_poster)
        tvTestBadgeShareEventAd = findViewById(R.id.tv_test_badge_event_share)
        spinnerTestChannel = findViewById(R.id.spinner_test_channel)
        etListKey = findViewById(R.id.et_list_key)
        tvShowAdId = findViewById(R.id.tv_show_ad_id)
        tvShowApplovinMediationDebugger = findViewById(R.id.tv_show_applovin_mediation_debugger)
        tvShowAdmobAdInspector = findViewById(R.id.tv_admob_ad_inspector)
        tvShowFirebase = findViewById(R.id.tv_show_firebase)
        tvShowPushTaskList = findViewById(R.id.tv_show_push_task_list)
        tvTestPushOnline = findViewById(R.id.tv_test_push_online)
        tvTestPushStyle1 = findViewById(R.id.tv_test_push_style_1)
        tvTestPushStyle2 = findViewById(R.id.tv_test_push_style_2)
        tvTestPushStyle3 = findViewById(R.id.tv_test_push_style_3)
        tvTestPushStyle4 = findViewById(R.id.tv_test_push_style_4)
        tvTestPushStyle5 = findViewById(R.id.tv_test_push_style_5)
        tvTestPushStyle7 = findViewById(R.id.tv_test_push_style_7)
        tvTestLocalPush = findViewById(R.id.tv_test_local_push)
        tvTestGetHint = findViewById(R.id.tv_test_get_hint)
        tvTestGetAdTicket = findViewById(R.id.tv_test_get_ad_ticket)
        tvTestGetCardEventCoupon = findViewById(R.id.tv_test_get_card_event_coupon)
        tvTestGetCoin = findViewById(R.id.tv_test_get_coin)
        switchLowDevice = findViewById(R.id.switch_low_device)
        switchCheckServerData = findViewById(R.id.switch_check_server_data)
        switchTestList = findViewById(R.id.switch_test_list)
        switchPaintGroup = findViewById(R.id.switch_paint_group)
        tvCopyFcmId = findViewById(R.id.tv_copy_fcm_id)
        switchReportEvent = findViewById(R.id.switch_report_event)
        tvShowVuid = findViewById(R.id.tv_show_vuid)
        tvEnableAutoAccomplish = findViewById(R.id.tv_enable_auto_accomplish)
        tvEnableAutoAccomplishWithDelay = findViewById(R.id.tv_enable_auto_accomplish_with_delay)
        tvShowUnlockRewardLoadingDialog = findViewById(R.id.tv_show_unlock_reward_loading_dialog)
        tvShowHintRewardLoadingDialog = findViewById(R.id.tv_show_hint_reward_loading_dialog)
        tvShowNetworkErrorDialog = findViewById(R.id.tv_show_network_error_dialog)
        tvShowLogOutDialog = findViewById(R.id.tv_show_log_out_dialog)
        tvShowLogInOnDifferenceDeviceDialog = findViewById(R.id.tv_show_log_in_on_different_device_dialog)
        tvShowExitDetailDialog = findViewById(R.id.tv_exit_detail_dialog)
        addEasterEggCount = findViewById(R.id.tv_test_get_easter_egg)
        tvChristmasDiscount2024 = findViewById(R.id.tv_christmas2024_discount)
        switchShowRecommend = findViewById(R.id.show_recommend_list)

        // Each listener is built with this activity and an integer; the same class is attached to
        // several views across this method with different integers.
        findViewById<AppCompatTextView>(R.id.tv_reward_props).setOnClickListener(DeveloperActionClickListener(this, 0))
        findViewById<AppCompatTextView>(R.id.tv_news_guide).setOnClickListener(DeveloperDialogClickListener(this, 1))
        findViewById<AppCompatTextView>(R.id.tv_add_new_event_props).setOnClickListener(DeveloperEventClickListener(this, 4))
        findViewById<AppCompatTextView>(R.id.tv_daily_guide).setOnClickListener(DeveloperClickListener(this, 5))

        // DeveloperIndexClickListener is the only class here built with just an integer and no
        // activity.
        findViewById<View>(R.id.tv_enable_auto_fill_bucket).setOnClickListener(DeveloperIndexClickListener(0))
        addEasterEggCount.setOnClickListener(DeveloperActionClickListener(this, 8))
        clPassword.setOnClickListener(DeveloperIndexClickListener(1))
        tvEnterPassword.setOnClickListener(DeveloperActionClickListener(this, 9))
        // This local shadows the companion isTestEventEnabled; the value comes from the
        // "prefXmasDebug" preference, and the companion field is not assigned in this method.
        val isTestEventEnabled = PrefsStore.getBoolean("prefXmasDebug", false)
        // The switch is checked before its listener is attached, so seeding the state fires no
        // callback; the listener gets the starting value as a constructor argument instead.
        switchTestEvent.setChecked(isTestEventEnabled)
        switchTestEvent.setOnCheckedChangeListener(DeveloperTestEventListener(isTestEventEnabled, this))
        // DeveloperFastFinishListener is an import alias of ToggleListener. The listener is
        // attached before setChecked, so a true fastFinishEnabled fires it once during setup,
        // because CompoundButton notifies only when the checked state actually changes.
        switchFastFinish.setOnCheckedChangeListener(DeveloperFastFinishListener(0))
        switchFastFinish.setChecked(fastFinishEnabled)
        // Same order as above: if ignoreVipEnabled is true, the listener runs once while the
        // screen is being set up.
        switchIgnoreVip.setOnCheckedChangeListener(DeveloperToggleListener(this, 0))
        switchIgnoreVip.setChecked(ignoreVipEnabled)


        tvTestTheme.setOnClickListener(DeveloperEventClickListener(this, 0))
        tvTestCardEventAdd.setOnClickListener(DeveloperClickListener(this, 0))
        tvTestCardEventAd.setOnClickListener(DeveloperTestClickListener(this, 0))
        tvTestCardEventGuide.setOnClickListener(DeveloperActionClickListener(this, 1))
        tvTestCardEventDone.setOnClickListener(DeveloperDialogClickListener(this, 0))

        tvTestCardEvent.setOnClickListener(DeveloperEventClickListener(this, 1))
        switchCardEvent.setOnCheckedChangeListener(DeveloperSwitchListener(this, 0))
        etCardEventKey.setText(EventItem.debuggingCardEventKey)
        // Checked exactly when a debugging card event key exists, for example "abc" gives checked
        // and an empty key gives unchecked. The listener is already attached, so a non-empty key
        // fires it during setup.
        switchCardEvent.isChecked = !StringUtils.isEmpty(EventItem.debuggingCardEventKey)

        tvTestPuzzleEvent.setOnClickListener(DeveloperTestClickListener(this, 1))
        switchPuzzleEvent.setOnCheckedChangeListener(DeveloperCheckListener(this, 0))
        // Seeded after its listener is attached, so a true debuggingAllPuzzleEvent triggers
        // DeveloperCheckListener once at startup.
        switchPuzzleEvent.isChecked = EventItem.debuggingAllPuzzleEvent
        tvTestPuzzleGuideEventAd.setOnClickListener(DeveloperEventClickListener(this, 2))
        tvTestPuzzleUnlockEventAd.setOnClickListener(DeveloperClickListener(this, 1))
        tvTestPuzzleRewardEventAd.setOnClickListener(DeveloperTestClickListener(this, 2))
        tvTestPuzzleEventDone.setOnClickListener(DeveloperActionClickListener(this, 2))

        tvTestBadgeEvent.setOnClickListener(DeveloperDialogClickListener(this, 2))
        findViewById<View>(R.id.tv_halloween_pumpkin_props).setOnClickListener(DeveloperEventClickListener(this, 3))
        tvTestBadgeGuideEventAd.setOnClickListener(DeveloperClickListener(this, 2))
        tvTestBadgePosterEventAd.setOnClickListener(DeveloperTestClickListener(this, 3))
        tvTestBadgeShareEventAd.setOnClickListener(DeveloperActionClickListener(this, 3))
        tvShowExitDetailDialog.setOnClickListener(DeveloperDialogClickListener(this, 3))
        // The spinner entries come from the channel_array string-array resource, shown with the
        // platform's simple spinner item layout.
        val adapter = ArrayAdapter.createFromResource(this, R.array.channel_array, android.R.layout.simple_spinner_item)
        spinnerTestChannel.setAdapter(adapter)
        spinnerTestChannel.setOnItemSelectedListener(DeveloperChannelSelectedListener(this))
        // The watcher is attached before setText at the end of this block, so filling in the
        // stored key also runs DeveloperListKeyWatcher.
        etListKey.addTextChangedListener(DeveloperListKeyWatcher(this))
        // Looks for the list key in order: the "pref_install_campaign" preference, then
        // "fb_list_key" read through readString with this context, then an empty string, so
        // setText never receives null.
        var listKeyFrom = PrefsStore.getString("pref_install_campaign")
        if (listKeyFrom == null) {
            listKeyFrom = PrefsStore.readString(this, "fb_list_key")
            if (listKeyFrom == null) {
                listKeyFrom = ""
            }
        }
        etListKey.setText(listKeyFrom)
        tvEnableAutoAccomplish.setOnClickListener(DeveloperClickListener(this, 3))
        tvEnableAutoAccomplishWithDelay.setOnClickListener(DeveloperTestClickListener(this, 4))
        // Obtained through the activity's viewModelStore with a factory that takes the
        // Application, so one instance is kept for this activity across configuration changes.
        val adDebugViewModel: AdDebugViewModel = ViewModelProvider(
            viewModelStore,
            AdDebugViewModelFactory(application)
        )[AdDebugViewModel::class.java]
        tvShowAdId.setOnClickListener(DeveloperActionClickListener(this, 4))
        tvShowApplovinMediationDebugger.setOnClickListener(DeveloperDialogClickListener(this, 4))
        tvShowAdmobAdInspector.setOnClickListener(DeveloperEventClickListener(this, 5))
        tvShowFirebase.setOnClickListener(DeveloperClickListener(this, 4))
        tvShowPushTaskList.setOnClickListener(DeveloperTestClickListener(this, 5))

        tvTestPushOnline.setOnClickListener(DeveloperActionClickListener(this, 5))
        tvTestPushStyle1.setOnClickListener(DeveloperDialogClickListener(this, 5))
        tvTestPushStyle2.setOnClickListener(DeveloperEventClickListener(this, 6))
        tvTestPushStyle3.setOnClickListener(DeveloperTestClickListener(this, 6))
        tvTestPushStyle4.setOnClickListener(DeveloperActionClickListener(this, 6))
        tvTestPushStyle5.setOnClickListener(DeveloperDialogClickListener(this, 6))
        tvTestPushStyle7.setOnClickListener(DeveloperEventClickListener(this, 7))
        tvTestLocalPush.setOnClickListener(DeveloperClickListener(this, 6))
        tvTestGetHint.setOnClickListener(DeveloperTestClickListener(this, 7))
        tvTestGetAdTicket.setOnClickListener(DeveloperActionClickListener(this, 7))
        tvTestGetCardEventCoupon.setOnClickListener(DeveloperDialogClickListener(this, 7))
        tvTestGetCoin.setOnClickListener(DeveloperEventClickListener(this, 8))
        // Same class as the card-event switch, with index 1.
        switchLowDevice.setOnCheckedChangeListener(DeveloperSwitchListener(this, 1))
        // Seeded from PaintingApplication.isLowMemoryDevice, not from the companion
        // isLowDeviceEnabled; because the listener is attached first, a true value fires it during
        // setup.
        switchLowDevice.isChecked = PaintingApplication.isLowMemoryDevice
        switchCheckServerData.setOnCheckedChangeListener(DeveloperCheckListener(this, 1))
        // This is the only preference-backed switch here that defaults to true when the
        // "prefCheckServerData" key is absent; the others default to false.
        switchCheckServerData.setChecked(PrefsStore.readBoolean(this, "prefCheckServerData", true))
        switchTestList.setOnCheckedChangeListener(DeveloperToggleListener(this, 1))
        switchTestList.setChecked(PrefsStore.readBoolean(this, "prefShowTestList", false))
        // DeveloperPaintGroupListener is an import alias of DeveloperSwitchListener, so this is
        // the third use of that class, with index 2, backed by "prefPaintGroup".
        switchPaintGroup.setOnCheckedChangeListener(DeveloperPaintGroupListener(this, 2))
        switchPaintGroup.setChecked(PrefsStore.readBoolean(this, "prefPaintGroup", false))
        tvCopyFcmId.setOnClickListener(DeveloperClickListener(this, 7))
        tvShowVuid.setOnClickListener(DeveloperTestClickListener(this, 8))
        // For this switch and switchShowRecommend, the state is set before the listener is
        // attached, so restoring the saved preference fires no callback, unlike the switches
        // above.
        switchReportEvent.setChecked(PrefsStore.readBoolean(this, "prefEventReportToServer", false))
        switchReportEvent.setOnCheckedChangeListener(DeveloperCheckListener(this, 2))
        switchShowRecommend.setChecked(PrefsStore.readBoolean(this, "prefShowRecommendList", false))
        switchShowRecommend.setOnCheckedChangeListener(DeveloperToggleListener(this, 2))
        tvShowUnlockRewardLoadingDialog.setOnClickListener(DeveloperEventClickListener(this, 9))
        tvShowHintRewardLoadingDialog.setOnClickListener(DeveloperClickListener(this, 8))
        tvShowNetworkErrorDialog.setOnClickListener(DeveloperTestClickListener(this, 9))
        tvShowLogOutDialog.setOnClickListener(DeveloperDialogClickListener(this, 8))
        tvShowLogInOnDifferenceDeviceDialog.setOnClickListener(DeveloperEventClickListener(this, 10))
        // These four views are bound through ViewBinder.onClick with a listener built from this
        // activity only, rather than through setOnClickListener with an index.
        ViewBinder.onClick(findViewById<View>(R.id.tv_new_user_first_painting), NewUserFirstPaintingListener(this))
        ViewBinder.onClick(findViewById<View>(R.id.tv_new_user_second_day_login), NewUserSecondDayLoginListener(this))
        ViewBinder.onClick(findViewById<View>(R.id.tv_discover_exhibition_reward), DiscoverExhibitionRewardListener(this))
        ViewBinder.onClick(findViewById<View>(R.id.tv_bonus_reward), BonusRewardListener(this))

        tvChristmasDiscount2024.setOnClickListener(DeveloperClickListener(this, 9))
        CoroutineScope(Job()).launch(Dispatchers.IO) {
        }

        // Set only after every view is wired, so on this path they mark a fully built screen.
        isInitialized = true
        isCreated = true
    }

    /** Every view this screen looks up is in its layout, so a look-up here is never null. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /**
     * Every touch is first reported to DetectTouchUtils with the tag "bolts". The return value
     * comes only from super, so the hook does not decide whether the event is consumed.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", me)
        return super.dispatchTouchEvent(me)
    }

}
