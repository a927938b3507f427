// Stand-in for the media player's default audio sink statics (private in the served library): the
// shared executor that releases audio tracks, its lock and the count of pending releases.
package com.ixvonix.lib;

import java.util.concurrent.ExecutorService;

public final class AudioOutputSink {
    public static final Object releaseExecutorLock = new Object();
    public static ExecutorService releaseExecutor;
    public static int pendingReleaseCount;

    private AudioOutputSink() {
    }
}
