// Stand-in for an ad SDK's screen-info service (compiled into the app under this name).
package com.ixvonix.lib;

/** Answers the screen's metrics as they are at the moment of the call. */
public interface ScreenMetricsSource {
    ScreenMetrics invoke();
}
