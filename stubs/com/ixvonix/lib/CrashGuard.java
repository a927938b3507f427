// Stand-in for the Facebook SDK's crash shield as its feature code calls it (compiled into the
// app under this name): the same marks as CrashShield, kept per class.
package com.ixvonix.lib;

public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isCrashing(Class<?> type) {
        return CrashShield.isObjectCrashing(type);
    }

    public static void handle(Class<?> type, Throwable t) {
        CrashShield.handleThrowable(type, t);
    }
}
