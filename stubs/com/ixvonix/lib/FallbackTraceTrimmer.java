// Stand-in for Crashlytics' last-resort stack trace trimmer (compiled into the app under this name).
package com.ixvonix.lib;

/**
 * Keeps at most 1024 frames of a trace: the first half and the last half of them, dropping the
 * frames in the middle.
 */
public final class FallbackTraceTrimmer implements TraceTrimmer {
    private static final int MAX_FRAME_COUNT = 1024;

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackFrames) {
        if (stackFrames.length <= MAX_FRAME_COUNT) {
            return stackFrames;
        }
        int head = MAX_FRAME_COUNT / 2;
        int tail = MAX_FRAME_COUNT - head;
        StackTraceElement[] trimmed = new StackTraceElement[MAX_FRAME_COUNT];
        System.arraycopy(stackFrames, 0, trimmed, 0, head);
        System.arraycopy(stackFrames, stackFrames.length - tail, trimmed, head, tail);
        return trimmed;
    }
}
