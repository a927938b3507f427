// Stand-in for Unity Ads' show operation (com.unity3d.services.ads.operation.show.ShowOperationState):
// it holds the outcome it is handed.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public final class ShowOperationState {
    public UnityAds.UnityAdsShowCompletionState completionState;
    public String placementId;
    public UnityAds.UnityAdsShowError error;
    public String message;

    public static void a(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completionState) {
        state.completionState = completionState;
    }

    public static void b(ShowOperationState state, String placementId) {
        state.placementId = placementId;
    }

    public static void d(ShowOperationState state, UnityAds.UnityAdsShowError error, String message) {
        state.error = error;
        state.message = message;
    }
}
