/*
 * Three states an event moves through as the days pass.
 */
package com.norsalix.art.model

/** Where an event stands against today's date. */
enum class EventState {
    NOT_START, IN_PROGRESS, END
}
