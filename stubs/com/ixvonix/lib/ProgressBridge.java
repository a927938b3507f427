// Stand-in for the media player's downloader progress listener (compiled into the app under this name).
package com.ixvonix.lib;

public final class ProgressBridge {
    private ProgressBridge() {
    }

    public interface Target {
    }
}
