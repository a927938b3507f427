// Stand-in for the Moloco SDK's native ad response (compiled into the app under this name): its
// text, icon and button assets and its other assets by id.
package com.ixvonix.lib;

import java.util.Map;

public final class AdResponse {
    public final Map<Integer, AssetEntries.Visual> assets;
    public final NativeAssets.TextAsset textAsset;
    public final NativeAssets.IconAsset iconAsset;
    public final NativeAssets.ButtonAsset buttonAsset;

    public AdResponse(Map<Integer, AssetEntries.Visual> assets, NativeAssets.TextAsset textAsset,
            NativeAssets.IconAsset iconAsset, NativeAssets.ButtonAsset buttonAsset) {
        this.assets = assets;
        this.textAsset = textAsset;
        this.iconAsset = iconAsset;
        this.buttonAsset = buttonAsset;
    }
}
