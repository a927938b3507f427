/*
 * Shows the popup for the puzzle event found by the "id" argument. newInstance packs the id and
 * the reward flag and makes the dialog non-cancelable. onCreate looks the event up and dismisses
 * at once when none matches. onViewCreated picks the title by the flag, binds the button to a
 * TypedClickListener that carries the event id, and logs an analytics event for the variant shown.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.TypedClickListener
import com.norsalix.art.model.PuzzleEventInfo

/**
 * The puzzle event's popup for the event of the "id" argument: with "is_reward" false it tells
 * that the event's pictures are unlocked, with true that its reward is ready. Its button and close
 * both dismiss it.
 */
class PuzzleEventDialog : BaseDialogFragment() {
    /**
     * Set in onCreate; null means the lookup failed and the dialog is already being dismissed.
     */
    var eventInfo: PuzzleEventInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
        eventInfo = PuzzleEventInfo.getEvent(arguments?.getString("id"))
        if (eventInfo == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_puzzle_event, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the lookup failed, no listeners are attached and nothing is logged, because
        // dismissal is already under way.
        val id = eventInfo?.id ?: return
        val isReward = arguments?.getBoolean("is_reward") ?: false
        view.findViewById<TextView>(R.id.tv_title)?.setText(
            if (isReward) R.string.puzzle_event_reward_title else R.string.puzzle_event_unlock_title
        )
        view.findViewById<View>(R.id.iv_button)?.setOnClickListener(TypedClickListener(10, this, id))
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener { dismissAllowingStateLoss() }
        AnalyticsTracker.logEvent(if (isReward) "PuzzleEvent_RewardDialog_onCreate" else "PuzzleEvent_UnlockDialog_onCreate")
    }

    companion object {
        @JvmField
        val defaultValue = 0

        /** How many of these popups were made since the process started. */
        @JvmField
        var dialogCount = 0

        @JvmStatic
        fun newInstance(id: String, isReward: Boolean): PuzzleEventDialog {
            // Counted on every call before the instance is built, so a caller that never shows the
            // returned dialog still raises the count.
            dialogCount++
            val dialog = PuzzleEventDialog()
            // Back presses and outside taps do not close it; only the views wired in onViewCreated
            // can end it.
            dialog.isCancelable = false
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putBoolean("is_reward", isReward)
            dialog.arguments = bundle
            return dialog
        }
    }
}
