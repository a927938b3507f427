// Stand-in for com.smaato.sdk.video.vast.tracking.VastEventTracker of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.tracking;

import java.util.HashSet;
import java.util.Set;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

public class VastEventTracker {
    private final Set<Tracking> fired = new HashSet<>();

    /** No network here: the event is only marked fired. */
    public static void b(VastEventTracker tracker, Tracking tracking, PlayerState state) {
        tracker.fired.add(tracking);
    }

    /** Whether the event is still to fire. */
    public static boolean c(VastEventTracker tracker, Tracking tracking) {
        return !tracker.fired.contains(tracking);
    }
}
