// Stand-in for io.bidmachine.analytics.InitializeListener of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.analytics;

public interface InitializeListener {
    void onInitialized();
}
