/*
 * Holds the device-check result as live data seeded from preferences.
 */
package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData

/**
 * The result of the last device check of the signed-in account: "NONE" before any, "SAME_DEVICE"
 * when the account's data was last written here, "OTHER_DEVICE" when another device wrote it.
 */
class DeviceStateHolder {
    @JvmField
    val state = MutableLiveData(PrefUtils.getString(PREF_KEY) ?: "NONE")

    companion object {
        const val PREF_KEY = "prefLastDeviceState"
    }
}
