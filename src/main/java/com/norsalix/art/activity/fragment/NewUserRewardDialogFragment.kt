/*
 * Shows a non-cancelable new-user reward dialog that offers a rewarded ad through the shared
 * RewardAdManager singleton. A load starts as soon as the view exists. The button shows the ad if
 * it is loaded and starts another load otherwise, and the close icon dismisses the dialog. The
 * fragment's lifecycle drives the manager's shared state: isVisible follows resume and pause, and
 * release runs when the view is destroyed.
 */
package com.norsalix.art.activity.fragment

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.ApplicationViewModelFactory
import com.ixvonix.lib.RewardAdLoadListener
import com.norsalix.art.ad.RewardAdManager
import com.ixvonix.lib.RewardAdShowListener
import com.ixvonix.lib.RewardViewModel
import com.ixvonix.lib.click

class NewUserRewardDialogFragment : BaseDialogFragment() {

    /**
     * The lazy value is computed only once and it reads view, so its first access must come after
     * onCreateView, as it does in onViewCreated; an earlier access would cache null for the
     * fragment's whole life.
     */
    private val viewModel by lazy {
        view?.let {
            ViewModelProvider(this, ApplicationViewModelFactory(it.context.applicationContext as Application))
                .get(RewardViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
        initDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_second_day_login_reward, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RewardAdManager.getInstance().release()
    }

    override fun onPause() {
        super.onPause()
        RewardAdManager.getInstance().isVisible = false
    }

    override fun onResume() {
        super.onResume()
        RewardAdManager.getInstance().isVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // This preload passes false as the listener's first argument, while the click path in
            // showOrLoadRewardAd passes true.
            RewardAdManager.getInstance()
                .load(it, RewardAdLoadListener(false, this, it))
        }
        AnalyticsTracker.logEvent("NewUser_Launch_Reward_onCreate")
        viewModel?.setStep(1)
        view.findViewById<View>(R.id.tv_button)?.click {
            showOrLoadRewardAd()
            AnalyticsTracker.logBundleEvent(
                bundleOf("button" to "rewardx2"),
                "NewUser_Launch_Reward_onClick"
            )
        }
        view.findViewById<View>(R.id.iv_close)?.click {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Checks isLoaded at click time: a loaded ad is shown with a show listener bound to this
     * fragment, and otherwise a load is started; with no activity attached, neither happens.
     */
    private fun showOrLoadRewardAd() {
        if (RewardAdManager.getInstance().isLoaded) {
            activity?.let {
                RewardAdManager.getInstance().show(
                        it, RewardAdShowListener(this)
                    )
            }
        } else {
            activity?.let {
                RewardAdManager.getInstance()
                    .load(it, RewardAdLoadListener(true, this, it))
            }
        }
    }
}
