// Stand-in for io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.ads.networks.gam;

public interface InternalGAMFullscreenAdPresentListener {
    void onAdComplete();

    void onAdClosed();
}
