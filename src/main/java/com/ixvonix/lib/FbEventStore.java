/*
 * Keeps one lazily built FbEventLoader for the "fb_event" library list. The first read of
 * events.getValue() builds it, and every later read returns that same loader.
 */
package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The Facebook event's pictures, one list for the whole app. */
public final class FbEventStore {
    public static final FbEventStore INSTANCE = new FbEventStore();
    /** The server list of the event's pictures. */
    public static final String LIST_KEY = "fb_event";

    /** The loader of the event's list. */
    public static final Lazy<FbEventLoader> events = LazyKt.lazy(
            () -> new FbEventLoader(TaskBriefRepository.listOf(TaskBriefRepository.libraryLists, LIST_KEY)));

    private FbEventStore() {
    }
}
