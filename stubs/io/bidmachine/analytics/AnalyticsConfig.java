// Stand-in for io.bidmachine.analytics.AnalyticsConfig of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.analytics;

public class AnalyticsConfig {
}
