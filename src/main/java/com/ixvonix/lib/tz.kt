/*
 * The opt-in is needed because ChannelFlow is an internal kotlinx.coroutines API. tz makes no
 * changes of its own: subclasses implement collectTo, and f exposes that protected step to callers
 * outside the subclass.
 */
@file:OptIn(InternalCoroutinesApi::class)

package com.ixvonix.lib

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

/** The producer scope a channel flow collects into. */
typealias jd3<T> = ProducerScope<T>

/** A kotlinx channel flow whose collecting step ([f], its collectTo) the compiled code calls. */
abstract class tz<T>(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) :
    ChannelFlow<T>(context, capacity, onBufferOverflow) {
    // Calls collectTo with the given scope and suspends until it returns.
    suspend fun f(scope: jd3<T>) = collectTo(scope)
}
