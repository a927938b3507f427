package com.norsalix.art.utils

import android.content.Context
import android.preference.PreferenceManager

/** The library A/B test ("show complete in library"): which arm this install is in. */
object LibraryAbTestUtils {
    const val KEY_SUBJECT_TYPE = "prefShowCompleteInLibrarySubjectType"

    /** Stores the arm: "on", "off" or "ignore". */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setSubjectType(context: Context, type: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_SUBJECT_TYPE, type).apply()
    }
}
