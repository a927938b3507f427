/*
 * start picks a random id from lockedIds, records it on the event and shows it, then clears the
 * activity's draw state and refreshes its floating button.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.model.CardEventInfo

/**
 * One card draw of a card event: picks one of the still locked pictures at random, records it
 * unlocked and shows it, then lets the next draw start.
 */
class CardLotteryTask(
    private val activity: CardEventActivity,
    private val lockedIds: List<Any>,
    private val event: CardEventInfo,
) {
    fun start() {
        // randomOrNull gives null for an empty list, and the resets below still run in that case.
        val taskId = lockedIds.randomOrNull() as String?
        if (taskId != null) {
            event.recordTaskUnlocked(taskId)
            activity.showUnlockDialog(taskId)
        }
        activity.isLotteryRunning = false
        activity.lotteryTask = null
        activity.updateFloatingButton()
    }
}
