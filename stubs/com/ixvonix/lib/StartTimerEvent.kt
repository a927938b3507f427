// Stand-in for an SDK's timer-start event and its attribute wrapper (compiled into the app under
// these names); see EventProcessorImpl.
package com.ixvonix.lib

class StartTimerEvent(val timestamp: Long, val name: String, val attributes: List<Any?>)

/** An event attribute as a metric detail (kept as it is). */
fun unsafeWrapAsDetail(attribute: Any?): Any? = attribute
