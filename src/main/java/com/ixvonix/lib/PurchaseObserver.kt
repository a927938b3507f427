/*
 * Ignores false values. On true it marks every picture unlocked unless they already are, then
 * hides the loading and rebinds the task list and floating button to match.
 */
package com.ixvonix.lib

import androidx.lifecycle.Observer
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.model.CardEventInfo

/** The card event's unlock was bought: the screen shows every picture unlocked. */
class PurchaseObserver(private val activity: CardEventActivity, private val info: CardEventInfo) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        if (!info.isAllUnlocked) info.unlockAll()
        activity.hideLoading()
        activity.bindTasks(info.resList)
        activity.updateFloatingButton()
    }
}
