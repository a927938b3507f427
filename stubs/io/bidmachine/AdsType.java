// Stand-in for io.bidmachine.AdsType of the BidMachine SDK: a plain local replacement with only the members the app calls.
package io.bidmachine;

public enum AdsType {
    Banner, Interstitial, Rewarded, Native;
}
