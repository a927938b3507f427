// Stand-in for an SDK's event processor (compiled into the app under this name): the metrics it
// records are kept in memory; nothing is sent.
package com.ixvonix.lib

class EventProcessorImpl {
    /** One recorded metric: when, how many, its name and its details. */
    class Metric(val timestamp: Long, val count: Int, val name: String, val details: List<Any?>)

    val metrics: MutableList<Metric> = ArrayList()

    companion object {
        @JvmStatic
        fun recordMetrics(timestamp: Long, count: Int, processor: EventProcessorImpl, name: String, details: List<Any?>) {
            synchronized(processor.metrics) {
                processor.metrics.add(Metric(timestamp, count, name, details))
            }
        }
    }
}
