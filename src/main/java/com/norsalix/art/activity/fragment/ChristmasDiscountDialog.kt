package com.norsalix.art.activity.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.BundleUtils
import com.ixvonix.lib.ChristmasDiscountCallback
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.DialogChristmasDiscountBinding
import com.ixvonix.lib.DiscountType
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.random.Random

/**
 * The Christmas lucky draw on the finish page: a spin of the turntable gives one discount, drawn
 * by the weights of [getRewardConfigs], which [discountCallback] is told before the dialog closes.
 * Closing gives nothing.
 */
class ChristmasDiscountDialog : BaseDialogFragment() {
    /** One field of the turntable: the discount it gives and its weight in the draw. */
    class RewardConfig(val type: DiscountType, val weight: Int)

    @JvmField
    var discountCallback: ChristmasDiscountCallback? = null

    var listener: ChristmasDiscountCallback?
        get() = discountCallback
        set(value) {
            discountCallback = value
        }

    /** Opened from the developer screen: shown outside the event's days too. */
    @JvmField
    var isDebug = false

    private var binding: DialogChristmasDiscountBinding? = null
    private var spinning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ChristmasDiscountDialogStyle)
        initDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = DialogChristmasDiscountBinding.inflate(inflater, container, false)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding ?: return
        views.closeIv.setOnClickListener {
            AnalyticsTracker.logEvent(BundleUtils.bundleOf("button", "close"), "Finish_Luckydraw_onClick")
            dismissAllowingStateLoss()
        }
        views.spinTv.setOnClickListener { spin(views) }
        AnalyticsTracker.logEvent("Finish_Luckydraw_onCreate")
    }

    private fun spin(views: DialogChristmasDiscountBinding) {
        if (spinning) return
        spinning = true
        val configs = getRewardConfigs()
        var pick = Random.nextInt(configs.sumOf { it.weight })
        var index = 0
        while (pick >= configs[index].weight) {
            pick -= configs[index].weight
            index++
        }
        val reward = configs[index].type
        // The field of the drawn reward stops under the pointer at the top after three turns.
        val angle = 3 * 360f - index * 360f / configs.size
        val animator = ObjectAnimator.ofFloat(views.turntableIv, "rotation", 0f, angle)
        animator.duration = 2000L
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                AnalyticsTracker.logEvent(BundleUtils.bundleOf("reward", reward.name), "Finish_Luckydraw_Reward")
                discountCallback?.onChristmasDiscountReward(reward)
                dismissAllowingStateLoss()
            }
        })
        animator.start()
    }

    companion object {
        @JvmField
        val configLazy: Lazy<List<RewardConfig>> = lazy {
            val configs = arrayListOf(
                RewardConfig(DiscountType.REMOVE_ADS, 3),
                RewardConfig(DiscountType.ONE_HINT, 4),
                RewardConfig(DiscountType.HINT_50_DISCOUNT, 6),
                RewardConfig(DiscountType.UNLIMITED_HINT_DISCOUNT, 2),
                RewardConfig(DiscountType.MONTH_SUBSCRIPTION_DISCOUNT, 5),
                RewardConfig(DiscountType.YEAR_SUBSCRIPTION_DISCOUNT, 1),
            )
            if (DebugFlags.isAdTicketEnabled()) {
                configs.add(RewardConfig(DiscountType.AD_SKIP_CARD, 7))
            }
            configs
        }

        @JvmStatic
        fun getRewardConfigs(): List<RewardConfig> = configLazy.value

        /** Whether the lucky draw runs now: its days (half-open) while the discount is on. */
        fun isAvailable(): Boolean {
            if (!DebugFlags.isChristmasDiscountEnabled()) return false
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val christmas = DebugFlags.isChristmasPhase()
            val begin = format.parse(if (christmas) "2024-12-01" else "2025-01-02")?.time ?: return false
            val end = format.parse(if (christmas) "2024-12-25" else "2025-01-12")?.time ?: return false
            val now = System.currentTimeMillis()
            return now in begin until end
        }

        fun isEnabled(): Boolean = isAvailable()

        fun canShow(): Boolean = isAvailable()
    }
}
