/*
 * Checks that the activity is alive and that no earlier ask is recorded, unless forced. It records
 * the ask before showing, logs it, then configures the shared RateUsDialog and shows it.
 */
package com.ixvonix.lib

import android.app.Activity

/**
 * Asks the user to rate the app, once (or again when [force] is set), with the app's one rate-us
 * dialog ([RateUsDialog]). [source] names the screen in the report: "settings" asks from the
 * settings, any other after a finished picture.
 */
object RatingPrompt {
    private const val PREF_SHOWN = "prefRatingPromptShown"

    @JvmStatic
    fun show(activity: Activity, source: String, force: Boolean) {
        if (!ActivityChecks.isAlive(activity)) return
        if (!force && PrefUtils.getBoolean(activity, PREF_SHOWN, false)) return
        PrefUtils.putBoolean(activity, PREF_SHOWN, true)
        AnalyticsTracker.logEvent(BundleUtils.of("from", source), "RateUs_Dialog_onCreate")
        val rateUsDialog = RateUsDialog.instance
        // The report name becomes the dialog's reason: "settings" gives 3, and any other name
        // gives 2.
        rateUsDialog.source = if (source == "settings") 3 else 2
        // The callback is cleared, so no listener from an earlier show stays attached.
        rateUsDialog.callback = null
        rateUsDialog.show(activity)
    }
}
