/*
 * Unlike most parts, getLocalData passes two keys, "prefResource" and "prefBlocked", with a new
 * instance to the base class's read for "type_resource".
 */
package com.norsalix.art.model

import android.content.Context

/** The saved-games part "type_resource": the downloaded resources. */
class SaveGameResourceData : SaveGameBaseData("type_resource") {
    companion object {
        /** The current local values of this part, or null when there are none. */
        @JvmStatic
        fun getLocalData(context: Context): SaveGameResourceData? = read(context, SaveGameResourceData(), "prefResource", "prefBlocked")
    }
}
