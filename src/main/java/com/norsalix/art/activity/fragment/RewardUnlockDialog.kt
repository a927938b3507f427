/*
 * Shows a waiting dialog for a reward (a picture unlock, a painting hint or an edge-first reward)
 * and watches for up to ten seconds until the listener reports that the reward can be granted.
 * onStart runs a 10 s countdown that ticks every 500 ms, alongside a spinning icon, and each tick
 * asks checkUnlockReady, which queries the listener's canUnlockWith. On success, showSuccessState
 * swaps the spinner for a done icon and re-enables the watch buttons; if the countdown runs out
 * first, the dialog shows a toast and dismisses. onCreate binds diamond, ad-ticket and remove-ads
 * view models, whose observers update the nullable views that onViewCreated looks up, because not
 * every layout holds every view. Watch and unlock-all clicks go to the activity when it implements
 * UnlockDialogListener, the diamond and ticket buttons go to the listener field, and analytics
 * event names depend on the task tag passed through newInstance.
 */
package com.norsalix.art.activity.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.ClickDispatcher6
import com.ixvonix.lib.DiamondRewards
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.Log2
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.ProductPrice
import com.ixvonix.lib.RemoveAdsViewModel
import com.ixvonix.lib.PurchaseRequest
import com.ixvonix.lib.ToastUtil
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import kotlin.math.roundToInt

/**
 * The listener field is what decides success: while it is null, checkUnlockReady returns false on
 * every tick, so the countdown always ends in the failure path.
 */
class RewardUnlockDialog : BaseDialogFragment() {
    companion object {
        @JvmField
        val TAG = RewardUnlockDialog::class.java.simpleName

        /** The argument that names what the dialog unlocks (the task preview tag). */
        @JvmField
        val SOURCE_KEY = "task_preview"

        /**
         * Read once, when the companion is first initialized, so a later remote config change does
         * not alter hasLongTimeout or timeoutMs for the rest of the process.
         */
        val hasLongTimeout = FirebaseRemoteConfigManager.getInstance().unlockImageLongTimeoutEnabled()
        /**
         * A tick requests the ad once its remaining time drops below this value: with 10_000,
         * which equals the timer length, that happens on the first tick; with 5_000 it happens
         * about five seconds in.
         */
        val timeoutMs = if (hasLongTimeout) 10_000L else 5_000L

        /**
         * Shared by every instance; show sets it and onDismiss clears it, and only this class can
         * write it.
         */
        var isShowing = false
            private set
    }

    /**
     * Callbacks for the host; checkUnlockReady asks canUnlockWith(false) first and asks
     * canUnlockWith(true) only after an ad request has been made.
     */
    interface UnlockDialogListener {
        fun onLoadingFinished()
        fun onLoadingStateChanged(isLoading: Boolean)
        fun onWatchAdRequested()
        fun onUnlockRequested()
        fun onResultReported(isUnlocked: Boolean)
        fun isAdReady(): Boolean
        fun onRemoveAdPurchased()
        fun canUnlockWith(isAdWatched: Boolean): Boolean
    }

    var listener: UnlockDialogListener? = null

    /**
     * billingViewModel is assigned in every onCreate that finds an activity, but the diamond and
     * ticket models are assigned only under their config flags; reading an unassigned one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingViewModel: RemoveAdsViewModel
    lateinit var diamondViewModel: DiamondViewModel
    lateinit var ticketViewModel: AdTicketViewModel

    var unlockContainer: View? = null
    var removeAdCard: ViewGroup? = null
    var removeAdLayout: ConstraintLayout? = null
    /**
     * onViewCreated fetches these three with !!, so every layout chosen in onCreateView must
     * contain them or view creation throws.
     */
    lateinit var tvLoadingCountdown: AppCompatTextView
    lateinit var ivLoadingProgress: AppCompatImageView
    lateinit var ivLoadingDone: AppCompatImageView
    var titleText: AppCompatTextView? = null
    var topTipsIcon: AppCompatImageView? = null
    var adTicketTitle: AppCompatTextView? = null
    var floatingDiamondText: AppCompatTextView? = null
    var floatingTicketText: AppCompatTextView? = null
    var consumeDiamondText: AppCompatTextView? = null
    var watchAdButton: View? = null
    var watchAdIcon: AppCompatImageView? = null
    var watchAdText: AppCompatTextView? = null
    var unlockAllButton: View? = null
    var useDiamondButton: View? = null
    var watchButton: View? = null
    var watchIcon: AppCompatImageView? = null
    var watchText: AppCompatTextView? = null
    var removeAdOriginalPriceText: AppCompatTextView? = null
    @JvmField
    var useTicketButton: View? = null

    /**
     * Counts down 10 s in 500 ms steps. Each tick either finishes early with success or refreshes
     * the countdown and keeps the watch buttons disabled.
     */
    private inner class AdCountdownTimer : CountDownTimer(10_000, 500) {
        /**
         * Set at most once and never reset, so it stays true when onStop cancels the timer and
         * onStart starts it again from ten seconds.
         */
        private var adRequested: Boolean = false
        override fun onTick(millisUntilFinished: Long) {
            // During ticks, the "ad watched" path counts only when an ad was requested and the
            // companion's long-timeout flag is off; a paused dialog waits instead of changing its
            // views.
            if (isResumed && checkUnlockReady(this@RewardUnlockDialog, adRequested && !hasLongTimeout)) {
                showSuccessState(this@RewardUnlockDialog)
                logRewardResult(true)
                cancel()
                return
            }
            // Fires at most once per instance: it marks the request and tells the listener that
            // loading has begun.
            if (isUnlockImageEnabled() && !adRequested && millisUntilFinished < timeoutMs) {
                adRequested = true
                listener?.onLoadingStateChanged(true)
            }
            // Integer division truncates, so 9_480 ms remaining shows "9" and 480 ms shows "0".
            tvLoadingCountdown.text = "${(millisUntilFinished / 1000).toInt()}"
            tvLoadingCountdown.visibility = View.VISIBLE
            ivLoadingProgress.visibility = View.VISIBLE
            ivLoadingDone.visibility = View.INVISIBLE
            // Disabled on every tick; only showSuccessState turns these back on.
            watchAdButton?.isEnabled = false
            watchAdIcon?.isEnabled = false
            watchAdText?.isEnabled = false
            watchButton?.isEnabled = false
            watchIcon?.isEnabled = false
            watchText?.isEnabled = false
        }

        override fun onFinish() {
            // With no activity, or when not resumed, the finish is ignored and the dialog stays as
            // it is.
            val activity = activity ?: return
            if (!isResumed) {
                return
            }
            // Unlike onTick, the final check passes adRequested without the long-timeout gate, so
            // a requested ad can still count at the end.
            if (checkUnlockReady(this@RewardUnlockDialog, adRequested)) {
                showSuccessState(this@RewardUnlockDialog)
                logRewardResult(true)
            } else {
                ToastUtil.makeText(activity, R.string.toast_message_unlock_fail_try_again, Toast.LENGTH_SHORT).show()
                // On failure the dialog is dismissed with state loss allowed, so it also works
                // after state has been saved, and an error event plus a "fail" result are logged.
                dismissAllowingStateLoss()
                AnalyticsTracker.logEvent(bundleOf("type" to "Ad is not ready"),
                    "ErrorMessage_onCreate")
                logRewardResult(false)
                if (isUnlockPicsTask()) {
                    AnalyticsTracker.logRewardVideoResult("fail")
                }
            }
            cancel()
        }
    }
    /**
     * One timer per dialog; start() restarts it from the full 10 s each time onStart runs.
     */
    private val countdownTimer = AdCountdownTimer()

    /**
     * An 800 ms eased 0-to-1 run. While it runs, the diamond cost label is shown; at its end, the
     * label is hidden and the dialog dismissed.
     */
    private val progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        repeatCount = 0
        duration = 800
        // Captured by the listeners below and never reset, so each flag latches for the life of
        // this animator.
        var needTriggerLoadingFinishedListener = false
        var alive = false
        addUpdateListener { value ->
            if (!alive && (value.animatedValue as Float) > 0.5f) {
                alive = true
                needTriggerLoadingFinishedListener = true
            }
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                consumeDiamondText?.isVisible = false
                // Animator.cancel() also calls onAnimationEnd, so a cancel before the midpoint
                // dismisses the dialog without calling onLoadingFinished.
                if (needTriggerLoadingFinishedListener) {
                    listener?.onLoadingFinished()
                }
                // Skips the dismiss once the fragment has left its manager.
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onAnimationStart(animation: Animator) {
                consumeDiamondText?.isVisible = true
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an activity the method returns before any view model is bound.
        val parentActivity = activity ?: return
        if (isUnlockPicsTask()) {
            // Only the picture-unlock task gets the transparent, untitled style, and only it logs
            // the window-created event.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
            AnalyticsTracker.trackEvent("RewardVideo_Window_onCreate")
        }
        initDialog()

        run {
            if (AppConfig.iabDiamond) {
                // Activity-scoped, so the diamond count is shared with other users of the same
                // activity; the observer runs for this fragment's lifecycle.
                diamondViewModel = ViewModelProvider(parentActivity).get(DiamondViewModel::class.java)
                diamondViewModel.diamond.observe(this, diamondObserver)
            }
            if (AppConfig.enableAdTicket && isUnlockPicsTask()) {
                // Activity-scoped through a factory that takes the application; bound only for the
                // picture-unlock task with tickets enabled.
                ticketViewModel = ViewModelProvider(
                        parentActivity,
                        AdTicketViewModelFactory(parentActivity.application)
                ).get(AdTicketViewModel::class.java)
                ticketViewModel.adTicketCount.observe(this, ticketObserver)
            }

            // Scoped to this fragment, so each dialog gets its own billing model.
            billingViewModel = ViewModelProvider(this).get(RemoveAdsViewModel::class.java)
            billingViewModel.isRemoveAdSkuPurchased.observe(this, isRemoveAdSkuPurchasedObserver)
            billingViewModel.skuProductPriceMap.observe(this, skuProductPriceMapObserver)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is picked by task tag: both hint tags share one layout, and an unknown or
        // missing tag falls back to the plain unlock layout.
        val layoutId = when (getTaskPreview()) {
            // 解锁图片任务
            "unlock_pics" -> {
                if (AppConfig.iabDiamond) {
                    R.layout.dialog_reward_loading_unlock_support_diamond
                } else {
                    R.layout.dialog_reward_loading_unlock
                }
            }
            // 获取绘画时提示
            "get_hint_when_painting" -> {
                R.layout.dialog_reward_loading_hint
            }
            "hint_store" -> {
                R.layout.dialog_reward_loading_hint
            }
            "edge_first" -> {
                R.layout.dialog_reward_loading_edge_first
            }
            else -> {
                R.layout.dialog_reward_loading_unlock
            }
        }
        return inflater.inflate(layoutId, parent).also {
            // FEATURE_NO_TITLE has to be requested before the dialog's content is set, which is
            // why it runs while the view is inflated.
            dialog?.window?.let { window ->
                window.requestFeature(Window.FEATURE_NO_TITLE)
                // A colour of 0 is fully transparent, so only the inflated layout's own background
                // is visible.
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun onStart() {
        super.onStart()
        // Each start resets the host's loading state before the countdown begins again.
        listener?.onLoadingStateChanged(false)
        countdownTimer.start()
        // Spins the progress icon once over 10 s, the same length as the countdown, at constant
        // speed around its centre.
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 10_000
            interpolator = LinearInterpolator()
            ivLoadingProgress.startAnimation(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping cancels both the countdown and the spin; returning restarts both from the
        // beginning.
        countdownTimer.cancel()
        ivLoadingProgress.clearAnimation()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentActivity = activity ?: return

        // Ids looked up by name give 0 when the layout does not define them, and those fields stay
        // nullable so callers use ?. on them.
        unlockContainer = view.findViewById(
            resources.getIdentifier("cl_unlock_container", "id", parentActivity.packageName))

        tvLoadingCountdown = view.findViewById<AppCompatTextView>(R.id.tv_loading_countdown)!!
        ivLoadingProgress = view.findViewById<AppCompatImageView>(R.id.iv_loading_countdown_progress)!!
        ivLoadingDone = view.findViewById<AppCompatImageView>(R.id.iv_loading_done)!!

        titleText = view.findViewById(R.id.tv_title)

        if (FeatureFlags.isTopTipsEnabled())
            topTipsIcon = view.findViewById(
                parentActivity.resources.getIdentifier("iv_top_tips", "id", parentActivity.packageName))

        adTicketTitle = view.findViewById(
            resources.getIdentifier("tv_ad_ticket_title", "id", parentActivity.packageName))

        // Closing dismisses the dialog and logs both an error event and the close button's label.
        view.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
            AnalyticsTracker.logEvent(bundleOf("type" to "close loading dialog"),
                "ErrorMessage_onCreate")
            logWatchClick(getString(R.string.watch_ad_to_unlock_dialog_button_close))
        }

        // The watch buttons call the activity when it implements the listener; otherwise the click
        // goes to the listener field (ClickDispatcher6 kind 11), which reports the result.
        watchAdButton = view.findViewById<View>(R.id.cl_watch_ad)?.apply {
            setOnClickListener {
                (parentActivity as? UnlockDialogListener)?.onWatchAdRequested()
                    ?: ClickDispatcher6(this@RewardUnlockDialog, 11).onClick(it)

                // Logs the button's current text, or the free-offer string when the text view is
                // absent.
                logWatchClick((watchAdText?.text ?: getString(R.string.get_for_free)).toString())
            }
        }
        watchAdIcon = view.findViewById(R.id.iv_watch_ad)
        watchAdText = view.findViewById(R.id.tv_watch_ad)

        // No fallback here: if the activity does not implement the listener, the click does
        // nothing.
        unlockAllButton = view.findViewById<View>(R.id.cl_unlock_all)?.apply {
            setOnClickListener {
                (parentActivity as? UnlockDialogListener)?.onUnlockRequested()
            }
        }

        // The diamond and ticket buttons use the listener field rather than the activity.
        useDiamondButton = view.findViewById<View>(R.id.cl_use_diamond)?.apply {
            setOnClickListener {
                listener?.onUnlockRequested()
            }
        }
        // The string is formatted with DiamondRewards.unlockCost, so the label always matches the
        // cost.
        view.findViewById<AppCompatTextView>(R.id.tv_use_diamond_count)?.text = getString(
                        R.string.watch_ad_to_unlock_dialog_button_diamond_count,
                        DiamondRewards.unlockCost
                )

        watchButton = view.findViewById<View>(R.id.cl_watch)?.apply {
            setOnClickListener {
                (parentActivity as? UnlockDialogListener)?.onWatchAdRequested()
                    ?: ClickDispatcher6(this@RewardUnlockDialog, 11).onClick(it)

                logWatchClick(getString(R.string.watch_ad_to_unlock_dialog_button_watch))
            }
        }
        watchIcon = view.findViewById(R.id.iv_watch)
        watchText = view.findViewById(R.id.tv_watch)

        floatingDiamondText = view.findViewById(R.id.tv_floating_diamond_count)
        // Char plus String builds the label, so a cost of 20 shows "-20".
        consumeDiamondText = view.findViewById<AppCompatTextView>(R.id.tv_consume_diamond_count)?.apply {
            text = '-' + DiamondRewards.unlockCost.toString()
        }

        floatingTicketText = view.findViewById(
            resources.getIdentifier("tv_floating_ad_ticket_count", "id", parentActivity.packageName))
        useTicketButton = view.findViewById(
            resources.getIdentifier("cl_use_ad_ticket", "id", parentActivity.packageName))
        useTicketButton?.setOnClickListener {
            listener?.onUnlockRequested()
        }

        removeAdCard = view.findViewById(
            R.id.card_remove_ad_container
        )
        removeAdLayout = view.findViewById(
            resources.getIdentifier("cl_remove_ad", "id", parentActivity.packageName))
        // Holds the remove-ads price text; the original-price label is filled by
        // skuProductPriceMapObserver.
        view.findViewById<AppCompatImageView>(R.id.iv_vip)
        view.findViewById<ConstraintLayout?>(
            resources.getIdentifier("cl_remove_ad_button", "id", parentActivity.packageName)
        )?.setOnClickListener {
            // The button and the price text both start the same purchase and log "title->price".
            billingViewModel.purchaseRemoveAds(parentActivity)

            val title = (view.findViewById<AppCompatTextView?>(R.id.tv_remove_ad_text)?.text
                ?: getString(R.string.remove_ads)).toString()
            logWatchClick("$title->${view.findViewById<AppCompatTextView?>(R.id.tv_remove_ad_price)?.text}")
        }
        view.findViewById<AppCompatTextView?>(R.id.tv_remove_ad_price)?.setOnClickListener {
            billingViewModel.purchaseRemoveAds(parentActivity)

            val title = (view.findViewById<AppCompatTextView?>(R.id.tv_remove_ad_text)?.text
                ?: getString(R.string.remove_ads)).toString()
            logWatchClick("$title->${view.findViewById<AppCompatTextView?>(R.id.tv_remove_ad_price)?.text}")
        }
        removeAdOriginalPriceText = view.findViewById(
            resources.getIdentifier("tv_remove_ad_original_price", "id", parentActivity.packageName))

        // With reward options and diamonds both on, remote config chooses between the "new" style,
        // which hides the diamond button and count, and the "old" style, which shows them; the
        // choice is logged.
        if (FeatureFlags.isRewardOptionsEnabled() && AppConfig.iabDiamond) {
            val rewardUnlockButtonType =
                if (FirebaseRemoteConfigManager.getInstance().rewardUnlockNewStyleEnabled()) {
                    useDiamondButton?.isVisible = false
                    floatingDiamondText?.isVisible = false

                    "new"
                } else {
                    useDiamondButton?.isVisible = true
                    floatingDiamondText?.isVisible = true

                    "old"
                }
            AnalyticsTracker.logEvent(bundleOf("type" to rewardUnlockButtonType),
                "RewardVideo_Window_onCreate")
        } else {
            useDiamondButton?.isVisible = false
            floatingDiamondText?.isVisible = false

            // The card shows when IAB is not disabled or the new dialog style is on, unless the
            // new event tab hides it.
            removeAdCard?.visibility = if (!AppConfig.disableIAB || FeatureFlags.isNewRewardDialogStyle()) {
                if (AppConfig.enableNewEventTab) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
            // Hidden only when IAB is disabled and the new style is off.
            removeAdLayout?.visibility =
                if (AppConfig.disableIAB && !FeatureFlags.isNewRewardDialogStyle()) View.GONE else View.VISIBLE
        }

        // When the diamond option is hidden, the watch-ad button gets the standalone look; a
        // missing diamond button leaves the look unchanged, because null is not GONE.
        if (useDiamondButton?.visibility == View.GONE) {
            watchAdButton?.setBackgroundResource(
                    R.drawable.bg_unlock_reward_loading_dialog_watch_ad_button_standalone_bg)
            watchAdIcon?.setImageResource(R.drawable.img_video_light)
            watchAdText?.setTextColor(ContextCompat.getColorStateList(parentActivity,
                    R.color.reward_loading_dialog_watch_ad_standalone_text_color))
        }

        if (FeatureFlags.isAdTicketEnabled()) {
            // Reads the stored ticket count, not the live value from ticketViewModel.
            if (PrefUtils.getInt(parentActivity, 0, "prefAdTicketCount") > 0 && AppConfig.enableAdTicket && isUnlockPicsTask()) {
                watchAdButton?.apply {
                    // Posted so the change runs after the current layout pass; the vertical
                    // padding is 16% of the button height dimension, so 60 px gives 9.6, rounded
                    // to 10.
                    post {
                        (parentActivity.resources.getDimension(R.dimen.watch_ad_reward_loading_dialog_watch_ad_button_height) * 0.16f)
                            .roundToInt()
                            .let {
                                setPadding(paddingLeft, it, paddingRight, it)
                            }
                    }
                }
                useTicketButton?.apply {
                    post {
                        // Also posted, so it runs after the padding change queued just before it.
                        this.isVisible = true
                    }
                }
            }
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        isShowing = true
    }

    /**
     * Reads the same key that SOURCE_KEY holds, and returns null when no arguments were set.
     */
    fun getTaskPreview() = arguments?.getString("task_preview")

    fun isUnlockPicsTask() = getTaskPreview() == "unlock_pics"

    /**
     * True only for the picture-unlock task with the long-timeout flag on; this read passes the
     * context and is made on each call.
     */
    fun isUnlockImageEnabled(): Boolean {
        return getTaskPreview() == "unlock_pics" &&
            FirebaseRemoteConfigManager.getInstance(requireContext()).unlockImageLongTimeoutEnabled()
    }

    /**
     * Observers are created when the fragment is constructed, so they already exist when onCreate
     * subscribes them.
     */
    private val diamondObserver = Observer<Int> { floatingDiamondText?.text = "$it" }
    /**
     * A positive count shows the ticket button and its count; the new style then swaps the title
     * for the ticket title, and the old style hides the title and the tips icon. Zero or less
     * brings the title back.
     */
    private val ticketObserver = Observer<Int> { count ->
        if (count > 0) {
            floatingTicketText?.isVisible = true
            floatingTicketText?.text = getString(R.string.multiply_n, count)
            useTicketButton?.isVisible = true
            if (FeatureFlags.isNewRewardDialogStyle()) {
                adTicketTitle?.isVisible = true
                titleText?.visibility = View.INVISIBLE
            } else {
                titleText?.isVisible = false
                topTipsIcon?.isVisible = false
            }
        } else {
            floatingTicketText?.isVisible = false
            useTicketButton?.isVisible = false
            titleText?.isVisible = true
            if (FeatureFlags.isNewRewardDialogStyle()) {
                adTicketTitle?.isVisible = false
            }
        }
    }
    /**
     * Acts only when reward options are on and the card is not disabled; a purchase during a
     * picture unlock notifies the listener and closes the dialog.
     */
    private val isRemoveAdSkuPurchasedObserver = Observer<Boolean> { isRemoveAd ->
        if (FeatureFlags.isRewardOptionsEnabled() && !FeatureFlags.isRemoveAdCardDisabled()) {
            removeAdCard?.isVisible = !isRemoveAd
            if (isRemoveAd && isUnlockPicsTask()) {
                listener?.onRemoveAdPurchased()
                dismissAllowingStateLoss()
            }
        }
    }
    /**
     * Only the "6.99_remove_ads" entry fills the original-price label; other keys change nothing.
     */
    private val skuProductPriceMapObserver = Observer<HashMap<String, ProductPrice>> {
        it.forEach { entry ->
            when (entry.key) {
                "5.99usd_removeads" -> {
                }
                "6.99_remove_ads" ->
                    removeAdOriginalPriceText?.let { removeAdOriginalPriceText ->
                        entry.value.let { productPrice ->
                            removeAdOriginalPriceText.text = productPrice.formattedPrice
                        }
                    }
            }
        }
    }

    fun notifySkuPurchased(purchase: PurchaseRequest) {
        val activity = activity ?: return
        Log2.i(TAG, "notifySkuPurchased, purchase: $purchase")

        // TextUtils.isEmpty is true for null, so the billing flow starts only when both sku and
        // token hold text.
        if (!TextUtils.isEmpty(purchase.sku)
            && !TextUtils.isEmpty(purchase.token)) {
            billingViewModel.launchBillingFlow(
                        activity,
                        purchase.sku!!,
                        purchase.token!!
                )
        }
    }

    /**
     * Picks the event and parameter names from the task tag; tasks other than picture unlock and
     * painting hint log nothing.
     */
    fun logWatchClick(title: String) {

        // analytics

        val event = when (getTaskPreview()) {
            "unlock_pics" -> "RewardVideo_Window_onClick"
            "get_hint_when_painting" -> "PaintingTaskActivity_HintWindow_onClick"
            else -> ""
        }
        val paramKey = when (getTaskPreview()) {
            "unlock_pics" -> "btn"
            "get_hint_when_painting" -> "btn_text"
            else -> ""
        }
        if (!TextUtils.isEmpty(event)) {
            AnalyticsTracker.logEvent(bundleOf(paramKey to title), event)
        }
    }

    /**
     * Logs "success" or "fail" under a per-task event; other tags log nothing.
     */
    fun logRewardResult(isSuccessful: Boolean) {

        // analytics

        val event = when (getTaskPreview()) {
            "unlock_pics" -> "RewardVideo_Window_show"
            "get_hint_when_painting" -> "PaintingTaskActivity_HintWindow_onCreate"
            else -> ""
        }
        if (!TextUtils.isEmpty(event)) {
            AnalyticsTracker.logEvent(
                Bundle().apply {
                    putString(
                        "result",
                        if (isSuccessful) "success" else "fail"
                    )
                }, event)
        }
    }


    object UnlockDialogFactory {
        fun isUnlockImageDialogEnabled(context: Context): Boolean {
            val manager = FirebaseRemoteConfigManager.getInstance(context)
            // The cast requires the defaults map to hold a String under this key.
            val defaultValue = manager.defaults["show_unlockimage_dialog"] as String
            return manager.getString(
                "show_unlockimage_dialog", defaultValue).let {
                    // An empty remote value falls back to the default, and either value counts
                    // only when it equals "on", ignoring case.
                    if (!TextUtils.isEmpty(it)) {
                        "on".equals(it, ignoreCase = true)
                    } else {
                        "on".equals(defaultValue, ignoreCase = true)
                    }
            }
        }

        /**
         * Whether a picture's unlock asks through this dialog first rather than playing the unlock
         * ad at once: so it does while the unlock image dialog is on.
         */
        fun isRequired(context: Context): Boolean = isUnlockImageDialogEnabled(context)

        fun newInstance(taskTag: String): RewardUnlockDialog {
            return RewardUnlockDialog().apply {
                // Not cancelable, so neither back nor an outside tap dismisses it; the close
                // button, the timer or the animator end it.
                isCancelable = false
                arguments = bundleOf(
                    "task_preview" to taskTag,
                )
            }
        }
    }
}

/**
 * Reports ready as soon as the listener can unlock without an ad. Otherwise, it asks about the
 * watched-ad case only when unlock-image is enabled and isAdWatched is true. For example,
 * canUnlockWith(false) being false with isAdWatched false gives false without a second call.
 */
private fun checkUnlockReady(dialog: RewardUnlockDialog, isAdWatched: Boolean): Boolean {
    if (dialog.listener?.canUnlockWith(false) == true) {
        return true
    }
    if (!dialog.isUnlockImageEnabled() || !isAdWatched) {
        return false
    }
    return dialog.listener?.canUnlockWith(true) == true
}

/**
 * The countdown text stays INVISIBLE when its space should be kept, and is GONE when the layout
 * may collapse.
 */
private fun showSuccessState(dialog: RewardUnlockDialog) {
    if (FeatureFlags.keepCountdownSpace.value) {
        dialog.tvLoadingCountdown.visibility = View.INVISIBLE
    } else {
        dialog.tvLoadingCountdown.visibility = View.GONE
    }
    dialog.ivLoadingProgress.visibility = View.GONE
    dialog.ivLoadingProgress.clearAnimation()
    dialog.ivLoadingDone.visibility = View.VISIBLE
    // The title changes only when reward options are off and the success title is on; it is picked
    // by task, and any other tag gets the unlock-success text.
    if (!FeatureFlags.isRewardOptionsEnabled() && FeatureFlags.isSuccessTitleEnabled()) {
        if (dialog.isUnlockPicsTask()) {
            dialog.titleText?.text = dialog.getString(R.string.watch_ad_success_unlock)
        }
        dialog.titleText?.text = dialog.getString(when (dialog.getTaskPreview()) {
            "get_hint_when_painting" -> R.string.watch_ad_message_jigsaw
            "hint_store" -> R.string.watch_ad_message_jigsaw
            "edge_first" -> R.string.watch_ad_message_jigsaw_edge_first
            else -> R.string.watch_ad_success_unlock
        })
    }
    // Re-enables the watch buttons that every onTick disabled.
    dialog.watchAdButton?.isEnabled = true
    dialog.watchAdIcon?.isEnabled = true
    dialog.watchAdText?.isEnabled = true
    dialog.watchButton?.isEnabled = true
    dialog.watchIcon?.isEnabled = true
    dialog.watchText?.isEnabled = true

    // analytics

    if (dialog.isUnlockPicsTask()) {
        // Only the picture-unlock task reports the reward-video result.
        AnalyticsTracker.logRewardVideoResult("success")
    }
}
