/*
 * Describes the device and app build for a backup. Unlike the other parts, it is always returned
 * and never null.
 */
package com.norsalix.art.model

import android.content.Context
import android.os.Build

/** The saved-games part "type_device_info": the device and app version the backup comes from. */
class SaveGameDeviceInfo : SaveGameBaseData("type_device_info") {
    companion object {
        @JvmStatic
        fun getLocalData(context: Context): SaveGameDeviceInfo {
            val info = SaveGameDeviceInfo()
            info.values["model"] = Build.MODEL
            info.values["manufacturer"] = Build.MANUFACTURER
            // Stored as an int, unlike the text values around it.
            info.values["sdk"] = Build.VERSION.SDK_INT
            info.values["package"] = context.packageName
            info.values["versionName"] = try {
                // A failed package lookup stores null instead of throwing.
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }
            return info
        }
    }
}
