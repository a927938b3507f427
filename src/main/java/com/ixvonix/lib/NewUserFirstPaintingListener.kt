/*
 * Each tap builds a new dialog and shows it under a fixed debug tag, without checking for one
 * already shown.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.activity.fragment.FirstPaintingRewardDialog

/** Developer-screen button that shows the first-painting reward dialog. */
class NewUserFirstPaintingListener(private val activity: DeveloperActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        FirstPaintingRewardDialog().show(activity.supportFragmentManager, "debug_first_painting_reward")
    }
}
