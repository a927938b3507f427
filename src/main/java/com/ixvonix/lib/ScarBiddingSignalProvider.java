/*
 * Collects bidding signals for Google Mobile Ads: generateSignal picks a signal name from the ad
 * type, then generateQueryInfo builds a new ad request and asks QueryInfo.generate for query info
 * in the matching format. Results are reported through a QueryInfoCallback that wraps the listener
 * and the dispatch group.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

public final class ScarBiddingSignalProvider extends ScarSignalCollector {
    public AdRequestFactory requestBuilder;

    public ScarBiddingSignalProvider(AdRequestFactory requestFactory) {
        this.requestBuilder = requestFactory;
    }

    @Override // com.ixvonix.lib.ScarSignalCollector
    public final void generateSignal(Context context, ScarAdType adType, SignalCollectionListener listener,
            SignalDispatchGroup dispatchGroup) {
        String str;
        // Ordinal 0 maps to the interstitial signal name, 1 to rewarded and 2 to banner; any other
        // type gets an empty name but is still passed on.
        int ordinal = adType.ordinal();
        if (ordinal == 0) {
            str = "gmaScarBiddingInterstitialSignal";
        } else if (ordinal == 1) {
            str = "gmaScarBiddingRewardedSignal";
        } else if (ordinal != 2) {
            str = "";
        } else {
            str = "gmaScarBiddingBannerSignal";
        }
        generateQueryInfo(context, str, adType, listener, dispatchGroup);
    }

    @Override // com.ixvonix.lib.ScarSignalCollector
    public final void generateQueryInfo(Context context, String signalName, ScarAdType adType,
            SignalCollectionListener listener, SignalDispatchGroup dispatchGroup) {
        AdFormat adFormat;
        AdRequest adRequest = this.requestBuilder.newRequestBuilder().build();
        QueryInfoCallback queryInfoCallback =
                new QueryInfoCallback(signalName, new SignalCallback(listener, null, dispatchGroup), 2);
        // Only ordinals 1 and 2 are checked here, so ordinal 0 and any other type both request
        // interstitial query info.
        int ordinal = adType.ordinal();
        if (ordinal == 1) {
            adFormat = AdFormat.REWARDED;
        } else if (ordinal != 2) {
            adFormat = AdFormat.INTERSTITIAL;
        } else {
            adFormat = AdFormat.BANNER;
        }
        QueryInfo.generate(context, adFormat, adRequest, queryInfoCallback);
    }
}
