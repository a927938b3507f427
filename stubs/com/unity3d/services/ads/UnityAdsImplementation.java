// Stand-in for Unity Ads' implementation class (com.unity3d.services.ads.UnityAdsImplementation).
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public final class UnityAdsImplementation {
    private UnityAdsImplementation() {
    }

    /** Answers a token request. With no network there is no bidding token, so the answer is null. */
    public static void a(IUnityAdsTokenListener listener) {
        if (listener != null) {
            listener.onUnityAdsTokenReady(null);
        }
    }
}
