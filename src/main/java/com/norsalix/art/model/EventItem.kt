/*
 * Holds one server-listed event, whose state is computed from its dates, plus developer-setting
 * overrides that are read afresh from ModelStore on each access. forceHideEvent is a top-level
 * property, so Java reaches it through the file's EventItemKt class.
 */
package com.norsalix.art.model

/** Set from the remote config: hides every event from the library. */
var forceHideEvent: Boolean = false

/** One event as the server lists it (Gson). */
open class EventItem : java.io.Serializable {
    var id: String = ""
    var name: String? = null
    var description: String? = null
    var banner: String? = null
    /** "yyyy/MM/dd" */
    var startDate: String = ""
    /** "yyyy/MM/dd" */
    var endDate: String = ""
    /** Start time in seconds, used to order the events. */
    var startAt: Long? = null
    /** One of EventType's values. */
    var type: Int = 0
    var images: ArrayList<String> = ArrayList()

    /** The special event this item is, or null. */
    val event: Event? get() = Event.of(id)

    /**
     * Compares date strings, which orders them correctly only while today's string and the dates
     * share the zero-padded yyyy/MM/dd form. An empty date leaves that side open, and both ends
     * are inclusive: a today equal to endDate is IN_PROGRESS.
     */
    val eventState: EventState
        get() {
            val today = todayString()
            return when {
                startDate.isNotEmpty() && today < startDate -> EventState.NOT_START
                endDate.isNotEmpty() && today > endDate -> EventState.END
                else -> EventState.IN_PROGRESS
            }
        }

    /**
     * Each setter writes straight to ModelStore, so a change takes effect on the next read.
     */
    companion object {
        /** Developer settings: a card event shown as active whatever its dates. */
        @JvmStatic
        var debuggingCardEventKey: String
            get() = ModelStore.getString("debuggingCardEventKey", "")
            set(value) = ModelStore.putString("debuggingCardEventKey", value)

        /** Developer settings: the puzzle event shown as active whatever its dates. */
        @JvmStatic
        var debuggingPuzzleEventKey: String
            get() = ModelStore.getString("debuggingPuzzleEventKey", "")
            set(value) = ModelStore.putString("debuggingPuzzleEventKey", value)

        /** Developer settings: every puzzle event shown as active. */
        @JvmStatic
        var debuggingAllPuzzleEvent: Boolean
            get() = ModelStore.getBoolean("debuggingAllPuzzleEvent", false)
            set(value) = ModelStore.putBoolean("debuggingAllPuzzleEvent", value)
    }
}
