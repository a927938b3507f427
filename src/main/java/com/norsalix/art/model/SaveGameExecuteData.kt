/*
 * Binds the part name "type_execute" to the key "prefExecute"; getLocalData passes a fresh
 * instance and that single key to the base class's read.
 */
package com.norsalix.art.model

import android.content.Context

/** The saved-games part "type_execute": how far each picture is coloured. */
class SaveGameExecuteData : SaveGameBaseData("type_execute") {
    companion object {
        /** The current local values of this part, or null when there are none. */
        @JvmStatic
        fun getLocalData(context: Context): SaveGameExecuteData? = read(context, SaveGameExecuteData(), "prefExecute")
    }
}
