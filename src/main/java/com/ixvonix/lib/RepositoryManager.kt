package com.ixvonix.lib

/** The repositories the screens share while the app runs. */
object RepositoryManager {
    /** The server's events. */
    @JvmField
    val eventRepository: EventRepository = EventRepository.instance
}
