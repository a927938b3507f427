/*
 * Gathers error reporting into static calls. report and log forward a throwable to the crash
 * reporter, and the two-argument report asks the Facebook SDK's feature manager whether a feature
 * is enabled.
 */
package com.ixvonix.lib;

/**
 * Reports non-fatal errors (through {@link CrashReporter}) and runs error-report work when the
 * Facebook SDK's feature check finds its feature on.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** The report features a caller can ask for. */
    public enum Type {
        /**
         * Each constant's name must equal a FeatureManager.Feature name, because it is looked up
         * by name; a mismatch throws IllegalArgumentException.
         */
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

    /** Asks the Facebook SDK whether the feature is on; the callback is told its answer. */
    public static void report(Callback callback, Type type) {
        // The method reference adapts Callback to the SDK's own callback type and passes its
        // answer straight through.
        com.facebook.internal.FeatureManager.checkFeature(
                com.facebook.internal.FeatureManager.Feature.valueOf(type.name()), callback::onResult);
    }
}
