// Stand-in for Firebase Crashlytics' internal metadata file store: keeps each session's entries
// in memory.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MetadataStore {
    private final Map<String, List<Object>> entries = new HashMap<>();

    public synchronized void writeEntries(String sessionId, List<?> list) {
        entries.put(sessionId, new ArrayList<>(list));
    }

    public synchronized List<Object> readEntries(String sessionId) {
        List<Object> list = entries.get(sessionId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
