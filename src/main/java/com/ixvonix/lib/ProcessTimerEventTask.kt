/*
 * Passes a StartTimerEvent to EventProcessorImpl.recordMetrics, with each attribute wrapped by
 * unsafeWrapAsDetail into a list sized to the attribute count.
 */
package com.ixvonix.lib

class ProcessTimerEventTask(
    private val processor: EventProcessorImpl,
    private val timerEvent: StartTimerEvent
) {
    suspend fun processTimerEvent() {
        EventProcessorImpl.recordMetrics(
            timerEvent.timestamp,
            1,
            processor,
            timerEvent.name,
            timerEvent.attributes.mapTo(ArrayList(timerEvent.attributes.size)) { it ->
                unsafeWrapAsDetail(it)
            }
        )
    }
}
