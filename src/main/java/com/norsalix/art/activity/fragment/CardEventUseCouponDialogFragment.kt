/*
 * Shows a dialog that offers to spend one stored event unlock coupon, with the price argument
 * placed in its HTML description. Tapping use runs a coroutine that reads the coupon count from
 * CardEventRepository, writes back one less, tells the listener and then dismisses. Continue and
 * close only dismiss. The companion check reads the same key, so both agree on when coupons are
 * left.
 */
package com.norsalix.art.activity.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.CardEventRepository
import com.ixvonix.lib.TemplateType
import com.ixvonix.lib.UiAndLogHelpers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CardEventUseCouponDialogFragment : BaseDialogFragment() {

    @JvmField
    var listener: CouponDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        initDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_card_event_use_coupon_guide, container)

        dialog?.window?.let { window ->
            UiAndLogHelpers.configureWindow(0, window, 1)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return
        // Falls back to a fixed price text when no price argument was passed, so the description
        // is never formatted without one.
        val price = arguments?.getString("price") ?: "$1.99"
        view.findViewById<AppCompatTextView>(R.id.tv_description).text =
            HtmlCompat.fromHtml(
                activity.resources.getString(R.string.card_event_use_coupon_description,
                    price), HtmlCompat.FROM_HTML_MODE_LEGACY)

        view.findViewById<AppCompatTextView>(R.id.tv_use_button).setOnClickListener {
            // useCoupon suspends on the repository, so it needs a coroutine; lifecycleScope
            // cancels it if the fragment is destroyed mid-read.
            lifecycleScope.launch {
                useCoupon(activity)
            }
        }

        view.findViewById<AppCompatTextView>(R.id.tv_continue_button).setOnClickListener {
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }

        AnalyticsTracker.logEvent("CardEvent_UnlockDialog_show")
    }

    private suspend fun useCoupon(activity: FragmentActivity) {
        // Takes the first value the stored count emits and subtracts one: a stored 1 gives 0,
        // which is written and reported as used and exhausted; a stored 0 gives -1, so nothing is
        // written and no listener is called.
        val remains =
            CardEventRepository.first(
                activity,
                TemplateType.CARD_TEMPLATE_EVENTS,
                "prefCardEventUnlockCoupon",
                null
            ).first() - 1
        // Only consume a coupon when one is left
        if (remains >= 0) {
            CardEventRepository.put(
                activity,
                TemplateType.CARD_TEMPLATE_EVENTS,
                "prefCardEventUnlockCoupon",
                remains
            )
            // Fires every time a coupon is consumed; exhaustion is reported only when the count reaches 0.
            listener?.onUseClicked()
            if (remains == 0) {
                listener?.onCouponsExhausted()
            }
        }

        // Runs on every path, including when no coupon was left, and only after the write and
        // listener calls.
        dismissAllowingStateLoss()
        AnalyticsTracker.logEvent(UiAndLogHelpers.bundleOf("button", "use"),
            "CardEvent_UnlockDialog_show")
    }

    companion object {
        /**
         * True only when the stored count is above zero, which matches useCoupon's rule that the
         * decremented count must stay at or above zero.
         */
        suspend fun hasCoupons(activity: Context): Boolean =
            CardEventRepository.first(
                activity,
                TemplateType.CARD_TEMPLATE_EVENTS,
                "prefCardEventUnlockCoupon",
                null).first() > 0

    }

    interface CouponDialogListener {
        fun onUseClicked()

        fun onCouponsExhausted()

        /** The continue button was pressed (the dialog closes after). */
        fun onContinue()
    }
}
