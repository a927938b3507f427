/*
 * Binds the part name "type_unlock_task" to the key "prefUnlock"; getLocalData passes a new
 * instance and that key to the base class's read.
 */
package com.norsalix.art.model

import android.content.Context

/** The saved-games part "type_unlock_task": the pictures unlocked. */
class SaveGameUnlockTaskData : SaveGameBaseData("type_unlock_task") {
    companion object {
        /** The current local values of this part, or null when there are none. */
        @JvmStatic
        fun getLocalData(context: Context): SaveGameUnlockTaskData? = read(context, SaveGameUnlockTaskData(), "prefUnlock")
    }
}
