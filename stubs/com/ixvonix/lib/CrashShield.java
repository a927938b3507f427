// Stand-in for the Facebook SDK's crash shield (CrashShieldHandler, compiled into the app under
// this name): an object whose code threw is marked, and its guarded code is skipped from then on.
package com.ixvonix.lib;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShield {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShield() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Object o, Throwable t) {
        // Every call marks the object here, while the library's handler does nothing while the
        // shield is off.
        crashing.add(o);
        Log.w("FacebookSDK", "crash shield: " + o, t);
    }
}
