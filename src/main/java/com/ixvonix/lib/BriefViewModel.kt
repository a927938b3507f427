/*
 * Holds a task id for its lifetime and passes picture clicks on to the analytics counter.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The view model of one task's brief ([taskId]), seen from its detail dialog. */
class BriefViewModel(application: Application, val taskId: String) : AndroidViewModel(application) {
    /** Counts a click on the picture [id] (opened from [source]) in the event report. */
    fun reportClick(id: String, source: String) {
        // The click is counted under the picture id.
        Analytics.AnalyticsLogger.countItemClick(id)
    }
}
