/*
 * A fourth developer-screen click listener. Each kind opens an event dialog or screen, shows a
 * viewer or list, grants hints, or copies the vuid. Any kind above 8 shows the network error
 * dialog. Event keys come from the shared helpers, so a typed key wins over the active event's id.
 */
package com.ixvonix.lib

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.activity.PuzzleEventActivity
import com.norsalix.art.activity.fragment.CardEventUnlockDialog
import com.norsalix.art.activity.fragment.NetworkErrorDialog
import com.norsalix.art.model.EventItem
import com.smartcross.app.pushmsg.PushMsgManager

/**
 * Click handler for the developer screen; kind picks the debug action: 0 card event unlock
 * dialog, 1 puzzle event, 2 puzzle event reward, 3 badge poster, 4 delayed auto accomplish, 5 push
 * task list, 6 push style 3, 7 hints, 8 vuid, 9 network error dialog.
 */
class DeveloperTestClickListener(private val activity: DeveloperActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val key = cardEventKey(activity)
                if (key == null) {
                    developerToast(activity, "No activate event. Enter card event page first")
                } else {
                    val dialog = CardEventUnlockDialog()
                    val bundle = Bundle()
                    bundle.putString("id", key)
                    dialog.arguments = bundle
                    // The card event id travels in the "id" argument, set before show.
                    dialog.show(activity.supportFragmentManager, "test_card_event_unlock")
                }
            }
            1 -> {
                val key = puzzleEventKey(activity)
                if (key == null) {
                    developerToast(activity, "No puzzle event")
                } else {
                    val item = EventItem()
                    item.id = key
                    // Opens the puzzle event screen with "developer" as the source, using an item
                    // that holds only the id.
                    activity.startActivity(PuzzleEventActivity.Launcher.createIntent(activity, item, "developer"))
                }
            }
            2 -> {
                val key = puzzleEventKey(activity)
                // Without a key the click does nothing, not even a toast.
                if (key != null) {
                    com.norsalix.art.activity.fragment.PuzzleEventDialog.newInstance(key, true)
                        .show(activity.supportFragmentManager, "test_puzzle_event_reward")
                }
            }
            3 -> {
                // The poster opens in the device's viewer.
                val poster = activity.viewModel.badgeEvent(badgeEventKey(activity)).data?.badgeImgPoster
                // A null key, a null data or a missing poster all lead to the same toast, through
                // the safe calls.
                if (poster == null) {
                    developerToast(activity, "No badge poster")
                } else {
                    SettingsOpenListener.openUrl(activity, poster)
                }
            }
            4 -> {
                // Turned on after a delay, so the current screen is left before tasks finish by themselves.
                Handler(Looper.getMainLooper()).postDelayed({ DeveloperActivity.isTestEventEnabled = true }, 5000)
                // The toast shows at once, but the flag flips 5000 ms later on the main looper,
                // even if this screen has closed.
                developerToast(activity, "Enable Auto Accomplish in 5 seconds")
            }
            // Lists the names of the registered push messages. All listeners are null, so a tap
            // only dismisses the dialog.
            5 -> AlertDialog.Builder(activity)
                .setTitle("Push tasks")
                .setItems(PushMsgManager.getRegisteredMessages().toTypedArray(), null)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            6 -> DeveloperActivity.sendPushStyle(3)
            7 -> {
                // Grants a fixed 10 hints, unlike kind 0 of the action listener, which uses the
                // default amount.
                HintManager.grantRewardHints(10)
                developerToast(activity, "Added 10 hints")
            }
            8 -> {
                val vuid = PaintingApplication.AppUtils.getDeviceVuid()
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The vuid is copied under the label "vuid" and shown in the toast as well.
                clipboard.setPrimaryClip(ClipData.newPlainText("vuid", vuid))
                developerToast(activity, "Vuid copied: $vuid")
            }
            else -> NetworkErrorDialog().show(activity.supportFragmentManager, "debug_network_error")
        }
    }
}
