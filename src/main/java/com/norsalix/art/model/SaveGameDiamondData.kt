/*
 * Binds the part name "type_diamond" to the key "prefDiamond"; getLocalData hands a new empty
 * instance and that key to the base class's read.
 */
package com.norsalix.art.model

import android.content.Context

/** The saved-games part "type_diamond": the diamonds held. */
class SaveGameDiamondData : SaveGameBaseData("type_diamond") {
    companion object {
        /** The current local values of this part, or null when there are none. */
        @JvmStatic
        fun getLocalData(context: Context): SaveGameDiamondData? = read(context, SaveGameDiamondData(), "prefDiamond")
    }
}
