/*
 * Acts as a GuideTrigger that shows the returning-user welcome dialog inside the library fragment.
 * shouldShow decides from launch state and install time, and show runs the dialog job and then
 * reports back to GuideManager.
 */
package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.fragment.LibraryFragment as PaintingTaskListContainerFragment
import kotlinx.coroutines.launch

class PopViewsController(
    private val activity: FragmentActivity,
    private val fragment: PaintingTaskListContainerFragment,
) : GuideTrigger {

    /**
     * Without an attached fragment there is no lifecycle scope to show the dialog in, so the queue
     * goes on to the next popup instead.
     */
    override fun show() {
        if (fragment.isAdded) {
            fragment.lifecycleScope.launch {
                WelcomeOldUserDialogJob(activity, fragment)()
                // onGuideClosed runs only after the dialog job returns, so the guide queue waits
                // for it.
                GuideManager.onGuideClosed()
            }
        } else {
            GuideManager.onGuideClosed()
        }
    }

    override fun shouldShow(freeEx: Boolean): Boolean {
        // A first launch always answers false.
        if (!PaintingApplication.isFirstLaunch) {
            val dateTime = PaintingApplication.AppUtils.getDaysSinceInstall()
            val date = DateUtils.parseDate("2024-12-26")
            // The getDaysSinceInstall value is compared against the cutoff's epoch milliseconds,
            // and if parsing yields null the current time is used instead.
            if (dateTime < (date?.time ?: System.currentTimeMillis())) {
                return true
            }
        } else {
            return false
        }
        return false
    }

    override fun priority(): Int = 0
}
