// Stand-in for the Moloco SDK's lookups of a native ad response's assets (compiled into the app
// under this name): null where the response lacks one.
package com.ixvonix.lib;

public final class AdResponseParser {
    private AdResponseParser() {
    }

    public static NativeAssets.TextAsset findTextAsset(AdResponse adResponse, NativeAdListeners.AdCallback callback) {
        return adResponse.textAsset;
    }

    public static NativeAssets.IconAsset findIconAsset(AdResponse adResponse, NativeAdListeners.AdCallback callback) {
        return adResponse.iconAsset;
    }

    public static NativeAssets.ButtonAsset findButtonAsset(AdResponse adResponse, NativeAdListeners.AdCallback callback) {
        return adResponse.buttonAsset;
    }
}
