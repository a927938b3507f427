// Stand-in for com.explorestack.iab.utils.IabClickCallback of BidMachine's IAB (MRAID/VAST) library: a plain local replacement with only the members the app calls.
package com.explorestack.iab.utils;

public interface IabClickCallback {
    void clickHandled();
}
