/*
 * Every click goes to the task detail dialog's onShareClick, and the aliases let the share layout
 * and the share text use these classes under their own names.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/** A share control of the task detail dialog ([kind] tells which; [taskId] the task shown): shares the task. */
class ShareIconClickListener(private val kind: Int, private val fragment: TaskDetailDialogFragment, private val taskId: String) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onShareClick()
    }
}

/**
 * The share layout uses the same listener class as the icon.
 */
typealias ShareLayoutClickListener = ShareIconClickListener

/** The share text of the task detail dialog: ClickHandler's kind 15, the share-card dialog. */
typealias ShareTextClickListener = ClickHandler
