/*
 * getLocalData passes two keys, "prefSetting" and "prefSettings", with a new instance to the base
 * class's read for the part "type_settings".
 */
package com.norsalix.art.model

import android.content.Context

/** The saved-games part "type_settings": the settings. */
class SaveGameSettingsData : SaveGameBaseData("type_settings") {
    companion object {
        /** The current local values of this part, or null when there are none. */
        @JvmStatic
        fun getLocalData(context: Context): SaveGameSettingsData? = read(context, SaveGameSettingsData(), "prefSetting", "prefSettings")
    }
}
