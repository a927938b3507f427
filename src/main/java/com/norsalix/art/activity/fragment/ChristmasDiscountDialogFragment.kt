/*
 * Shows a discount dialog whose spin button turns a turntable image to an angle read from
 * CardEventRepository. Its companion decides whether the discount period is on and which prizes
 * exist. The view is built through a binding in onCreateView. onViewCreated then wires the close
 * button and, during the Christmas phase, sets its visibility from a stored flag. It also loads
 * the angle on the IO dispatcher and attaches the spin button on the main thread. Closing
 * dismisses first and then calls the result callback.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AttributeKeyFactory
import com.ixvonix.lib.ChristmasDiscountViewModel
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.DialogChristmasDiscountBinding
import com.ixvonix.lib.CardEventRepository
import com.ixvonix.lib.DiscountType
import com.ixvonix.lib.Prize
import com.ixvonix.lib.PrefUtils
import com.ixvonix.lib.ResultCallback2
import com.ixvonix.lib.TemplateType
import com.ixvonix.lib.UiAndLogHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChristmasDiscountDialogFragment : BaseDialogFragment() {
    @JvmField
    var callback: ResultCallback2? = null
    @JvmField
    var hasLoaded = false
    /** Opened from the developer screen. */
    @JvmField
    var isDebug = false
    val viewModel by viewModels<ChristmasDiscountViewModel>()
    /**
     * Assigned in onCreateView; onViewCreated relies on that order, since reading it earlier
     * throws.
     */
    lateinit var binding: DialogChristmasDiscountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.ChristmasDiscountDialogStyle)
        initDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogChristmasDiscountBinding.inflate(inflater, container, false)

        dialog?.window?.let { window ->
            UiAndLogHelpers.configureWindow(0, window, 1)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity?: return

        binding.closeIv.setOnClickListener {
            dismissAllowingStateLoss()
            callback?.invoke()
        }
        // The close button stays hidden the first time the dialog is shown
        if (DebugFlags.isChristmasPhase()) {
            val showed = PrefUtils.getBoolean(activity,
                "prefAlreadyShowChristmasCloseButton", false)
            if (showed) {
                binding.closeIv.visibility = View.VISIBLE
            } else {
                binding.closeIv.visibility = View.GONE
                PrefUtils.putBoolean(activity,
                    "prefAlreadyShowChristmasCloseButton", true)
            }
        }

        // The stored angle is read off the main thread, and the spin listener is attached only
        // once it is known, so taps before the read finishes do nothing.
        lifecycleScope.launch(Dispatchers.IO) {
            val rewardConfig = TemplateType.REWARD_DATA
            val degree = CardEventRepository.first(
                activity,
                rewardConfig,
                "prefChristmasDiscountRewardConfig",
                0
            ).first()
            // Local to this launch and captured by the listener, so the turntable turns only on
            // the first tap for this view; later taps return early.
            var spinning = false
            withContext(Dispatchers.Main) {
                binding.spinTv.setOnClickListener {
                    if (spinning) return@setOnClickListener
                    spinning = true
                    // Sets the rotation straight to the stored angle with no animation; a stored 0
                    // sets it to zero.
                    binding.turntableIv.rotation = degree.toFloat()
                }
            }
        }
        Analytics.reporter.reportEventNoBundle("Finish_Lukcydraw_onCreate")
    }


    companion object ChristmasDiscountUtil {
        /**
         * Returns false at once when the feature flag is off. Otherwise it picks a fixed start and
         * end for the current phase and checks now against a half-open window, so the end instant
         * itself counts as over. If a date fails to parse, start falls back to the system clock
         * and end to one millisecond past it.
         */
        fun isDiscountActive(): Boolean {
            if (!DebugFlags.isChristmasDiscountEnabled()) {
                return false
            }

            val now = AttributeKeyFactory.currentTimeMillis()
            val begin = if (DebugFlags.isChristmasPhase()) {
                AttributeKeyFactory.parseDate("2024-12-01")?.time ?: System.currentTimeMillis()
            } else {
                AttributeKeyFactory.parseDate("2025-01-02")?.time ?: System.currentTimeMillis()
            }
            val end = if (DebugFlags.isChristmasPhase()) {
                AttributeKeyFactory.parseDate("2024-12-25")?.time ?: (System.currentTimeMillis() + 1)
            } else {
                AttributeKeyFactory.parseDate("2025-01-12")?.time ?: (System.currentTimeMillis() + 1)
            }
            return begin <= now && now < end
        }


        /**
         * Built on first access, so the ad-ticket flag is read only then. The list holds six
         * prizes, or seven when the flag is on, with the spin-again entry added last.
         */
        val prizes by lazy {
            val year = DiscountType.YEAR_SUBSCRIPTION_DISCOUNT
            val month = DiscountType.MONTH_SUBSCRIPTION_DISCOUNT
            val unlimitHint = DiscountType.UNLIMITED_HINT_DISCOUNT
            val hint50 = DiscountType.HINT_50_DISCOUNT
            val hint1 = DiscountType.ONE_HINT
            val removeAd = DiscountType.REMOVE_ADS
            val spinAgain = DiscountType.AD_SKIP_CARD
            listOf(
                Prize(removeAd, 3),
                Prize(hint1, 4),
                Prize(hint50, 6),
                Prize(unlimitHint, 2),
                Prize(month, 5),
                Prize(year, 1)
            ).let {
                if (DebugFlags.isAdTicketEnabled()) {
                    it + Prize(spinAgain, 7)
                } else {
                    it
                }
            }
        }
    }
}
