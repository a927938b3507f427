// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig):
// answers the defaults the app sets, overridden by values a test sets; a fetch reaches no server
// and completes with no change.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> newDefaults) {
        defaults.clear();
        defaults.putAll(newDefaults);
        return Tasks.forResult(null);
    }

    /** Test hook: a value that wins over the defaults, as a fetched value would. */
    public synchronized void setValueForTest(String key, Object value) {
        values.put(key, value);
    }

    /** Completes with false: nothing new was fetched and activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    private synchronized Object lookUp(String key) {
        return values.containsKey(key) ? values.get(key) : defaults.get(key);
    }

    public String getString(String key) {
        Object value = lookUp(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        Object value = lookUp(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String text = value == null ? "" : String.valueOf(value).trim().toLowerCase();
        // Real Remote Config also reads "t" and "y" as true; here they give false.
        return text.equals("true") || text.equals("1") || text.equals("yes") || text.equals("on");
    }

    public long getLong(String key) {
        Object value = lookUp(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        Object value = lookUp(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0.0 : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
