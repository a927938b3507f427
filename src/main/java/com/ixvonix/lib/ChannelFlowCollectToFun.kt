/*
 * Hands collect straight to the wrapped collector by calling its f with the same scope.
 */
package com.ixvonix.lib

class ChannelFlowCollectToFun(private val collector: tz<Any>) {
    suspend fun collect(scope: jd3<Any>) {
        collector.f(scope)
    }
}
