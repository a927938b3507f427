/*
 * A single-method source of the device's country, callable as a function.
 */
package com.ixvonix.lib

/** Gives the device's current info. */
fun interface DeviceInfoService {
    operator fun invoke(): DeviceInfo

    /** The device's info: the country it is set to. */
    data class DeviceInfo(val country: String?)
}
