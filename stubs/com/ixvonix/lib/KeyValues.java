// Stand-in for Firebase Crashlytics' internal custom-keys map (KeysMap): at most 64 keys.
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Map;

public final class KeyValues {
    private static final int MAX_KEYS = 64;

    private final Map<String, String> keys = new HashMap<>();

    public synchronized void setAll(Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Keys and values are stored as given here; Crashlytics' KeysMap trims and truncates them.
     */
    public synchronized boolean put(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        if (keys.size() >= MAX_KEYS && !keys.containsKey(key)) {
            return false;
        }
        keys.put(key, value);
        return true;
    }

    public synchronized Map<String, String> getKeys() {
        return new HashMap<>(keys);
    }
}
