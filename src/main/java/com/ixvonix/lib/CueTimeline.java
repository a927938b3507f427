/*
 * Holds timed subtitle cues as two parallel lists, where the cue list at index i applies from
 * event time i, and answers lookups by time or by index for CueSource callers. eventTimesUs must
 * be in ascending order for the binary searches to hold.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.common.base.Preconditions;

public final class CueTimeline implements CueSource {

    public final List<List<Cue>> cues;//subtitle list
    public final List<Long> eventTimesUs;

    public CueTimeline(ArrayList<List<Cue>> arr, ArrayList<Long> ass) {
        this.cues = arr;
        this.eventTimesUs = ass;
    }

    @Override
    public List<Cue> getCues(long us) {
        // A result of -1 from floorIndex gives an empty list; otherwise the stored list itself is
        // returned.
        int pos = SearchUtil.floorIndex(eventTimesUs, us, false);
        if (pos == -1) {
            return Collections.emptyList();
        } else {
            List<Cue> cueList = cues.get(pos);
            return cueList;
        }
    }

    @Override
    public long getEventTime(int index) {
        Preconditions.checkArgument(index >= 0);
        Preconditions.checkArgument(index < eventTimesUs.size());
        return eventTimesUs.get(index);
    }

    @Override
    public int getEventTimeCount() {
        return eventTimesUs.size();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        List<Long> list = eventTimesUs;
        Long key = timeUs;
        int index = SearchUtil.DEFAULT_INDEX;
        // Finds the first time strictly after timeUs. On an exact hit the loop skips equal
        // entries, so for times [0, 5, 5, 9] and timeUs 5 the result is 3. Past the end, as for
        // timeUs 10, it returns -1.
        int pos = Collections.binarySearch(list, key);
        if (pos < 0) {
            pos = ~pos;
        } else {
            int size = list.size();
            while (++pos < size && list.get(pos).compareTo(key) == 0) {}
        }
        return pos < eventTimesUs.size() ? pos : -1;
    }
}
