/*
 * Each tap builds a new dialog and shows it under a fixed debug tag, without checking for one
 * already shown.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.activity.fragment.NewUserRewardDialogFragment

/** Developer-screen button that shows the new user's second-day reward dialog. */
class NewUserSecondDayLoginListener(private val activity: DeveloperActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        NewUserRewardDialogFragment().show(activity.supportFragmentManager, "debug_second_day_login_reward")
    }
}
