/*
 * Binds the part name "type_hint" to the key "prefHint"; getLocalData passes a new instance and
 * that key to the base class's read.
 */
package com.norsalix.art.model

import android.content.Context

/** The saved-games part "type_hint": the hints held. */
class SaveGameHintData : SaveGameBaseData("type_hint") {
    companion object {
        /** The current local values of this part, or null when there are none. */
        @JvmStatic
        fun getLocalData(context: Context): SaveGameHintData? = read(context, SaveGameHintData(), "prefHint")
    }
}
