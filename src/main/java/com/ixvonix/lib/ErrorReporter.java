package com.ixvonix.lib;

/**
 * Reports non-fatal errors (through {@link CrashReporter}) and runs error-report work when its
 * feature is on.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** The report features a caller can ask for. */
    public enum Type {
        ErrorReport
    }

    /** Told whether the feature asked for is on. */
    public interface Callback {
        void onResult(boolean enabled);
    }

    public static void report(Throwable error) {
        CrashReporter.report(error);
    }

    public static void log(Throwable error) {
        CrashReporter.log(error);
    }

    /** Error reports are on in this build: the callback is told so at once. */
    public static void report(Callback callback, Type type) {
        callback.onResult(type == Type.ErrorReport);
    }
}
