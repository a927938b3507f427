package com.ixvonix.lib

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.takeWhile

internal class TakeWhileFlow<T>(private val predicate: suspend (T) -> Boolean, private val upstream: Flow<T>) :
    Flow<T> {
    suspend override fun collect(collector: FlowCollector<T>) {
        // kotlinx's takeWhile stops the upstream with an abort that only its own collector
        // swallows, so an abort of another stage keeps propagating.
        upstream.takeWhile(predicate).collect(collector)
    }
}
