/*
 * Builds the ad ticket part of the backup from preferences with the ad ticket prefix; the result
 * is null when no such key exists.
 */
package com.norsalix.art.model

import android.content.Context

/** The saved-games part "type_ad_ticket": the ad tickets held. */
class SaveGameAdTicketData : SaveGameBaseData("type_ad_ticket") {
    companion object {
        /** The current local values of this part, or null when there are none. */
        @JvmStatic
        fun getLocalData(context: Context): SaveGameAdTicketData? = read(context, SaveGameAdTicketData(), "prefAdTicket")
    }
}
