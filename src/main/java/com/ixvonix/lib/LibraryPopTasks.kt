/*
 * Offers the daily task dialog to the guide queue at most once per calendar day, the device's
 * local date as yyyy-MM-dd. Every path of show() reports the guide as closed to GuideManager,
 * either at once or when the dialog is dismissed.
 */
package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.BaseDialogFragment
import com.norsalix.art.activity.fragment.DailyTaskDialogFragment
import com.norsalix.art.activity.fragment.LibraryFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

/**
 * The daily task dialog (priority 20), offered once a day ("prefDailyRewardPopDate") while daily
 * tasks are on.
 */
class DailyRewardPopTask(private val activity: FragmentActivity, private val fragment: LibraryFragment) : GuideTrigger {
    // Ignores whether the user asked; the dialog is offered whenever the stored day differs from
    // today.
    override fun shouldShow(byUser: Boolean): Boolean =
        fragment.isAdded && FeatureFlags.isDailyTaskFlavor() && PrefUtils.getString(activity, PREF_DATE) != today()

    override fun show() {
        if (!fragment.isAdded) {
            GuideManager.onGuideClosed()
            return
        }
        // The day is stored before the dialog is shown, so today counts as done even if the dialog
        // is dismissed at once.
        PrefUtils.putString(activity, PREF_DATE, today())
        val dialog = DailyTaskDialogFragment()
        dialog.dismissListener = BaseDialogFragment.OnDismissListener { GuideManager.onGuideClosed() }
        dialog.show(fragment.childFragmentManager, "taskDialog")
    }

    override fun priority(): Int = 20

    companion object {
        const val PREF_DATE = "prefDailyRewardPopDate"
    }
}
