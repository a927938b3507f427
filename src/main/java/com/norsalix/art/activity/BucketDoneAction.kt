/*
 * Reads the bucket state from the activity at each call, so it always acts on the state the
 * painting screen holds at that moment.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.PackRenderer
import com.norsalix.art.model.ExecuteStatus

/**
 * The painting screen's step after a section's results are in: while the bucket paints by itself
 * it goes on with the next section, and stops once the picture is done. [callback] is the result
 * handler of the run.
 */
class BucketDoneAction(private val activity: PaintingTaskActivity, val callback: PackRenderer.PackCallback) : () -> Unit {
    override fun invoke() {
        val bucketInfo = activity.bucketInfo
        // If auto painting was turned off, this does nothing, so a stopped run does not go on.
        if (!bucketInfo.autoPainting) return
        if (activity.task?.executeStatus == ExecuteStatus.Done) {
            // Once the flag is cleared, any later call returns at the first check.
            bucketInfo.autoPainting = false
        } else {
            activity.autoPaintNextSection()
        }
    }
}
