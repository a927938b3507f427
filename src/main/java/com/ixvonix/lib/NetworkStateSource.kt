/*
 * Callers must handle both a null state and NetworkState.Unknown, which are distinct values.
 */
package com.ixvonix.lib

/** Tells the device's current network state; null when it can't be told. */
interface NetworkStateSource {
    val networkState: NetworkState?
}
