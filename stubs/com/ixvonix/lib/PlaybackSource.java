// Stand-in for the media player's media source (compiled into the app under this name): the id of
// one of its periods.
package com.ixvonix.lib;

public class PlaybackSource {
    public static class PeriodId {
        public final Object periodUid;

        public PeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
