/*
 * Grants a month's hint reward from the daily list at most once for each month key.
 */
package com.ixvonix.lib

import android.view.View

/**
 * A tap on a month row's hint icon of the daily list. While the icon is lit (all ten pictures of
 * the month done and its reward not yet taken) the month's reward of [REWARD_HINTS] hints is
 * granted once: the month's key joins "prefDailyRewardGetRecord" and the row is drawn again.
 */
class HintClickListener(
    private val holder: DailyDetailAdapter.MonthViewHolder,
    private val adapter: DailyDetailAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val key = holder.timeKey
        // The icon must exist and be selected, and the row must have a month key; a null icon
        // counts as not selected.
        if (holder.hintIcon?.isSelected != true || key.isNullOrBlank()) return
        val record = PrefUtils.getStringSet("prefDailyRewardGetRecord")
        // Set.add returns false when the key is already recorded, so a repeated tap neither grants
        // hints nor writes the preference.
        if (!record.add(key)) return
        PrefUtils.putStringSet("prefDailyRewardGetRecord", record)
        HintManager.grantRewardHints(REWARD_HINTS)
        holder.hintIcon?.clearAnimation()
        // Redrawing only this row refreshes its icon after the reward.
        adapter.notifyItemChanged(position)
    }

    companion object {
        const val REWARD_HINTS = 1
    }
}
