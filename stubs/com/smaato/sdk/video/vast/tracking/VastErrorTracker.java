// Stand-in for com.smaato.sdk.video.vast.tracking.VastErrorTracker of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.video.vast.tracking;

import java.util.ArrayList;
import java.util.List;

public class VastErrorTracker {
    private final List<String> fired = new ArrayList<>();

    /** No network here: the error url is only marked fired. */
    public static void a(VastErrorTracker tracker, String url) {
        tracker.fired.add(url);
    }
}
