/*
 * Keeps the last picture ids per theme key in one process-wide map, guarded by Tracker's class
 * lock.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps what the screens report for tracking. */
public final class TrackingHub {
    private TrackingHub() {
    }

    /** The picture ids each theme showed last, by theme key. */
    public static final class Tracker {
        private static final Map<String, List<Object>> taskIds = new HashMap<>();

        private Tracker() {
        }

        public static synchronized void recordTaskIds(String themeKey, List<?> ids) {
            // A copy is stored, so later changes to the caller's list don't reach the map;
            // recording a key again replaces its ids.
            taskIds.put(themeKey, new ArrayList<>(ids));
        }

        public static synchronized List<Object> getTaskIds(String themeKey) {
            List<Object> ids = taskIds.get(themeKey);
            // An unknown key gives a fresh empty list, and callers always get a copy they may
            // change freely.
            return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
        }
    }
}
