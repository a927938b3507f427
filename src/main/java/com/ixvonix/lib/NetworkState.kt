/*
 * Unknown and Wifi are single objects, compared by identity. Cellular is a data class, so two
 * values are equal when their countries match, and a null country is allowed.
 */
package com.ixvonix.lib

/** The kind of network the device is on; a cellular network carries its country. */
sealed class NetworkState {
    object Unknown : NetworkState()

    object Wifi : NetworkState()

    data class Cellular(val country: String?) : NetworkState()
}
