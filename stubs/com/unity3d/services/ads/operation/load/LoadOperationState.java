// Stand-in for Unity Ads' load operation (com.unity3d.services.ads.operation.load.LoadOperationState):
// it holds the outcome it is handed.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public final class LoadOperationState {
    public boolean loaded;
    public UnityAds.UnityAdsLoadError error;
    public String message;

    public static void a(LoadOperationState state) {
        state.loaded = true;
    }

    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
        state.error = error;
        state.message = message;
    }
}
