/*
 * Binds the part name "type_my_work" to the key "prefMyWork"; getLocalData gives a new instance
 * and that key to the base class's read.
 */
package com.norsalix.art.model

import android.content.Context

/** The saved-games part "type_my_work": the user's works. */
class SaveGameMyWorkData : SaveGameBaseData("type_my_work") {
    companion object {
        /** The current local values of this part, or null when there are none. */
        @JvmStatic
        fun getLocalData(context: Context): SaveGameMyWorkData? = read(context, SaveGameMyWorkData(), "prefMyWork")
    }
}
