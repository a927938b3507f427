// Stand-in for io.bidmachine.unified.UnifiedFullscreenAdCallback of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.unified;

public interface UnifiedFullscreenAdCallback extends UnifiedAdCallback {
    void onAdLoaded();

    void onAdFinished();

    void onAdClosed();
}
