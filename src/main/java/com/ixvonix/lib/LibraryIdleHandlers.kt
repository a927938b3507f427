/*
 * Three idle callbacks for the gallery fragment. Each does its work once, then drops itself from
 * the main looper by returning false from queueIdle. Each first checks that the fragment is still
 * attached, or still has an activity and view, because the idle moment can come after the fragment
 * is gone.
 */
package com.ixvonix.lib

import android.os.MessageQueue
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.norsalix.art.activity.fragment.LibraryFragment

/**
 * Gallery work on its activity once the main thread is idle. Kind 0: a picture the launch asked to
 * open ("task_id" from a widget; "invalid_id" or none means no picture) is opened once. Kind 1: the
 * event reminder is logged for the running event list.
 */
class ActivityIdleHandler(
    private val fragment: LibraryFragment,
    private val activity: FragmentActivity,
    private val kind: Int,
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        if (!fragment.isAdded) return false
        when (kind) {
            0 -> {
                val taskId = activity.intent?.getStringExtra("task_id")
                if (taskId != null && taskId != "invalid_id") {
                    // The extra is removed before the picture opens, so a later idle pass on the
                    // same intent finds nothing and the picture is opened only once.
                    activity.intent?.removeExtra("task_id")
                    fragment.launchTaskOpen(taskId)
                }
            }
            else -> {
                // Any kind other than 0 lands here, and nothing is logged while events are off.
                if (AppConfig.enableEvent) AnalyticsTracker.logEvent("Gallery_EventReminder_onCreate")
            }
        }
        return false
    }
}

/**
 * Gallery layout work once the main thread is idle. Kind 0: the app bar's offset is followed, so the
 * scroll-to-top button shows once the header has scrolled away.
 */
class ContainerIdleHandler(private val fragment: LibraryFragment, private val kind: Int) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        if (!fragment.isAdded) return false
        fragment.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            fragment.appBarOffset = offset
            // The offset above is stored even once the fragment is gone, but the button is only
            // updated while the fragment is still added.
            if (fragment.isAdded) fragment.updateScrollToTopButton()
        })
        return false
    }
}

/**
 * Gallery work put off until the main thread is idle. Kind 2: the search entry is set up (shown when
 * search is on in remote config "enable_search").
 */
class DeferredIdleHandler(private val fragment: LibraryFragment, private val kind: Int) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val activity = fragment.activity ?: return false
        val view = fragment.view ?: return false
        // The flag is true when remote config has no value for the key, so search shows unless it
        // is turned off. With no activity or view above, the button is never set up.
        val supportSearch = com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance(activity).getBoolean("enable_search", true)
        LibraryFragment.SearchButtonSetup(fragment.searchIcon, fragment, view, activity).invoke(supportSearch)
        return false
    }
}
