package com.ixvonix.lib

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.fragment.BaseDialogFragment
import com.norsalix.art.activity.fragment.DailyTaskDialogFragment
import com.norsalix.art.activity.fragment.LibraryFragment
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

/**
 * The daily task dialog (priority 20), offered once a day ("prefDailyRewardPopDate") while daily
 * tasks are on.
 */
class DailyRewardPopTask(private val activity: FragmentActivity, private val fragment: LibraryFragment) : GuideTrigger {
    override fun shouldShow(byUser: Boolean): Boolean =
        fragment.isAdded && FeatureFlags.isDailyTaskFlavor() && PrefUtils.getString(activity, PREF_DATE) != today()

    override fun show() {
        if (!fragment.isAdded) {
            GuideManager.onGuideClosed()
            return
        }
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

/**
 * The request to rate the app (priority 60): once the remote switch "enable_rate_us_dialog" is on
 * and at least "rate_us_finish_count" pictures are finished, asked until the user rates
 * ("prefRateUsDone"), at most once a day.
 */
class RatingPopTask(private val activity: FragmentActivity) : GuideTrigger {
    override fun shouldShow(byUser: Boolean): Boolean {
        if (!ActivityChecks.isAlive(activity)) return false
        if (PrefUtils.getBoolean(activity, PREF_DONE, false) || PrefUtils.getString(activity, PREF_DATE) == today()) return false
        val config = FirebaseRemoteConfigManager.getInstance(activity)
        if (!config.getBoolean("enable_rate_us_dialog", false)) return false
        val finished = PrefUtils.getStringSet(activity, "prefTaskFinishIdSet").size
        return finished >= config.getLong("rate_us_finish_count", 3L)
    }

    override fun show() {
        PrefUtils.putString(activity, PREF_DATE, today())
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_us_title)
            .setMessage(R.string.rate_us_message)
            .setPositiveButton(R.string.rate_us_rate) { _, _ ->
                PrefUtils.putBoolean(activity, PREF_DONE, true)
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                LibraryFragment.startActivityFromContext(activity, Intent(Intent.ACTION_VIEW, uri))
            }
            .setNegativeButton(R.string.rate_us_later, null)
            .setOnDismissListener { GuideManager.onGuideClosed() }
            .show()
        AnalyticsTracker.logEvent("Gallery_RateUs_show")
    }

    override fun priority(): Int = 60

    companion object {
        const val PREF_DONE = "prefRateUsDone"
        const val PREF_DATE = "prefRateUsDate"
    }
}
