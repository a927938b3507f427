package com.ixvonix.lib;

import java.util.List;

/**
 * Subtitle cues over time: which cues show at a time, and the times at which they change.
 */
public interface CueSource {
    /** The cues showing at timeUs. */
    List<Cue> getCues(long timeUs);

    /** The time of the change at index. */
    long getEventTime(int index);

    /** The number of changes. */
    int getEventTimeCount();

    /** The index of the first change after timeUs, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);
}
