package com.ixvonix.lib

internal class TakeWhileFlow<T>(private val predicate: Function2Interface, private val upstream: FlowSource) :
    Flow<T> {
    suspend override fun collect(collector: FlowCollector<T>) {
        val takeWhileCollector = TakeWhileCollector(predicate, collector)
        // An abort owned by another collector belongs to a different stage and must keep
        // propagating.
        try {
            upstream.collect(takeWhileCollector)
        } catch (e: FlowAbortedException) {
            // Only swallow the abort raised by this collector
            if (e.owner !== takeWhileCollector) {
                throw e
            }
        }
    }
}
