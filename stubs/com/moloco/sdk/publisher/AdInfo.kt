// Stand-in for the top-level createAdInfo function of the Moloco SDK: no network; only what the app's code uses.
package com.moloco.sdk.publisher

/** The ad info that listeners get for an ad unit. */
fun createAdInfo(adUnitId: String): MolocoAd = MolocoAd(adUnitId)
