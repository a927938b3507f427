// Stand-in for io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.ads.networks.gam_dynamic;

public interface InternalFullscreenAdPresentListener {
    void onAdShown();

    void onAdComplete();

    void onAdClosed();
}
