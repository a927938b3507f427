/*
 * Forwards each visibility value into the producer's channel; send suspends until the channel
 * accepts it.
 */
package com.ixvonix.lib

import kotlinx.coroutines.channels.ProducerScope

class ViewVisibilityCollector2(private val scope: ProducerScope<Boolean>) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isVisible: Boolean) {
        scope.send(isVisible)
    }
}
