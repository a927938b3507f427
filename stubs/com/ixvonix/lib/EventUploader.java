// Stand-in for the Google datatransport runtime's Uploader, compiled into the app under this name: the
// event store it uploads from and the counter of dropped events. Nothing is stored or uploaded here.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventUploader {
    public final EventStore eventStore = new EventStore();
    public final DroppedEventCounter droppedEventCounter = new DroppedEventCounter();

    public static final class EventStore {
        /** Records the events as handled: nothing is stored, so there is nothing to update. */
        public void processEvents(Iterable<?> events) {
        }

        /** The events waiting for the target: none, as nothing is stored. */
        public List<Object> loadBatch(UploadTarget target) {
            return new ArrayList<>();
        }
    }

    public static final class DroppedEventCounter {
        private final Map<String, Long> dropped = new HashMap<>();

        /**
         * Counts stay in this in-memory map, unlike the runtime's store, which writes them to its
         * SQLite database.
         */
        public synchronized void recordDropped(int count, DroppedEvents.Reason reason, String logSource) {
            String key = logSource + "/" + reason;
            Long before = dropped.get(key);
            dropped.put(key, (before == null ? 0L : before) + count);
        }
    }
}
