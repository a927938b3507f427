/*
 * Wraps a downstream FlowCollector so that each emitted value is passed on inside a fixed
 * CoroutineContext without dispatching, using kotlinx.coroutines internals that the file-level
 * suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixvonix.lib

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

class UndispatchedCollector<T> internal constructor(downstream: FlowCollector<T>, private val context: CoroutineContext) :
    FlowCollector<T> {
    /**
     * Computed once, since the context never changes.
     */
    private val threadContextElements = threadContextElements(context)
    private val emitRef: suspend (T) -> Unit = { v -> downstream.emit(v) }

    override suspend fun emit(value: T) {
        // Do context switch to set the context
        withContextUndispatched(context, value, threadContextElements, emitRef)
    }
}
