// Stand-in for the Moloco SDK's composable content of a native ad view (compiled into the app under
// this name): a (Composer, changed) function that draws no ad here.
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AdContentComposable extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public AdContentComposable(AdComposeHost host, AssetEntries.Visual visual, NativeAdListeners.AdCallback callback,
            NativeAssets.TextAsset textAsset, AdResponse adResponse, NativeAssets.IconAsset iconAsset,
            NativeAssets.ButtonAsset buttonAsset, boolean isImpressionTrackingDisabled,
            NativeAdListeners.InteractionEventConverter converter, ViewVisibilityTracker viewVisibilityTracker) {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}
