// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): recorded exceptions, log
// messages and custom keys are kept in memory and logged; no report is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private final java.util.Map<String, String> customKeys = new java.util.LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "recordException called with null");
            return;
        }
        recorded.add(throwable);
        Log.w("FirebaseCrashlytics", "recorded non-fatal", throwable);
    }

    public synchronized void log(String message) {
        messages.add(message);
        Log.i("FirebaseCrashlytics", "log " + message);
    }

    /**
     * Every key and value is kept whole, with no limit on count or length, unlike Crashlytics,
     * which keeps at most 64 custom keys and truncates long values.
     */
    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
        Log.i("FirebaseCrashlytics", "custom key " + key + "=" + value);
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }
}
