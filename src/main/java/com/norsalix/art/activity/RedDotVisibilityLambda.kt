/*
 * Observer callback that shows the red dot only when the paged result lists an event that is in
 * progress or not yet started and the two calendars fall on different days.
 */
package com.norsalix.art.activity

import android.view.View
import com.ixvonix.lib.PagedResult
import com.ixvonix.lib.RedDotView
import com.norsalix.art.model.EventItemList
import com.norsalix.art.model.EventState
import java.util.Calendar

class RedDotVisibilityLambda(private val redDotView: RedDotView?, private val cNow: Calendar, private val cLast: Calendar) : Function1<Any?, Any> {
    override fun invoke(pagedResult: Any?): Any {
        val it = pagedResult as PagedResult<*>
        val eventItemList = it.data as EventItemList?
        val showRedDot = eventItemList?.allEventList
            ?.firstOrNull { it.eventState == EventState.IN_PROGRESS || it.eventState == EventState.NOT_START }
            ?.let { true }
            ?: false

        // Example: a NOT_START event with cNow and cLast a day apart gives VISIBLE; the same day,
        // or a null event list, gives GONE.
        redDotView?.setRedDotVisibility(
            if (showRedDot && !PaintingTaskListActivity.isSameDay(cNow, cLast)) View.VISIBLE else View.GONE
        )
        return Unit
    }
}
