// Stand-in for HyBid's reporting controller (net.pubnative.lite.sdk.analytics.ReportingController):
// it holds the trackers it is handed.
package net.pubnative.lite.sdk.analytics;

import java.util.ArrayList;
import java.util.List;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

public class ReportingController {
    public final List<ReportingTracker> trackers = new ArrayList<>();

    public static void a(ReportingController controller, ReportingTracker tracker) {
        controller.trackers.add(tracker);
    }
}
