/*
 * Four GuideTrigger entries of the gallery's pop-up queue: shouldShow decides whether an entry may
 * run, show runs it and priority orders it. Every show ends in GuideManager.onGuideClosed, either
 * at once or, for the badge, when its dialog is dismissed, so the queue can move on. None of them
 * reads byUser.
 */
package com.norsalix.art.activity.fragment

import android.content.Intent
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.GuideManager
import com.ixvonix.lib.GuideTrigger
import com.ixvonix.lib.PrefUtils
import com.norsalix.art.activity.HalloweenPromotionActivity
import androidx.fragment.app.FragmentActivity

/**
 * The collect hint of the gallery (priority 30): shown once the hint's view and data are ready and
 * the collect model allows it.
 */
class CollectHintPopTask(private val fragment: LibraryFragment) : GuideTrigger {
    override fun shouldShow(byUser: Boolean): Boolean =
        fragment.isAdded && fragment.isCollectHintViewReady && fragment.isCollectHintDataReady

    override fun show() {
        // The shared isShowing flag is cleared before the hint is shown. The guide is closed right
        // after, so the queue does not wait on the hint.
        GuideManager.state.isShowing = false
        fragment.showCollectHintIfNeeded()
        GuideManager.onGuideClosed()
    }

    override fun priority(): Int = 30
}

/**
 * The badge quest reward of the gallery (priority 40): the first badge whose quest is complete opens
 * its detail dialog; the queue goes on when the dialog closes.
 */
class BadgePopTask(private val fragment: LibraryFragment) : GuideTrigger {
    override fun shouldShow(byUser: Boolean): Boolean =
        fragment.isAdded && AppConfig.enableBadgeQuest && completedBadgeKey() != null

    override fun show() {
        // The badge is looked up again because it may have changed since shouldShow ran. If none
        // is left or the fragment has no activity, the queue goes on at once.
        val key = completedBadgeKey()
        val activity = fragment.activity
        if (key == null || activity == null) {
            GuideManager.onGuideClosed()
            return
        }
        val dialog = BadgeQuestDetailDialog.newInstance(key)
        dialog.dismissListener = BaseDialogFragment.OnDismissListener { GuideManager.onGuideClosed() }
        dialog.show(activity.supportFragmentManager, "badge_quest_detail")
    }

    /**
     * Takes the first quest, in fragment.badgeQuests order, whose key the view model reports as
     * unlockable, or null when there is none.
     */
    private fun completedBadgeKey(): String? =
        fragment.badgeQuests.firstOrNull { fragment.badgeQuestViewModel.canUnlock(it.key) }?.key

    override fun priority(): Int = 40
}

/**
 * A new event (priority 50): the first event of the loaded list that the gallery has not offered yet
 * ("prefEventPopShownIds") opens its picture list once.
 */
class EventPopTask(private val fragment: LibraryFragment) : GuideTrigger {
    override fun shouldShow(byUser: Boolean): Boolean =
        fragment.isAdded && AppConfig.enableEvent && newEventId() != null

    override fun show() {
        val activity = fragment.activity
        val id = newEventId()
        // The id is recorded as shown before the event list opens, so the event is offered only
        // once. When the activity or id is missing, nothing is recorded, but the guide still
        // closes.
        if (activity != null && id != null) {
            val shown = PrefUtils.getStringSet(activity, PREF_SHOWN)
            shown.add(id)
            PrefUtils.putStringSet(activity, PREF_SHOWN, shown)
            fragment.openEventTaskList(id, "pop")
        }
        GuideManager.onGuideClosed()
    }

    private fun newEventId(): String? {
        val context = fragment.context ?: return null
        val shown = PrefUtils.getStringSet(context, PREF_SHOWN)
        // Returns null when there is no context or no loaded event list, so shouldShow stays false
        // until the list has data.
        val events = fragment.eventListViewModel?.getEventList()?.value?.data?.eventItemList ?: return null
        return events.firstOrNull { !shown.contains(it.id) }?.id
    }

    override fun priority(): Int = 50

    companion object {
        const val PREF_SHOWN = "prefEventPopShownIds"
    }
}

/** The Halloween promotion (priority 10), offered once as the promotion checker allows. */
class PromotionPopTask(private val activity: FragmentActivity, private val fragment: LibraryFragment) : GuideTrigger {
    override fun shouldShow(byUser: Boolean): Boolean =
        fragment.isAdded && HalloweenPromotionActivity.PromotionChecker.shouldShowPromotion(activity)

    override fun show() {
        val intent = Intent(activity, HalloweenPromotionActivity::class.java)
        intent.putExtra("from", "main")
        intent.putExtra("launch_task_list_activity", false)
        AnalyticsTracker.logEvent("Gallery_Promotion_show")
        LibraryFragment.startActivityFromFragment(fragment, intent)
        // The guide closes right after the activity starts, without waiting for the promotion
        // screen to finish.
        GuideManager.onGuideClosed()
    }

    override fun priority(): Int = 10
}
