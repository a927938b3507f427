// Stand-in for the media player's period id as its event forwarders pass it (compiled into the app
// under this name): the window's period that an event belongs to.
package com.ixvonix.lib;

public final class MediaSourceInfo {
    private MediaSourceInfo() {
    }

    public static class MediaPeriodKey {
        public final Object periodUid;

        public MediaPeriodKey(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
