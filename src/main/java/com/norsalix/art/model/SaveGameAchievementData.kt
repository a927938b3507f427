/*
 * Builds the achievement part of a saved-games backup from the default preferences whose keys
 * start with either achievement prefix, matched ignoring case.
 */
package com.norsalix.art.model

import android.content.Context

/** The saved-games part "type_achievement": the achievements reached and collected. */
class SaveGameAchievementData : SaveGameBaseData("type_achievement") {
    companion object {
        /** The current local values of this part, or null when there are none. */
        @JvmStatic
        fun getLocalData(context: Context): SaveGameAchievementData? = read(context, SaveGameAchievementData(), "prefAchieve", "prefAchievement")
    }
}
