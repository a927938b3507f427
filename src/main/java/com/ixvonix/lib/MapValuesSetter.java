/*
 * Receives a HashMap through the SkuDetailsCallback interface and stores it as the values field of
 * the given SdkInstance, replacing any earlier map.
 */
package com.ixvonix.lib;

import java.util.HashMap;

public final class MapValuesSetter implements SkuDetailsCallback {
    public final SdkInstance target;

    public MapValuesSetter(SdkInstance sdkInstance) {
        this.target = sdkInstance;
    }

    @Override
    public final void onSkuDetails(HashMap map) {
        this.target.values = map;
    }
}
