/*
 * Closes the task detail dialog fragment when the back key is released.
 */
package com.ixvonix.lib

import android.content.DialogInterface
import android.view.KeyEvent
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/** The back key on the task detail dialog ([kind] 1): closes it. */
class BackKeyListener(private val fragment: TaskDetailDialogFragment, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Acting on key-up only means one press closes the dialog once, since down and up both
        // arrive here; other keys go on to the dialog.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return false
        fragment.closeDialogFragment()
        return true
    }
}
