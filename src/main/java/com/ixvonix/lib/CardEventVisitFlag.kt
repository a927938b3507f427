/*
 * One mutable flag, false when created; nothing here sets it back.
 */
package com.ixvonix.lib

/** Whether an event page (card or puzzle) was opened from the main screen during this visit. */
class CardEventVisitFlag {
    var isOpened: Boolean = false
}
