package com.ixvonix.lib

import android.app.Activity

/**
 * The finish page's rate-us prompt: shown once, after which "prefRateUsDialogShowed" keeps the
 * page from asking again. [type] names where the prompt came from in the report.
 */
object RateUsHelper {
    @JvmStatic
    fun show(activity: Activity, type: String) {
        PrefUtils.putBoolean(activity, "prefRateUsDialogShowed", true)
        RatingPrompt.show(activity, type, true)
    }
}
