// Stand-in for the Moloco SDK's collector of an ad view's events (compiled into the app under this
// name): the step run on each event of the ad's host. No event is handled here.
package com.ixvonix.lib

import kotlin.coroutines.Continuation

class AdEventCollector(
    @Suppress("UNUSED_PARAMETER") provider: NativeAdListeners.EventHandlerProvider,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") listener: NativeAdListeners.AdapterListener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
    }
}
