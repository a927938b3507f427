/*
 * Records the flag first and then notifies listeners of the type key through SharedPrefsHelper;
 * this helper shows nothing itself.
 */
package com.ixvonix.lib

import android.app.Activity

/**
 * The finish page's rate-us ask: "prefRateUsDialogShowed" records it (the page doesn't ask again),
 * and the change of [type] tells the main screen's RateUsDialogCallback, which shows the dialog.
 */
object RateUsHelper {
    @JvmStatic
    fun show(activity: Activity, type: String) {
        PrefUtils.putBoolean(activity, "prefRateUsDialogShowed", true)
        SharedPrefsHelper.notifyChanged(activity, type)
    }
}
