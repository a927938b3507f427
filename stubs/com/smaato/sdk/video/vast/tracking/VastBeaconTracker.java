// Stand-in for com.smaato.sdk.video.vast.tracking.VastBeaconTracker of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.tracking;

import java.util.HashSet;
import java.util.Set;

public class VastBeaconTracker {
    private final Set<Object> fired = new HashSet<>();

    /** No network here: the beacons are only marked fired. */
    public static void a(VastBeaconTracker tracker, Set beacons) {
        tracker.fired.addAll(beacons);
    }
}
