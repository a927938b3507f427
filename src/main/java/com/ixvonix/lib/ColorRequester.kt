/*
 * Declares the one call that starts a colour config request; the answer arrives through the
 * callback.
 */
package com.ixvonix.lib

/** Asks the backend for the country colour config. */
interface ColorRequester {
    fun requestColorConfig(callback: ColorApi.Callback)
}
