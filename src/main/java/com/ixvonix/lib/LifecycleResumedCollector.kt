/*
 * Emits a single null value into the collector and then returns.
 */
package com.ixvonix.lib

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Unit?>.collectLifecycleResumed() {
    emit(null)
}
