/*
 * A single shared holder: callers set source and callback, then call show, which builds a new
 * RatingDialog each time and keeps its dialog for isShowing.
 */
package com.ixvonix.lib

import android.app.Activity
import android.app.Dialog

/**
 * The app's one rate-us dialog: [show] opens the star rating ([RatingDialog]) with [source] as the
 * reason it was shown and [callback] as its listener; [dialog] is the one opened last.
 */
class RateUsDialog private constructor() {
    var source: Int = 0
    var callback: RatingDialog.Listener? = null
    var dialog: Dialog? = null

    /**
     * False when no dialog has been shown yet.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun show(activity: Activity) {
        val rating = RatingDialog(source, callback)
        rating.show(activity)
        dialog = rating.dialog
    }

    companion object {
        @JvmStatic
        val instance = RateUsDialog()
    }
}
