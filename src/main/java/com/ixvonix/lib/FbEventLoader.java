/*
 * Holds one list from TaskBriefRepository. The static load calls reload(true) on that list, and a
 * null loader throws NullPointerException.
 */
package com.ixvonix.lib;

/** Loads the Facebook event's picture list ({@link FbEventStore#LIST_KEY}) from the server. */
public final class FbEventLoader {
    public final TaskBriefRepository.TaskBriefList list;

    public FbEventLoader(TaskBriefRepository.TaskBriefList list) {
        this.list = list;
    }

    /** Loads the list again from its first page, showing the loading state. */
    public static void load(FbEventLoader loader) {
        loader.list.reload(true);
    }
}
