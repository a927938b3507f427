/*
 * A third developer-screen click listener. Each kind opens a screen, dialog or inspector, or
 * raises a stored counter. Any kind above 9 shows the log-in dialog. A missing theme id or card
 * key is reported by toast, but a missing puzzle key silently does nothing.
 */
package com.ixvonix.lib

import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.MobileAds
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.activity.ThemeDetailActivity
import com.norsalix.art.activity.fragment.LogInDialog
import com.norsalix.art.activity.fragment.PuzzleEventGuideDialog
import com.norsalix.art.activity.fragment.RewardUnlockDialog

/**
 * Click handler for the developer screen; kind picks the debug action: 0 theme, 1 card event, 2
 * puzzle event guide, 3 pumpkin props, 4 event props, 5 AdMob ad inspector, 6 push style 2, 7 push
 * style 7, 8 coins, 9 unlock reward dialog, 10 log-in dialog.
 */
class DeveloperEventClickListener(private val activity: DeveloperActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // typedKey gives null for an empty field. Unlike event keys, a theme id has no
                // active-event fallback.
                val themeId = typedKey(activity.etThemeId)
                if (themeId == null) {
                    developerToast(activity, "Enter a theme id")
                } else {
                    activity.startActivity(ThemeDetailActivity.Launcher.createIntent(activity, themeId))
                }
            }
            1 -> {
                val key = cardEventKey(activity)
                if (key == null) {
                    developerToast(activity, "No activate event. Enter card event page first")
                } else {
                    openCardEvent(activity, key, "developer")
                }
            }
            2 -> {
                val key = puzzleEventKey(activity)
                // Without a puzzle key the click does nothing, not even a toast.
                if (key != null) {
                    val dialog = PuzzleEventGuideDialog()
                    // The event id travels in the "id" argument, set before show.
                    val bundle = Bundle()
                    bundle.putString("id", key)
                    dialog.arguments = bundle
                    dialog.show(activity.supportFragmentManager, "test_puzzle_event_guide")
                }
            }
            3 -> {
                // Pumpkin props are a long count raised by 100 per tap, so 250 becomes 350.
                val count = PrefUtils.getLong(activity, "prefPumpkinPropsCount") + 100
                PrefUtils.putLong(count, activity, "prefPumpkinPropsCount")
                developerToast(activity, "Pumpkin props: $count")
            }
            4 -> {
                // Event props are an int under a different key, also raised by 100. The count is
                // written back under the key it was read from.
                val count = PrefUtils.prefs().getInt("prefEventsPropsCount", 0) + 100
                PrefUtils.putInt(count, "prefEventsPropsCount")
                developerToast(activity, "Event props: $count")
            }
            // The inspector's callback is a CallbackDispatcher2 bound to this activity with kind
            // 0.
            5 -> MobileAds.openAdInspector(activity, CallbackDispatcher2(activity, 0))
            6 -> DeveloperActivity.sendPushStyle(2)
            7 -> DeveloperActivity.sendPushStyle(7)
            8 -> {
                // The toast repeats the 1000 added through DiamondRewards.
                DiamondRewards.add(1000)
                developerToast(activity, "Added 1000 coins")
            }
            // The unlock dialog is created for the "unlock_task" source and shown under the tag
            // "unlock".
            9 -> RewardUnlockDialog.UnlockDialogFactory.newInstance("unlock_task").show(activity.supportFragmentManager, "unlock")
            else -> LogInDialog().show(activity.supportFragmentManager, "debug_log_in")
        }
    }
}
