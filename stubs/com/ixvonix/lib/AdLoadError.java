// Stand-in for the media player's media load data (compiled into the app under this name): what a
// load event of a period reports.
package com.ixvonix.lib;

public class AdLoadError {
    public final int dataType;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public AdLoadError(int dataType, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
