package com.norsalix.art.model

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

/**
 * Decides whether the hint about collecting pictures is shown: at most once a day, and at most
 * three times in all.
 */
class CollectDialogViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = application.getSharedPreferences("collect_dialog", Context.MODE_PRIVATE)

    /**
     * A true answer also records a showing, so call this only right before showing the hint. With
     * a count of 2 shown on an earlier day, it stores 3 and today and returns true; from then on
     * it always returns false.
     */
    fun canShowCollectHint(): Boolean {
        val today = todayString()
        val shown = prefs.getInt("shownCount", 0)
        if (shown >= MAX_SHOWN || prefs.getString("lastShownDate", "") == today) return false
        prefs.edit().putInt("shownCount", shown + 1).putString("lastShownDate", today).apply()
        return true
    }

    private companion object {
        const val MAX_SHOWN = 3
    }
}
