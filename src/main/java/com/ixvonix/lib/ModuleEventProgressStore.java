/*
 * Reads an event's progress row through the app database's DAO and parses its finishedGroups text
 * into integer indices, kept in stored order without repeats.
 */
package com.ixvonix.lib;

import com.norsalix.art.database.AppDatabase;

import java.util.LinkedHashSet;
import java.util.Set;

/** The groups of a module event that were finished, as stored in its module_event_progress row. */
public final class ModuleEventProgressStore {
    private ModuleEventProgressStore() {
    }

    /** The indices of the event's finished groups; none without a stored row. */
    public static Set<Integer> getFinishedGroupIndices(String eventId) {
        // LinkedHashSet keeps first-seen order and drops repeats: "2, 0, 2" gives [2, 0].
        Set<Integer> indices = new LinkedHashSet<>();
        // The database query runs on the calling thread.
        ModuleEventProgress progress = AppDatabase.Companion.getInstance().moduleEventProgressDao().findById(eventId);
        if (progress == null || progress.finishedGroups == null) {
            return indices;
        }
        // The row holds the indices joined by ", ".
        for (String part : progress.finishedGroups.split(",")) {
            String index = part.trim();
            // Empty parts from stray commas are skipped, so "1,,3" gives [1, 3]; a part that is
            // not a number throws NumberFormatException.
            if (!index.isEmpty()) {
                indices.add(Integer.parseInt(index));
            }
        }
        return indices;
    }
}
