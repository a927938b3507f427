// Stand-in for io.bidmachine.ads.networks.gam.InternalLoadListener of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.ads.networks.gam;

public interface InternalLoadListener<T> {
    void onAdLoaded(T ad);
}
