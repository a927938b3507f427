/*
 * eventItemList returns allEventList itself, not a copy, so changes made through either name reach
 * the same list.
 */
package com.norsalix.art.model

/** The events the server lists, split by where they show (Gson). */
open class EventItemList {
    var allEventList: ArrayList<EventItem> = ArrayList()
    var cardEventList: ArrayList<EventItem> = ArrayList()
    var themeEventList: ArrayList<EventItem> = ArrayList()

    /** Every listed event. */
    val eventItemList: ArrayList<EventItem> get() = allEventList
}
