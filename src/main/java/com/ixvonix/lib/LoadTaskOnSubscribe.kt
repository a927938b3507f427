/*
 * Looks up the brief on whatever thread subscribes, which is the io scheduler in
 * LoadTaskObserver's retry.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.model.PaintingTaskBrief
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Reads the brief of the finish page's picture ([kind] 0) from the stored briefs; a picture with
 * no stored brief ends in an error.
 */
class LoadTaskOnSubscribe(
    private val kind: Int,
    private val activity: TaskFinishedWithRecommendListActivity,
    private val taskId: String,
) : SingleOnSubscribe<PaintingTaskBrief> {
    override fun subscribe(emitter: SingleEmitter<PaintingTaskBrief>) {
        val brief = TaskBriefRepository.findBrief(taskId)
        // A disposed subscriber gets neither a value nor an error, even after the lookup ran.
        if (emitter.isDisposed) return
        if (brief != null) {
            emitter.onSuccess(brief)
        } else {
            // The error carries the id and reaches the observer's onError, which may retry.
            emitter.onError(IllegalStateException("No brief of $taskId"))
        }
    }
}
