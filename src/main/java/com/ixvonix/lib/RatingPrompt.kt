package com.ixvonix.lib

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.color.by.numbers.coloring.events.R

/**
 * Asks the user to rate the app on the store, once (or again when [force] is set): "rate" opens the
 * app's store page. [source] names the screen in the report.
 */
object RatingPrompt {
    private const val PREF_SHOWN = "prefRatingPromptShown"

    @JvmStatic
    fun show(activity: Activity, source: String, force: Boolean) {
        if (!ActivityChecks.isAlive(activity)) return
        if (!force && PrefUtils.getBoolean(activity, PREF_SHOWN, false)) return
        PrefUtils.putBoolean(activity, PREF_SHOWN, true)
        AnalyticsTracker.logEvent(BundleUtils.of("from", source), "RateUs_Dialog_onCreate")
        AlertDialog.Builder(activity)
            .setTitle(R.string.rating_prompt_title)
            .setMessage(R.string.rating_prompt_message)
            .setPositiveButton(R.string.rating_prompt_rate) { _, _ ->
                AnalyticsTracker.logEvent(BundleUtils.of("button", "rate"), "RateUs_Dialog_onClick")
                val uri = Uri.parse("market://details?id=" + activity.packageName)
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.makeText(activity, R.string.toast_message_no_browser, 0).show()
                }
            }
            .setNegativeButton(R.string.rating_prompt_later, null)
            .show()
    }
}
