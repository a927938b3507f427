// Stand-in for the media player's cache writer progress listener (compiled into the app under this
// name): told the total length, the bytes cached and the bytes newly cached.
package com.ixvonix.lib;

public final class ProgressNotifier {
    private ProgressNotifier() {
    }

    public interface Listener {
        void updateProgress(long length, long cached, long newCached);
    }
}
