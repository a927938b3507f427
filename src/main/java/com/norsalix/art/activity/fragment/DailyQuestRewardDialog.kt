/*
 * Full-screen reward dialog that reads a hint count from its arguments and shows it as an icon, a
 * multiplied count and a tip. It grants that many hints through HintManager, logs the show, and
 * dismisses itself 2.3 seconds later. The window gets a transparent background and is stretched
 * over the whole screen before the content is filled in.
 */
package com.norsalix.art.activity.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.BundleUtils
import com.ixvonix.lib.HintManager

/**
 * The daily quest's reward on the finish page: shows the hints given ("count" in the arguments),
 * grants them when shown, and closes itself after a moment.
 */
class DailyQuestRewardDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_get_reward_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(0))
            window.attributes?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // With no arguments the count is 0, and getInt also returns 0 for a missing key. The
        // dialog then shows and grants zero hints.
        val count = arguments?.getInt("count") ?: 0
        view.findViewById<ImageView>(R.id.iv_reward_icon)?.setImageResource(R.drawable.ic_task_reward_dialog_hint)
        view.findViewById<TextView>(R.id.tv_reward_count)?.text = getString(R.string.multiply_n, count)
        view.findViewById<TextView>(R.id.tv_reward_tip)?.text = getString(R.string.reward_dialog_reward_hint_tip, count)
        // Granted and logged when the view is first built, not again when the dialog is recreated.
        if (savedInstanceState == null) {
            HintManager.grantRewardHints(count)
            AnalyticsTracker.logEvent(BundleUtils.bundleOf("count", count), "DailyQuest_RewardDialog_show")
        }
        // Scheduled again on every view creation, so a recreated dialog waits another 2.3 seconds.
        // Allowing state loss lets the delayed close run even after the state was saved.
        view.postDelayed({ dismissAllowingStateLoss() }, 2300L)
    }
}
