/*
 * getLocalData passes no key to the base class's read, unlike the other saved-games parts here,
 * which each name the keys their values live under.
 */
package com.norsalix.art.model

import android.content.Context

/** The saved-games part "type_shared_preference": every stored preference. */
class SaveGameSharedPreferenceData : SaveGameBaseData("type_shared_preference") {
    companion object {
        /** The current local values of this part, or null when there are none. */
        @JvmStatic
        fun getLocalData(context: Context): SaveGameSharedPreferenceData? = read(context, SaveGameSharedPreferenceData())
    }
}
