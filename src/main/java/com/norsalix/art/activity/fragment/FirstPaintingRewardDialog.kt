/*
 * Shows a non-cancelable, untitled dialog for a first-painting reward. It inflates its layout,
 * logs an analytics event, asks a RewardViewModel to load a reward, and dismisses itself from
 * either the action button or the close icon.
 */
package com.norsalix.art.activity.fragment

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.RewardViewModel
import com.ixvonix.lib.RewardViewModelFactory
import com.ixvonix.lib.click

class FirstPaintingRewardDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so only the two click handlers below
        // dismiss it.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
        initDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_user_first_painting_reward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.trackEvent("TaskFinishedActivity_Reward_onCreate")
        val application = view.context.applicationContext as Application
        val factory = RewardViewModelFactory(application)
        // Passing this as the owner scopes the view model to the dialog fragment rather than to
        // the host activity.
        val viewModel = ViewModelProvider(this, factory)[RewardViewModel::class.java]
        viewModel.loadReward(1)
        view.findViewById<View>(R.id.tv_button)?.click {
            // Allowing state loss avoids the exception a plain dismiss throws if the click lands
            // after the fragment's state is saved.
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.iv_close)?.click {
            dismissAllowingStateLoss()
        }
    }
}
