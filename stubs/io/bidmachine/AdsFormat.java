// Stand-in for io.bidmachine.AdsFormat of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine;

/**
 * BidMachine's AdsFormat also has sized banner formats and video or static full-screen formats,
 * which are absent here.
 */
public enum AdsFormat {
    Banner, Interstitial, Rewarded, Native;
}
