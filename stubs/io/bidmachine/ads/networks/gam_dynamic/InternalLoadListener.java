// Stand-in for io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine.ads.networks.gam_dynamic;

public interface InternalLoadListener<T> {
    void onAdLoaded(T ad);
}
