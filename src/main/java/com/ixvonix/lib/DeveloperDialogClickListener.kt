/*
 * A second developer-screen click listener that reuses the key helpers and toast from the action
 * listener. Each kind opens a debug dialog or screen, or changes event data. Any kind above 7
 * shows the log-out dialog.
 */
package com.ixvonix.lib

import android.view.View
import com.applovin.sdk.AppLovinSdk
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.activity.fragment.LogoutDialogFragment
import com.norsalix.art.model.CardEventInfo

/**
 * Click handler for the developer screen; kind picks the debug action: 0 card event done, 1 news
 * guide, 2 badge event screen, 3 exit detail dialog, 4 AppLovin mediation debugger, 5 push style 1, 6 push
 * style 5, 7 card event coupons, 8 log-out dialog.
 */
class DeveloperDialogClickListener(private val activity: DeveloperActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The key may be null, and the lookup result is checked before unlockAll is
                // applied to the whole event.
                val info = CardEventInfo.getEvent(cardEventKey(activity))
                if (info == null) {
                    developerToast(activity, "No activate event. Enter card event page first")
                } else {
                    info.unlockAll()
                    developerToast(activity, "Card event ${info.id} done")
                }
            }
            // Each debug dialog goes to the activity's support fragment manager under its own tag.
            1 -> com.norsalix.art.activity.fragment.NewsGuideDialog().show(activity.supportFragmentManager, "debug_news_guide")
            2 -> {
                // The badge screen needs a key, either typed or the active badge event's id.
                val key = badgeEventKey(activity)
                if (key == null) {
                    developerToast(activity, "No badge event")
                } else {
                    val item = com.norsalix.art.model.EventItem()
                    item.id = key
                    // Only the id is set on the item passed to the badge event screen.
                    activity.startActivity(com.norsalix.art.activity.BadgeEventActivity.createIntent(activity, item, "developer"))
                }
            }
            3 -> com.norsalix.art.activity.fragment.ExitWindowFragment().show(activity.supportFragmentManager, "debug_exit_detail")
            // Opens AppLovin's mediation debugger for the SDK instance of this activity.
            4 -> AppLovinSdk.getInstance(activity).showMediationDebugger()
            5 -> DeveloperActivity.sendPushStyle(1)
            6 -> DeveloperActivity.sendPushStyle(5)
            7 -> {
                // The amount 10 is written here and again in the toast, so both must change
                // together.
                PlanInitializer().addCardEventCoupons(1, 10)
                developerToast(activity, "Added 10 card event coupons")
            }
            else -> LogoutDialogFragment.newInstance("developer").show(activity.supportFragmentManager, "debug_log_out")
        }
    }
}
