/*
 * Routes the module screen's LiveData updates to the activity by a kind fixed at construction,
 * casting the untyped value the way each kind expects.
 */
package com.ixvonix.lib

import androidx.lifecycle.Observer
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.database.entity.UnlockTaskInfo

/**
 * The module screen's observers, by [kind]: 0 the product prices, 1 the diamond balance, 2 the
 * unlocked pictures, 3 whether the unlock ad is available.
 */
class ModuleDetailObserver(private val activity: ModuleDetailActivity, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0 ignores the value and only redraws the buy-all views.
            0 -> activity.updateBuyAllViews()
            // A null or non-Int balance shows as 0.
            1 -> activity.tvDiamondCount.text = (value as? Int ?: 0).toString()
            2 -> {
                // Any value that is not a list becomes an empty list, which clears the unlocked
                // state.
                val unlocked = value as? List<UnlockTaskInfo> ?: emptyList()
                // Stored on the activity before updateBuyAllViews runs, so the redraw sees the new
                // list.
                activity.unlockTaskInfos = unlocked
                activity.paintingTaskAdapter.updateUnlockTaskInfos(unlocked)
                activity.updateBuyAllViews()
            }
            // The video-ad labels follow the ad's availability.
            3 -> activity.paintingTaskAdapter.notifyDataSetChanged()
            else -> throw IllegalArgumentException("No observer of kind $kind")
        }
    }
}
