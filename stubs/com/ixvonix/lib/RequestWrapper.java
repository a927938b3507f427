// Stand-in for the Moloco SDK's banner load wrapper, compiled into the app under this name: what a
// native ad view reports its load results and errors through.
package com.ixvonix.lib;

public final class RequestWrapper {
    public final NativeBannerView.AdViewParams params;
    public final EventTracker tracker;
    public final ErrorReporter reporter;

    public RequestWrapper(NativeBannerView.AdViewParams params, EventTracker tracker, ErrorReporter reporter) {
        this.params = params;
        this.tracker = tracker;
        this.reporter = reporter;
    }
}
