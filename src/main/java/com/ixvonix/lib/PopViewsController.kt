package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment
import kotlinx.coroutines.launch

class PopViewsController(
    private val activity: FragmentActivity,
    private val fragment: PaintingTaskListContainerFragment,
) : eb3 {

    /**
     * Without an attached fragment there is no lifecycle scope to show the dialog in, so ib3.a.a()
     * is called instead.
     */
    override fun a() {
        if (fragment.isAdded) {
            fragment.lifecycleScope.launch {
                WelcomeOldUserDialogJob(activity, fragment)()
            }
        } else {
            ib3.a.a()
        }
    }

    override fun c(freeEx: Boolean): Boolean {
        if (h90.S()) {
            val dateTime = PaintingApplication.AppUtils.getDaysSinceInstall()
            val date = lt.N("2024-12-26")
            // When the date string fails to parse, the current time becomes the threshold.
            if (dateTime < (date?.time ?: System.currentTimeMillis())) {
                return true
            }
        } else {
            return false
        }
        return false
    }

    /**
     * Always returns 0.
     */
    override fun b(): Int = 0
}
