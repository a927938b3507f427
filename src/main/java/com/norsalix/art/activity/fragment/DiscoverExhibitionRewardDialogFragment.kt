/*
 * Shows a non-cancelable reward dialog that, each time its view is created, randomly picks one of
 * two rewards: a hint or an ad card. The pick sets step 1 on the matching view model, chooses the
 * tip text and the Lottie animation, and is logged as the event's type. The content group appears
 * after a delay, and the button dismisses the dialog.
 */
package com.norsalix.art.activity.fragment

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AdCardViewModel
import com.ixvonix.lib.AdCardViewModelFactory
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.ApplicationViewModelFactory
import com.ixvonix.lib.RewardViewModel
import com.ixvonix.lib.click

class DiscoverExhibitionRewardDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelation off, back presses and outside taps do not close the dialog, so the
        // tv_button click is the only way it is dismissed here.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
        initDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_discover_exhibition_reward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        // random() draws evenly from 1 to 10, so values 1 through 7 choose the hint and 8 through
        // 10 choose the ad card; a draw of 8, for example, takes the else branch.
        val isHint = (1..10).random() <= 7//7成提示 3成adcard
        if (isHint) {
            ViewModelProvider(
                this,
                ApplicationViewModelFactory(view.context.applicationContext as Application)
            )
                .get(RewardViewModel::class.java).setStep(1)
            tvTip.text = context?.getString(R.string.discover_exhibition_hint_reward_tip)
        } else {
            ViewModelProvider(
                this,
                AdCardViewModelFactory(view.context.applicationContext as Application)
            )
                .get(AdCardViewModel::class.java).setStep(1)
            tvTip.text = context?.getString(R.string.discover_exhibition_ad_card_reward_tip)
        }
        AnalyticsTracker.logBundleEvent(
            bundleOf("type" to if (isHint) "hint" else "adcard"),
            "Exhibition_RewardDialog_onCreate"
        )

        view.findViewById<LottieAnimationView>(R.id.iv_reward)?.apply {
            setAnimation(
                when {
                    isHint -> "img_prize_gift_hint.json"
                    else -> "img_prize_gift_remove_ad.json"
                }
            )
        }
        val content = view.findViewById<View>(R.id.gp_content)
        // Until this 800 ms delay runs, gp_content keeps the visibility set by the layout; the
        // null-safe call skips the reveal if the id is absent.
        content?.postDelayed({
            content.visibility = View.VISIBLE
        }, 800L)

        view.findViewById<View>(R.id.tv_button)?.click {
            dismissAllowingStateLoss()
        }
    }

}
