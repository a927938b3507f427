/*
 * Closes the task detail dialog when a touch on its root lifts, provided the activity is still
 * alive.
 */
package com.ixvonix.lib

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/** A tap on the task detail dialog's root view (outside its content): closes the dialog. */
class OutsideTouchListener(private val activity: Activity, private val fragment: TaskDetailDialogFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && ActivityChecks.isAlive(activity)) {
            fragment.closeDialogFragment()
        }
        // Returning true consumes every touch, so the root never passes taps through, even when it
        // does not close.
        return true
    }
}
