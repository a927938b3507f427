/*
 * A suspend function object that, when invoked in a coroutine, emits true into the holder's
 * imageStateFlow. If the holder has no flow, nothing happens.
 */
package com.ixvonix.lib

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run once a list cell's picture is shown: tells the list's image-state flow (held by the cell at
 * position 0) that the first picture has appeared.
 */
class ImageStateObserver(
    private val holder: PagingAdapterBase.PagingViewHolderBase,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.imageStateFlow?.emit(true)
    }
}
