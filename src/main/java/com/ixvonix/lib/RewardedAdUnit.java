/*
 * Adapts one ad name to LoadableAd; isLoaded asks AdManager about that name on every call.
 */
package com.ixvonix.lib;

import com.norsalix.art.ad.AdManager;

/** The rewarded ad of an ad name, as one of the unlock pool. */
public final class RewardedAdUnit implements LoadableAd {
    public final String name;

    public RewardedAdUnit(String name) {
        this.name = name;
    }

    @Override
    public boolean isLoaded() {
        return AdManager.isLoaded(name);
    }
}
