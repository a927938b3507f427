/*
 * Redraws the princess event's buttons and the locks of its seven picture slots from the unlocked
 * id list. It skips all of this once the fragment has no view.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.fragment.PrincessEventFragment
import com.norsalix.art.model.PrincessEventInfo

/**
 * Something the princess event shows changed (its state, or a reward): the buttons and the locks
 * of its pictures are shown again.
 */
class EventStateCallback(private val fragment: PrincessEventFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (fragment.view == null) return
        fragment.updateButtonStates()
        val unlocked = PrincessEventInfo.getPrincessEventInfo().unlockedTaskIdList
        for (index in 0 until 7) {
            val taskView = fragment.getPrincessTaskView(index) ?: continue
            // A slot without a picture has no id and so shows as locked.
            taskView.setLock(taskView.getTaskBrief()?.id !in unlocked)
        }
    }
}
