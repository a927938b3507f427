// Stand-in for HyBid's reporting tracker (net.pubnative.lite.sdk.analytics.tracker.ReportingTracker).
package net.pubnative.lite.sdk.analytics.tracker;

public interface ReportingTracker {
}
