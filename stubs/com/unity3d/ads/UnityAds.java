// Stand-in for Unity Ads' entry class (com.unity3d.ads.UnityAds): only the result kinds that the
// app's code names.
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {
    }

    /**
     * Unity Ads' own load error, show error and completion-state enums have more constants, such
     * as NO_FILL and TIMEOUT. Only the ones listed here exist in this stub.
     */
    public enum UnityAdsLoadError {
        INTERNAL_ERROR
    }

    public enum UnityAdsShowError {
        INTERNAL_ERROR
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }
}
