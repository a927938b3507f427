/*
 * Gson wrapper; the list starts empty, so a missing array means no events.
 */
package com.norsalix.art.model

/** Every event the server lists (Gson). */
open class EventAllItemList {
    var eventItemList: ArrayList<EventItem> = ArrayList()
}
