/*
 * Handles a click on the developer screen by opening the bonus reward dialog through the
 * activity's fragment manager.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.activity.fragment.BonusRewardDialog

/** Developer-screen button that shows the bonus reward dialog. */
class BonusRewardListener(private val activity: DeveloperActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // A new dialog instance is made on every click and shown under a fixed tag.
        BonusRewardDialog().show(activity.supportFragmentManager, "debug_bonus_reward")
    }
}
