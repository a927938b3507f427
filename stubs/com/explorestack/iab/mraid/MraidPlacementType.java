// Stand-in for com.explorestack.iab.mraid.MraidPlacementType of BidMachine's IAB (MRAID/VAST) library: a plain local replacement with only the members the app calls.
package com.explorestack.iab.mraid;

public enum MraidPlacementType {
    INLINE, INTERSTITIAL;
}
