// Stand-in for io.bidmachine.AdProcessCallback of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine;

public interface AdProcessCallback {
    void processLoadSuccess();

    void processShown();

    void processVisibilityTrackerImpression();

    void processExpired();

    void processDestroy();
}
