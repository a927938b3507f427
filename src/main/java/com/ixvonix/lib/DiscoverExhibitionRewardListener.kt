/*
 * Shows the Discover exhibition reward dialog on demand from a developer screen. Each click
 * attaches a new dialog fragment to that activity's fragment manager under a fixed debug tag.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.activity.fragment.DiscoverExhibitionRewardDialogFragment

/** Developer-screen button that shows the Discover exhibition reward dialog. */
class DiscoverExhibitionRewardListener(private val activity: DeveloperActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        DiscoverExhibitionRewardDialogFragment().show(activity.supportFragmentManager, "debug_discover_exhibition_reward")
    }
}
