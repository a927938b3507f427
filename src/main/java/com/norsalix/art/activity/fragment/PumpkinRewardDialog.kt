/*
 * Builds a platform AlertDialog that shows a reward amount. newInstance stores the amount in the
 * arguments, and onCreateDialog reads it back into the formatted message. The OK button has no
 * listener, so tapping it only closes the dialog.
 */
package com.norsalix.art.activity.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import com.color.by.numbers.coloring.events.R

/** Tells the user how many pumpkin props ([ARG_AMOUNT]) a rewarded ad gave. */
class PumpkinRewardDialog : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments give 0, and a bundle with no ARG_AMOUNT entry also gives 0, the
        // default of Bundle.getInt.
        val amount = arguments?.getInt(ARG_AMOUNT) ?: 0
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pumpkin_reward_title)
            .setMessage(getString(R.string.pumpkin_reward_message, amount))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        const val ARG_AMOUNT = "amount"

        fun newInstance(amount: Int): PumpkinRewardDialog =
            PumpkinRewardDialog().apply { arguments = bundleOf(ARG_AMOUNT to amount) }
    }
}
