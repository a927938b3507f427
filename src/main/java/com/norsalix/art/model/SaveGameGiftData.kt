/*
 * Binds the part name "type_gift" to the key "prefGift"; getLocalData passes a new instance and
 * that key to the base class's read.
 */
package com.norsalix.art.model

import android.content.Context

/** The saved-games part "type_gift": the gifts received. */
class SaveGameGiftData : SaveGameBaseData("type_gift") {
    companion object {
        /** The current local values of this part, or null when there are none. */
        @JvmStatic
        fun getLocalData(context: Context): SaveGameGiftData? = read(context, SaveGameGiftData(), "prefGift")
    }
}
