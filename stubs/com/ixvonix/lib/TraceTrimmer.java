// Stand-in for Crashlytics' stack trace trimming strategy (compiled into the app under this name).
package com.ixvonix.lib;

/** Shortens a stack trace that is too long to report; a short one comes back as it is. */
public interface TraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackFrames);
}
