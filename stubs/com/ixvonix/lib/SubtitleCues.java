// Stand-in for BidMachine media3's cue group (compiled into the app under this name): the subtitle
// cues shown at one time.
package com.ixvonix.lib;

import java.util.Collections;
import java.util.List;

public final class SubtitleCues {
    public final List<Object> cues;

    public SubtitleCues(List<Object> cues) {
        // Not copied, unlike media3's CueGroup.
        this.cues = Collections.unmodifiableList(cues);
    }
}
