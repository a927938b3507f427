/*
 * Provides the developer screen's shared helpers and one click listener that runs a debug action
 * chosen by kind. The key helpers prefer text typed into a key field and fall back to the active
 * event's id, so an action can target the current event without typing. The key may still be null,
 * and each action checks for that. Most actions change a stored value or counter and confirm with
 * developerToast.
 */
package com.ixvonix.lib

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.norsalix.art.activity.BadgePosterLoader
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.activity.fragment.PaintingTaskFragment
import com.norsalix.art.model.BadgeEventInfo
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.PuzzleEventInfo
import kotlinx.coroutines.launch

/** The text typed in a developer-screen key field, or null when it is empty. */
internal fun typedKey(field: EditText): String? = field.text?.toString()?.takeIf { it.isNotEmpty() }

/** The card event key typed on the developer screen, else the active card event's id. */
internal fun cardEventKey(activity: DeveloperActivity): String? =
    typedKey(activity.etCardEventKey) ?: CardEventInfo.getActivateEvent()?.id

/** The puzzle event key typed on the developer screen, else the active puzzle event's id. */
internal fun puzzleEventKey(activity: DeveloperActivity): String? =
    typedKey(activity.etPuzzleEventKey) ?: PuzzleEventInfo.getActivateEvent()?.id

/** The badge event key typed on the developer screen, else the active badge event's id. */
internal fun badgeEventKey(activity: DeveloperActivity): String? =
    typedKey(activity.etBadgeEventKey) ?: BadgeEventInfo.getActivateEvent()?.id

/**
 * Every developer listener reports its result through this short toast.
 */
internal fun developerToast(activity: DeveloperActivity, text: String) {
    ToastHelper.ToastFactory.makeText(activity, text, 0, 0).show()
}

/**
 * Click handler for the developer screen; kind picks the debug action: 0 reward props, 1 card
 * event guide, 2 puzzle event done, 3 badge poster share, 4 advertising id, 5 online push, 6 push
 * style 4, 7 ad tickets, 8 Easter egg, 9 password.
 */
class DeveloperActionClickListener(private val activity: DeveloperActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The toast reads the default amount again from HintManager, so it matches what
                // was granted.
                HintManager.grantRewardHints(HintManager.rewardHintDefaultAmount)
                developerToast(activity, "Added ${HintManager.rewardHintDefaultAmount} reward hints")
            }
            1 -> {
                // With the debugging key set, the card event shows its guide again on entry.
                val key = cardEventKey(activity)
                // The key is null only when the field is empty and no card event is active.
                if (key == null) {
                    developerToast(activity, "No activate event. Enter card event page first")
                } else {
                    // The key is stored in EventItem's shared field before the screen opens. It
                    // stays set after this screen is closed.
                    com.norsalix.art.model.EventItem.debuggingCardEventKey = key
                    openCardEvent(activity, key, "debug_guide")
                }
            }
            2 -> {
                // The key may be null here, and whatever getEvent returns is checked below.
                val info = PuzzleEventInfo.getEvent(puzzleEventKey(activity))
                if (info == null) {
                    developerToast(activity, "No puzzle event")
                } else {
                    // Marks each saved task done one call at a time. For example, 12 task ids lead
                    // to 12 recordTaskDone calls.
                    for (taskId in info.puzzleEventSaveInfo.taskIdList) {
                        info.recordTaskDone(taskId)
                    }
                    developerToast(activity, "Puzzle event ${info.id} done")
                }
            }
            3 -> {
                // The key may be null. The loader runs in the activity's lifecycleScope, so it is
                // cancelled when the activity is destroyed.
                val result = activity.viewModel.badgeEvent(badgeEventKey(activity))
                activity.lifecycleScope.launch { BadgePosterLoader(activity, result).invoke(this) }
            }
            // The advertising id lookup blocks and may not run on the main thread, so it runs on a
            // new thread. Any exception turns the id into null.
            4 -> Thread {
                val id = try {
                    AdvertisingIdClient.getAdvertisingIdInfo(activity).id
                } catch (e: Exception) {
                    null
                }
                // The toast is posted back to the main looper. After a failed lookup it reads "Ad
                // id: null".
                Handler(Looper.getMainLooper()).post { developerToast(activity, "Ad id: $id") }
            }.start()
            5 -> DeveloperActivity.sendPushStyle(0)
            6 -> DeveloperActivity.sendPushStyle(4)
            7 -> {
                // The count starts at 0 when none is stored and is raised by 10, so a stored 3
                // becomes 13. It is written back under the same key.
                val count = PrefUtils.getPreferences().getInt("prefAdTicketCount", 0) + 10
                PrefUtils.putInt(count, "prefAdTicketCount")
                developerToast(activity, "Ad tickets: $count")
            }
            8 -> {
                // The counter lives under PaintingTaskFragment's own key constant and is raised by
                // one per tap.
                val count = PrefUtils.getInt(activity, 0, PaintingTaskFragment.EGG_COUNT_PREF) + 1
                PrefUtils.putInt(activity, count, PaintingTaskFragment.EGG_COUNT_PREF)
                developerToast(activity, "Easter eggs: $count")
            }
            else -> {
                // The panel covers the screen until the admin password is entered; with none set
                // in the remote config, no input opens it.
                val expected = com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance(activity)
                    .getString("admin_password", "")
                // The typed text is compared exactly, with no trimming. A null text counts as
                // empty.
                if (expected.isNotEmpty() && (activity.etPassword.text?.toString() ?: "") == expected) {
                    activity.clPassword.visibility = View.GONE
                } else {
                    developerToast(activity, "Wrong password")
                }
            }
        }
    }
}

/** Opens the card event screen for the event id. */
internal fun openCardEvent(activity: DeveloperActivity, id: String, from: String) {
    // Builds an EventItem that holds only the id. from is passed on as the source of the launch.
    val item = com.norsalix.art.model.EventItem()
    item.id = id
    activity.startActivity(com.norsalix.art.activity.CardEventActivity.createIntent(activity, item, from))
}
