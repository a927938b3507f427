package com.ixvonix.lib

import android.content.Context

/** Whether the signed-in account should be asked to log in again on this device. */
object LoginStateChecker {

    /** Due while the account's data was last written on another device (the stored device state). */
    @JvmStatic
    fun shouldPromptLogIn(context: Context): Boolean =
        PrefUtils.getString(context, DeviceStateHolder.PREF_KEY) == "OTHER_DEVICE"
}
