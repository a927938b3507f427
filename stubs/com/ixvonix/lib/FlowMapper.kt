// Stand-in for the Moloco SDK's mapping of its ad flow (compiled into the app under this name): the
// content state of the current ad instance, null while there is none.
package com.ixvonix.lib

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class FlowMapper(private val source: StateFlow<*>) : Flow<ContentState?> {
    override suspend fun collect(collector: FlowCollector<ContentState?>) {
        source.collect { collector.emit((it as? AdInstance)?.contentState) }
    }
}
