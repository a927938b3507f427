// Stand-in for the media player's download manager (compiled into the app under this name; private in
// the library): one download's task, its progress, length and the internal handler it reports to.
package com.ixvonix.lib;

import android.os.Handler;

public final class DownloadEngine {
    private DownloadEngine() {
    }

    public static class ProgressTracker implements ProgressBridge.Target {
        public final Stats stats = new Stats();
        public long size = -1;
        public Handler handler;
    }

    public static final class Stats {
        public volatile long downloaded;
        public volatile float percent;
    }
}
