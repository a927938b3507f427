// Stand-in for the Moloco SDK's rewarded interstitial ad (its internal implementation class): no
// network; it holds the ad unit id it was made for, the one member the app's code reads.
package com.ixvonix.lib

class RewardedInterstitialAdImpl(val adUnitId: String)
