/*
 * Both listeners act through LibraryFragment's shared state. The pumpkin listener clears the
 * fragment's dialog reference. The unlock listener updates the banner adapter's daily brief and
 * the daily badge view model before navigating.
 */
package com.ixvonix.lib

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.EventPropsStoreActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.fragment.DailyBadgeUnlockDialog
import com.norsalix.art.activity.fragment.EventFragment
import com.norsalix.art.activity.fragment.LibraryFragment
import com.norsalix.art.activity.fragment.PumpkinPropsDialog

/** The gallery's answer to "too few pumpkin props": get more opens the props store; both close the dialog. */
class PumpkinPropsLowListener(
    private val activity: FragmentActivity,
    private val fragment: LibraryFragment,
) : PumpkinPropsDialog.Listener {
    override fun onGetMore() {
        AnalyticsTracker.logEvent("Gallery_PumpkinProps_GetMore_onClick")
        LibraryFragment.startActivityFromContext(activity, Intent(activity, EventPropsStoreActivity::class.java))
        close()
    }

    override fun onClose() {
        close()
    }

    private fun close() {
        // dismissAllowingStateLoss lets the close run even after the activity has saved its state,
        // and clearing the field makes a repeated close do nothing.
        fragment.pumpkinPropsDialog?.dismissAllowingStateLoss()
        fragment.pumpkinPropsDialog = null
    }
}

/**
 * The gallery's answer to unlocking the daily badge picture: the picture is unlocked and saved, the
 * banner drawn again unlocked, and the event tab opened.
 */
class DailyBadgeUnlockListener(
    private val activity: FragmentActivity,
    private val fragment: LibraryFragment,
) : DailyBadgeUnlockDialog.Listener {
    override fun onUnlock() {
        // With no daily brief in the banner adapter the unlock is ignored, and nothing is saved or
        // opened.
        val brief = fragment.bannerPagerAdapter.dailyBrief ?: return
        fragment.dailyBadgeViewModel.unlockTask(activity, brief.id)
        fragment.dailyBadgeViewModel.saveUnlockState(activity)
        // The shown brief is flagged by hand, so the redraw that follows shows it unlocked.
        brief.isUnlockDailyBadge = true
        fragment.bannerPagerAdapter.notifyDataSetChanged()
        EventFragment.defaultSource = "banner"
        LibraryFragment.startActivityFromFragment(fragment, PaintingTaskListActivity.createIntent(activity, openEventTab = true))
    }
}
