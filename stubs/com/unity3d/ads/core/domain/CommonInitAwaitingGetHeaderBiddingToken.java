// Stand-in for Unity Ads' header bidding token step
// (com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken): it holds the token it is
// handed and hands it to the listener it was given.
package com.unity3d.ads.core.domain;

import com.unity3d.ads.IUnityAdsTokenListener;

public final class CommonInitAwaitingGetHeaderBiddingToken {
    public IUnityAdsTokenListener listener;
    public String token;

    /** Delivers the token held so far (null before one arrives). */
    public static void a(CommonInitAwaitingGetHeaderBiddingToken step) {
        if (step.listener != null) {
            step.listener.onUnityAdsTokenReady(step.token);
        }
    }

    /** Keeps the token and delivers it. */
    public static void b(CommonInitAwaitingGetHeaderBiddingToken step, String token) {
        step.token = token;
        a(step);
    }
}
