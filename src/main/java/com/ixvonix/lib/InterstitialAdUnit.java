/*
 * Wraps an ad name as a LoadableAd whose loaded state is asked of AdManager afresh on every
 * isLoaded call, with nothing cached here.
 */
package com.ixvonix.lib;

import com.norsalix.art.ad.AdManager;

/** The interstitial of an ad name, as one of the unlock pool. */
public final class InterstitialAdUnit implements LoadableAd {
    public final String name;

    public InterstitialAdUnit(String name) {
        this.name = name;
    }

    @Override
    public boolean isLoaded() {
        return AdManager.isLoaded(name);
    }
}
